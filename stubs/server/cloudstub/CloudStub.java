package cloudstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's cloud API (its iot and update hosts, which can't be had): a small HTTP
 * server on 127.0.0.1 with its own state, read from seed.json at start. Answers use the envelope
 * {code,message,data} with 10000 for success; a business error is HTTP 200 with its own code; a
 * token route without a known XHareToken header is HTTP 401. Run in-process by the tests and the
 * start command, or alone: CloudStub [port] [seed.json].
 */
public class CloudStub {
    public static final int OK = 10000;

    /** A business error: HTTP 200 with this code and message in the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        /** Returns the envelope's data (null, a String, a JsonElement or any Gson-able object), or byte[] sent raw. */
        Object handle(Req req) throws IOException;
    }

    /** One request: path parameters, query, body and, on token routes, the caller. */
    public static class Req {
        public final HttpExchange exchange;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final byte[] raw;
        public JsonObject user;
        public String token;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        /** The JSON body, or an empty object (every client says application/json, so parse by content). */
        public JsonObject body() {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            return s.startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : new JsonObject();
        }

        public String q(String name) {
            return query.get(name);
        }

        public int qi(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A stored relative URL (files/…) made absolute for the host the client called. */
        public String abs(String url) {
            if (url == null || url.isEmpty() || url.startsWith("http")) {
                return url;
            }
            return "http://" + header("Host") + "/" + url;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean token;
        final Handler handler;

        Route(String method, String path, boolean token, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.token = token;
            this.handler = handler;
        }
    }

    public final Gson gson = new Gson();
    /** Everything read from the seed: "users" and the catalogue the areas serve. */
    public final JsonObject seed;
    public final JsonArray users;
    /** token → user */
    public final Map<String, JsonObject> tokens = new HashMap<>();
    /** Workout records of every user. */
    public final Records records = new Records();
    /** Course catalogue and the courses each user started. */
    public final Courses courses = new Courses(this);
    /** Plan catalogue and each user's active plan. */
    public final Plans plans = new Plans(this);
    /** WeChat sign-in and binding, and the console logins users approved. */
    public final Social social = new Social(this);
    /** Devices bound per user. */
    public final Devices devices = new Devices(this);
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public CloudStub() throws IOException {
        this(null);
    }

    /** seedFile null: the seed.json beside this class. */
    public CloudStub(String seedFile) throws IOException {
        try (InputStream in = seedFile == null ? CloudStub.class.getResourceAsStream("seed.json") : Files.newInputStream(Paths.get(seedFile))) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        users = seed.getAsJsonArray("users");
        routes();
    }

    /**
     * The handler table: method, path ({name} matches one segment), whether a token is needed,
     * handler. Each area adds its endpoints here.
     */
    private void routes() {
        Account account = new Account(this);
        on("POST", "api/v3/auth/login/email", false, account::login);
        on("POST", "api/v3/auth/register", false, account::register);
        on("POST", "api/v3/auth/reset/pwd", false, account::resetPassword);
        on("GET", "api/v3/users", true, account::getUser);
        on("PUT", "api/v3/users/logout", true, account::logout);
        on("GET", "api/v3/sports/today", true, records::today);
        on("POST", "api/v3/{type}/record", true, records::post);
        on("GET", "api/courses/list", true, courses::list);
        on("GET", "api/courses/learn", true, courses::learning);
        on("GET", "api/courses/{id}/step", true, courses::steps);
        on("POST", "api/courses/{id}/learn", true, courses::learn);
        Programs programs = new Programs(this);
        on("GET", "api/v3/programs", true, programs::list);
        on("GET", "api/v3/programs/{id}/steps", true, programs::steps);
        on("GET", "api/v3/scenes", true, programs::scenes);
        Profile profile = new Profile(this);
        on("POST", "api/v3/users", true, profile::updateUser);
        on("POST", "api/v3/users/bind/email", true, profile::bindEmail);
        on("GET", "api/common/update", false, profile::checkUpdate);
        on("GET", "files/avatar/{name}", false, profile::avatar);
        on("GET", "api/v3/plans/list", true, plans::list);
        on("GET", "api/v3/plans", true, plans::get);
        on("POST", "api/v3/plans", true, plans::create);
        on("PUT", "api/v3/plans/change", true, plans::change);
        on("PUT", "api/v3/plans/change/date", true, plans::changeDate);
        Ranks ranks = new Ranks(this);
        on("GET", "api/v3/sports/rank", true, ranks::rank);
        on("GET", "api/v3/sports/rank/user", true, ranks::rankOfUser);
        on("GET", "api/v3/sports/total", true, ranks::total);
        on("GET", "api/v3/sports/statistics", true, ranks::statistics);
        on("GET", "api/v3/sports/record", true, ranks::history);
        on("GET", "api/medals/unread", true, ranks::unread);
        on("GET", "api/medals/count", true, ranks::medalCount);
        on("GET", "api/medals", true, ranks::medalList);
        on("POST", "api/v3/auth/login/wx/{code}", false, social::loginWx);
        on("POST", "api/v3/users/wx/{code}", true, social::bindWx);
        on("POST", "api/v3/users/close/wx", true, social::closeWx);
        on("POST", "api/ma/scan/verify", true, social::verifyScan);
        on("GET", "api/v3/devices", true, devices::list);
        on("POST", "api/v3/devices/bind", true, devices::bind);
        on("POST", "api/v3/devices/unbind", true, devices::unbind);
        on("GET", "files/{name}", false, this::file);
    }

    public void on(String method, String path, boolean token, Handler handler) {
        routes.add(new Route(method, path, token, handler));
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    /** Base URL for the app's server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req req = new Req(ex);
            String[] parts = ex.getRequestURI().getPath().replaceAll("^/+", "").split("/");
            Route route = match(ex.getRequestMethod(), parts, req.path);
            if (route == null) {
                status = 404;
                out = envelope(404, "no such endpoint", null);
            } else {
                synchronized (this) {
                    req.token = req.header("XHareToken");
                    req.user = route.token && req.token != null ? tokens.get(req.token) : null;
                    if (route.token && req.user == null) {
                        status = 401;
                        out = envelope(401, "token missing or unknown", null);
                    } else {
                        Object data = route.handler.handle(req);
                        out = data instanceof byte[] ? data : envelope(OK, "success", data);
                    }
                }
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        if (!(out instanceof byte[])) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Route match(String method, String[] parts, Map<String, String> params) {
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != parts.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (r.parts[i].startsWith("{")) {
                    found.put(r.parts[i].substring(1, r.parts[i].length() - 1), parts[i]);
                } else {
                    ok = r.parts[i].equals(parts[i]);
                }
            }
            if (ok) {
                params.putAll(found);
                return r;
            }
        }
        return null;
    }

    private JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    /** Media and packages under files/ beside this class, sent with their Content-Length. */
    private Object file(Req req) throws IOException {
        try (InputStream in = CloudStub.class.getResourceAsStream("files/" + req.path.get("name"))) {
            if (in == null) {
                throw new Fail(404, "no such file");
            }
            return in.readAllBytes();
        }
    }

    /** A page as the app's PageInfo reads it; an unpaged list is one last page. */
    public JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(list::add);
        JsonObject p = new JsonObject();
        p.addProperty("pageNum", pageNum);
        p.addProperty("pageSize", pageSize);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        p.addProperty("isLastPage", to >= all.size());
        p.add("list", list);
        return p;
    }

    public JsonObject page(List<? extends JsonElement> all) {
        return page(all, 1, Math.max(1, all.size()));
    }

    public static void main(String[] args) throws IOException {
        CloudStub stub = new CloudStub(args.length > 1 ? args[1] : null);
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stub at " + stub.url());
    }
}
