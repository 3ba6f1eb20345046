/*
 * Receives push data messages and maps the "table" value in each payload to a group of local
 * tables, which is passed to SalesDataReceiver.sendTablesRequest to be synced again. A "device"
 * value forces a logout instead of a sync. Any message that arrives within the throttle window
 * after the last sync time stored in SettingPrefs is only logged and dropped. When the messaging
 * service issues a new registration token, it is stored through UserPrefs.
 */
package com.calbebex.sales.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;

import preferences.SettingPrefs;
import preferences.UserPrefs;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Sends the whole group in one request, so tables that depend on each other, such as an order
     * and its products, are fetched together.
     */
    private void syncTables(String[] tables) {
        SalesDataReceiver.sendTablesRequest(getApplicationContext(), tables);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data map is read, so a message with an empty data map, such as a
        // notification-only message, does nothing here.
        if (remoteMessage.getData().size() > 0) {
            Logger.logDebug("Message data payload: " + remoteMessage.getData());
            // The server names one changed table, and the switch below widens it to every table
            // that must be refreshed with it.
            String source_table = remoteMessage.getData().get("table");
            String[] tables = null;
            long currentMilis = System.currentTimeMillis();
            // Notifications arriving within 50 seconds of the last sync are ignored.
            long lastSyncMilis = SettingPrefs.getLastSyncTime(getApplicationContext()) + 50000L;
            Logger.logDebug("Current Milis :" + currentMilis + " : " + lastSyncMilis);
            // The comparison is strict: if the last sync was at 1,000,000 ms, then 1,030,000 ms is
            // blocked and 1,050,000 ms is still blocked, while 1,050,001 ms gets through.
            if (currentMilis > lastSyncMilis) {
                // SYNCING FROM NOTIFICATION...
                Logger.logDebug("SENDING TABLE FOR SYNC : " + source_table);
                // A null table is mapped to the empty string because switching on a null String
                // throws a NullPointerException; the empty string matches no case, so tables stays
                // null.
                switch (source_table == null ? "" : source_table) {
                    case "account":
                        tables = new String[]{
                                "account",
                                "account_contacts"
                        };
                        break;
                    case "staff":
                        tables = new String[]{
                                "profile",
                                "staff",
                                "staff_area"
                        };
                        break;
                    case "product":
                        tables = new String[]{
                                "product",
                                "product_image",
                                "product_category"
                        };
                        break;
                    case "area":
                        tables = new String[]{
                                "area"
                        };
                        break;
                    case "transport":
                        tables = new String[]{
                                "transport"
                        };
                        break;
                    case "company":
                        tables = new String[]{
                                "company"
                        };
                        break;
                    case "staff_visit":
                        tables = new String[]{
                                "staff_visit",
                                "visit_feedback_type",
                                "staff_visit_to_contact"
                        };
                        break;
                    case "ordertab":
                        tables = new String[]{
                                "ordertab",
                                "order_product",
                                "order_delivery",
                                "order_delivery_product",
                                "log"
                        };
                        break;
                    // An order converted from a quotation changes both sides, so this group is the
                    // "ordertab" group plus the quotation tables.
                    case "convert_to_order":
                        tables = new String[]{
                                "ordertab",
                                "order_product",
                                "order_delivery",
                                "order_delivery_product",
                                "log",
                                "quotation",
                                "quotation_product"
                        };
                        break;
                    case "quotation":
                        tables = new String[]{
                                "quotation",
                                "quotation_product",
                                "log"
                        };
                        break;
                    case "payment_collection":
                        tables = new String[]{
                                "payment_collection",
                                "payment_type"
                        };
                        break;
                    case "expense":
                        tables = new String[]{
                                "expense",
                                "expense_to_staff"
                        };
                        break;
                    case "task":
                        tables = new String[]{
                                "task",
                                "task_type"
                        };
                        break;
                    case "news":
                        tables = new String[]{
                                "news",
                                "news_attachment"
                        };
                        break;
                    // This case leaves tables null, so after the logout the code below only logs
                    // the null-array message and sends no sync request.
                    case "device":
                        AppUtils.forceLogout(getApplicationContext());
                        break;
                }
                // Any value not listed above, including a missing one, ends here with tables still
                // null and is only logged.
                if (tables != null) {
                    syncTables(tables);
                } else {
                    Logger.logDebug("ARRAY....NULL");
                }
            } else {
                Logger.logDebug("SYNCING.... NOTIFICATION BLOCKED....");
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is stored on every refresh, so the saved value is always the latest one this
        // service received.
        UserPrefs.saveFcmId(this, token);
    }
}
