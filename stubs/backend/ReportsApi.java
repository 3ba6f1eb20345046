// Stand-in for the app's backend server, which can't be had: the account reports.
// Computes each report from the store's orders (ordertab, order_product), dispatches
// (order_delivery, order_delivery_product; each dispatch is billed under its bill_no) and payments
// (payment_collection), for one account the signed-in staff sees, with the request's date range,
// search, sort, filters and offset applied.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ReportsApi {

    /** Days of credit on a bill: its due date is this long after the bill date. */
    static final int CREDIT_DAYS = 30;

    private ReportsApi() {}

    static void register(BackendServer server) {
        Store store = server.store();
        server.endpoint(BackendServer.WS + "getCompanyAndProductGroup", (s, req) -> companyAndProductGroup(store));
        server.endpoint(BackendServer.WS + "getOrderReport", (s, req) -> orderReport(store, s, req.form));
        server.endpoint(BackendServer.WS + "getSaleReport", (s, req) -> salesReport(store, s, req.form));
        server.endpoint(BackendServer.WS + "getPendingReport", (s, req) -> pendingReport(store, s, req.form));
        server.endpoint(BackendServer.WS + "getAccountOutstandingReport", (s, req) -> outstandingReport(store, s, req.form));
    }

    /** The companies and product groups the report filters offer: data.company[], data.product_group[] {id, name}. */
    static BackendServer.Reply companyAndProductGroup(Store store) {
        JsonObject data = new JsonObject();
        data.add("company", idNames(store.rows("company")));
        data.add("product_group", idNames(store.rows("product_group")));
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data);
        return new BackendServer.Reply(200, o);
    }

    /** Per product, the quantity and amount the account ordered from from_date to to_date. */
    static BackendServer.Reply orderReport(Store store, Store.Session s, Map<String, String> f) {
        Request r = Request.read(store, s, f, true, true);
        if (r.error != null) return r.error;
        Map<Integer, Line> lines = new LinkedHashMap<>();
        for (JsonObject order : r.orders())
            if (r.inRange(BackendServer.string(order.get("order_date"))))
                for (JsonObject p : rowsOf(store, "order_product", "order_id", intOf(order, "id")))
                    if (r.wanted(p)) lines.computeIfAbsent(intOf(p, "product_id"), id -> new Line(store, id)).add(p);
        return report(r, new ArrayList<>(lines.values()), false);
    }

    /** Per product, the quantity and amount dispatched (billed) to the account from from_date to to_date. */
    static BackendServer.Reply salesReport(Store store, Store.Session s, Map<String, String> f) {
        Request r = Request.read(store, s, f, true, false);
        if (r.error != null) return r.error;
        Map<Integer, Line> lines = new LinkedHashMap<>();
        for (JsonObject order : r.orders())
            for (JsonObject d : rowsOf(store, "order_delivery", "order_id", intOf(order, "id")))
                if (r.inRange(BackendServer.string(d.get("date"))))
                    for (JsonObject p : rowsOf(store, "order_delivery_product", "order_delivery_id", intOf(d, "id")))
                        if (r.wanted(p)) lines.computeIfAbsent(intOf(p, "product_id"), id -> new Line(store, id)).add(p);
        return report(r, new ArrayList<>(lines.values()), false);
    }

    /**
     * Per product still to be dispatched on the account's orders: the quantity ordered (o_qty),
     * dispatched (d_qty) and the amount of what is left; most left first.
     */
    static BackendServer.Reply pendingReport(Store store, Store.Session s, Map<String, String> f) {
        Request r = Request.read(store, s, f, false, true);
        if (r.error != null) return r.error;
        Map<Integer, Line> lines = new LinkedHashMap<>();
        for (JsonObject order : r.orders()) {
            for (JsonObject p : rowsOf(store, "order_product", "order_id", intOf(order, "id")))
                if (r.wanted(p)) lines.computeIfAbsent(intOf(p, "product_id"), id -> new Line(store, id)).add(p);
            for (JsonObject d : rowsOf(store, "order_delivery", "order_id", intOf(order, "id")))
                for (JsonObject p : rowsOf(store, "order_delivery_product", "order_delivery_id", intOf(d, "id")))
                    if (r.wanted(p)) lines.computeIfAbsent(intOf(p, "product_id"), id -> new Line(store, id)).dispatch(p);
        }
        List<Line> pending = new ArrayList<>();
        for (Line l : lines.values()) if (l.quantity > l.dispatched) pending.add(l);
        return report(r, pending, true);
    }

    /**
     * The account's bills (dispatches, their amounts from their lines) not yet paid: the account's
     * received payments (pending or confirmed, not cancelled) settle its bills oldest first.
     * before_days 30/60/90 keeps the bills overdue by at least that many days,
     * company_name (names, comma-joined) those of the named companies. "company" names the
     * companies of the account's unpaid bills.
     */
    static BackendServer.Reply outstandingReport(Store store, Store.Session s, Map<String, String> f) {
        JsonObject account = visibleAccount(store, s, f.get("account_id"));
        if (account == null) return BackendServer.error(422, "invalid_request", "account_id must name one of your accounts.");
        String beforeDays = f.get("before_days");
        int before = 0;
        if (!BackendServer.isEmpty(beforeDays)) {
            try {
                before = Integer.parseInt(beforeDays.trim());
            } catch (NumberFormatException e) {
                return BackendServer.error(422, "invalid_request", "before_days must be a number of days.");
            }
        }
        Set<String> companies = new HashSet<>();
        if (!BackendServer.isEmpty(f.get("company_name")))
            for (String name : f.get("company_name").split(",")) companies.add(name.trim());

        List<JsonObject> bills = new ArrayList<>();
        Map<Integer, Integer> companyOf = new HashMap<>();
        for (JsonObject order : rowsOf(store, "ordertab", "account_id", intOf(account, "id")))
            for (JsonObject d : rowsOf(store, "order_delivery", "order_id", intOf(order, "id"))) {
                bills.add(OrdersApi.dispatch(store, d));
                companyOf.put(intOf(d, "id"), intOf(order, "company_id"));
            }
        bills.sort(Comparator.comparing((JsonObject d) -> BackendServer.string(d.get("date"))).thenComparing(d -> intOf(d, "id")));
        double paid = 0;
        for (JsonObject p : rowsOf(store, "payment_collection", "account_id", intOf(account, "id")))
            if (Set.of(0, 1).contains(intOf(p, "status"))) paid += p.get("amount").getAsDouble();

        LocalDate today = LocalDate.now();
        JsonArray outstanding = new JsonArray();
        Map<Integer, JsonObject> unpaidCompanies = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject d : bills) {
            double amount = d.get("amount").getAsDouble();
            double settled = Math.min(paid, amount);
            paid -= settled;
            double pending = Math.round((amount - settled) * 100) / 100.0;
            if (pending <= 0) continue;
            JsonObject company = store.row("company", companyOf.get(intOf(d, "id")));
            if (company != null) unpaidCompanies.putIfAbsent(intOf(company, "id"), company);
            String billDate = BackendServer.string(d.get("date"));
            LocalDate due = LocalDate.parse(billDate.substring(0, 10)).plusDays(CREDIT_DAYS);
            int overdue = (int) ChronoUnit.DAYS.between(due, today);
            if (before > 0 && overdue < before) continue;
            if (!companies.isEmpty() && (company == null || !companies.contains(BackendServer.string(company.get("name"))))) continue;
            JsonObject bill = new JsonObject();
            bill.add("id", d.get("id"));
            bill.addProperty("bill_no", BackendServer.string(d.get("bill_no")));
            bill.addProperty("bill_date", billDate);
            bill.addProperty("due_date", due + " 00:00:00");
            bill.addProperty("overdue_days", overdue);
            bill.add("account_id", account.get("id"));
            bill.add("account_name", account.get("name"));
            bill.addProperty("pending_amount", pending);
            bill.add("itp", d.get("itp"));
            bill.add("utp", d.get("utp"));
            outstanding.add(bill);
            total += pending;
        }
        JsonObject o = new JsonObject();
        o.add("company", idNames(new ArrayList<>(unpaidCompanies.values())));
        o.add("outstanding", outstanding);
        o.addProperty("total", Math.round(total * 100) / 100.0);
        return new BackendServer.Reply(200, o);
    }

    // ---- shared parts ----

    /** A report request as read from the form: the account, dates, search, sort, filters and offset. */
    private static final class Request {
        Store store;
        JsonObject account;
        String from, to, search, sortBy;
        int offset;
        Set<Integer> groups = new HashSet<>(), companies = new HashSet<>();
        BackendServer.Reply error;

        static Request read(Store store, Store.Session s, Map<String, String> f, boolean dated, boolean filtered) {
            Request r = new Request();
            r.store = store;
            r.account = visibleAccount(store, s, f.get("account_id"));
            if (r.account == null) return r.fail("account_id must name one of your accounts.");
            if (dated) {
                r.from = f.get("from_date");
                r.to = f.get("to_date");
                try {
                    if (LocalDate.parse(r.to).isBefore(LocalDate.parse(r.from)))
                        return r.fail("to_date must not be before from_date.");
                } catch (DateTimeParseException | NullPointerException e) {
                    return r.fail("from_date and to_date must be dates as yyyy-MM-dd.");
                }
            }
            r.search = f.getOrDefault("product_name", "").trim().toLowerCase(Locale.ROOT);
            r.sortBy = "amount".equals(f.get("sort_by")) ? "amount" : "quantity";
            long offset = BackendServer.parseId(f.get("offset"));
            r.offset = offset < 0 ? 0 : (int) offset;
            if (filtered && (!ids(f.get("product_group_id"), r.groups) || !ids(f.get("company_id"), r.companies)))
                return r.fail("product_group_id and company_id must be JSON arrays of ids.");
            return r;
        }

        private Request fail(String message) {
            error = BackendServer.error(422, "invalid_request", message);
            return this;
        }

        /** The account's orders, of the chosen companies. */
        List<JsonObject> orders() {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rowsOf(store, "ordertab", "account_id", intOf(account, "id")))
                if (companies.isEmpty() || companies.contains(intOf(o, "company_id"))) out.add(o);
            return out;
        }

        boolean inRange(String dateTime) {
            if (from == null) return true;
            String day = dateTime == null || dateTime.length() < 10 ? "" : dateTime.substring(0, 10);
            return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
        }

        /** Whether a product line passes the search and the product group filter. */
        boolean wanted(JsonObject line) {
            // a line deleted on the server (status 1) counts in no report
            if (!OrdersApi.live(line)) return false;
            JsonObject product = store.row("product", intOf(line, "product_id"));
            if (product == null) return false;
            if (!groups.isEmpty() && !groups.contains(groupId(store, BackendServer.string(product.get("product_group_name")))))
                return false;
            return search.isEmpty() || text(product, "name").contains(search) || text(product, "code").contains(search);
        }
    }

    /** One product's line of a report, summed over order or dispatch lines. */
    private static final class Line {
        final JsonObject product;
        final String image;
        double quantity, dispatched, amount, dispatchedAmount;

        Line(Store store, int productId) {
            product = store.row("product", productId);
            String url = BackendServer.string(product.get("default_image"));
            String file = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
            // a thumbnail only where this server has the file
            image = !file.isEmpty() && store.file(file) != null ? file : "";
        }

        void add(JsonObject line) {
            quantity += number(line, "quantity");
            amount += lineAmount(line);
        }

        void dispatch(JsonObject line) {
            dispatched += number(line, "quantity");
            dispatchedAmount += lineAmount(line);
        }

        /** What the report counts for this line: the amount, or for the pending report what is left. */
        double value(boolean pending) {
            return pending ? amount - dispatchedAmount : amount;
        }

        JsonObject toJson(boolean pending) {
            JsonObject o = new JsonObject();
            o.add("code", product.get("code"));
            o.add("name", product.get("name"));
            o.addProperty("quantity", plain(pending ? quantity - dispatched : quantity));
            o.addProperty("o_qty", plain(quantity));
            o.addProperty("d_qty", plain(dispatched));
            o.addProperty("amount", String.format(Locale.ROOT, "%.2f", value(pending)));
            o.addProperty("url", image);
            o.addProperty("product_unit", product.has("unit") ? BackendServer.string(product.get("unit")) : "");
            return o;
        }
    }

    /** Sorts (most first; the pending report by quantity left), pages and totals the lines. */
    private static BackendServer.Reply report(Request r, List<Line> lines, boolean pending) {
        Comparator<Line> order = pending || !"amount".equals(r.sortBy)
                ? Comparator.comparingDouble((Line l) -> pending ? l.quantity - l.dispatched : l.quantity).reversed()
                : Comparator.comparingDouble((Line l) -> l.amount).reversed();
        lines.sort(order.thenComparing(l -> BackendServer.string(l.product.get("name"))));
        double total = 0;
        for (Line l : lines) total += l.value(pending);
        JsonArray data = new JsonArray();
        for (int i = r.offset; i < lines.size() && i < r.offset + BackendServer.PAGE; i++) data.add(lines.get(i).toJson(pending));
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data);
        o.addProperty("total", String.format(Locale.ROOT, "%.2f", total));
        return new BackendServer.Reply(200, o);
    }

    private static JsonObject visibleAccount(Store store, Store.Session s, String id) {
        long accountId = BackendServer.parseId(id);
        for (JsonObject a : store.visibleRows("account", s.user)) if (intOf(a, "id") == accountId) return a;
        return null;
    }

    private static List<JsonObject> rowsOf(Store store, String table, String field, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.rows(table)) if (intOf(r, field) == id) out.add(r);
        return out;
    }

    private static int groupId(Store store, String name) {
        for (JsonObject g : store.rows("product_group")) if (BackendServer.string(g.get("name")).equals(name)) return intOf(g, "id");
        return Integer.MIN_VALUE;
    }

    /** Reads a JSON array of ids ("" for none) into ids; false when it is not one. */
    private static boolean ids(String json, Set<Integer> ids) {
        if (BackendServer.isEmpty(json)) return true;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) ids.add(e.getAsInt());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonArray idNames(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            o.add("id", r.get("id"));
            o.add("name", r.get("name"));
            out.add(o);
        }
        return out;
    }

    private static double lineAmount(JsonObject line) {
        return number(line, "rate") * number(line, "quantity") * (1 - number(line, "discount") / 100);
    }

    private static double number(JsonObject row, String key) {
        String v = BackendServer.string(row.get(key));
        return BackendServer.isEmpty(v) ? 0 : Double.parseDouble(v);
    }

    /** A quantity as the app shows it: "12" for a whole number, else as it is. */
    private static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String text(JsonObject row, String key) {
        String v = BackendServer.string(row.get(key));
        return v == null ? "" : v.toLowerCase(Locale.ROOT);
    }

    private static int intOf(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? Integer.MIN_VALUE : e.getAsInt();
    }
}
