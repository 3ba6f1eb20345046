// Stand-in for the app's backend server, which can't be had: the server's store.
// Loaded from stubs/backend/seed.json (users, settings, and one list of rows per table); keeps the
// signed-in sessions and their tokens, and answers which rows a staff member may see.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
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
    private final List<String> passwordResets = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int pageSize;
    private final int tokenTtlSeconds;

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

    static String now() {
        return LocalDateTime.now().format(UTP);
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

    /** All rows of a table (a copy of the list), ordered by id; an unknown table is empty. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    /**
     * The rows of a table that a staff member gets, ordered by id: their own staff_area rows,
     * the accounts in those areas and those accounts' contacts, the tasks assigned to or owned by
     * them, their profile; every other table whole.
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
