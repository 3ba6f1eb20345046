// Stand-in for the app's backend server, which can't be had: its payment collection and expense
// endpoints (the history pages, the filters and a payment by id), answered from the Store's
// payment_collection and expense_to_staff rows of the signed-in staff member. The rows are sent
// as the app's models read them: a payment with its account_name and payment_type_name, an
// expense with its expense type's name. Saving both goes through saveData.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class PaymentsApi {

    private PaymentsApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.endpoint(BackendServer.WS + "getPaymentCollectionHistory", (session, req) ->
                history(store, session, req, "payment_collection"));
        server.endpoint(BackendServer.WS + "getExpenseToStaffHistory", (session, req) ->
                history(store, session, req, "expense_to_staff"));
        server.endpoint(BackendServer.WS + "getPaymentCollectionFilter", (session, req) -> {
            String search = req.form.getOrDefault("search", "");
            Set<Long> types = BackendServer.idList(req.form.get("payment_type_id"));
            Set<Long> statuses = BackendServer.idList(req.form.get("status"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : newestFirst(store.visibleRows("payment_collection", session.user))) {
                JsonObject p = payment(store, r);
                String text = (BackendServer.string(p.get("account_name")) + " " + BackendServer.string(p.get("description")))
                        .toLowerCase(Locale.ROOT);
                if (!BackendServer.isEmpty(search) && !text.contains(search.trim().toLowerCase(Locale.ROOT))) continue;
                if (!types.isEmpty() && !types.contains((long) intOf(r, "payment_type_id"))) continue;
                if (!statuses.isEmpty() && !statuses.contains((long) intOf(r, "status"))) continue;
                // payments have no attributes, so the attribute filter has nothing to narrow
                if (matches(r, req)) found.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("payment_collection", page(found, req));
            return new BackendServer.Reply(200, o);
        });
        server.endpoint(BackendServer.WS + "getExpenseToStaffFilter", (session, req) -> {
            Set<Long> types = BackendServer.idList(req.form.get("expense_id"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : newestFirst(store.visibleRows("expense_to_staff", session.user))) {
                if (!types.isEmpty() && !types.contains((long) intOf(r, "expense_id"))) continue;
                if (matches(r, req)) found.add(expense(store, r));
            }
            JsonObject o = new JsonObject();
            o.add("expense_to_staff", page(found, req));
            return new BackendServer.Reply(200, o);
        });
        server.endpoint(BackendServer.WS + "getPaymentCollectionById/{id}", (session, req) -> {
            long id = BackendServer.parseId(req.path.substring(req.path.lastIndexOf('/') + 1));
            for (JsonObject r : store.visibleRows("payment_collection", session.user))
                if (Store.rowId("payment_collection", r) == id) return new BackendServer.Reply(200, payment(store, r));
            return BackendServer.error(404, "not_found", "No such payment collection: " + id);
        });
    }

    /**
     * The page of the staff member's rows older than the app has: id below min_id (all when
     * empty) and known at min_utp (later changes come with getData), newest first. min_id moves to
     * the last row sent; a payment page carries the activities (tasks) recorded for its payments.
     */
    private static BackendServer.Reply history(Store store, Store.Session session, BackendServer.Received req, String table) {
        long below = BackendServer.parseId(req.form.get("min_id"));
        String at = req.form.getOrDefault("min_utp", "");
        JsonArray rows = new JsonArray();
        Set<Long> sent = new HashSet<>();
        String minId = BackendServer.isEmpty(req.form.get("min_id")) ? "" : req.form.get("min_id");
        for (JsonObject r : newestFirst(store.visibleRows(table, session.user))) {
            if (rows.size() == BackendServer.PAGE) break;
            int id = Store.rowId(table, r);
            if (below > 0 && id >= below) continue;
            if (!BackendServer.isEmpty(at) && Store.utp(r).compareTo(at) > 0) continue;
            rows.add(table.equals("payment_collection") ? payment(store, r) : expense(store, r));
            sent.add((long) id);
            minId = String.valueOf(id);
        }
        JsonObject o = new JsonObject();
        o.add(table, rows);
        if (table.equals("payment_collection")) o.add("activity", BackendServer.activities(store, session.user, table, sent));
        o.addProperty("min_id", minId);
        o.addProperty("min_utp", BackendServer.isEmpty(at) ? store.utpNow() : at);
        return new BackendServer.Reply(200, o);
    }

    /** The date (yyyy-MM-dd, inclusive) and amount bounds of a filter request; empty = no bound. */
    private static boolean matches(JsonObject r, BackendServer.Received req) {
        String day = BackendServer.string(r.get("date"));
        day = day == null ? "" : day.length() > 10 ? day.substring(0, 10) : day;
        String from = req.form.get("from_date");
        String to = req.form.get("to_date");
        if (!BackendServer.isEmpty(from) && day.compareTo(from.trim()) < 0) return false;
        if (!BackendServer.isEmpty(to) && day.compareTo(to.trim()) > 0) return false;
        double amount = r.has("amount") && !r.get("amount").isJsonNull() ? r.get("amount").getAsDouble() : 0;
        String min = req.form.get("from_amount");
        String max = req.form.get("to_amount");
        if (!BackendServer.isEmpty(min) && amount < Double.parseDouble(min)) return false;
        return BackendServer.isEmpty(max) || amount <= Double.parseDouble(max);
    }

    /** The rows from offset on, at most a page. */
    private static JsonArray page(List<JsonObject> rows, BackendServer.Received req) {
        int offset = (int) Math.max(0, BackendServer.parseId(req.form.get("offset")));
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size() && out.size() < BackendServer.PAGE; i++) out.add(rows.get(i));
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static JsonObject payment(Store store, JsonObject r) {
        JsonObject p = r.deepCopy();
        p.addProperty("account_name", name(store, "account", intOf(r, "account_id")));
        p.addProperty("payment_type_name", name(store, "payment_type", intOf(r, "payment_type_id")));
        return p;
    }

    private static JsonObject expense(Store store, JsonObject r) {
        JsonObject e = r.deepCopy();
        e.addProperty("name", name(store, "expense", intOf(r, "expense_id")));
        return e;
    }

    private static String name(Store store, String table, int id) {
        JsonObject row = store.row(table, id);
        return row == null ? null : BackendServer.string(row.get("name"));
    }

    private static int intOf(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? Integer.MIN_VALUE : e.getAsInt();
    }
}
