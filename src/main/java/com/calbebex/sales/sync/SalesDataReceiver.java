/*
 * Sends each tracked table's sync position to the server through SalesSyncAdapter, and writes the
 * server's reply into CALBEBEXContentProvider. The three public send methods differ only in how
 * they hand the JSON payload to the adapter. Each of them only logs when no network is available.
 * buildTablesPayload reads name, last_id and utp from the tracker rows. storeSyncResponse inserts
 * every returned record list, raises change notifications and EventBus strings, and then writes
 * new utp and last_id values back into those same tracker rows, so the next payload carries the
 * updated positions. When the reply is flagged, storeSyncResponse itself queues another sync
 * round.
 */
package com.calbebex.sales.sync;

import preferences.CompanySettingsPrefs;
import preferences.SettingPrefs;
import preferences.UserPrefs;
import preferences.VisitPrefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbebex.sales.broadcastreceiver.ReminderReceiver;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.model.CompanySettings;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.model.activity.TaskType;
import com.calbebex.sales.model.firstsync.StaffArea;
import com.calbebex.sales.model.firstsync.Table;
import com.calbebex.sales.model.firstsync.Transport;
import com.calbebex.sales.model.login.Profile;
import com.calbebex.sales.model.news.News;
import com.calbebex.sales.model.news.NewsAttachment;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.payment.PaymentType;
import com.calbebex.sales.model.response.TableResponse;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.model.visit.StaffVisitToContact;
import com.calbebex.sales.model.visit.VisitFeedbackType;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.ReminderScheduler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods. Every caller must supply a Context whose content resolver reaches
 * CALBEBEXContentProvider, because all reads and writes go through it.
 */
