// Stand-in for the app's backend server, which can't be had: the server's store.
// Loaded from stubs/backend/seed.json (users, settings, and one list of rows per table); keeps the
// signed-in sessions and their tokens, the rows the app saves, the files it can fetch, and answers
// which rows a staff member may see.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class Store {

    /** A signed-in user: one access token and the refresh token that replaces it. */
    public static final class Session {
        public final JsonObject user;
        public final String accessToken;
        public final String refreshToken;
        final Instant expiresAt;

        Session(JsonObject user, String accessToken, String refreshToken, Instant expiresAt) {
            this.user = user;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }

        public int staffId() {
            return user.get("staff_id").getAsInt();
        }
    }

    static final DateTimeFormatter UTP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String SEED = "stubs/backend/seed.json";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, String> fcmIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int pageSize;
    private final int tokenTtlSeconds;
    /** The latest utp handed out; see utpNow and stamp. */
    private LocalDateTime clock = LocalDateTime.now().withNano(0);

    Store(JsonObject seed) {
        JsonObject settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        pageSize = Integer.getInteger("backend.pageSize",
                settings.has("page_size") ? settings.get("page_size").getAsInt() : 20);
        tokenTtlSeconds = settings.has("token_ttl_seconds") ? settings.get("token_ttl_seconds").getAsInt() : 3600;
        for (JsonElement u : seed.getAsJsonArray("users")) users.add(u.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            // A table given as one object (company_settings) is a table of one row.
            if (e.getValue().isJsonObject()) rows.add(e.getValue().getAsJsonObject());
            else for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
            rows.sort(Comparator.comparingInt(r -> r.get("id").getAsInt()));
            tables.put(e.getKey(), rows);
            // A row with a relative url and a content (news_attachment) names a file this server
            // serves; the content is kept as the file's bytes, not in the row.
            for (JsonObject r : rows) {
                if (r.has("content") && r.has("url")) {
                    files.put(r.get("url").getAsString(), r.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
                    r.remove("content");
                }
            }
        }
    }

    /** Reads the seed: -Dbackend.seed, else stubs/backend/seed.json above the working directory or the classes, else the classpath. */
    static Store load() {
        List<String> tried = new ArrayList<>();
        String prop = System.getProperty("backend.seed");
        List<File> candidates = new ArrayList<>();
        if (prop != null) {
            candidates.add(new File(prop));
        } else {
            addParents(candidates, new File(System.getProperty("user.dir")));
            try {
                URL code = Store.class.getProtectionDomain().getCodeSource().getLocation();
                addParents(candidates, new File(code.toURI()));
            } catch (Exception | Error ignored) {
                // no code location (e.g. a sandbox class loader): the other places still apply
            }
        }
        for (File f : candidates) {
            tried.add(f.getPath());
            if (f.isFile()) {
                try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                } catch (Exception e) {
                    throw new IllegalStateException("backend: cannot read seed " + f + ": " + e, e);
                }
            }
        }
        if (prop == null) {
            InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                } catch (Exception e) {
                    throw new IllegalStateException("backend: cannot read seed from the classpath: " + e, e);
                }
            }
            tried.add("classpath:/backend/seed.json");
        }
        throw new IllegalStateException("backend: seed.json not found; tried " + tried + " (set -Dbackend.seed=<file>)");
    }

    private static void addParents(List<File> out, File dir) {
        for (File d = dir.getAbsoluteFile(); d != null; d = d.getParentFile()) out.add(new File(d, SEED));
    }

    /**
     * The current utp: every row saved after this call gets a later one (see stamp), so a client
     * that asks for rows changed since it misses none.
     */
    public synchronized String utpNow() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        if (now.isAfter(clock)) clock = now;
        return clock.format(UTP);
    }

    /** A utp for rows saved now: the current time, or a second after the latest utp handed out. */
    synchronized String stamp() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        clock = now.isAfter(clock) ? now : clock.plusSeconds(1);
        return clock.format(UTP);
    }

    // ---- users and tokens ----

    public synchronized JsonObject user(String email) {
        if (email == null) return null;
        for (JsonObject u : users) if (u.get("email").getAsString().equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public synchronized Session signIn(JsonObject user) {
        Session s = new Session(user, token(), token(), Instant.now().plusSeconds(tokenTtlSeconds));
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** A new session for a known refresh token (of that user, when a username is given); the old tokens stop working. */
    public synchronized Session refresh(String refreshToken, String username) {
        Session old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null) return null;
        if (username != null && !username.isEmpty()
                && !old.user.get("email").getAsString().equalsIgnoreCase(username.trim())) return null;
        byRefresh.remove(old.refreshToken);
        byAccess.remove(old.accessToken);
        return signIn(old.user);
    }

    /** The session of an "Authorization: Bearer <token>" header, or null when missing, unknown or expired. */
    public synchronized Session session(String authorization) {
        if (authorization == null) return null;
        String[] parts = authorization.trim().split("\\s+");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("Bearer")) return null;
        Session s = byAccess.get(parts[1]);
        if (s == null || Instant.now().isAfter(s.expiresAt)) return null;
        return s;
    }

    /** Ends a session: its access and refresh tokens stop working. */
    public synchronized void signOut(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    public synchronized void setPassword(JsonObject user, String password) {
        user.addProperty("password", password);
    }

    /** Makes every access token answer 401 (refresh tokens still work), as when they time out. */
    public synchronized void expireAccessTokens() {
        byAccess.clear();
    }

    public synchronized void rememberFcmId(JsonObject user, String fcmId) {
        if (fcmId != null && !fcmId.isEmpty()) fcmIds.put(user.get("email").getAsString(), fcmId);
    }

    public synchronized String fcmId(String email) {
        return fcmIds.get(email);
    }

    public synchronized void requestPasswordReset(String email) {
        passwordResets.add(email);
    }

    /** Emails a password reset was sent to, in order. */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    /** The bytes of a file this server serves under upload/system/<folder>/<name>, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public synchronized void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** Stores a small solid PNG under this name (a picture the seed names), unless a file of that name is stored. */
    public synchronized void addPicture(String name) {
        if (name == null || name.isEmpty() || files.containsKey(name)) return;
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, new Color(name.hashCode()).getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(name, png.toByteArray());
    }

    public int tokenTtlSeconds() {
        return tokenTtlSeconds;
    }

    public synchronized int pageSize() {
        return pageSize;
    }

    public synchronized void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- rows ----

    static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        p.add("user_id", user.get("user_id"));
        p.add("name", user.get("name"));
        p.add("email", user.get("email"));
        p.add("staff_id", user.get("staff_id"));
        return p;
    }

    /** The paging id of a row: its id, or the staff id for the profile row. */
    static int rowId(String table, JsonObject row) {
        return row.get("profile".equals(table) ? "staff_id" : "id").getAsInt();
    }

    /** The utp of a row, "" when it has none. */
    static String utp(JsonObject row) {
        JsonElement e = row.get("utp");
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of the row of a table with this id, or null. */
    public synchronized JsonObject row(String table, int id) {
        for (JsonObject r : rows(table)) if (rowId(table, r) == id) return r.deepCopy();
        return null;
    }

    /** Saves a row as a change made on the server side (see save), with a new utp. */
    public JsonObject save(String table, JsonObject fields) {
        return save(table, fields, stamp());
    }

    /**
     * Saves a row: fields with the id of a stored row update that row (a null field is removed),
     * otherwise the row is added with the next id, status 0 and itp = utp unless given. Either way
     * it gets this utp. Returns a copy of the stored row.
     */
    synchronized JsonObject save(String table, JsonObject fields, String utp) {
        List<JsonObject> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        JsonElement given = fields.get("id");
        int id = given == null || given.isJsonNull() ? 0 : given.getAsInt();
        JsonObject row = null;
        for (JsonObject r : rows) if (id > 0 && rowId(table, r) == id) row = r;
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", rows.isEmpty() ? 1 : rowId(table, rows.get(rows.size() - 1)) + 1);
            row.addProperty("status", 0);
            row.addProperty("itp", utp);
            rows.add(row);
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getKey().equals("id")) continue;
            if (e.getValue().isJsonNull()) row.remove(e.getKey());
            else row.add(e.getKey(), e.getValue().deepCopy());
        }
        row.addProperty("utp", utp);
        // An area given to a staff member makes its accounts and their contacts new to them.
        if (table.equals("staff_area")) {
            Set<Integer> accounts = new HashSet<>();
            for (JsonObject a : rows("account"))
                if (intOf(a, "area_id") == intOf(row, "area_id")) {
                    a.addProperty("utp", utp);
                    accounts.add(intOf(a, "id"));
                }
            for (JsonObject c : rows("account_contacts")) if (accounts.contains(intOf(c, "account_id"))) c.addProperty("utp", utp);
        }
        return row.deepCopy();
    }

    /** All rows of a table (a copy of the list), ordered by id; an unknown table is empty. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    /**
     * The rows of a table that a staff member gets, ordered by id: their own staff_area rows,
     * the accounts in those areas and those accounts' contacts, the tasks assigned to or owned by
     * them, their own visits (and those visits' contacts), tracks, expenses and the payments they
     * collected, their profile; every other table whole.
     */
    public synchronized List<JsonObject> visibleRows(String table, JsonObject user) {
        int staffId = user.get("staff_id").getAsInt();
        if ("profile".equals(table)) {
            List<JsonObject> one = new ArrayList<>();
            one.add(profile(user));
            return one;
        }
        List<JsonObject> out = new ArrayList<>();
        switch (table) {
            case "staff_area":
                for (JsonObject r : rows(table)) if (intOf(r, "staff_id") == staffId) out.add(r);
                return out;
            case "account": {
                Set<Integer> areas = areaIds(staffId);
                for (JsonObject r : rows(table)) if (areas.contains(intOf(r, "area_id"))) out.add(r);
                return out;
            }
            case "account_contacts": {
                Set<Integer> accounts = new HashSet<>();
                for (JsonObject a : visibleRows("account", user)) accounts.add(intOf(a, "id"));
                for (JsonObject r : rows(table)) if (accounts.contains(intOf(r, "account_id"))) out.add(r);
                return out;
            }
            case "task":
                for (JsonObject r : rows(table))
                    if (intOf(r, "assign_to") == staffId || intOf(r, "owner") == staffId) out.add(r);
                return out;
            case "staff_visit":
            case "staff_track":
            case "expense_to_staff":
                for (JsonObject r : rows(table)) if (intOf(r, "staff_id") == staffId) out.add(r);
                return out;
            case "payment_collection":
                for (JsonObject r : rows(table)) if (intOf(r, "created_by") == staffId) out.add(r);
                return out;
            case "staff_visit_to_contact": {
                Set<Integer> visits = new HashSet<>();
                for (JsonObject v : visibleRows("staff_visit", user)) visits.add(intOf(v, "id"));
                for (JsonObject r : rows(table)) if (visits.contains(intOf(r, "visit_id"))) out.add(r);
                return out;
            }
            default:
                return rows(table);
        }
    }

    private Set<Integer> areaIds(int staffId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject sa : rows("staff_area"))
            if (intOf(sa, "staff_id") == staffId && intOf(sa, "status") == 0) ids.add(intOf(sa, "area_id"));
        return ids;
    }

    private static int intOf(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? Integer.MIN_VALUE : e.getAsInt();
    }
}
