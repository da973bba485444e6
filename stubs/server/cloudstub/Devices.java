package cloudstub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The cloud API's bound devices (part of the stand-in): each machine's MAC is bound to one user at
 * a time; binding again updates its name, type, firmware and last online time.
 */
public class Devices {
    /** A MAC already bound to another user. */
    public static final int BOUND_ELSEWHERE = 30070;

    final CloudStub stub;
    /** Every binding: userId, mac, name, type, firmwareVersion, lastOnlineTime. */
    public final List<JsonObject> all = new ArrayList<>();

    Devices(CloudStub stub) {
        this.stub = stub;
    }

    JsonObject find(String mac) {
        for (JsonObject d : all) {
            if (d.get("mac").getAsString().equalsIgnoreCase(mac)) {
                return d;
            }
        }
        return null;
    }

    /** POST api/v3/devices/bind with {type,mac,name,firmwareVersion}. */
    Object bind(CloudStub.Req req) {
        JsonObject body = req.body();
        String user = Account.str(req.user, "id");
        JsonObject d = find(body.get("mac").getAsString());
        if (d != null && !d.get("userId").getAsString().equals(user)) {
            throw new CloudStub.Fail(BOUND_ELSEWHERE, "bound to another user");
        }
        if (d == null) {
            all.add(d = new JsonObject());
            d.addProperty("id", String.valueOf(all.size()));
            d.addProperty("userId", user);
        }
        for (String key : new String[]{"mac", "name", "type", "firmwareVersion"}) {
            if (body.has(key)) {
                d.add(key, body.get(key));
            }
        }
        d.addProperty("lastOnlineTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return null;
    }

    /** POST api/v3/devices/unbind with {mac}. */
    Object unbind(CloudStub.Req req) {
        JsonObject d = find(req.body().get("mac").getAsString());
        if (d == null || !d.get("userId").getAsString().equals(Account.str(req.user, "id"))) {
            throw new CloudStub.Fail(404, "device not bound");
        }
        all.remove(d);
        return null;
    }

    /** GET api/v3/devices: the user's bindings as one page. */
    Object list(CloudStub.Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : all) {
            if (d.get("userId").getAsString().equals(Account.str(req.user, "id"))) {
                mine.add(d);
            }
        }
        return stub.page(mine);
    }
}
