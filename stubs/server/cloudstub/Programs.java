package cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud API's programs and scenes (part of the stand-in): both catalogues come from the seed;
 * a program's steps are its "details", a scene's video is a file under files/.
 */
public class Programs {
    private final CloudStub stub;

    public Programs(CloudStub stub) {
        this.stub = stub;
    }

    /** The seed entries of one catalogue with the device type asked for, media URLs absolute. */
    private List<JsonObject> of(CloudStub.Req req, String catalogue, String... urls) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stub.seed.getAsJsonArray(catalogue)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String name = req.q("name");
            if (o.get("type").getAsInt() != req.qi("type", 0)
                    || name != null && !o.get("name").getAsString().contains(name) && !o.get("nameEng").getAsString().contains(name)) {
                continue;
            }
            o.remove("details");
            for (String k : urls) {
                List<String> abs = new ArrayList<>();
                for (String u : o.get(k).getAsString().split(",")) {
                    abs.add(req.abs(u));
                }
                o.addProperty(k, String.join(",", abs));
            }
            out.add(o);
        }
        return out;
    }

    /** GET api/v3/programs?pageNum&pageSize&type[&name] */
    Object list(CloudStub.Req req) {
        return stub.page(of(req, "programs", "cover"), req.qi("pageNum", 1), req.qi("pageSize", 8));
    }

    /** GET api/v3/programs/{id}/steps: one page of ProgramDetailInfo. */
    Object steps(CloudStub.Req req) {
        for (JsonElement e : stub.seed.getAsJsonArray("programs")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(req.path.get("id"))) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement d : p.getAsJsonArray("details")) {
                    out.add(d.getAsJsonObject().deepCopy());
                }
                return stub.page(out);
            }
        }
        throw new CloudStub.Fail(404, "no such program");
    }

    /** GET api/v3/scenes?pageNum&pageSize&type */
    Object scenes(CloudStub.Req req) {
        return stub.page(of(req, "scenes", "imgUrl", "videoUrl", "videoUrlEng"), req.qi("pageNum", 1), req.qi("pageSize", 8));
    }
}
