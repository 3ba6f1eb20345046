// Stand-in for the app's backend server, which can't be had: orders and quotations.
// getOrderHistory and getQuotationHistory page backwards from the min_id the app sends (newest
// first), each page with its child rows (order products, deliveries and their products, logs;
// quotation products and logs). getOrderFilter and getQuotationFilter narrow the same rows by the
// search text (account name or number), the from/to dates, the from/to amounts and the statuses
// the app's filter screen picked, and page by offset; the order filter's attribute and sales_type
// fields name nothing the stored orders carry, so they narrow nothing. getOrderById,
// resyncOrderById and getQuotationById answer one row with everything the detail screens show.
// A staff member sees the orders and quotations of the accounts in their areas. Amounts are the
// sums of the lines' quantity x rate less their discount. The product pictures the lines name
// (product_image url, bit 1) are the ones ProductsApi serves under upload/system/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class OrdersApi {

    private final Store store;

    private OrdersApi(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        OrdersApi api = new OrdersApi(server.store());
        server.endpoint(BackendServer.WS + "getOrderHistory", (s, req) -> api.history(s, req, "ordertab"));
        server.endpoint(BackendServer.WS + "getQuotationHistory", (s, req) -> api.history(s, req, "quotation"));
        server.endpoint(BackendServer.WS + "getOrderFilter", (s, req) -> api.filter(s, req, "ordertab"));
        server.endpoint(BackendServer.WS + "getQuotationFilter", (s, req) -> api.filter(s, req, "quotation"));
        server.endpoint(BackendServer.WS + "getOrderById/{id}", (s, req) -> api.byId(s, req, "ordertab", false));
        server.endpoint(BackendServer.WS + "resyncOrderById/{id}", (s, req) -> api.byId(s, req, "ordertab", true));
        server.endpoint(BackendServer.WS + "getQuotationById/{id}", (s, req) -> api.byId(s, req, "quotation", false));
    }

    /** One page of the caller's rows with id below min_id (all when empty), newest first, with their children. */
    private BackendServer.Reply history(Store.Session s, BackendServer.Received req, String table) {
        String from = req.form.get("min_id");
        long below = BackendServer.isEmpty(from) ? Long.MAX_VALUE : BackendServer.parseId(from);
        if (below == Long.MIN_VALUE) return BackendServer.error(422, "invalid_request", "min_id must be a number or empty.");
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject r : visible(s, table)) if (r.get("id").getAsLong() < below && page.size() < BackendServer.PAGE) page.add(r);
        JsonObject o = withChildren(s, table, page);
        o.addProperty("min_id", page.isEmpty() ? (from == null ? "" : from) : page.get(page.size() - 1).get("id").getAsString());
        o.addProperty("min_utp", store.utpNow());
        return new BackendServer.Reply(200, o);
    }

    /** The caller's rows that match every filter the request sets, newest first, a page from offset. */
    private BackendServer.Reply filter(Store.Session s, BackendServer.Received req, String table) {
        boolean order = table.equals("ordertab");
        Map<String, String> f = req.form;
        long offset = BackendServer.isEmpty(f.get("offset")) ? 0 : BackendServer.parseId(f.get("offset"));
        if (offset < 0) return BackendServer.error(422, "invalid_request", "offset must be a number from 0.");
        Set<String> statuses = new HashSet<>();
        String statusField = f.get(order ? "order_status" : "quotation_status");
        try {
            if (!BackendServer.isEmpty(statusField))
                for (JsonElement e : JsonParser.parseString(statusField).getAsJsonArray()) statuses.add(e.getAsString().toLowerCase(Locale.ROOT));
        } catch (RuntimeException e) {
            return BackendServer.error(422, "invalid_request", "The status must be a JSON array of names.");
        }
        double minAmount, maxAmount;
        try {
            minAmount = BackendServer.isEmpty(f.get("from_amount")) ? 0 : Double.parseDouble(f.get("from_amount"));
            maxAmount = BackendServer.isEmpty(f.get("to_amount")) ? 0 : Double.parseDouble(f.get("to_amount"));
        } catch (NumberFormatException e) {
            return BackendServer.error(422, "invalid_request", "from_amount and to_amount must be numbers.");
        }
        String search = f.get("search");
        String dateKey = order ? "order_date" : "date";
        JsonArray page = new JsonArray();
        int matched = 0;
        for (JsonObject r : visible(s, table)) {
            String name = BackendServer.string(r.get("account_name"));
            if (!BackendServer.isEmpty(search) && !r.get("id").getAsString().equals(search.trim())
                    && (name == null || !name.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT)))) continue;
            String day = BackendServer.string(r.get(dateKey));
            day = day == null || day.length() < 10 ? "" : day.substring(0, 10);
            if (!BackendServer.isEmpty(f.get("from_date")) && day.compareTo(f.get("from_date").trim()) < 0) continue;
            if (!BackendServer.isEmpty(f.get("to_date")) && day.compareTo(f.get("to_date").trim()) > 0) continue;
            double amount = r.get("amount").getAsDouble();
            if (minAmount > 0 && amount < minAmount) continue;
            if (maxAmount > 0 && amount > maxAmount) continue;
            String status = BackendServer.string(r.get(order ? "order_status" : "quotation_status"));
            if (!statuses.isEmpty() && (status == null || !statuses.contains(status.toLowerCase(Locale.ROOT)))) continue;
            if (!BackendServer.isEmpty(f.get("owner")) && !f.get("owner").trim().equals(BackendServer.string(r.get(order ? "owner" : "quotation_by")))) continue;
            if (matched++ >= offset && page.size() < BackendServer.PAGE) page.add(r);
        }
        JsonObject o = new JsonObject();
        o.add(table, page);
        return new BackendServer.Reply(200, o);
    }

    /** The row whose id ends the path, if the caller sees it: as a detail, or (resync) as a one-row history page. */
    private BackendServer.Reply byId(Store.Session s, BackendServer.Received req, String table, boolean asHistory) {
        long id = BackendServer.parseId(req.path.substring(req.path.lastIndexOf('/') + 1));
        JsonObject row = null;
        for (JsonObject r : visible(s, table)) if (r.get("id").getAsLong() == id) row = r;
        if (row == null) return BackendServer.error(404, "not_found", "No such " + (table.equals("ordertab") ? "order" : "quotation") + ": " + id);
        if (asHistory) {
            List<JsonObject> one = new ArrayList<>();
            one.add(row);
            JsonObject o = withChildren(s, table, one);
            o.addProperty("min_id", "");
            o.addProperty("min_utp", store.utpNow());
            return new BackendServer.Reply(200, o);
        }
        JsonObject account = store.row("account", row.get("account_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.add("account_id", row.get("account_id"));
        o.add("account_name", row.get("account_name"));
        o.add("account_address", account.get("address"));
        if (table.equals("ordertab")) {
            o.addProperty("amount", row.get("amount").getAsDouble());
            o.add("date", row.get("order_date"));
            o.add("order_status", row.get("order_status"));
            o.add("account_address2", account.get("phone"));
            o.add("account_address3", account.get("email"));
            JsonObject owner = store.row("staff", row.get("owner").getAsInt());
            if (owner != null) o.add("owner_name", owner.get("name"));
            o.add("order_product", lines("order_product", "order_id", id, true));
            JsonArray deliveries = new JsonArray();
            for (JsonElement d : children("order_delivery", "order_id", id)) {
                JsonObject delivery = dispatch(store, d.getAsJsonObject());
                delivery.add("order_delivery_product", lines("order_delivery_product", "order_delivery_id", delivery.get("id").getAsLong(), true));
                deliveries.add(delivery);
            }
            o.add("order_delivery", deliveries);
            o.add("order_log", logs("order_id", id));
        } else {
            o.addProperty("amount", String.format(Locale.ROOT, "%.2f", row.get("amount").getAsDouble()));
            o.add("account_email", account.get("email"));
            o.add("date", row.get("date"));
            o.add("quotation_status", row.get("quotation_status"));
            o.add("quotation_product", lines("quotation_product", "quotation_id", id, true));
            o.add("quotation_log", logs("quotation_id", id));
        }
        return new BackendServer.Reply(200, o);
    }

    /** A history page's rows with all their child rows and activities, under the names the app's response models read. */
    private JsonObject withChildren(Store.Session s, String table, List<JsonObject> page) {
        JsonObject o = new JsonObject();
        JsonArray rows = new JsonArray();
        page.forEach(rows::add);
        o.add(table, rows);
        boolean order = table.equals("ordertab");
        JsonArray products = new JsonArray();
        JsonArray logs = new JsonArray();
        JsonArray deliveries = new JsonArray();
        JsonArray deliveryProducts = new JsonArray();
        Set<Long> ids = new HashSet<>();
        for (JsonObject r : page) {
            long id = r.get("id").getAsLong();
            ids.add(id);
            products.addAll(lines(order ? "order_product" : "quotation_product", order ? "order_id" : "quotation_id", id, false));
            logs.addAll(logs(order ? "order_id" : "quotation_id", id));
            if (!order) continue;
            for (JsonElement d : children("order_delivery", "order_id", id)) {
                deliveries.add(dispatch(store, d.getAsJsonObject()));
                deliveryProducts.addAll(lines("order_delivery_product", "order_delivery_id", d.getAsJsonObject().get("id").getAsLong(), false));
            }
        }
        if (order) {
            o.add("order_product", products);
            o.add("order_delivery", deliveries);
            o.add("order_delivery_product", deliveryProducts);
            o.add("order_log", logs);
            o.add("activity", BackendServer.activities(store, s.user, "ordertab", ids));
        } else {
            o.add("quotation_product", products);
            o.add("quotation_log", logs);
        }
        return o;
    }

    /** The caller's orders or quotations (those of the accounts they see), newest first, with account_name and amount. */
    private List<JsonObject> visible(Store.Session s, String table) {
        Map<Integer, JsonObject> accounts = new HashMap<>();
        for (JsonObject a : store.visibleRows("account", s.user)) accounts.put(a.get("id").getAsInt(), a);
        boolean order = table.equals("ordertab");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.rows(table)) {
            JsonElement accountId = r.get("account_id");
            if (accountId == null || !accounts.containsKey(accountId.getAsInt())) continue;
            JsonObject row = r.deepCopy();
            row.add("account_name", accounts.get(accountId.getAsInt()).get("name"));
            double amount = 0;
            for (JsonElement p : lines(order ? "order_product" : "quotation_product", order ? "order_id" : "quotation_id", r.get("id").getAsLong(), true))
                amount += lineAmount(p.getAsJsonObject());
            row.addProperty("amount", amount);
            out.add(row);
        }
        out.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        return out;
    }

    /** The rows of a table whose key field is the id. */
    private JsonArray children(String table, String key, long id) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.rows(table)) {
            JsonElement e = r.get(key);
            if (e != null && !e.isJsonNull() && e.getAsLong() == id) out.add(r.deepCopy());
        }
        return out;
    }

    /**
     * The product lines under an id, each with its product's name and picture as the app shows
     * them: the live ones only, or the deleted ones too with their status (for the app's tables,
     * whose queries hide them).
     */
    private JsonArray lines(String table, String key, long id, boolean liveOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : children(table, key, id)) {
            JsonObject line = e.getAsJsonObject();
            if (liveOnly && !live(line)) continue;
            JsonObject product = store.row("product", line.get("product_id").getAsInt());
            if (product != null) {
                String code = BackendServer.string(product.get("code"));
                line.addProperty("name", (code == null ? "" : "[" + code + "] ") + product.get("name").getAsString());
            }
            for (JsonObject i : store.rows("product_image"))
                if (i.get("product_id").getAsInt() == line.get("product_id").getAsInt() && i.get("bit").getAsInt() == 1)
                    line.addProperty("image", fileName(BackendServer.string(i.get("url"))));
            out.add(line);
        }
        return out;
    }

    /** The logs of an order or quotation, newest first, each with its author's name. */
    private JsonArray logs(String key, long id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : children("log", key, id)) {
            JsonObject log = e.getAsJsonObject();
            JsonElement by = log.get("log_by");
            JsonObject staff = by == null || by.isJsonNull() ? null : store.row("staff", by.getAsInt());
            if (staff != null) log.add("log_by_name", staff.get("name"));
            out.add(log);
        }
        List<JsonElement> sorted = new ArrayList<>();
        out.forEach(sorted::add);
        sorted.sort(Comparator.comparing((JsonElement l) -> l.getAsJsonObject().get("date").getAsString()).reversed());
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }

    /**
     * A dispatch with what the app shows of it, from its live product lines: its amount, its
     * product_count (the quantity, as the app's own dispatch list counts it) and its transport_name.
     * The order history, the order by id and the outstanding report read dispatches through this.
     */
    static JsonObject dispatch(Store store, JsonObject d) {
        JsonObject out = d.deepCopy();
        double amount = 0, count = 0;
        for (JsonObject p : store.rows("order_delivery_product"))
            if (p.get("order_delivery_id").getAsLong() == d.get("id").getAsLong() && live(p)) {
                amount += lineAmount(p);
                count += p.get("quantity").getAsDouble();
            }
        JsonElement transport = d.get("transport");
        JsonObject t = transport == null || transport.isJsonNull() ? null : store.row("transport", transport.getAsInt());
        if (t != null) out.add("transport_name", t.get("name"));
        out.addProperty("amount", amount);
        out.addProperty("product_count", (int) count);
        return out;
    }

    /** Whether a product line stands: not deleted on the server (status 1). */
    static boolean live(JsonObject line) {
        return !line.has("status") || line.get("status").getAsInt() == 0;
    }

    private static double lineAmount(JsonObject line) {
        return line.get("quantity").getAsDouble() * line.get("rate").getAsDouble() * (1 - line.get("discount").getAsDouble() / 100);
    }

    /** The file name a picture is served under: the last part of its url. */
    private static String fileName(String url) {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }
}
