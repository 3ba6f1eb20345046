// Stand-in for the app's backend server, which can't be had: the product catalogue.
// getCatelougeProduct answers one page of the active products from the store, narrowed by the
// search text (name or code) and by the ids picked in the app's filter screen, from the offset
// the app sends. The product pictures the rows name (default_image, other_images, product_image
// url) are served under upload/system/ as small PNGs this file draws.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Set;

final class ProductsApi {

    private ProductsApi() {}

    static void register(BackendServer server) {
        Store store = server.store();
        for (JsonObject p : store.rows("product")) {
            addPictures(store, BackendServer.string(p.get("default_image")));
            addPictures(store, BackendServer.string(p.get("other_images")));
        }
        for (JsonObject i : store.rows("product_image")) addPictures(store, BackendServer.string(i.get("url")));

        server.endpoint(BackendServer.WS + "getCatelougeProduct", (session, req) -> {
            String search = req.form.get("search_string");
            Set<Long> ids;
            try {
                ids = BackendServer.idList(req.form.get("category_id"));
            } catch (RuntimeException e) {
                return BackendServer.error(422, "invalid_request", "category_id must be a JSON array of ids.");
            }
            long offset = BackendServer.isEmpty(req.form.get("offset")) ? 0 : BackendServer.parseId(req.form.get("offset"));
            if (offset < 0) return BackendServer.error(422, "invalid_request", "offset must be a number from 0.");
            JsonArray page = new JsonArray();
            int matched = 0;
            for (JsonObject p : store.visibleRows("product", session.user)) {
                if (p.get("status").getAsInt() != 0) continue;
                if (!ids.isEmpty() && !ids.contains(p.get("id").getAsLong())) continue;
                if (!BackendServer.isEmpty(search) && !contains(p, "name", search) && !contains(p, "code", search)) continue;
                if (matched++ >= offset && page.size() < BackendServer.PAGE) page.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("product", page);
            return new BackendServer.Reply(200, o);
        });
    }

    private static boolean contains(JsonObject row, String key, String text) {
        String value = BackendServer.string(row.get(key));
        return value != null && value.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    /** A small picture for each comma-separated file name. */
    private static void addPictures(Store store, String names) {
        if (BackendServer.isEmpty(names)) return;
        for (String name : names.split(",")) store.addPicture(name);
    }
}
