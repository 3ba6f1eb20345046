// Stand-in for the app's backend server, which can't be had: services and service requests.
// The lists with search, status/make filters and offsets, one service or request with its
// products and log, saving them, status changes, the service PDF's HTML, and the look-ups the
// service forms page through. Everything is read from and written to the store (tables service,
// service_request, service_type, machine_*, concentration, ph_value, product_group and the
// synced master tables).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.BackendServer.WS;
import static backend.BackendServer.error;
import static backend.BackendServer.isEmpty;
import static backend.BackendServer.parseId;

final class ServicesApi {

    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    private ServicesApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.endpoint(WS + "getAllService", (s, req) -> serviceList(store, s, req));
        server.endpoint(WS + "getAllServiceRequest", (s, req) -> requestList(store, s, req));
        server.endpoint(WS + "saveService", (s, req) -> saveService(store, s, req.form.get("service"), 0));
        server.endpoint(WS + "saveServiceRequest", (s, req) -> saveRequest(store, s, req.form.get("service_request"), 0));
        server.endpoint(WS + "generatePdf", (s, req) -> pdf(store, (int) parseId(req.form.get("service_id"))));
        server.endpoint(WS + "getServiceById/{id}", (s, req) -> service(store, s, id(req)));
        server.endpoint(WS + "saveService/{id}", (s, req) -> saveService(store, s, req.form.get("service"), id(req)));
        server.endpoint(WS + "updateServiceStatus/{id}", (s, req) -> serviceStatus(store, s, id(req), req.form.get("service_status")));
        server.endpoint(WS + "getServiceRequestById/{id}", (s, req) -> request(store, s, id(req)));
        server.endpoint(WS + "saveServiceRequest/{id}", (s, req) -> saveRequest(store, s, req.form.get("service_request"), id(req)));
        server.endpoint(WS + "updateServiceRequestStatus/{id}",
                (s, req) -> requestStatus(store, s, id(req), req.form.get("service_request_status")));
        // look-ups the forms page through: {id, name} rows under the key the app reads
        lookUp(server, "getCompany", "company", (s, req) -> store.rows("company"));
        lookUp(server, "getProductGroup", "product_group", (s, req) -> store.rows("product_group"));
        lookUp(server, "getProductCategory", "product_category", (s, req) -> store.rows("product_category"));
        lookUp(server, "getMachineType", "machine_type", (s, req) -> store.rows("machine_type"));
        lookUp(server, "getMachineMake", "machine_make", (s, req) -> store.rows("machine_make"));
        lookUp(server, "getMachineModel", "machine_model", (s, req) -> store.rows("machine_model"));
        lookUp(server, "getMachineController", "machine_controller", (s, req) -> store.rows("machine_controller"));
        lookUp(server, "getConcentration", "concentration", (s, req) -> store.rows("concentration"));
        lookUp(server, "getPhValue", "ph_value", (s, req) -> store.rows("ph_value"));
        lookUp(server, "getStaffData", "service_person", (s, req) -> store.rows("staff"));
        lookUp(server, "getAccount", "account", (s, req) -> store.visibleRows("account", s.user));
        lookUp(server, "getServiceType", "service_type", (s, req) -> {
            long companyId = parseId(req.form.get("company_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : store.rows("service_type")) if (intOf(r, "company_id") == companyId) out.add(r);
            return out;
        });
        lookUp(server, "getAccountContacts", "account_contacts", (s, req) -> {
            long accountId = parseId(req.form.get("account_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : store.visibleRows("account_contacts", s.user))
                if (intOf(r, "account_id") == accountId) out.add(r);
            return out;
        });
        lookUp(server, "getProduct", "product", (s, req) -> {
            JsonObject group = store.row("product_group", (int) parseId(req.form.get("product_group_id")));
            List<JsonObject> out = new ArrayList<>();
            if (group == null) return out;
            for (JsonObject r : store.rows("product"))
                if (group.get("name").getAsString().equals(str(r, "product_group_name"))) out.add(r);
            return out;
        });
        lookUp(server, "getServiceNo", "service_no", (s, req) -> numbered(store, s, "service", "service_by", "Service"));
        lookUp(server, "getServiceRequestNo", "service_request_no",
                (s, req) -> numbered(store, s, "service_request", "service_request_by", "Request"));
    }

    // ---- services ----

    static BackendServer.Reply serviceList(Store store, Store.Session s, BackendServer.Received req) {
        Set<String> statuses = jsonSet(req.form.get("service_status"));
        Set<String> makes = jsonSet(req.form.get("service_for"));
        String search = lower(req.form.get("search"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.rows("service")) {
            if (intOf(r, "service_by") != s.staffId()) continue;
            if (!statuses.isEmpty() && !statuses.contains(lower(str(r, "service_status")))) continue;
            if (!makes.isEmpty() && !makes.contains(lower(str(r, "service_for")))) continue;
            String account = accountName(store, intOf(r, "account_id"));
            if (!search.isEmpty() && !lower(account).contains(search) && !lower(str(r, "service_for")).contains(search)
                    && !String.valueOf(intOf(r, "id")).equals(search)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "account_id", "company_id", "service_for", "service_status",
                    "service_type_id", "service_by", "product_group_id", "product_category_id"}) copy(r, o, k);
            o.addProperty("account_name", account);
            o.addProperty("account_contacts", contactNames(store, r));
            rows.add(0, o);
        }
        return page(rows, req.form.get("offset"), "service_all");
    }

    static BackendServer.Reply service(Store store, Store.Session s, int id) {
        JsonObject r = store.row("service", id);
        if (r == null || intOf(r, "service_by") != s.staffId()) return error(404, "not_found", "No service #" + id + ".");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "account_id", "company_id", "service_for", "service_status", "service_type_id",
                "service_by", "product_group_id", "product_category_id", "remark"}) copy(r, o, k);
        o.addProperty("date", display(str(r, "date")));
        o.addProperty("next_inspection_date", display(str(r, "next_inspection_date")));
        o.addProperty("account_name", accountName(store, intOf(r, "account_id")));
        o.addProperty("company_name", name(store, "company", intOf(r, "company_id")));
        o.addProperty("service_type_name", name(store, "service_type", intOf(r, "service_type_id")));
        o.addProperty("product_group_name", name(store, "product_group", intOf(r, "product_group_id")));
        o.addProperty("product_category_name", name(store, "product_category", intOf(r, "product_category_id")));
        o.addProperty("service_by_name", name(store, "staff", intOf(r, "service_by")));
        contacts(store, r, o);
        JsonArray products = new JsonArray();
        for (JsonElement e : array(r, "service_product")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("service_id", id);
            p.addProperty("name", name(store, "product", intOf(p, "product_id")));
            for (String t : new String[]{"machine_type", "machine_make", "machine_model", "machine_controller",
                    "concentration", "ph_value"})
                if (p.has(t + "_id")) p.addProperty(t + "_name", name(store, t, intOf(p, t + "_id")));
            if (intOf(p, "service_request_id") > 0) {
                JsonObject sr = store.row("service_request", intOf(p, "service_request_id"));
                if (sr != null) p.addProperty("service_request_with_date", "#" + intOf(sr, "id") + " - " + display(str(sr, "date")));
            }
            products.add(p);
        }
        o.add("service_product", products);
        o.add("service_log", logs(store, array(r, "service_log"), intOf(r, "account_id")));
        return new BackendServer.Reply(200, o);
    }

    /**
     * Saves a new service (id 0, always a draft) or a draft one: company, service type and
     * customer are required, and each product's Sr. no. must be unique within the service.
     */
    static BackendServer.Reply saveService(Store store, Store.Session s, String json, int id) {
        JsonObject in;
        try {
            in = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(422, "invalid_request", "service must be a JSON object.");
        }
        JsonObject old = id > 0 ? store.row("service", id) : null;
        if (id > 0 && (old == null || intOf(old, "service_by") != s.staffId())) return error(404, "not_found", "No service #" + id + ".");
        if (old != null && !"draft".equals(str(old, "service_status")))
            return productError("Service #" + id + " is " + str(old, "service_status") + " and can't be edited.");
        if (intOf(in, "company_id") <= 0 || intOf(in, "service_type_id") <= 0 || intOf(in, "account_id") <= 0)
            return productError("Company, service type and customer are required.");
        JsonObject type = store.row("service_type", intOf(in, "service_type_id"));
        if (type == null || intOf(type, "company_id") != intOf(in, "company_id"))
            return productError("The service type is not one of the company's.");
        JsonArray products = new JsonArray();
        Set<Integer> srNos = new HashSet<>();
        int nextId = 1;
        for (JsonObject row : store.rows("service"))
            for (JsonElement e : array(row, "service_product")) nextId = Math.max(nextId, intOf(e.getAsJsonObject(), "id") + 1);
        for (JsonElement e : array(in, "service_product")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!srNos.add(intOf(p, "sr_no"))) return productError("Sr. no. " + intOf(p, "sr_no") + " is used twice.");
            int kept = intOf(p, "service_product_id");
            p.remove("service_product_id");
            p.addProperty("id", kept > 0 ? kept : nextId++);
            for (String k : new String[]{"product_name", "machine_type_name", "machine_make_name", "machine_model_name",
                    "machine_controller_name", "concentration_name", "ph_value_name", "service_request_with_date"}) p.remove(k);
            products.add(p);
        }
        JsonObject row = new JsonObject();
        if (old != null) row.addProperty("id", id);
        for (String k : new String[]{"company_id", "service_type_id", "account_id", "product_group_id",
                "product_category_id", "remark", "date", "next_inspection_date"}) copy(in, row, k);
        row.addProperty("service_for", str(type, "service_for"));
        row.add("account_contact_ids", array(in, "account_contact_ids"));
        row.addProperty("service_status", "draft");
        row.addProperty("service_by", s.staffId());
        row.add("service_product", products);
        JsonArray log = old != null ? array(old, "service_log") : new JsonArray();
        JsonObject saved = store.save("service", row);
        int savedId = intOf(saved, "id");
        log.add(logEntry(store, log, old == null ? "new" : "edit",
                old == null ? "New service #%2$d for %1$s" : "Service #%d edited", s.staffId()));
        JsonObject withLog = new JsonObject();
        withLog.addProperty("id", savedId);
        withLog.add("service_log", log);
        store.save("service", withLog);
        return result("Service #" + savedId + " saved.");
    }

