// Stand-in for the app's backend server, which can't be had: its attendance endpoint.
// saveStaffAttendance takes the staff_track row the app recorded at a punch in or out, stores it
// as the caller's track and opens or closes the caller's attendance (table staff_attendance).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class AttendanceApi {

    private AttendanceApi() {
    }

    static void register(BackendServer server) {
        server.endpoint(BackendServer.WS + "saveStaffAttendance", (session, req) -> saveAttendance(server.store(), session, req.form));
    }

    /**
     * The field staff_attendance is a staff_track row (local "_id", mitp, position, …) with
     * punch_in true or false. A punch in while the caller's attendance is open, or a punch out
     * while none is, is refused (422); otherwise the track is stored and the answer names its
     * server id with the app's "_id", its utp, the new state and the open attendance's start.
     */
    static BackendServer.Reply saveAttendance(Store store, Store.Session s, Map<String, String> f) {
        JsonObject row;
        try {
            row = JsonParser.parseString(f.getOrDefault("staff_attendance", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return BackendServer.error(422, "invalid_request", "staff_attendance must be a JSON object.");
        }
        if (!row.has("punch_in") || !row.get("punch_in").isJsonPrimitive())
            return BackendServer.error(422, "invalid_request", "punch_in is required.");
        boolean punchIn = row.get("punch_in").getAsBoolean();
        JsonObject open = null;
        for (JsonObject a : store.rows("staff_attendance"))
            if (a.get("staff_id").getAsInt() == s.staffId() && !a.has("punch_out_date")) open = a;
        if (punchIn && open != null)
            return BackendServer.error(422, "already_punched_in", "You are already punched in since "
                    + open.get("punch_in_date").getAsString() + ".");
        if (!punchIn && open == null)
            return BackendServer.error(422, "not_punched_in", "You are not punched in.");

        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("_") || k.equals("punch_in") || k.equals("utp")) continue;
            JsonElement v = e.getValue();
            boolean empty = v.isJsonNull() || v.isJsonPrimitive() && v.getAsString().isEmpty();
            fields.add(k, empty ? JsonNull.INSTANCE : v);
        }
        fields.addProperty("staff_id", s.staffId());
        String utp = store.stamp();
        JsonObject track = store.save("staff_track", fields, utp);
        String date = BackendServer.isEmpty(BackendServer.string(track.get("date"))) ? utp : track.get("date").getAsString();

        JsonObject attendance = new JsonObject();
        if (punchIn) {
            attendance.addProperty("staff_id", s.staffId());
            attendance.addProperty("punch_in_date", date);
            attendance.add("punch_in_track_id", track.get("id"));
        } else {
            attendance.add("id", open.get("id"));
            attendance.addProperty("punch_out_date", date);
            attendance.add("punch_out_track_id", track.get("id"));
        }
        JsonObject saved = store.save("staff_attendance", attendance, utp);

        JsonObject answer = new JsonObject();
        answer.add("staff_track_id", track.get("id"));
        answer.add("_staff_track_id", row.get("_id"));
        answer.addProperty("staff_track_utp", utp);
        answer.addProperty("punch_in", punchIn);
        answer.add("punch_in_date", saved.get("punch_in_date"));
        BackendServer.Reply reply = BackendServer.success(punchIn ? "You are punched in." : "You are punched out.");
        reply.body.add("staff_attendance", answer);
        return reply;
    }
}
