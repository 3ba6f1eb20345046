// Stand-in for the app's backend server, which can't be had.
// A small HTTP server on 127.0.0.1 that answers the app's API (../shared/analysis/api.tsv) from
// its own Store: sign-in, token refresh, forgot password, logout, change password, the paged first
// sync, the paged sync of changes (getData), the upload of the app's rows (saveData, as a form or
// multipart with attachments), the news history, and the uploaded files under upload/system/.
// Every request is logged so a test can see what was asked.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** The part of the path every API path is relative to (the app's base URL path). */
    public static final String BASE_PATH = "/server/public/";
    /** Uploaded files are fetched with a plain GET under this path (the app's download client sends no token). */
    public static final String UPLOAD_PATH = "/server/upload/system/";
    static final String WS = "common/sales/ws/1.1.0/";
    /**
     * The app's list page (SettingPrefs.getLimit when the company sets none): the answers it pages
     * by offset or page number, and the history pages it stops asking for when one comes shorter.
     */
    static final int PAGE = 30;

    /** The keys of the app's sync data (model/firstsync/Data): getData answers each, empty when not asked. */
    static final String[] DATA_KEYS = {"company", "staff", "expense", "expense_to_staff", "product_category",
            "product", "product_image", "news", "news_attachment", "account", "account_group",
            "account_group_to_product_rate", "area", "staff_area", "ordertab", "order_product", "order_delivery",
            "order_delivery_product", "payment_type", "payment_collection", "visit_feedback_type", "staff_visit",
            "profile", "transport", "task", "task_type", "account_contacts", "quotation", "quotation_product", "log",
            "company_settings", "product_group", "staff_visit_to_contact"};

    /** The tables saveData takes, in the order it stores them (rows name rows of the earlier ones). */
    static final String[] SAVE_ORDER = {"account", "account_contacts", "staff_track", "staff_visit",
            "payment_collection", "task", "expense_to_staff"};

    /**
     * Per table, the fields that name a row of another table (field -> table). When the app does not
     * know that row's server id yet, it sends "" with the row's local id in "_" + field and its
     * mitp in field (without "_id") + "_mitp".
     */
    static final Map<String, Map<String, String>> REFS = Map.of(
            "account_contacts", Map.of("account_id", "account"),
            "staff_visit", Map.of("account_id", "account", "checkin_track_id", "staff_track", "checkout_track_id", "staff_track"),
            "payment_collection", Map.of("account_id", "account"),
            "task", Map.of("related_to", "account"));

    /** Per table, the field that names the staff a saved row belongs to, set to the caller when empty. */
    static final Map<String, String> OWNER = Map.of("staff_visit", "staff_id", "staff_track", "staff_id",
            "expense_to_staff", "staff_id", "payment_collection", "created_by", "task", "owner");

    /** One request as received, and the status it was answered with. */
    public static final class Received {
        public final String method;
        /** Relative to the base URL, e.g. "oauth/access_token" or "common/sales/ws/1.1.0/firstSync". */
        public final String path;
        public final Map<String, String> query;
        /** Form fields, or the text parts of a multipart body. */
        public final Map<String, String> form;
        /** The file parts of a multipart body, by part name (e.g. "attachment_url[code]"). */
        public final Map<String, byte[]> files;
        public final String authorization;
        public volatile int status;

        Received(String method, String path, Map<String, String> query, Map<String, String> form,
                 Map<String, byte[]> files, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.files = files;
            this.authorization = authorization;
        }

        @Override public String toString() {
            return method + " " + path + " -> " + status;
        }
    }

    /** An answer: status code and JSON body, or a file's bytes. */
    static final class Reply {
        final int status;
        final JsonObject body;
        final byte[] bytes;
        final String contentType;

        Reply(int status, JsonObject body) {
            this(status, body, null, "application/json");
        }

        Reply(int status, JsonObject body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Gson gson = new Gson();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    /** An authenticated endpoint (POST, valid access token) that an area's file registers. */
    interface Endpoint {
        Reply answer(Store.Session session, Received req);
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        // Each area's endpoints, one file each.
        VisitsApi.register(this);
        ProductsApi.register(this);
        OrdersApi.register(this);
        PaymentsApi.register(this);
        ReportsApi.register(this);
        ServicesApi.register(this);
        AttendanceApi.register(this);
    }

    /** Registers an authenticated endpoint under its path relative to the base URL. */
    void endpoint(String path, Endpoint e) {
        endpoints.put(path, e);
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

    /** Where the app fetches uploaded files: <uploadsUrl><folder>/<file>. */
    public String uploadsUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + UPLOAD_PATH;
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
            Map<String, byte[]> files = new LinkedHashMap<>();
            if (contentType != null && contentType.startsWith("multipart/form-data"))
                parseMultipart(contentType, body, form, files);
            req = new Received(ex.getRequestMethod(), path, parseForm(ex.getRequestURI().getRawQuery()), form, files,
                    ex.getRequestHeaders().getFirst("Authorization"));
            received.add(req);
            reply = rawPath.startsWith(BASE_PATH) ? route(req)
                    : rawPath.startsWith(UPLOAD_PATH) && "GET".equals(req.method) ? attachment(rawPath.substring(rawPath.lastIndexOf('/') + 1))
                    : error(404, "not_found", "No such path: " + rawPath);
        } catch (Exception e) {
            reply = error(500, "server_error", String.valueOf(e));
        }
        if (req != null) req.status = reply.status;
        byte[] out = reply.bytes != null ? reply.bytes : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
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
            case "logout":
            case "oauth/changePassword":
            case WS + "firstSync":
            case WS + "getData":
            case WS + "saveData":
            case WS + "getNewsHistory": {
                if (!post) return notAllowed();
                Store.Session s = store.session(req.authorization);
                if (s == null) return error(401, "invalid_token", "The access token is missing, unknown or expired.");
                switch (req.path) {
                    case "logout":
                        return logout(s);
                    case "oauth/changePassword":
                        return changePassword(s, req.form);
                    case WS + "firstSync":
                        return firstSync(s, req.form);
                    case WS + "getData":
                        return getData(s, req.form);
                    case WS + "saveData":
                        return saveData(s, req.form, req.files);
                    default:
                        return newsHistory(s);
                }
            }
            default: {
                Endpoint e = endpoints.get(req.path);
                // a path ending in an id segment, e.g. getServiceById/3, is registered as ".../{id}"
                if (e == null) e = endpoints.get(req.path.substring(0, req.path.lastIndexOf('/') + 1) + "{id}");
                if (e == null) return error(404, "not_found", "No such endpoint: " + req.path);
                if (!post) return notAllowed();
                Store.Session s = store.session(req.authorization);
                if (s == null) return error(401, "invalid_token", "The access token is missing, unknown or expired.");
                return e.answer(s, req);
            }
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
        return success("A password reset link has been sent to " + user.get("email").getAsString() + ".");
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
        String now = store.utpNow();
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

    /** Ends the caller's session: its access and refresh tokens stop working. */
    Reply logout(Store.Session s) {
        store.signOut(s);
        return success("You have been logged out.");
    }

    /**
     * Changes the caller's password. Refusals answer 422 (400/401/403/406 would log the app out)
     * with error_data.<field>[0] saying what is wrong, as the app reads old_password[0].
     */
    Reply changePassword(Store.Session s, Map<String, String> f) {
        String email = f.get("email");
        if (!isEmpty(email) && !email.trim().equalsIgnoreCase(s.user.get("email").getAsString()))
            return fieldError("invalid_request", "email", "The email is not the signed-in user's.");
        if (isEmpty(f.get("old_password")))
            return fieldError("invalid_request", "old_password", "The old password is required.");
        if (isEmpty(f.get("new_password")))
            return fieldError("invalid_request", "new_password", "The new password is required.");
        if (!f.get("new_password").equals(f.get("confirm_password")))
            return fieldError("invalid_request", "confirm_password", "The new password and its confirmation do not match.");
        if (!s.user.get("password").getAsString().equals(f.get("old_password")))
            return fieldError("invalid_old_password", "old_password", "The old password is incorrect.");
        store.setPassword(s.user, f.get("new_password"));
        return success("Your password has been changed. Please sign in again.");
    }

    /**
     * For each requested table {name, last_id, utp}: the rows the signed-in staff sees that changed
     * since utp (those with id <= last_id, oldest change first, all rows of one utp together) and
     * then the rows with id > last_id, by id; at most about a page. "tables" gives each table's new
     * {name, last_id, utp}: where all was sent, the largest id and the current utp; where more is
     * left, the point to go on from, which n_tables repeats and flag announces.
     */
    Reply getData(Store.Session s, Map<String, String> f) {
        JsonArray requested;
        try {
            requested = JsonParser.parseString(f.getOrDefault("tables", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(422, "invalid_request", "tables must be a JSON array of {name, last_id, utp}.");
        }
        String now = store.utpNow();
        int page = store.pageSize();
        JsonObject data = new JsonObject();
        for (String key : DATA_KEYS) data.add(key, new JsonArray());
        JsonArray tables = new JsonArray();
        JsonArray next = new JsonArray();
        for (JsonElement e : requested) {
            JsonObject t = e.getAsJsonObject();
            String name = string(t.get("name"));
            if (name == null) continue;
            long after = Math.max(0, parseId(string(t.get("last_id"))));
            String since = string(t.get("utp")) == null ? "" : string(t.get("utp"));
            List<JsonObject> visible = store.visibleRows(name, s.user);
            // Asked with a utp and no last_id (as after the first sync), the app holds every row up
            // to that utp: all rows count as held, so only those changed after it are sent.
            if (after == 0 && !since.isEmpty())
                for (JsonObject r : visible) after = Math.max(after, Store.rowId(name, r));
            List<JsonObject> changed = new ArrayList<>();
            List<JsonObject> added = new ArrayList<>();
            for (JsonObject r : visible) {
                if (Store.rowId(name, r) > after) added.add(r);
                else if (!since.isEmpty() && Store.utp(r).compareTo(since) > 0) changed.add(r);
            }
            changed.sort((a, b) -> Store.utp(a).compareTo(Store.utp(b)));
            JsonArray sent = data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
            long lastId = after;
            String lastUtp = since;
            boolean more = false;
            int n = 0;
            for (int i = 0; i < changed.size() && !more; ) {
                if (n >= page) {
                    more = true;
                    break;
                }
                lastUtp = Store.utp(changed.get(i));
                for (; i < changed.size() && Store.utp(changed.get(i)).equals(lastUtp); i++, n++)
                    sent.add(changed.get(i));
            }
            for (int i = 0; i < added.size() && !more; i++, n++) {
                if (n >= page) {
                    more = true;
                    break;
                }
                JsonObject r = added.get(i);
                sent.add(r);
                lastId = Store.rowId(name, r);
                if (Store.utp(r).compareTo(lastUtp) > 0) lastUtp = Store.utp(r);
            }
            data.add(name, sent);
            JsonObject echo = new JsonObject();
            echo.addProperty("name", name);
            echo.addProperty("last_id", String.valueOf(lastId));
            echo.addProperty("utp", more ? lastUtp : now);
            tables.add(echo);
            if (more) {
                JsonObject go = new JsonObject();
                go.addProperty("name", name);
                go.addProperty("last_id", lastId);
                go.addProperty("utp", lastUtp);
                next.add(go);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("tables", tables);
        o.addProperty("flag", next.size() > 0);
        o.add("n_tables", next);
        return new Reply(200, o);
    }

    /**
     * Stores the app's rows ({table: [row, …]} in the form field or multipart part "data"; an
     * expense's file in the part "attachment_url[<its _attachment_url>]"): a row with the id of a
     * stored row updates it, any other is added with a new id; all get one new utp. Answers each
     * stored row with the app's local "_id", a visit with its staff_visit_to_contact rows.
     */
    Reply saveData(Store.Session s, Map<String, String> f, Map<String, byte[]> files) {
        JsonObject in;
        try {
            in = JsonParser.parseString(f.getOrDefault("data", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(422, "invalid_request", "data must be a JSON object of {table: [rows]}.");
        }
        String utp = store.stamp();
        Map<String, Map<String, Integer>> saved = new HashMap<>();
        JsonObject data = new JsonObject();
        for (String table : SAVE_ORDER) {
            if (!in.has(table) || !in.get(table).isJsonArray()) continue;
            JsonArray answered = new JsonArray();
            for (JsonElement e : in.getAsJsonArray(table)) {
                JsonObject row = e.getAsJsonObject();
                JsonObject answer = saveRow(s, table, row, utp, saved, files);
                if (table.equals("staff_visit")) {
                    JsonArray contacts = new JsonArray();
                    if (row.has("staff_visit_to_contact") && row.get("staff_visit_to_contact").isJsonArray()) {
                        for (JsonElement c : row.getAsJsonArray("staff_visit_to_contact")) {
                            JsonObject contact = c.getAsJsonObject();
                            contact.add("visit_id", answer.get("id"));
                            contacts.add(saveRow(s, "staff_visit_to_contact", contact, utp, saved, files));
                        }
                    }
                    answer.add("staff_visit_to_contact", contacts);
                }
                answered.add(answer);
            }
            data.add(table, answered);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data);
        return new Reply(200, o);
    }

    private JsonObject saveRow(Store.Session s, String table, JsonObject row, String utp,
                               Map<String, Map<String, Integer>> saved, Map<String, byte[]> files) {
        for (Map.Entry<String, String> ref : REFS.getOrDefault(table, Map.of()).entrySet())
            resolve(s, row, ref.getKey(), ref.getValue(), saved);
        String owner = OWNER.get(table);
        if (owner != null && isEmpty(string(row.get(owner)))) row.addProperty(owner, s.staffId());
        // A server's payment row has its seen: one the app sends without it is unseen.
        if (table.equals("payment_collection") && !row.has("seen")) row.addProperty("seen", 0);
        if (table.equals("expense_to_staff")) {
            String code = string(row.get("_attachment_url"));
            if (!isEmpty(code)) {
                row.addProperty("attachment_url", code);
                byte[] file = files.get("attachment_url[" + code + "]");
                if (file != null) store.putFile(code, file);
            }
        }
        // What the app keeps for itself (local ids, links by mitp, edit flags, nested rows) is not
        // stored; an empty field is stored as no value.
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("_") || k.endsWith("_mitp") || k.equals("is_edited") || k.equals("utp")
                    || k.equals("staff_visit_to_contact")) continue;
            JsonElement v = e.getValue();
            boolean empty = v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().isEmpty();
            fields.add(k, empty ? JsonNull.INSTANCE : v);
        }
        JsonObject stored = store.save(table, fields, utp);
        String localId = string(row.get("_id"));
        if (localId != null) saved.computeIfAbsent(table, k -> new HashMap<>()).put(localId, stored.get("id").getAsInt());
        JsonObject answer = stored;
        if (row.has("_id")) answer.add("_id", row.get("_id"));
        return answer;
    }

    /**
     * Sets a field that names a row of another table when the app sent it empty: the row saved
     * earlier in this request under the local id "_" + field, else the caller's row of that table
     * with the mitp in field (without "_id") + "_mitp".
     */
    private void resolve(Store.Session s, JsonObject row, String field, String table, Map<String, Map<String, Integer>> saved) {
        if (parseId(string(row.get(field))) > 0) return;
        String localId = string(row.get("_" + field));
        Integer id = localId == null || !saved.containsKey(table) ? null : saved.get(table).get(localId);
        String mitp = string(row.get(field.replaceAll("_id$", "") + "_mitp"));
        if (id == null && !isEmpty(mitp))
            for (JsonObject r : store.visibleRows(table, s.user))
                if (mitp.equals(string(r.get("mitp")))) id = Store.rowId(table, r);
        if (id != null) row.addProperty(field, id);
    }

    /** The news and their attachments (model/firstsync/Data with news and news_attachment). */
    Reply newsHistory(Store.Session s) {
        JsonObject o = new JsonObject();
        for (String table : new String[]{"news", "news_attachment"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject r : store.visibleRows(table, s.user)) rows.add(r);
            o.add(table, rows);
        }
        return new Reply(200, o);
    }

    /** A file of the store (a news attachment, an uploaded expense attachment). */
    Reply attachment(String rawName) {
        String name = URLDecoder.decode(rawName, StandardCharsets.UTF_8);
        byte[] bytes = store.file(name);
        if (bytes == null) return error(404, "not_found", "No such file: " + name);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = ext.equals("txt") ? "text/plain; charset=utf-8" : ext.equals("csv") ? "text/csv; charset=utf-8"
                : ext.equals("pdf") ? "application/pdf" : ext.equals("png") ? "image/png"
                : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream";
        return new Reply(200, null, bytes, type);
    }

    // ---- helpers ----

    /** A 200 answer {success: true, success_description}. */
    static Reply success(String description) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("success_description", description);
        return new Reply(200, o);
    }

    /** An error as the app's ForgotPassword model reads it, with error_data.<field> = [message]. */
    static Reply fieldError(String error, String field, String message) {
        Reply r = error(422, error, message);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject errorData = new JsonObject();
        errorData.add(field, messages);
        r.body.add("error_data", errorData);
        return r;
    }

    static Reply error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Reply(status, o);
    }

    static Reply notAllowed() {
        return error(405, "method_not_allowed", "Use POST.");
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The tasks the staff member sees that were recorded for these rows of a module (a history page's "activity"). */
    static JsonArray activities(Store store, JsonObject user, String module, Set<Long> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.visibleRows("task", user))
            if (module.equals(string(t.get("module"))) && ids.contains(parseId(string(t.get("module_id"))))) out.add(t);
        return out;
    }

    /** The ids of a JSON list such as "[3,7]"; empty for an empty or missing field. Throws when it is no such list. */
    static Set<Long> idList(String list) {
        Set<Long> ids = new HashSet<>();
        if (isEmpty(list)) return ids;
        for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) ids.add(e.getAsLong());
        return ids;
    }

    static long parseId(String s) {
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

    /** Splits a multipart/form-data body: parts with a filename into files, the others into form. */
    private static void parseMultipart(String contentType, byte[] body, Map<String, String> form, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return;
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (Pattern.compile(";\\s*filename=\"").matcher(headers).find()) files.put(name.group(1), bytes);
            else form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