    /** draft -> accepted -> closed; an accepted or closed service can be cancelled. */
    static BackendServer.Reply serviceStatus(Store store, Store.Session s, int id, String status) {
        JsonObject r = store.row("service", id);
        if (r == null || intOf(r, "service_by") != s.staffId()) return error(404, "not_found", "No service #" + id + ".");
        String from = str(r, "service_status");
        boolean allowed = "accepted".equals(status) ? "draft".equals(from)
                : "closed".equals(status) ? "accepted".equals(from)
                : "cancelled".equals(status) && ("accepted".equals(from) || "closed".equals(from));
        if (!allowed) return error(422, "invalid_status", "A " + from + " service can't be " + status + ".");
        JsonArray log = array(r, "service_log");
        log.add(logEntry(store, log, "cancelled".equals(status) ? "cancel" : "accepted".equals(status) ? "open" : "close",
                "Service #%d " + status, s.staffId()));
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("service_status", status);
        row.add("service_log", log);
        store.save("service", row);
        return result("Service #" + id + " " + status + ".");
    }

    /** The service sheet as HTML, which the app turns into its PDF. */
    static BackendServer.Reply pdf(Store store, int id) {
        JsonObject r = store.row("service", id);
        if (r == null) return error(404, "not_found", "No service #" + id + ".");
        StringBuilder html = new StringBuilder("<html><body><h1>Service #").append(id).append("</h1>");
        html.append("<p>Customer: ").append(accountName(store, intOf(r, "account_id"))).append("</p>");
        html.append("<p>Company: ").append(name(store, "company", intOf(r, "company_id"))).append("</p>");
        html.append("<p>Service type: ").append(name(store, "service_type", intOf(r, "service_type_id")))
                .append(" (").append(str(r, "service_for")).append(")</p>");
        html.append("<p>Date: ").append(display(str(r, "date"))).append(", status: ").append(str(r, "service_status")).append("</p>");
        html.append("<table><tr><th>Sr. no.</th><th>Product</th></tr>");
        for (JsonElement e : array(r, "service_product")) {
            JsonObject p = e.getAsJsonObject();
            html.append("<tr><td>").append(intOf(p, "sr_no")).append("</td><td>")
                    .append(name(store, "product", intOf(p, "product_id"))).append("</td></tr>");
        }
        html.append("</table></body></html>");
        JsonObject o = new JsonObject();
        o.addProperty("data", html.toString());
        o.addProperty("serial_no", id);
        return new BackendServer.Reply(200, o);
    }