public class SalesDataReceiver {
    /**
     * Requests a sync of the named tables with no tag, or of every tracked table when tableNames
     * is null.
     */
    public static void sendTablesRequest(Context context, String[] tableNames) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The adapter receives the array as a JSON string, so the payload is built and
            // serialised before the sync is requested.
            final String tablesToSend = buildTablesPayload(context, tableNames).toString();
            SalesSyncAdapter.requestTableSync(context, tablesToSend, null);
        } else {
            Logger.logDebug("Requested to Get New Data NETWORK Connection not available");
        }
    }

    /**
     * Same as sendTablesRequest, except that the tag is passed unchanged to requestTableSync
     * instead of null.
     */
    public static void sendTablesRequestTagged(Context context, String[] tableNames, String tag) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            final String tablesToSend = buildTablesPayload(context, tableNames).toString();
            SalesSyncAdapter.requestTableSync(context, tablesToSend, tag);
        } else {
            Logger.logDebug("Requested to Get New Data NETWORK Connection not available");
        }
    }

    /**
     * Builds the same payload, but hands it with tag and flag to requestSyncWithLocalFirst rather
     * than requestTableSync. What flag changes is decided inside that adapter method.
     */
    public static void sendTablesRequestWithFlag(Context context, String[] tableNames, String tag, boolean flag) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            final String tablesToSend = buildTablesPayload(context, tableNames).toString();
            SalesSyncAdapter.requestSyncWithLocalFirst(context, tablesToSend, tag, flag);
        } else {
            Logger.logDebug("Requested to Get New Data NETWORK Connection not available");
        }
    }

    /**
     * Turns tracker rows into a JSON array with one object per table: name, last_id and utp. These
     * are the positions that storeSyncResponse later overwrites from the server's reply.
     */
    private static JSONArray buildTablesPayload(Context context, String[] tableNames) {
        JSONArray sendingTablesArray = new JSONArray();
        String where = null;
        if (tableNames != null) {
            StringBuilder tables = new StringBuilder();
            for (String temp : tableNames) {
                // The loop variable is not read, because only one placeholder per name is needed.
                // For {"account","product"} the builder holds "name=? OR name=? OR ". Cutting
                // three characters leaves "name=? OR name=? ", and SQL ignores the trailing space.
                // An empty array gives an empty selection string.
                tables.append("name".concat("=?")).append(" OR ");
            }
            where = tables.length() > 0 ? tables.substring(0, tables.length() - 3) : "";
        }
        // tableNames doubles as the selection arguments, so each ? binds one name in order. When
        // tableNames is null, both the selection and its arguments are null, and every tracker row
        // is returned.
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, null, where, tableNames, null);
        try {
            JSONObject tab;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    tab = new JSONObject();
                    tab.put("name", cursor.getString(cursor.getColumnIndex("name")));
                    tab.put("last_id", cursor.getInt(cursor.getColumnIndex("last_id")));
                    // A null utp column is sent as an empty string, so the key is present in every
                    // object.
                    tab.put("utp", cursor.isNull(cursor.getColumnIndex("utp")) ? "" : cursor.getString(cursor.getColumnIndex("utp")));
                    sendingTablesArray.put(tab);
                }
            } else {
                // A null cursor yields an empty array. The finally block still runs but has
                // nothing to close.
                return new JSONArray();
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early. Objects already added stay in the array and are
            // still returned.
            Logger.logDebug("JSON EXCEPTION  " + e.getLocalizedMessage());
        } finally {
            // Closing here covers the normal path, the early return and the exception path alike.
            if (cursor != null)
                cursor.close();
        }
        Logger.logDebug("Array to Send : " + sendingTablesArray);
        return sendingTablesArray;
    }


    /**
     * Applies one server reply. When data is present, each record list is inserted into its
     * provider URI, and observers are notified for most lists. Whether or not data is present, the
     * tracker rows are then updated from response.getTables(). A follow-up sync may be requested,
     * and "synced" is always posted at the end. Because the tracker is written after the inserts,
     * a crash midway leaves the old positions in place.
     */
    static void storeSyncResponse(Context context, TableResponse response) {
        if (response.getData() != null) {
            // Staff area, area, profile, company, staff, account and several other lists are sized
            // without a null check, so the reply must carry them, empty when there is nothing to
            // store. News, attachments, visits, payment lists, tasks and task types are
            // null-checked.
            int earlierEmployeeAreas = response.getData().getStaffArea().size();
            // Any staff area record at all marks the order, quotation, payment and visit histories
            // both as needing a resync and as having server data.
            if (earlierEmployeeAreas > 0) {
                // Mark order, quotation, payment and visit history for resync
                SettingPrefs.setResyncOrderHistory(context, true);
                SettingPrefs.setHasServerOrder(context, true);

                SettingPrefs.setResyncQuotationHistory(context, true);
                SettingPrefs.setHasServerQuotation(context, true);

                SettingPrefs.setResyncPaymentHistory(context, true);
                SettingPrefs.setHasServerPayment(context, true);

                SettingPrefs.setResyncVisitHistory(context, true);
                SettingPrefs.setHasServerVisit(context, true);


                ArrayList<Integer> removeEmployeeAreasList = new ArrayList<>();
                ArrayList<StaffArea> employeeAreas = response.getData().getStaffArea();
                for (int i = 0; i < earlierEmployeeAreas; i++) {
                    ContentValues tmpValue = employeeAreas.get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.staffAreaUri, tmpValue);

                    // A staff area with status 1 is collected as an area whose accounts must be
                    // removed locally. It is still inserted first, like every other staff area.
                    if (employeeAreas.get(i).getStatus() == 1) {
                        removeEmployeeAreasList.add(employeeAreas.get(i).getAreaId());
                    }
                }
                if (removeEmployeeAreasList.size() > 0) {
                    Uri tableUri = CALBEBEXContentProvider.tableRecordUri;
                    Uri.Builder builder = tableUri.buildUpon();
                    builder.appendQueryParameter("tables", "account");
                    // Finds the local accounts in the removed areas through the generic record URI
                    // with tables=account. For collected area ids 4 and 9, the selection becomes
                    // "area_id IN (4,9)".
                    Cursor cursor = context.getContentResolver().query(builder.build(), new String[]{"_id", "id"}, "area_id IN (" + TextUtils.join(",", removeEmployeeAreasList) + ")", null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            ArrayList<Integer> accountsIds = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                // The server-side id column is collected rather than _id, because
                                // the delete URI below is keyed on these ids.
                                accountsIds.add(cursor.getInt(cursor.getColumnIndex("id")));
                            }
                            tableUri = CALBEBEXContentProvider.deleteAccountUri;
                            builder = tableUri.buildUpon();
                            // The id list travels as a query parameter already wrapped in
                            // parentheses. Account ids 12 and 15 become "(12,15)".
                            builder.appendQueryParameter("whereInForDelete", "(" + TextUtils.join(",", accountsIds) + ")");
                            tableUri = builder.build();
                            context.getContentResolver().delete(tableUri, null, null
                            );

                            for(Integer accountId : accountsIds) {
                                // An ongoing visit is cleared when its stored account id is empty
                                // or equals a removed account. An empty id counts as a match, so a
                                // visit with no account is cleared on the first removed id. The
                                // visit can be cleared only once, because isVisiting is checked
                                // again on each pass.
                                if(VisitPrefs.isVisiting(context) && (TextUtils.isEmpty(VisitPrefs.getAccountId(context)) || accountId == Integer.parseInt(VisitPrefs.getAccountId(context)))) {
                                    VisitPrefs.clearVisit(context);
                                    EventBus.getDefault().post("account_remove");
                                }
                            }
                        }
                    }
                }
                // These six URIs are notified whenever staff areas arrive, even if no account was
                // deleted. Screens for accounts, orders, payments, visits and quotations then
                // reload against the changed area set.
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.staffAreaUri, null);
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.accountUri, null);
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.orderTabUri, null);
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.paymentCollectionUri, null);
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.staffVisitUri, null);
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.quotationUri, null);
            }

            /*
            Store Other Tables Data
             */
            int earlierAreas = response.getData().getArea().size();
            // From here on, each list follows the same pattern: insert every record through its
            // own URI, and on most lists notify that URI once after the loop rather than per row.
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getArea().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.areaUri, tmpValue);
                }
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.areaUri, null);
            }

            // Only the first profile is kept. It is stored as Gson JSON in user preferences, and
            // "user_updated" tells listeners to reload it.
            if (response.getData().getProfile().size() >0) {
                Profile profile = response.getData().getProfile().get(0);
                Gson gson = new Gson();
                String userInfo = gson.toJson(profile);
                UserPrefs.saveProfileJson(context, userInfo);
                EventBus.getDefault().post("user_updated");
            }

            // earlierAreas is reused as the element count for each following list. It holds the
            // value of whichever list was counted most recently.
            earlierAreas = response.getData().getCompany().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getCompany().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.companyUri, tmpValue);
                }
            }

            earlierAreas = response.getData().getStaff().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getStaff().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.staffUri, tmpValue);
                }
            }

            // Accounts are announced twice: by the "account_updated" event and by a change
            // notification on accountUri.
            earlierAreas = response.getData().getAccount().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getAccount().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.accountUri,
                            tmpValue);
                }
                EventBus.getDefault().post("account_updated");
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.accountUri, null);
            }

            earlierAreas = response.getData().getAccountContacts().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getAccountContacts().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.accountContactsUri, tmpValue);
                }
                EventBus.getDefault().post("account_contact_updated");
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.accountContactsUri, null);
            }
            earlierAreas = response.getData().getExpenses().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getExpenses().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.expenseUri, tmpValue);
                }
            }

            earlierAreas = response.getData().getExpenseToStaff().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getExpenseToStaff().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.expenseToStaffUri, tmpValue);
                }
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.expenseToStaffUri, null);
            }


            // The product and image counts are kept in their own variables, because the single
            // product notification below depends on them after earlierAreas has moved on.
            int productSize = response.getData().getProduct().size();
            if (productSize > 0) {
                for (int i = 0; i < productSize; i++) {
                    ContentValues tmpValue = response.getData().getProduct().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.productUri, tmpValue);
                }
            }

            earlierAreas = response.getData().getProductCategory().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getProductCategory().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.productCategoryUri, tmpValue);
                }
            }
            int productImageSize = response.getData().getProductImage().size();
            if (productImageSize > 0) {
                for (int i = 0; i < productImageSize; i++) {
                    ContentValues tmpValue = response.getData().getProductImage().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.productImageUri, tmpValue);
                }
            }
            // At this point earlierAreas holds the product category count, so one notification on
            // productUri covers categories, products and images. For example, zero products, three
            // categories and zero images still notify.
            if (earlierAreas > 0 || productSize > 0 || productImageSize > 0) {
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.productUri, null);
            }

            List<News> newsList = response.getData().getNews();
            if (newsList != null) {
                int newsListSize = newsList.size();
                if (newsListSize > 0) {
                    // News dates are parsed as "yyyy-MM-dd HH:mm:ss". Locale.ENGLISH keeps the
                    // parse independent of the device locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Calendar cFrom, cTo;
                    cFrom = Calendar.getInstance();
                    // cTo stays at the current time for the whole loop. cFrom is reset to each
                    // item's to-date in turn.
                    cTo = Calendar.getInstance();
                    for (int i = 0; i < newsListSize; i++) {
                        try {
                            News newsSingle = newsList.get(i);
                            ContentValues tmpValue = newsSingle.getContentValues();
                            context.getContentResolver().insert(CALBEBEXContentProvider.newsUri, tmpValue);
                            ReminderScheduler reminderScheduler = new ReminderScheduler(context);
                            if (!TextUtils.isEmpty(newsSingle.getToDate())) {
                                cFrom.setTime(sdf.parse(newsSingle.getToDate()));
                                // A notification is shown when the to-date's day of year is
                                // today's or later, or when its year is later. A to-date early
                                // next year has a smaller day of year than today but a larger
                                // year, so the second test still notifies.
                                if (cFrom.get(Calendar.DAY_OF_YEAR) >= cTo.get(Calendar.DAY_OF_YEAR) || cFrom.get(Calendar.YEAR) > cTo.get(Calendar.YEAR)) {
                                    reminderScheduler.showNotification(context, tmpValue.getAsString("title"));
                                }
                            } else {
                                // A news item without a to-date always raises a notification.
                                reminderScheduler.showNotification(context, tmpValue.getAsString("title"));
                            }

                        } catch (ParseException pe) {
                            // A to-date that cannot be parsed skips only that item's notification.
                            // The row was already inserted before parsing, and the loop goes on to
                            // the next item.
                            Logger.logError("ReceiveDataFromServer ParsingException : " + pe.getLocalizedMessage());
                        }


                    }
                    context.getContentResolver().notifyChange(CALBEBEXContentProvider.newsUri, null);
                }
            }

            List<NewsAttachment> newsAttachmentList = response.getData().getNewsAttachment();
            if (newsAttachmentList != null) {
                int newsAttachmentListSize = newsAttachmentList.size();
                if (newsAttachmentListSize > 0) {
                    for (int i = 0; i < newsAttachmentListSize; i++) {
                        NewsAttachment newsAttachmentSingle = newsAttachmentList.get(i);
                        ContentValues tmpValue = newsAttachmentSingle.getContentValues();
                        context.getContentResolver().insert(CALBEBEXContentProvider.newsAttachmentUri, tmpValue);
                    }
                    // Attachments notify the news URI instead of their own, so observers of news
                    // pick up new attachments.
                    context.getContentResolver().notifyChange(CALBEBEXContentProvider.newsUri, null);
                }
            }

            int orderSize = response.getData().getOrder().size();
            if (orderSize > 0) {
                for (int i = 0; i < orderSize; i++) {
                    ContentValues tmpValue = response.getData().getOrder().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.orderTabUri, tmpValue);
                }
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.orderTabUri, null);
            }
            earlierAreas = response.getData().getOrderProduct().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getOrderProduct().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.orderProductUri, tmpValue);
                }
                // Order products notify the order URI as well, so one observer sees both order and
                // order-line changes.
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.orderTabUri, null);
            }
            // Order deliveries and delivery products are inserted without any change notification.
            earlierAreas = response.getData().getOrderDelivery().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getOrderDelivery().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.orderDeliveryUri, tmpValue);
                }
            }
            earlierAreas = response.getData().getOrderDeliveryProduct().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getOrderDeliveryProduct().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.orderDeliveryProductUri, tmpValue);
                }
            }

            earlierAreas = response.getData().getQuotation().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getQuotation().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.quotationUri, tmpValue);
                }
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.quotationUri, null);
            }

            earlierAreas = response.getData().getQuotationProduct().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getQuotationProduct().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.quotationProductUri, tmpValue);
                }
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.quotationProductUri, null);
            }

            earlierAreas = response.getData().getLog().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getLog().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.logUri, tmpValue);
                }
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.logUri, null);
            }


            earlierAreas = response.getData().getAccountGroup().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getAccountGroup().get(i).getContentValues();
                    context.getContentResolver().insert(CALBEBEXContentProvider.accountGroupUri, tmpValue);
                }
            }

            earlierAreas = response.getData().getPriceGroupsToProductRate().size();
            if (earlierAreas > 0) {
                for (int i = 0; i < earlierAreas; i++) {
                    ContentValues tmpValue = response.getData().getPriceGroupsToProductRate().get(i).getContentValues();
                    // Price-group product rates are stored through accountGroupToProductRateUri.
                    context.getContentResolver().insert(CALBEBEXContentProvider.accountGroupToProductRateUri, tmpValue);
                }
            }

            List<StaffVisit> staffVisits = response.getData().getStaffVisit();
            if (staffVisits != null) {
                earlierAreas = staffVisits.size();
                if (earlierAreas > 0) {
                    for (int i = 0; i < earlierAreas; i++) {
                        ContentValues tmpValue = staffVisits.get(i).getContentValues();
                        context.getContentResolver().insert(CALBEBEXContentProvider.staffVisitUri, tmpValue);
                    }
                    context.getContentResolver().notifyChange(CALBEBEXContentProvider.staffVisitUri, null);
                }
            }

            List<VisitFeedbackType> visitFeedbackTypes = response.getData().getVisitFeedbackType();
            if (visitFeedbackTypes != null) {
                earlierAreas = visitFeedbackTypes.size();
                if (earlierAreas > 0) {
                    for (int i = 0; i < earlierAreas; i++) {
                        ContentValues tmpValue = visitFeedbackTypes.get(i).getContentValues();
                        context.getContentResolver().insert(CALBEBEXContentProvider.visitFeedbackTypeUri, tmpValue);
                    }
                }
            }

            List<PaymentType> paymentType = response.getData().getPaymentType();
            if (paymentType != null) {
                // The count is read again from the response. It is the same list that was
                // null-checked just above.
                earlierAreas = response.getData().getPaymentType().size();
                if (earlierAreas > 0) {
                    for (int i = 0; i < earlierAreas; i++) {
                        ContentValues tmpValue = paymentType.get(i).getContentValues();
                        context.getContentResolver().insert(CALBEBEXContentProvider.paymentTypeUri, tmpValue);
                    }
                    context.getContentResolver().notifyChange(CALBEBEXContentProvider.paymentTypeUri, null);
                }
            }

            List<PaymentCollection> paymentCollection = response.getData().getPaymentCollection();
            if (paymentCollection != null) {
                earlierAreas = response.getData().getPaymentCollection().size();
                if (earlierAreas > 0) {
                    for (int i = 0; i < earlierAreas; i++) {
                        ContentValues tmpValue = paymentCollection.get(i).getContentValues();
                        context.getContentResolver().insert(CALBEBEXContentProvider.paymentCollectionUri, tmpValue);
                    }

                    context.getContentResolver().notifyChange(CALBEBEXContentProvider.paymentCollectionUri, null);
                }
            }

            ArrayList<TaskType> taskTypeArrayList = response.getData().getTaskType();
            if(taskTypeArrayList != null) {
                // Task types are inserted without a change notification.
                for(TaskType taskType : taskTypeArrayList) {
                    context.getContentResolver().insert(CALBEBEXContentProvider.taskTypeUri, taskType.getContentValues());
                }
            }

            ArrayList<Task> taskList = response.getData().getTask();
            // Tasks are inserted and taskUri is notified once. ReminderReceiver then receives the
            // list built here for scheduling.
            if(taskList != null && taskList.size() > 0) {
                ArrayList<Task> dueActivities = new ArrayList<>();
                for(Task task : taskList) {
                    context.getContentResolver().insert(CALBEBEXContentProvider.taskUri, task.getContentValues());
                }
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.taskUri, null);
                ReminderReceiver.scheduleRemindersForActivities(context, dueActivities);

            }

            List<Transport> transports = response.getData().getTransport();
            // Transports are sized without a null check, and no change notification follows their
            // insert.
            int noOftransports = transports.size();
            Logger.logDebug("Transport SIZE : " + noOftransports);
            if(noOftransports > 0) {
                for (int i = 0; i < noOftransports; i++) {
                    context.getContentResolver().insert(CALBEBEXContentProvider.transportUri, transports.get(i).getContentValues());
                }
                Logger.logDebug("Transport Inserted...");
            }


            ArrayList<CompanySettings> companySettingses = response.getData().getCompanySettings();
            if (companySettingses != null && companySettingses.size() > 0) {
                // Only the first company settings entry is saved to preferences.
                CompanySettingsPrefs.saveCompanySettings(context, companySettingses.get(0));
            }



            // Visit-to-contact links are null-checked. Their own URI is notified once after all
            // rows are inserted.
            List<StaffVisitToContact> staffVisitToContacts = response.getData().getStaffVisitToContact();
            if(staffVisitToContacts!=null){
                earlierAreas = response.getData().getStaffVisitToContact().size();
                if(earlierAreas >0){
                    for(int i=0;i< earlierAreas ;i++){
                        ContentValues tmpValue = staffVisitToContacts.get(i).getContentValues();
                        context.getContentResolver().insert(CALBEBEXContentProvider.staffVisitToContactUri, tmpValue);
                    }
                    context.getContentResolver().notifyChange(CALBEBEXContentProvider.staffVisitToContactUri, null);
                }
            }
        } else
            Logger.logError("DATA is NULL...");

            /*
            Update the Table Tracker with the new UTP and Last Id.
             */
        ArrayList<Table> tables = response.getTables();
        // This runs even when the data is null. Each tracker row whose name matches gets the
        // server's utp and last_id. A name with no tracker row updates nothing, because no row
        // matches.
        for (int i = 0; i < tables.size(); i++) {
            Table t = tables.get(i);
            ContentValues cv = new ContentValues();
            cv.put("utp", t.getUtp());
            cv.put("last_id", t.getLastId());
            context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, cv,  "name=?", new String[]{t.getName()});
            Logger.logDebug("UTP Updated of : " + t.getName());
        }

        // The server can flag that more data remains. In that case, the returned NTables list is
        // sent as the next payload directly, instead of being rebuilt from the tracker by
        // buildTablesPayload.
        if (response.getFlag() && response.getNTables().size() > 0) {
            Gson gson = new Gson();

            // The TypeToken keeps the list's element type at runtime, so Gson serialises each
            // entry as a TableResponse.NTable.
            String tablesJson = gson.toJson(response.getNTables(), new TypeToken<ArrayList<TableResponse.NTable>>() {
            }.getType());
            SalesSyncAdapter.requestTableSync(context, tablesJson, null);
            Logger.logDebug("Syncing again................");
        }

        // "synced" is posted on every call, including when a follow-up sync has just been queued.
        // Listeners may therefore see it more than once in one multi-round sync.
        EventBus.getDefault().post("synced");
    }

}
