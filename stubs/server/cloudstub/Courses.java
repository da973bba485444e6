package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cloud API's courses (part of the stand-in): the catalogue and steps from the seed, the
 * courses each user started (learnCourse), in the order first started, and each course's
 * learnCount.
 */
public class Courses {
    private final CloudStub stub;
    /** user id → ids of the courses started */
    public final Map<String, Set<String>> learned = new HashMap<>();

    public Courses(CloudStub stub) {
        this.stub = stub;
    }

    private JsonObject find(String id) {
        for (JsonElement e : stub.seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new CloudStub.Fail(404, "no such course");
    }

    /** CourseInfo as the app reads it: the seed without its steps, covers absolute, learned flag. */
    private JsonObject view(CloudStub.Req req, JsonObject course) {
        JsonObject c = course.deepCopy();
        c.remove("steps");
        JsonArray covers = new JsonArray();
        c.getAsJsonArray("covers").forEach(u -> covers.add(req.abs(u.getAsString())));
        c.add("covers", covers);
        c.addProperty("learned", mine(req).contains(c.get("id").getAsString()));
        return c;
    }

    private Set<String> mine(CloudStub.Req req) {
        return learned.computeIfAbsent(Account.str(req.user, "id"), k -> new LinkedHashSet<>());
    }

    /** GET api/courses/list?pageNum&pageSize[&type] */
    Object list(CloudStub.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stub.seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (req.q("type") == null || c.get("type").getAsInt() == req.qi("type", 0)) {
                out.add(view(req, c));
            }
        }
        return stub.page(out, req.qi("pageNum", 1), req.qi("pageSize", 8));
    }

    /** GET api/courses/learn?pageNum&pageSize: the user's started courses. */
    Object learning(CloudStub.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : mine(req)) {
            out.add(view(req, find(id)));
        }
        return stub.page(out, req.qi("pageNum", 1), req.qi("pageSize", 8));
    }

    /** GET api/courses/{id}/step: one page of CourseStepInfo with absolute media URLs. */
    Object steps(CloudStub.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : find(req.path.get("id")).getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"previewUrl", "videoUrl", "videoUrlEng"}) {
                if (s.has(k)) {
                    s.addProperty(k, req.abs(s.get(k).getAsString()));
                }
            }
            out.add(s);
        }
        return stub.page(out);
    }

    /** POST api/courses/{id}/learn: the user starts the course; learnCount counts each user once. */
    Object learn(CloudStub.Req req) {
        JsonObject c = find(req.path.get("id"));
        if (mine(req).add(c.get("id").getAsString())) {
            c.addProperty("learnCount", c.get("learnCount").getAsInt() + 1);
        }
        return null;
    }
}