    // ---- service requests ----

    static BackendServer.Reply requestList(Store store, Store.Session s, BackendServer.Received req) {
        Set<String> statuses = jsonSet(req.form.get("service_request_status"));
        String search = lower(req.form.get("search"));
        String from = req.form.get("from_date");
        String to = req.form.get("to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.rows("service_request")) {
            if (intOf(r, "service_request_by") != s.staffId()) continue;
            if (!statuses.isEmpty() && !statuses.contains(lower(str(r, "service_request_status")))) continue;
            String date = str(r, "date");
            if (!isEmpty(from) && date.compareTo(from) < 0 || !isEmpty(to) && date.compareTo(to) > 0) continue;
            String account = accountName(store, intOf(r, "account_id"));
            if (!search.isEmpty() && !lower(account).contains(search) && !String.valueOf(intOf(r, "id")).equals(search)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "account_id", "service_request_status", "service_request_by"}) copy(r, o, k);
            o.addProperty("account_name", account);
            o.addProperty("service_request_by_name", name(store, "staff", intOf(r, "service_request_by")));
            o.addProperty("service_request_date", display(date));
            rows.add(0, o);
        }
        return page(rows, req.form.get("offset"), "service_request_all");
    }

    static BackendServer.Reply request(Store store, Store.Session s, int id) {
        JsonObject r = store.row("service_request", id);
        if (r == null || intOf(r, "service_request_by") != s.staffId())
            return error(404, "not_found", "No service request #" + id + ".");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "account_id", "company_id", "service_person_id", "crm_po_no", "remark",
                "service_request_status", "service_request_by"}) copy(r, o, k);
        o.addProperty("product_group_id", intOf(r, "product_group"));
        o.addProperty("date", display(str(r, "date")));
        o.addProperty("expected_service", display(str(r, "expected_service")));
        o.addProperty("account_name", accountName(store, intOf(r, "account_id")));
        o.addProperty("company_name", name(store, "company", intOf(r, "company_id")));
        o.addProperty("product_group_name", name(store, "product_group", intOf(r, "product_group")));
        o.addProperty("service_person_name", name(store, "staff", intOf(r, "service_person_id")));
        o.addProperty("service_request_by_name", name(store, "staff", intOf(r, "service_request_by")));
        contacts(store, r, o);
        JsonArray products = new JsonArray();
        for (JsonElement e : array(r, "service_request_product")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("service_request_id", id);
            p.addProperty("product_name", name(store, "product", intOf(p, "product_id")));
            JsonObject service = intOf(p, "service_id") > 0 ? store.row("service", intOf(p, "service_id")) : null;
            if (service != null) p.addProperty("service_with_date", "#" + intOf(service, "id") + " - " + display(str(service, "date")));
            products.add(p);
        }
        o.add("service_request_product", products);
        o.add("service_request_log", logs(store, array(r, "service_request_log"), intOf(r, "account_id")));
        return new BackendServer.Reply(200, o);
    }

    /**
     * Saves a new request (pending) or a pending one: customer, company and service person are
     * required, and at least one product with a quantity.
     */
    static BackendServer.Reply saveRequest(Store store, Store.Session s, String json, int id) {
        JsonObject in;
        try {
            in = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(422, "invalid_request", "service_request must be a JSON object.");
        }
        JsonObject old = id > 0 ? store.row("service_request", id) : null;
        if (id > 0 && (old == null || intOf(old, "service_request_by") != s.staffId()))
            return error(404, "not_found", "No service request #" + id + ".");
        if (old != null && !"pending".equals(str(old, "service_request_status")))
            return error(422, "invalid_status", "Service request #" + id + " is " + str(old, "service_request_status") + " and can't be edited.");
        if (intOf(in, "account_id") <= 0 || intOf(in, "company_id") <= 0 || intOf(in, "service_person_id") <= 0)
            return error(422, "invalid_request", "Customer, company and service person are required.");
        JsonArray products = new JsonArray();
        for (JsonElement e : array(in, "product")) {
            JsonObject p = e.getAsJsonObject();
            if (intOf(p, "product_id") <= 0 || !p.has("quantity") || p.get("quantity").getAsDouble() <= 0) continue;
            JsonObject kept = new JsonObject();
            for (String k : new String[]{"product_id", "quantity", "sr_no", "service_id"}) copy(p, kept, k);
            kept.addProperty("id", products.size() + 1);
            products.add(kept);
        }
        if (products.size() == 0) return error(422, "invalid_request", "Add at least one product.");
        JsonObject row = new JsonObject();
        if (old != null) row.addProperty("id", id);
        for (String k : new String[]{"account_id", "company_id", "service_person_id", "crm_po_no", "remark",
                "product_group", "date", "expected_service"}) copy(in, row, k);
        row.add("account_contact_ids", array(in, "account_contact_ids"));
        row.addProperty("service_request_status", "pending");
        row.addProperty("service_request_by", s.staffId());
        row.add("service_request_product", products);
        JsonObject saved = store.save("service_request", row);
        int savedId = intOf(saved, "id");
        JsonArray log = old != null ? array(old, "service_request_log") : new JsonArray();
        log.add(logEntry(store, log, old == null ? "new" : "edit",
                old == null ? "New service request #%2$d for %1$s" : "Service request #%d edited", s.staffId()));
        JsonObject withLog = new JsonObject();
        withLog.addProperty("id", savedId);
        withLog.add("service_request_log", log);
        store.save("service_request", withLog);
        return result("Service request #" + savedId + " saved.");
    }

    /** pending -> open -> closed; a pending or open request can be cancelled. */
    static BackendServer.Reply requestStatus(Store store, Store.Session s, int id, String status) {
        JsonObject r = store.row("service_request", id);
        if (r == null || intOf(r, "service_request_by") != s.staffId())
            return error(404, "not_found", "No service request #" + id + ".");
        String from = str(r, "service_request_status");
        boolean allowed = "open".equals(status) ? "pending".equals(from)
                : "closed".equals(status) ? "open".equals(from)
                : "cancelled".equals(status) && ("pending".equals(from) || "open".equals(from));
        if (!allowed) return error(422, "invalid_status", "A " + from + " service request can't be " + status + ".");
        JsonArray log = array(r, "service_request_log");
        log.add(logEntry(store, log, "cancelled".equals(status) ? "cancel" : "open".equals(status) ? "open" : "close",
                "Service request #%d " + status, s.staffId()));
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("service_request_status", status);
        row.add("service_request_log", log);
        store.save("service_request", row);
        return result("Service request #" + id + " " + status + ".");
    }

    // ---- helpers ----

    /** The id a path ends with (getServiceById/3 -> 3); 0 when it is not a number. */
    private static int id(BackendServer.Received req) {
        long id = parseId(req.path.substring(req.path.lastIndexOf('/') + 1));
        return id > 0 && id <= Integer.MAX_VALUE ? (int) id : 0;
    }

    interface Rows {
        List<JsonObject> rows(Store.Session s, BackendServer.Received req);
    }

    /** A paged look-up: rows whose name contains "search", page n (from 1) of the app's page. */
    private static void lookUp(BackendServer server, String path, String key, Rows rows) {
        server.endpoint(WS + path, (s, req) -> {
            String search = lower(req.form.get("search"));
            long page = Math.max(1, parseId(req.form.get("page")));
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject r : rows.rows(s, req)) if (lower(str(r, "name")).contains(search)) matched.add(r);
            JsonArray out = new JsonArray();
            int size = BackendServer.PAGE;
            for (int i = (int) (page - 1) * size; i < matched.size() && i < page * size; i++) out.add(matched.get(i));
            JsonObject o = new JsonObject();
            o.add(key, out);
            return new BackendServer.Reply(200, o);
        });
    }

    /** The staff member's services or requests as {id, name "<label> #id - date"}. */
    private static List<JsonObject> numbered(Store store, Store.Session s, String table, String byField, String label) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.rows(table)) {
            if (intOf(r, byField) != s.staffId()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(r, "id"));
            o.addProperty("name", label + " #" + intOf(r, "id") + " - " + display(str(r, "date")));
            out.add(o);
        }
        return out;
    }

    private static BackendServer.Reply page(List<JsonObject> rows, String offsetField, String key) {
        long offset = Math.max(0, parseId(offsetField));
        JsonArray out = new JsonArray();
        for (int i = (int) offset; i < rows.size() && i < offset + BackendServer.PAGE; i++) out.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add(key, out);
        return new BackendServer.Reply(200, o);
    }

    private static BackendServer.Reply result(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("message", message);
        return new BackendServer.Reply(200, o);
    }

    /** A refused service save, with the message where the app looks for it (data.service_product). */
    private static BackendServer.Reply productError(String message) {
        BackendServer.Reply r = error(422, "invalid_request", message);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject data = new JsonObject();
        data.add("service_product", messages);
        r.body.add("data", data);
        return r;
    }

    private static JsonObject logEntry(Store store, JsonArray log, String type, String text, int staffId) {
        int id = 1;
        for (String table : new String[]{"service", "service_request"})
            for (JsonObject r : store.rows(table))
                for (String k : new String[]{"service_log", "service_request_log"})
                    for (JsonElement e : array(r, k)) id = Math.max(id, intOf(e.getAsJsonObject(), "id") + 1);
        for (JsonElement e : log) id = Math.max(id, intOf(e.getAsJsonObject(), "id") + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("log_type", type);
        o.addProperty("log", text);
        o.addProperty("log_by", staffId);
        o.addProperty("date", store.utpNow());
        return o;
    }

    private static JsonArray logs(Store store, JsonArray log, int accountId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : log) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("log_by_name", name(store, "staff", intOf(l, "log_by")));
            l.addProperty("account_name", accountName(store, accountId));
            out.add(l);
        }
        return out;
    }

    /** The chosen contacts as account_contact_detail plus their names, mobiles and emails joined. */
    private static void contacts(Store store, JsonObject r, JsonObject o) {
        JsonArray detail = new JsonArray();
        List<String> names = new ArrayList<>(), mobiles = new ArrayList<>(), emails = new ArrayList<>();
        for (JsonElement e : array(r, "account_contact_ids")) {
            for (JsonObject c : store.rows("account_contacts")) {
                if (intOf(c, "id") != e.getAsInt()) continue;
                detail.add(c);
                names.add(str(c, "name"));
                if (!isEmpty(str(c, "mobile"))) mobiles.add(str(c, "mobile"));
                if (!isEmpty(str(c, "email"))) emails.add(str(c, "email"));
            }
        }
        o.add("account_contact_detail", detail);
        o.addProperty("account_contacts", String.join(",", names));
        o.addProperty("account_contacts_name", String.join(", ", names));
        o.addProperty("account_contacts_mobile", String.join(",", mobiles));
        o.addProperty("account_contacts_email", String.join(",", emails));
    }

    private static String contactNames(Store store, JsonObject r) {
        JsonObject o = new JsonObject();
        contacts(store, r, o);
        return o.get("account_contacts_name").getAsString();
    }

    private static String accountName(Store store, int id) {
        return name(store, "account", id);
    }

    private static String name(Store store, String table, int id) {
        JsonObject r = id > 0 ? store.row(table, id) : null;
        return r == null ? "" : str(r, "name");
    }

    private static Set<String> jsonSet(String json) {
        Set<String> out = new HashSet<>();
        if (isEmpty(json)) return out;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) out.add(lower(e.getAsString()));
        } catch (RuntimeException e) {
            out.add(lower(json));
        }
        return out;
    }

    /** A stored yyyy-MM-dd date as the app shows it (dd-MM-yyyy); "" stays "". */
    private static String display(String date) {
        if (isEmpty(date)) return "";
        try {
            return LocalDate.parse(date).format(DISPLAY);
        } catch (RuntimeException e) {
            return date;
        }
    }

    private static JsonArray array(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key).deepCopy());
    }

    private static int intOf(JsonObject r, String key) {
        JsonElement e = r.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static String str(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ENGLISH);
    }
}
