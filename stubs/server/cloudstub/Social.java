package cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The cloud API's WeChat and console scan-login endpoints (part of the stand-in). Sign-in with
 * WeChat can't be had, so the code from WeChat's reply stands for the user's openId as it is.
 */
public class Social {
    public static final int QR_EXPIRED = 20015;
    public static final int QR_INVALID = 20016;
    public static final int WX_TAKEN = 30020;
    public static final int WX_NOT_BOUND = 30021;
    /** How long a console's login QR stays valid. */
    public static final long QR_LIFETIME_MS = 5 * 60 * 1000;

    private final CloudStub stub;
    /** Every approved console login: {mac, timestamp, userId}. */
    public final List<JsonObject> scanLogins = new ArrayList<>();

    public Social(CloudStub stub) {
        this.stub = stub;
    }

    private JsonObject byOpenId(String openId) {
        for (JsonElement e : stub.users) {
            if (openId.equals(Account.str(e.getAsJsonObject(), "openId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Signs in the user WeChat's code stands for; a first sign-in creates that user. */
    Object loginWx(CloudStub.Req req) {
        // Unlike WeChat, where a code can be exchanged only once, the same code here signs in the
        // same user every time.
        String openId = req.path.get("code");
        JsonObject user = byOpenId(openId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(stub.users.size() + 1));
            user.addProperty("openId", openId);
            user.addProperty("nickname", "WeChat " + openId);
            user.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            stub.users.add(user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        stub.tokens.put(token, user);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.add("user", Account.publicView(user));
        return info;
    }

    /** Binds WeChat to the caller, unless another user already has it. */
    Object bindWx(CloudStub.Req req) {
        String openId = req.path.get("code");
        JsonObject other = byOpenId(openId);
        if (other != null && other != req.user) {
            throw new CloudStub.Fail(WX_TAKEN, "WeChat is bound to another account");
        }
        req.user.addProperty("openId", openId);
        return null;
    }

    /** Unbinds WeChat from the caller; a caller without it bound is refused. */
    Object closeWx(CloudStub.Req req) {
        if (req.user.remove("openId") == null) {
            throw new CloudStub.Fail(WX_NOT_BOUND, "WeChat is not bound");
        }
        return null;
    }

    /** {mac, timestamp}: the caller approves the console's login while its QR is fresh. */
    Object verifyScan(CloudStub.Req req) {
        JsonObject body = req.body();
        String mac = Account.str(body, "mac");
        if (mac == null || !body.has("timestamp")) {
            throw new CloudStub.Fail(QR_INVALID, "not a login QR code");
        }
        long timestamp = body.get("timestamp").getAsLong();
        if (System.currentTimeMillis() - timestamp > QR_LIFETIME_MS) {
            throw new CloudStub.Fail(QR_EXPIRED, "QR code expired");
        }
        JsonObject login = new JsonObject();
        login.addProperty("mac", mac);
        login.addProperty("timestamp", timestamp);
        login.addProperty("userId", Account.str(req.user, "id"));
        scanLogins.add(login);
        return null;
    }
}
