package cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * The cloud API's profile, email binding and app update endpoints (part of the stand-in): profile
 * fields and uploaded avatars are stored on the user, releases come from the seed.
 */
public class Profile {
    public static final int NO_UPDATE = 40004;

    private static final String[] INT_FIELDS = {"gender", "height", "weight", "heartRate"};
    private static final String[] TEXT_FIELDS = {"birthday", "nickname"};

    private final CloudStub stub;
    /** Uploaded avatars by file name. */
    private final Map<String, byte[]> avatars = new HashMap<>();

    public Profile(CloudStub stub) {
        this.stub = stub;
    }

    /** Query fields (nulls omitted) plus a multipart "file" part; an empty part means no avatar. */
    Object updateUser(CloudStub.Req req) {
        JsonObject user = req.user;
        for (String f : INT_FIELDS) {
            if (req.q(f) != null) {
                user.addProperty(f, req.qi(f, 0));
            }
        }
        for (String f : TEXT_FIELDS) {
            if (req.q(f) != null) {
                user.addProperty(f, req.q(f));
            }
        }
        // A local path from the phone is not an address: only http values are kept.
        String avatarUrl = req.q("avatarUrl");
        if (avatarUrl != null && avatarUrl.startsWith("http")) {
            user.addProperty("avatarUrl", avatarUrl);
        }
        byte[] file = filePart(req.raw);
        if (file != null && file.length > 0) {
            String name = "u" + Account.str(user, "id") + "_" + System.currentTimeMillis() + ".png";
            avatars.put(name, file);
            user.addProperty("avatarUrl", req.abs("files/avatar/" + name));
        }
        return null;
    }

    Object avatar(CloudStub.Req req) {
        byte[] b = avatars.get(req.path.get("name"));
        if (b == null) {
            throw new CloudStub.Fail(404, "no such file");
        }
        return b;
    }

    /** {email}: binds the address to the caller unless another user has it. */
    Object bindEmail(CloudStub.Req req) {
        String email = Account.str(req.body(), "email");
        if (email == null || !email.contains("@")) {
            throw new CloudStub.Fail(Account.NO_USER, "email required");
        }
        for (JsonElement e : stub.users) {
            if (e != req.user && email.equals(Account.str(e.getAsJsonObject(), "email"))) {
                throw new CloudStub.Fail(Account.EMAIL_TAKEN, "email already bound");
            }
        }
        req.user.addProperty("email", email);
        return null;
    }

    /** The newest release of this app type and maker newer than appVerCode, else NO_UPDATE. */
    Object checkUpdate(CloudStub.Req req) throws IOException {
        JsonObject best = null;
        for (JsonElement e : stub.seed.getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("appTypeId").getAsString().equals(req.q("appTypeId"))
                    && r.get("appMfrCode").getAsString().equalsIgnoreCase(String.valueOf(req.q("appMfrCode")))
                    && r.get("versionCode").getAsInt() > req.qi("appVerCode", 0)
                    && (best == null || r.get("versionCode").getAsInt() > best.get("versionCode").getAsInt())) {
                best = r;
            }
        }
        if (best == null) {
            throw new CloudStub.Fail(NO_UPDATE, "already the newest version");
        }
        String file = best.get("file").getAsString();
        byte[] bytes;
        try (InputStream in = CloudStub.class.getResourceAsStream(file)) {
            bytes = in.readAllBytes();
        }
        JsonObject info = new JsonObject();
        info.addProperty("appTypeId", best.get("appTypeId").getAsInt());
        info.addProperty("appVersionCode", best.get("versionCode").getAsInt());
        info.addProperty("appVersionName", best.get("versionName").getAsString());
        info.addProperty("appInfo", best.get("info").getAsString());
        info.addProperty("appUpdateMode", best.get("updateMode").getAsInt());
        info.addProperty("appUrl", req.abs(file));
        info.addProperty("appSize", bytes.length);
        info.addProperty("appMd5", md5(bytes));
        return info;
    }

    /** The content of the part named "file" of a multipart body (boundary read from its first line). */
    static byte[] filePart(byte[] raw) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = s.indexOf("\r\n");
        if (!s.startsWith("--") || eol < 0) {
            return null;
        }
        String boundary = "\r\n" + s.substring(0, eol);
        for (int at = 0; at >= 0 && at < s.length(); at = s.indexOf(boundary, at + 1)) {
            int head = s.indexOf("\r\n\r\n", at);
            if (head < 0) {
                break;
            }
            if (s.substring(at, head).contains("name=\"file\"")) {
                int end = s.indexOf(boundary, head);
                return s.substring(head + 4, end < 0 ? s.length() : end).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
