package cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cloud API's workout records (part of the stand-in): records are stored as posted, for the
 * token's user, with their device type, a server id and createTime; today's totals are summed from
 * them.
 */
public class Records {
    /** Path segment of the record endpoint → device type. */
    public static final Map<String, Integer> DEVICE = Map.of("running", 1, "bicycle", 3, "jump", 4, "pull", 5, "strength", 2);

    /** Every stored record; each carries userId, deviceType, id and createTime (epoch ms). */
    public final List<JsonObject> all = new ArrayList<>();

    /** POST api/v3/{type}/record with a PostRecordInfo body. */
    Object post(CloudStub.Req req) {
        Integer type = DEVICE.get(req.path.get("type"));
        if (type == null) {
            throw new CloudStub.Fail(404, "no such record type");
        }
        JsonObject r = req.body();
        r.addProperty("userId", Account.str(req.user, "id"));
        r.addProperty("deviceType", type);
        r.addProperty("id", String.valueOf(all.size() + 1));
        r.addProperty("createTime", System.currentTimeMillis());
        all.add(r);
        return null;
    }

    /** The user's records of one device type that started at or after from (epoch ms). */
    public List<JsonObject> of(JsonObject user, int type, long from) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all) {
            if (r.get("userId").getAsString().equals(Account.str(user, "id"))
                    && r.get("deviceType").getAsInt() == type && startTime(r) >= from) {
                out.add(r);
            }
        }
        return out;
    }

    /** startTime as posted, or createTime when the app sent none. */
    public static long startTime(JsonObject r) {
        long t = num(r, "startTime");
        return t > 0 ? t : r.get("createTime").getAsLong();
    }

    /** GET api/v3/sports/today?type=: RecordInfo of today's sums (distance m, number, duration s, calorie, times). */
    Object today(CloudStub.Req req) {
        int type = req.qi("type", 1);
        long from = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        double distance = 0, number = 0, duration = 0, calorie = 0;
        List<JsonObject> list = of(req.user, type, from);
        for (JsonObject r : list) {
            distance += num(r, "distance");
            number += num(r, "number");
            duration += num(r, "duration");
            calorie += num(r, "calorie");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", Account.str(req.user, "id"));
        o.addProperty("type", type);
        o.addProperty("distance", Math.round(distance));
        o.addProperty("number", Math.round(number));
        o.addProperty("duration", Math.round(duration));
        o.addProperty("calorie", Math.round(calorie));
        o.addProperty("times", list.size());
        return o;
    }

    public static long num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : Math.round(e.getAsDouble());
    }
}
