// Stand-in for the app's backend server (see BackendServer): the visit history, the visit filter
// and one visit's detail, answered from the store's staff_visit rows the signed-in staff sees.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.error;
import static backend.BackendServer.isEmpty;
import static backend.BackendServer.parseId;
import static backend.BackendServer.string;

final class VisitsApi {

    private VisitsApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // Older visits, newest first, one page: id below min_id and utp at most min_utp (the point
        // the app's own sync starts from), each blank for no limit.
        server.endpoint(BackendServer.WS + "getVisitHistory", (s, req) -> {
            long minId = parseId(req.form.get("min_id"));
            String minUtp = req.form.get("min_utp");
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject v : newestFirst(store.visibleRows("staff_visit", s.user))) {
                if (minId != Long.MIN_VALUE && v.get("id").getAsLong() >= minId) continue;
                if (!isEmpty(minUtp) && Store.utp(v).compareTo(minUtp) > 0) continue;
                if (page.size() == BackendServer.PAGE) break;
                page.add(v);
            }
            JsonObject o = answer(store, s.user, page);
            o.addProperty("min_id", page.isEmpty() ? req.form.get("min_id") : page.get(page.size() - 1).get("id").getAsString());
            o.addProperty("min_utp", minUtp);
            return new BackendServer.Reply(200, o);
        });
        // One page from offset of the visits matching every filter given: search in the account's
        // name or the feedback, accounts ("[4]"), feedback types ("[1,3]"), check-in date range
        // (yyyy-MM-dd), sales type (primary = customers, secondary = leads) and owners ("[1]").
        server.endpoint(BackendServer.WS + "getVisitFilter", (s, req) -> {
            String search = req.form.get("search");
            Set<Long> accounts = ids(req.form.get("account_id"));
            Set<Long> types = ids(req.form.get("visit_feedback_type_id"));
            Set<Long> owners = ids(req.form.get("owner"));
            String from = req.form.get("from_date");
            String to = req.form.get("to_date");
            String salesType = req.form.get("sales_type");
            long offset = Math.max(0, parseId(req.form.get("offset")));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject v : newestFirst(store.visibleRows("staff_visit", s.user))) {
                JsonObject account = store.row("account", v.get("account_id").getAsInt());
                String accountName = account == null ? "" : account.get("name").getAsString();
                String date = day(checkinTime(store, v));
                if (!isEmpty(search) && !contains(accountName, search) && !contains(string(v.get("feedback")), search)) continue;
                if (accounts != null && !accounts.contains(v.get("account_id").getAsLong())) continue;
                if (types != null && !types.contains(v.get("visit_feedback_type_id").getAsLong())) continue;
                if (owners != null && !owners.contains(v.get("staff_id").getAsLong())) continue;
                if (!isEmpty(from) && date.compareTo(day(from)) < 0) continue;
                if (!isEmpty(to) && date.compareTo(day(to)) > 0) continue;
                if (!isEmpty(salesType) && (account == null
                        || account.get("is_customer").getAsInt() != ("primary".equals(salesType) ? 1 : 0))) continue;
                matching.add(v);
            }
            List<JsonObject> page = matching.subList((int) Math.min(offset, matching.size()),
                    (int) Math.min(offset + BackendServer.PAGE, matching.size()));
            return new BackendServer.Reply(200, answer(store, s.user, page));
        });
        // One visit the staff sees, as a StaffVisit.
        server.endpoint(BackendServer.WS + "getVisitById/{id}", (s, req) -> {
            long id = parseId(req.path.substring(req.path.lastIndexOf('/') + 1));
            for (JsonObject v : store.visibleRows("staff_visit", s.user))
                if (v.get("id").getAsLong() == id) return new BackendServer.Reply(200, detail(store, v));
            return error(404, "not_found", "No visit " + id + ".");
        });
    }

    private static List<JsonObject> newestFirst(List<JsonObject> visits) {
        List<JsonObject> sorted = new ArrayList<>(visits);
        sorted.sort(Comparator.comparingLong((JsonObject v) -> v.get("id").getAsLong()).reversed());
        return sorted;
    }

    /** {visit: [...], staff_visit_to_contact: [the contacts of those visits]}. */
    private static JsonObject answer(Store store, JsonObject user, List<JsonObject> visits) {
        JsonArray rows = new JsonArray();
        Set<Long> ids = new HashSet<>();
        for (JsonObject v : visits) {
            rows.add(detail(store, v));
            ids.add(v.get("id").getAsLong());
        }
        JsonArray contacts = new JsonArray();
        for (JsonObject c : store.visibleRows("staff_visit_to_contact", user))
            if (ids.contains(c.get("visit_id").getAsLong())) contacts.add(c);
        JsonObject o = new JsonObject();
        o.add("visit", rows);
        o.add("staff_visit_to_contact", contacts);
        return o;
    }

    /** The visit with the names the app shows: account, feedback type, check-in time, contacts met. */
    private static JsonObject detail(Store store, JsonObject visit) {
        JsonObject v = visit.deepCopy();
        JsonObject account = store.row("account", v.get("account_id").getAsInt());
        v.addProperty("account_name", account == null ? null : account.get("name").getAsString());
        JsonElement type = v.get("visit_feedback_type_id");
        JsonObject feedbackType = type == null || type.isJsonNull() ? null : store.row("visit_feedback_type", type.getAsInt());
        v.addProperty("visit_feedback_type_name", feedbackType == null ? null : feedbackType.get("name").getAsString());
        v.addProperty("checkin_time", checkinTime(store, v));
        List<String> met = new ArrayList<>();
        for (JsonObject c : store.rows("staff_visit_to_contact")) {
            if (c.get("visit_id").getAsLong() != v.get("id").getAsLong()) continue;
            JsonObject contact = store.row("account_contacts", c.get("contact_id").getAsInt());
            if (contact != null) met.add(contact.get("name").getAsString());
        }
        v.addProperty("visit_to_contact", String.join(", ", met));
        return v;
    }

    /** The date of the visit's check-in track, else when the visit was stored. */
    private static String checkinTime(Store store, JsonObject visit) {
        JsonElement track = visit.get("checkin_track_id");
        JsonObject row = track == null || track.isJsonNull() || isEmpty(track.getAsString()) ? null
                : store.row("staff_track", track.getAsInt());
        if (row != null && !isEmpty(string(row.get("date")))) return string(row.get("date"));
        return !isEmpty(string(visit.get("itp"))) ? string(visit.get("itp")) : Store.utp(visit);
    }

    /** The ids of a "[1,3]" list; null when none are given. */
    private static Set<Long> ids(String list) {
        if (isEmpty(list)) return null;
        Set<Long> ids = new HashSet<>();
        for (String part : list.replace("[", "").replace("]", "").split(",")) {
            long id = parseId(part);
            if (id != Long.MIN_VALUE) ids.add(id);
        }
        return ids.isEmpty() ? null : ids;
    }

    /** The yyyy-MM-dd part of a date-time. */
    private static String day(String dateTime) {
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.trim().toLowerCase());
    }
}
