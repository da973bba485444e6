package cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The cloud API's account endpoints (part of the stand-in): users are checked against the stored
 * password hash, tokens are issued on login and dropped on logout.
 */
public class Account {
    public static final int WRONG_PASSWORD = 20002;
    public static final int NO_USER = 20018;
    public static final int EMAIL_TAKEN = 20019;

    private final CloudStub stub;

    public Account(CloudStub stub) {
        this.stub = stub;
    }

    /** The user whose email or mobile is the account, or null. */
    public JsonObject find(String account) {
        for (JsonElement e : stub.users) {
            JsonObject u = e.getAsJsonObject();
            if (account != null && (account.equals(str(u, "email")) || account.equals(str(u, "mobile")))) {
                return u;
            }
        }
        return null;
    }

    /** The user as UserInfo reads it: everything but the password. */
    public static JsonObject publicView(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        return o;
    }

    /** {email,password}: the account may be the user's email or mobile; password is the app's hash. */
    Object login(CloudStub.Req req) {
        JsonObject body = req.body();
        JsonObject user = find(str(body, "email"));
        if (user == null) {
            throw new CloudStub.Fail(NO_USER, "account does not exist");
        }
        if (!str(user, "password").equals(str(body, "password"))) {
            throw new CloudStub.Fail(WRONG_PASSWORD, "wrong password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        stub.tokens.put(token, user);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.add("user", publicView(user));
        return info;
    }

    /** Creates the user at once (no mail or SMS codes here). */
    Object register(CloudStub.Req req) {
        JsonObject body = req.body();
        String account = str(body, "email") != null ? str(body, "email") : str(body, "mobile");
        if (account == null || str(body, "password") == null) {
            throw new CloudStub.Fail(NO_USER, "account and password are required");
        }
        if (find(account) != null) {
            throw new CloudStub.Fail(EMAIL_TAKEN, "account already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(stub.users.size() + 1));
        user.addProperty(account.contains("@") ? "email" : "mobile", account);
        user.addProperty("password", str(body, "password"));
        user.addProperty("nickname", account);
        user.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        stub.users.add(user);
        return null;
    }

    /** {email,password}: the new hash applies at once (the app only says "check your mail"). */
    Object resetPassword(CloudStub.Req req) {
        JsonObject body = req.body();
        JsonObject user = find(str(body, "email"));
        if (user == null || str(user, "email") == null) {
            throw new CloudStub.Fail(NO_USER, "no user with this email");
        }
        user.addProperty("password", str(body, "password"));
        return null;
    }

    Object getUser(CloudStub.Req req) {
        return publicView(req.user);
    }

    Object logout(CloudStub.Req req) {
        stub.tokens.remove(req.token);
        return null;
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
