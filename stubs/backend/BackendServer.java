// Stand-in for the app's backend server, which can't be had.
// A small HTTP server on 127.0.0.1 that answers the app's API (../shared/analysis/api.tsv) from
// its own Store: sign-in, token refresh, forgot password and the paged first sync. Every request
// is logged so a test can see what was asked.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** The part of the path every API path is relative to (the app's base URL path). */
    public static final String BASE_PATH = "/server/public/";
    static final String WS = "common/sales/ws/1.1.0/";

    /** One request as received, and the status it was answered with. */
    public static final class Received {
        public final String method;
        /** Relative to the base URL, e.g. "oauth/access_token" or "common/sales/ws/1.1.0/firstSync". */
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String authorization;
        public volatile int status;

        Received(String method, String path, Map<String, String> query, Map<String, String> form, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.authorization = authorization;
        }

        @Override public String toString() {
            return method + " " + path + " -> " + status;
        }
    }

    /** An answer: status code and JSON body. */
    static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Gson gson = new Gson();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh store read from the seed. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, Store.load());
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on 127.0.0.1:" + port + ": " + e, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
    }

    /** e.g. "http://127.0.0.1:8080/server/public/"; the app takes it as its base URL (-Dsales.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    // ---- what was asked ----

    /** Every request received so far, in order. */
    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The paths of the requests received so far, in order (relative to the base URL). */
    public List<String> requestPaths() {
        List<String> paths = new ArrayList<>();
        for (Received r : requests()) paths.add(r.path);
        return paths;
    }

    /** How many requests came for this path (relative to the base URL). */
    public int count(String path) {
        int n = 0;
        for (Received r : requests()) if (r.path.equals(path)) n++;
        return n;
    }

    public void clearRequests() {
        received.clear();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Received req = null;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = rawPath.startsWith(BASE_PATH) ? rawPath.substring(BASE_PATH.length()) : rawPath;
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            req = new Received(ex.getRequestMethod(), path, parseForm(ex.getRequestURI().getRawQuery()), form,
                    ex.getRequestHeaders().getFirst("Authorization"));
            received.add(req);
            reply = rawPath.startsWith(BASE_PATH) ? route(req) : error(404, "not_found", "No such path: " + rawPath);
        } catch (Exception e) {
            reply = error(500, "server_error", String.valueOf(e));
        }
        if (req != null) req.status = reply.status;
        byte[] out = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Reply route(Received req) {
        boolean post = "POST".equals(req.method);
        switch (req.path) {
            case "oauth/access_token":
                return post ? login(req.form) : notAllowed();
            case "loginWithRefreshToken":
                return post ? refresh(req.form) : notAllowed();
            case "forgotPassword":
                return post ? forgotPassword(req.form) : notAllowed();
            case WS + "firstSync": {
                if (!post) return notAllowed();
                Store.Session s = store.session(req.authorization);
                if (s == null) return error(401, "invalid_token", "The access token is missing, unknown or expired.");
                return firstSync(s, req.form);
            }
            default:
                return error(404, "not_found", "No such endpoint: " + req.path);
        }
    }

    // ---- endpoints ----

    Reply login(Map<String, String> f) {
        String username = f.get("username");
        String password = f.get("password");
        if (isEmpty(username) || isEmpty(password)) return error(422, "invalid_request", "Username and password are required.");
        if (!"password".equals(f.get("grant_type"))) return error(400, "unsupported_grant_type", "grant_type must be password.");
        JsonObject user = store.user(username);
        if (user == null || !user.get("password").getAsString().equals(password))
            return error(401, "invalid_credentials", "The user credentials were incorrect.");
        if (isEmpty(f.get("fcm_id"))) return error(406, "fcm_not_found", "The device's push token is missing; please try again.");
        if (user.has("device_status") && "pending".equals(user.get("device_status").getAsString()))
            return error(406, "pending_device", "This device is waiting for approval by your administrator.");
        store.rememberFcmId(user, f.get("fcm_id"));
        return tokens(store.signIn(user));
    }

    Reply refresh(Map<String, String> f) {
        if (!"refresh_token".equals(f.get("grant_type"))) return error(400, "unsupported_grant_type", "grant_type must be refresh_token.");
        Store.Session s = store.refresh(f.get("refresh_token"), f.get("username"));
        if (s == null) return error(401, "invalid_refresh_token", "The refresh token is invalid.");
        return tokens(s);
    }

    private Reply tokens(Store.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.accessToken);
        o.addProperty("refresh_token", s.refreshToken);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", store.tokenTtlSeconds());
        o.add("profile", Store.profile(s.user));
        return new Reply(200, o);
    }

    Reply forgotPassword(Map<String, String> f) {
        String email = !isEmpty(f.get("email")) ? f.get("email") : f.get("username");
        if (isEmpty(email)) return error(422, "invalid_request", "Email is required.");
        JsonObject user = store.user(email);
        if (user == null) return error(404, "user_not_found", "We can't find a user with that email address.");
        store.requestPasswordReset(user.get("email").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("success_description", "A password reset link has been sent to " + user.get("email").getAsString() + ".");
        return new Reply(200, o);
    }

    /**
     * For each requested table {name, last_id}: the rows the signed-in staff sees with id > last_id
     * (empty = from the start), ordered by id, at most a page; "tables" echoes each with last_id
     * moved to the last row sent; flag says whether any table has more.
     */
    Reply firstSync(Store.Session s, Map<String, String> f) {
        JsonArray requested;
        try {
            requested = JsonParser.parseString(f.getOrDefault("tables", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(422, "invalid_request", "tables must be a JSON array of {name, last_id}.");
        }
        store.rememberFcmId(s.user, f.get("fcm_id"));
        String now = Store.now();
        int page = store.pageSize();
        boolean more = false;
        JsonArray tables = new JsonArray();
        JsonObject data = new JsonObject();
        for (JsonElement e : requested) {
            JsonObject t = e.getAsJsonObject();
            String name = string(t.get("name"));
            if (name == null) continue;
            String lastId = string(t.get("last_id"));
            long after = parseId(lastId);
            List<JsonObject> rows = store.visibleRows(name, s.user);
            JsonArray sent = data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
            int n = 0;
            for (JsonObject r : rows) {
                if (Store.rowId(name, r) <= after) continue;
                if (n == page) {
                    more = true;
                    break;
                }
                sent.add(r);
                lastId = String.valueOf(Store.rowId(name, r));
                n++;
            }
            data.add(name, sent);
            JsonObject echo = new JsonObject();
            echo.addProperty("name", name);
            echo.addProperty("last_id", lastId == null ? "" : lastId);
            echo.addProperty("utp", now);
            echo.addProperty("min_id", rows.isEmpty() ? "" : String.valueOf(Store.rowId(name, rows.get(0))));
            echo.addProperty("min_utp", now);
            tables.add(echo);
        }
        JsonObject o = new JsonObject();
        o.addProperty("flag", more);
        o.addProperty("current_utp", now);
        o.add("tables", tables);
        o.add("data", data);
        return new Reply(200, o);
    }

    // ---- helpers ----

    static Reply error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Reply(status, o);
    }

    private static Reply notAllowed() {
        return error(405, "method_not_allowed", "Use POST.");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long parseId(String s) {
        if (isEmpty(s)) return Long.MIN_VALUE;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return Long.MIN_VALUE;
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
