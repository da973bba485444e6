package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud API's training plans (part of the stand-in): the catalogue and per-day templates from
 * the seed, one active plan per user made from the wizard's answers (days dated from beginDate),
 * quitting it (status 3) and marking a day done (status 4), which adds the day to the addUp sums.
 */
public class Plans {
    public static final int NO_PLAN = 30050;
    public static final int UNAVAILABLE = 30051;
    public static final int HAS_PLAN = 30061;

    private final CloudStub stub;
    /** user id → the active UserPlanInfo */
    public final Map<String, JsonObject> active = new HashMap<>();
    /** plan id → users who joined it */
    private final Map<String, Integer> joins = new HashMap<>();
    private int lastId;

    public Plans(CloudStub stub) {
        this.stub = stub;
    }

    private JsonObject find(String id) {
        for (JsonElement e : stub.seed.getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new CloudStub.Fail(UNAVAILABLE, "no such plan");
    }

    private static JsonArray abs(CloudStub.Req req, JsonArray urls) {
        JsonArray out = new JsonArray();
        urls.forEach(u -> out.add(req.abs(u.getAsString())));
        return out;
    }

    private JsonObject mine(CloudStub.Req req) {
        return active.get(Account.str(req.user, "id"));
    }

    /** GET api/v3/plans/list?pageNum&pageSize: PlanInfo without templates; joined = the user's plan. */
    Object list(CloudStub.Req req) {
        JsonObject own = mine(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stub.seed.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("template");
            for (String k : new String[]{"coverUrls", "detailUrls", "detailEngUrls"}) {
                p.add(k, abs(req, p.getAsJsonArray(k)));
            }
            String id = p.get("id").getAsString();
            p.addProperty("count", joins.getOrDefault(id, 0));
            boolean joined = own != null && own.get("planId").getAsString().equals(id);
            p.addProperty("joined", joined);
            if (joined) {
                p.add("userPlanId", own.get("id"));
            }
            out.add(p);
        }
        return stub.page(out, req.qi("pageNum", 1), req.qi("pageSize", 8));
    }

    /** GET api/v3/plans: the user's active plan, or 30050. */
    Object get(CloudStub.Req req) {
        JsonObject own = mine(req);
        if (own == null) {
            throw new CloudStub.Fail(NO_PLAN, "no plan");
        }
        JsonObject o = own.deepCopy();
        o.add("coverUrls", abs(req, o.getAsJsonArray("coverUrls")));
        return o;
    }

    /** POST api/v3/plans {planId,ability,beginDate}. */
    Object create(CloudStub.Req req) {
        if (mine(req) != null) {
            throw new CloudStub.Fail(HAS_PLAN, "already on a plan");
        }
        JsonObject body = req.body();
        LocalDate begin;
        try {
            begin = LocalDate.parse(Account.str(body, "beginDate"));
        } catch (RuntimeException e) {
            throw new CloudStub.Fail(400, "bad beginDate");
        }
        join(Account.str(req.user, "id"), Account.str(body, "planId"), body.get("ability").getAsInt(), begin);
        return null;
    }

    /** Makes the user's plan: one day per template day, dated from begin; rest days have status 3. */
    public JsonObject join(String userId, String planId, int ability, LocalDate begin) {
        JsonObject plan = find(planId);
        JsonObject up = new JsonObject();
        up.addProperty("id", String.valueOf(++lastId));
        up.add("planId", plan.get("id"));
        for (String k : new String[]{"name", "nameEng", "days", "time", "calorie", "distance", "coverUrls"}) {
            up.add(k, plan.get(k));
        }
        up.addProperty("ability", ability);
        up.addProperty("status", 1);
        for (String k : new String[]{"addDays", "addUpDistance", "addUpCalorie", "addUpTime"}) {
            up.addProperty(k, 0);
        }
        up.addProperty("beginDate", begin.toString());
        up.addProperty("endDate", begin.plusDays(plan.get("days").getAsInt() - 1).toString());
        JsonArray detail = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("template")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            int day = d.remove("dayIndex").getAsInt();
            boolean rest = d.has("rest") && d.remove("rest").getAsBoolean();
            d.addProperty("date", begin.plusDays(day).toString());
            d.addProperty("status", rest ? 3 : 1);
            for (String k : new String[]{"totalTime", "totalDistance", "totalCalorie"}) {
                if (!d.has(k)) {
                    d.addProperty(k, 0);
                }
            }
            if (d.has("steps")) {
                d.getAsJsonArray("steps").forEach(s -> s.getAsJsonObject().addProperty("dayIndex", day));
            }
            detail.add(d);
        }
        up.add("detail", detail);
        active.put(userId, up);
        joins.merge(planId, 1, Integer::sum);
        return up;
    }

    private JsonObject own(CloudStub.Req req) {
        JsonObject own = mine(req);
        if (own == null || !own.get("id").getAsString().equals(req.q("planUserId"))) {
            throw new CloudStub.Fail(NO_PLAN, "no such user plan");
        }
        return own;
    }

    /** PUT api/v3/plans/change?planUserId&status: 3 quits the plan. */
    Object change(CloudStub.Req req) {
        own(req);
        if (req.qi("status", 0) == 3) {
            active.remove(Account.str(req.user, "id"));
        }
        return null;
    }

    /** PUT api/v3/plans/change/date?planUserId&date&status: 4 marks that day done; all done → status 2. */
    Object changeDate(CloudStub.Req req) {
        JsonObject own = own(req);
        boolean all = true;
        for (JsonElement e : own.getAsJsonArray("detail")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("date").getAsString().equals(req.q("date")) && d.get("status").getAsInt() == 1 && req.qi("status", 0) == 4) {
                d.addProperty("status", 4);
                own.addProperty("addDays", own.get("addDays").getAsInt() + 1);
                own.addProperty("addUpDistance", own.get("addUpDistance").getAsFloat() + d.get("totalDistance").getAsFloat());
                own.addProperty("addUpCalorie", own.get("addUpCalorie").getAsFloat() + d.get("totalCalorie").getAsFloat());
                own.addProperty("addUpTime", own.get("addUpTime").getAsInt() + d.get("totalTime").getAsInt());
            }
            all &= d.get("status").getAsInt() != 1;
        }
        if (all) {
            own.addProperty("status", 2);
        }
        return null;
    }
}
