/*
 * Collects locally changed or not-yet-synced rows from the app's content provider into JSON for
 * upload, and writes server-assigned ids back once a reply arrives. Each static build method runs
 * one provider query, maps one cursor row to one JSONObject (most nullable columns become "" so
 * their keys stay present) and closes the cursor. getSyncDataForModule chooses which builders run
 * for a module name and keys each non-empty array by table name. applyServerResponse then matches
 * reply items to local rows by the local _id that went out in the payload, stores id and utp,
 * clears is_edited where that column drives selection, and records the last id per table. Expenses
 * follow a separate path: constructing an instance reads unsynced expense rows and their
 * attachment files into fields that the two getters expose.
 */
package com.calbebex.sales.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.model.expense.ExpenseToStaff;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.response.InsertedServerResponse;
import com.calbebex.sales.model.tracking.StaffTrack;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.model.visit.StaffVisitToContact;
import com.calbebex.sales.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static members never touch the instance fields. Payload building for accounts, contacts,
 * visits, payments, tracks and tasks needs no instance, while the expense payload and its file
 * parts exist only on an object built with the package-private constructor.
 */
public class SyncManager {

    /**
     * Filled by the constructor with one object per unsynced expense row. It stays empty when the
     * query returns no rows or a null cursor.
     */
    private JSONArray expenses = new JSONArray();
    /**
     * Raw map from a multipart part-name string to an OkHttp RequestBody. It only gains an entry
     * for an expense whose local file exists, so its size can be smaller than the length of
     * expenses.
     */
    private HashMap attachmentParts = new HashMap();
    /**
     * Static and shared by every caller. It is null until the first getSyncDataForModule call,
     * which replaces it with a new empty map each time, and nothing in this class adds entries to
     * it.
     */
    private static HashMap syncResults;

    /**
     * Sends only contacts flagged is_edited=1. The flag is cleared again by applyServerResponse
     * once the server returns an id, so a contact is re-sent on every sync until that happens.
     */
    private static JSONArray buildAccountContactsJson(Context context) {
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.accountContactsUri, null, "is_edited=1", null, null);
        JSONArray accountcontactarray = new JSONArray();
        try {
            if (cursor != null) {
                Logger.logDebug("Size of New Account Contacts: " + cursor.getCount());
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        JSONObject jObject = new JSONObject();
                        // The local row key goes out with every object. applyServerResponse later
                        // uses the mId value from the reply as the _id in its update selection, so
                        // this key must stay in the payload.
                        jObject.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                        jObject.put("id", cursor.isNull(cursor.getColumnIndex("id")) ? "" : cursor.getString(cursor.getColumnIndex("id")));
                        jObject.put("name", cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
                        jObject.put("account_id", cursor.isNull(cursor.getColumnIndex("account_id")) ? "" : cursor.getString(cursor.getColumnIndex("account_id")));
                        jObject.put("_account_id", cursor.isNull(cursor.getColumnIndex("_account_id")) ? "" : cursor.getString(cursor.getColumnIndex("_account_id")));
                        jObject.put("designation", cursor.isNull(cursor.getColumnIndex("designation")) ? "" : cursor.getString(cursor.getColumnIndex("designation")));
                        jObject.put("email", cursor.isNull(cursor.getColumnIndex("email")) ? "" : cursor.getString(cursor.getColumnIndex("email")));
                        jObject.put("mobile", cursor.isNull(cursor.getColumnIndex("mobile")) ? "" : cursor.getString(cursor.getColumnIndex("mobile")));
                        jObject.put("fax", cursor.isNull(cursor.getColumnIndex("fax")) ? "" : cursor.getString(cursor.getColumnIndex("fax")));
                        jObject.put("doa", cursor.isNull(cursor.getColumnIndex("doa")) ? "" : cursor.getString(cursor.getColumnIndex("doa")));
                        jObject.put("dob", cursor.isNull(cursor.getColumnIndex("dob")) ? "" : cursor.getString(cursor.getColumnIndex("dob")));
                        jObject.put("account_mitp", cursor.isNull(cursor.getColumnIndex("account_mitp")) ? "" : cursor.getString(cursor.getColumnIndex("account_mitp")));
                        // Unlike the guarded columns, mitp is put exactly as read. A null value
                        // makes JSONObject.put remove the name, so the key is simply missing from
                        // that object.
                        jObject.put("mitp", cursor.getString(cursor.getColumnIndex("mitp")));
                        accountcontactarray.put(jObject);
                    }
                }
            }
        } catch (JSONException e) {
            // A failing put stops the loop. The objects already added are still returned, and the
            // finally block closes the cursor on both paths.
            Logger.logError("SEND ACCOUNT CONTACT ACTIVITY : " + e.getLocalizedMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        Logger.logDebug("SENDING ACCOUNT CONTACT VALUE : " + accountcontactarray.toString());
        return accountcontactarray;
    }

    /**
     * Sends accounts with is_edited=1. Many module cases call this together with their own
     * builder, so an edited account travels alongside payments, visits or contacts in the same
     * payload.
     */
    private static JSONArray buildAccountsJson(Context context) {

        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.accountUri, null, "is_edited=1", null, null);

        JSONArray accountarray = new JSONArray();
        try {
            if (cursor != null) {
                Logger.logDebug("Size of New Account: " + cursor.getCount());
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        JSONObject jObject = new JSONObject();
                        // The local key lets applyServerResponse find this row again through the
                        // account's mid value.
                        jObject.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                        jObject.put("id", cursor.isNull(cursor.getColumnIndex("id")) ? "" : cursor.getString(cursor.getColumnIndex("id")));
                        jObject.put("name", cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
                        jObject.put("account_group_id", cursor.isNull(cursor.getColumnIndex("account_group_id")) ? "" : cursor.getString(cursor.getColumnIndex("account_group_id")));
                        jObject.put("email", cursor.isNull(cursor.getColumnIndex("email")) ? "" : cursor.getString(cursor.getColumnIndex("email")));
                        jObject.put("address", cursor.isNull(cursor.getColumnIndex("address")) ? "" : cursor.getString(cursor.getColumnIndex("address")));
                        jObject.put("zip", cursor.isNull(cursor.getColumnIndex("zip")) ? "" : cursor.getString(cursor.getColumnIndex("zip")));
                        // area_id is read as an int, so it goes out as a JSON number, or
                        // as "" when null.
                        jObject.put("area_id", cursor.isNull(cursor.getColumnIndex("area_id")) ? "" : cursor.getInt(cursor.getColumnIndex("area_id")));
                        jObject.put("is_customer", cursor.isNull(cursor.getColumnIndex("is_customer")) ? "" : cursor.getString(cursor.getColumnIndex("is_customer")));
                        jObject.put("generated_by", cursor.isNull(cursor.getColumnIndex("generated_by")) ? "" : cursor.getString(cursor.getColumnIndex("generated_by")));
                        jObject.put("dob", cursor.isNull(cursor.getColumnIndex("dob")) ? "" : cursor.getString(cursor.getColumnIndex("dob")));
                        jObject.put("phone", cursor.isNull(cursor.getColumnIndex("phone")) ? "" : cursor.getString(cursor.getColumnIndex("phone")));
                        jObject.put("fax", cursor.isNull(cursor.getColumnIndex("fax")) ? "" : cursor.getString(cursor.getColumnIndex("fax")));
                        jObject.put("website", cursor.isNull(cursor.getColumnIndex("website")) ? "" : cursor.getString(cursor.getColumnIndex("website")));
                        jObject.put("pan", cursor.isNull(cursor.getColumnIndex("pan")) ? "" : cursor.getString(cursor.getColumnIndex("pan")));
                        jObject.put("other", cursor.isNull(cursor.getColumnIndex("other")) ? "" : cursor.getString(cursor.getColumnIndex("other")));
                        jObject.put("cform", cursor.isNull(cursor.getColumnIndex("cform")) ? "" : cursor.getString(cursor.getColumnIndex("cform")));
                        jObject.put("contact_person", cursor.isNull(cursor.getColumnIndex("contact_person")) ? "" : cursor.getString(cursor.getColumnIndex("contact_person")));
                        jObject.put("mobile", cursor.isNull(cursor.getColumnIndex("mobile")) ? "" : cursor.getString(cursor.getColumnIndex("mobile")));
                        jObject.put("HMC", cursor.isNull(cursor.getColumnIndex("HMC")) ? "" : cursor.getString(cursor.getColumnIndex("HMC")));
                        jObject.put("VMC", cursor.isNull(cursor.getColumnIndex("VMC")) ? "" : cursor.getString(cursor.getColumnIndex("VMC")));
                        jObject.put("CNC", cursor.isNull(cursor.getColumnIndex("CNC")) ? "" : cursor.getString(cursor.getColumnIndex("CNC")));
                        jObject.put("tool_presetter", cursor.isNull(cursor.getColumnIndex("tool_presetter")) ? "" : cursor.getString(cursor.getColumnIndex("tool_presetter")));
                        jObject.put("cmm", cursor.isNull(cursor.getColumnIndex("cmm")) ? "" : cursor.getString(cursor.getColumnIndex("cmm")));
                        jObject.put("shrink_fit", cursor.isNull(cursor.getColumnIndex("shrink_fit")) ? "" : cursor.getString(cursor.getColumnIndex("shrink_fit")));
                        jObject.put("pg", cursor.isNull(cursor.getColumnIndex("pg")) ? "" : cursor.getString(cursor.getColumnIndex("pg")));
                        jObject.put("GST", cursor.isNull(cursor.getColumnIndex("GST")) ? "" : cursor.getString(cursor.getColumnIndex("GST")));
                        // The selection only admits rows where is_edited=1, so this field carries
                        // the flag value of those rows, read as a string.
                        jObject.put("is_edited", cursor.isNull(cursor.getColumnIndex("is_edited")) ? "" : cursor.getString(cursor.getColumnIndex("is_edited")));
                        // mitp, latitude and longitude have no null guard. A null column drops
                        // that key from the object instead of sending "".
                        jObject.put("mitp", cursor.getString(cursor.getColumnIndex("mitp")));
                        jObject.put("latitude", cursor.getString(cursor.getColumnIndex("latitude")));
                        jObject.put("longitude", cursor.getString(cursor.getColumnIndex("longitude")));
                        accountarray.put(jObject);
                    }
                }
            }
        } catch (JSONException e) {
            Logger.logError("SEND ACCOUNT ACTIVITY : " + e.getLocalizedMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        Logger.logDebug("SENDING ACCOUNT VALUE : " + accountarray.toString());

        return accountarray;
    }

    /**
     * Returns the static map itself, not a copy. Before any getSyncDataForModule call this is
     * null; after one it is the empty map that call created.
     */
    public static HashMap getSyncResults() {
        return syncResults;
    }

    /**
     * Builds the upload body for one module name and returns it even when it is empty. For
     * example, "account_contacts" with two edited accounts and no edited contacts yields
     * {"account":[...two objects...]} with no account_contacts key, and with nothing pending the
     * result is {}. A null tableName makes the string switch throw NullPointerException, which the
     * JSONException catch does not handle.
     */
    public static JSONObject getSyncDataForModule(Context context, String tableName) {
        // Resets the shared static map on every call. Two callers running at the same time would
        // swap it under each other.
        syncResults = new HashMap();
        JSONObject totalObject = new JSONObject();
        try {
            Logger.logDebug("Module " + tableName);
            switch (tableName) {
                case "account":
                    Logger.logDebug("Account Sync");
                    JSONArray accountArray = buildAccountsJson(context);
                    // Empty arrays are left out, so a missing key means that table had nothing
                    // pending. It is not sent as an empty list.
                    if (accountArray.length() > 0)
                        totalObject.put("account", accountArray);
                    break;
                case "account_contacts":

                    Logger.logDebug("Account Contacts Sync");
                    // Contacts are sent together with any edited accounts. Each builder runs its
                    // own query, so this case makes two provider round trips.
                    JSONArray accountArray_ = buildAccountsJson(context);
                    JSONArray accountContactsArray = buildAccountContactsJson(context);

                    if (accountArray_.length() > 0)
                        totalObject.put("account", accountArray_);

                    if (accountContactsArray.length() > 0)
                        totalObject.put("account_contacts", accountContactsArray);
                    break;
                case "staff_visit":
                    // A visit object carries checkin/checkout track ids and track mitp values, and
                    // the unsynced tracks and edited accounts go in the same body.
                    JSONArray accountArray_2 = buildAccountsJson(context);
                    JSONArray stafftrackarray = buildStaffTracksJson(context);
                    JSONArray staffVisitArray = buildStaffVisitsJson(context);
                    if (accountArray_2.length() > 0)
                        totalObject.put("account", accountArray_2);
                    if (stafftrackarray.length() > 0)
                        totalObject.put("staff_track", stafftrackarray);
                    if (staffVisitArray.length() > 0)
                        totalObject.put("staff_visit", staffVisitArray);
                    break;
                case "payment_collection":
                    // Payments go with edited accounts, since each payment object carries both
                    // account_id and account_mitp.
                    JSONArray accountArray_3 = buildAccountsJson(context);

                    JSONArray paycolarray = buildPaymentCollectionsJson(context);
                    if (accountArray_3.length() > 0)
                        totalObject.put("account", accountArray_3);
                    if (paycolarray.length() > 0)
                        totalObject.put("payment_collection", paycolarray);

                    break;

                case "staff_track":

                    // Only tracks with no server id yet. No account data is added for this module.
                    JSONArray stafftrackarray_ = buildStaffTracksJson(context);
                    if (stafftrackarray_.length() > 0)
                        totalObject.put("staff_track", stafftrackarray_);

                    break;

                case "task":

                    // Only tasks flagged is_edited=1, through the generic table-record URI.
                    JSONArray taskarray1 = buildTasksJson(context);
                    if (taskarray1.length() > 0)
                        totalObject.put("task", taskarray1);
                    break;

                // Any name not listed above falls here, including a misspelled one, and runs five
                // builders: accounts, payments, visits, tracks and tasks. Account contacts and
                // expenses are not part of this set.
                default:
                    Logger.logDebug("For Default... ALL...>>>>");
                    JSONArray accountArray_4 = buildAccountsJson(context);
                    JSONArray paycolarray_2 = buildPaymentCollectionsJson(context);
                    JSONArray staffVisitArray_2 = buildStaffVisitsJson(context);
                    JSONArray stafftrackarray_2 = buildStaffTracksJson(context);
                    JSONArray taskarray = buildTasksJson(context);
                    if (accountArray_4.length() > 0)
                        totalObject.put("account", accountArray_4);
                    if (paycolarray_2.length() > 0)
                        totalObject.put("payment_collection", paycolarray_2);
                    if (staffVisitArray_2.length() > 0)
                        totalObject.put("staff_visit", staffVisitArray_2);

                    if (stafftrackarray_2.length() > 0)
                        totalObject.put("staff_track", stafftrackarray_2);
                    if (taskarray.length() > 0)
                        totalObject.put("task", taskarray);
            }
        } catch (JSONException e) {
            // Only put can throw here. Keys added before the failure stay in totalObject, which is
            // still logged and returned.
            Logger.logError("JSON EXCEPTION WHILE SENDING NEW DATA : " + e.getLocalizedMessage());
        }
        Logger.logDebug("FINALLY SENDING ALL OBJECTS: " + totalObject.toString());

        return totalObject;
    }

    /**
     * Payments without a server id, each with its account's mitp, from notSyncPaymentCollectionUri.
     */
    private static JSONArray buildPaymentCollectionsJson(Context context) {

        // No selection or arguments are passed, so the URI alone decides which rows come back.
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.notSyncPaymentCollectionUri, null, null, null, null);

        JSONArray paymentCollection = new JSONArray();
        try {
            if (cursor != null) {
                Logger.logDebug("Size of payment collection : " + cursor.getCount());
                while (cursor.moveToNext()) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                    // The id columns are read with getInt, so they go out as JSON numbers, or as
                    // "" when the column is null.
                    jObject.put("account_id", cursor.isNull(cursor.getColumnIndex("account_id")) ? "" : cursor.getInt(cursor.getColumnIndex("account_id")));
                    jObject.put("_account_id", cursor.isNull(cursor.getColumnIndex("_account_id")) ? "" : cursor.getInt(cursor.getColumnIndex("_account_id")));
                    jObject.put("payment_type_id", cursor.isNull(cursor.getColumnIndex("payment_type_id")) ? "" : cursor.getInt(cursor.getColumnIndex("payment_type_id")));
                    jObject.put("amount", cursor.getDouble(cursor.getColumnIndex("amount")));
                    jObject.put("date", cursor.isNull(cursor.getColumnIndex("date")) ? "" : cursor.getString(cursor.getColumnIndex("date")));
                    jObject.put("description", cursor.isNull(cursor.getColumnIndex("description")) ? "" : cursor.getString(cursor.getColumnIndex("description")));
                    jObject.put("created_by", cursor.isNull(cursor.getColumnIndex("created_by")) ? "" : cursor.getInt(cursor.getColumnIndex("created_by")));
                    jObject.put("account_mitp", cursor.isNull(cursor.getColumnIndex("account_mitp")) ? "" : cursor.getString(cursor.getColumnIndex("account_mitp")));
                    jObject.put("mitp", cursor.getString(cursor.getColumnIndex("mitp")));
                    paymentCollection.put(jObject);
                }
            }
        } catch (JSONException e) {
            // A failure ends the loop early. The payments already built are returned, and the
            // cursor is closed in finally.
            Logger.logError("SEND PAYMENT COLLECTION ACTIVITY : " + e.getLocalizedMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        Logger.logDebug("SENDING PAYMENT COLLECTION VALUE : " + paymentCollection.toString());
        return paymentCollection;
    }

    /**
     * Targets the task table through tableRecordUri with a tables=task query parameter, and sends
     * only rows with is_edited = 1. applyServerResponse sets is_edited back to 0 for each task it
     * receives.
     */
    private static JSONArray buildTasksJson(Context context) {

        Uri.Builder buildUri = CALBEBEXContentProvider.tableRecordUri.buildUpon();
        buildUri.appendQueryParameter("tables", "task");
        Cursor cursor = context.getContentResolver().query(buildUri.build(), null, "is_edited = 1", null, null);
        JSONArray taskaddarray = new JSONArray();
        if (cursor != null) {
            Logger.logDebug("Size of TASK added : " + cursor.getCount());

            try {
                while (cursor.moveToNext()) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                    // The server id is sent as a number when present. Tasks edited after an
                    // earlier sync therefore carry their id, while new ones send "".
                    jObject.put("id", cursor.isNull(cursor.getColumnIndex("id")) ? "" : cursor.getInt(cursor.getColumnIndex("id")));
                    jObject.put("task_type", cursor.isNull(cursor.getColumnIndex("task_type")) ? "" : cursor.getString(cursor.getColumnIndex("task_type")));
                    jObject.put("task", cursor.isNull(cursor.getColumnIndex("task")) ? "" : cursor.getString(cursor.getColumnIndex("task")));
                    jObject.put("description", cursor.isNull(cursor.getColumnIndex("description")) ? "" : cursor.getString(cursor.getColumnIndex("description")));
                    jObject.put("feedback", cursor.isNull(cursor.getColumnIndex("feedback")) ? "" : cursor.getString(cursor.getColumnIndex("feedback")));
                    jObject.put("assign_to", cursor.isNull(cursor.getColumnIndex("assign_to")) ? "" : cursor.getString(cursor.getColumnIndex("assign_to")));
                    jObject.put("owner", cursor.isNull(cursor.getColumnIndex("owner")) ? "" : cursor.getString(cursor.getColumnIndex("owner")));
                    jObject.put("related_to", cursor.isNull(cursor.getColumnIndex("related_to")) ? "" : cursor.getString(cursor.getColumnIndex("related_to")));
                    jObject.put("_related_to", cursor.isNull(cursor.getColumnIndex("_related_to")) ? "" : cursor.getString(cursor.getColumnIndex("_related_to")));
                    jObject.put("related_to_mitp", cursor.isNull(cursor.getColumnIndex("related_to_mitp")) ? "" : cursor.getString(cursor.getColumnIndex("related_to_mitp")));
                    jObject.put("donedate", cursor.isNull(cursor.getColumnIndex("donedate")) ? "" : cursor.getString(cursor.getColumnIndex("donedate")));
                    jObject.put("duedate", cursor.isNull(cursor.getColumnIndex("duedate")) ? "" : cursor.getString(cursor.getColumnIndex("duedate")));
                    jObject.put("status", cursor.isNull(cursor.getColumnIndex("status")) ? "" : cursor.getString(cursor.getColumnIndex("status")));
                    jObject.put("utp", cursor.isNull(cursor.getColumnIndex("utp")) ? "" : cursor.getString(cursor.getColumnIndex("utp")));
                    // Here mitp is null-guarded like the other columns, so a task object always
                    // has an mitp key.
                    jObject.put("mitp", cursor.isNull(cursor.getColumnIndex("mitp")) ? "" : cursor.getString(cursor.getColumnIndex("mitp")));
                    taskaddarray.put(jObject);
                }
                // The close sits inside the try and runs after the loop finishes normally.
                cursor.close();
            } catch (JSONException e) {
                Logger.logError("Send Data Task : " + e.getLocalizedMessage());
            }
        }
        return taskaddarray;

    }


    /**
     * Public, unlike the other builders. It sends tracks whose id IS NULL, meaning tracks that
     * never received a server id. applyServerResponse writes id into each returned track, which
     * takes it out of this selection on the next sync.
     */
    public static JSONArray buildStaffTracksJson(Context context) {
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.staffTrackUri, null, "id IS NULL", null, null);
        JSONArray staff_track_array = new JSONArray();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JSONObject jObject = new JSONObject();
                    // _id is read with getString here, so in this payload it is a JSON string, not
                    // the number the other builders send.
                    jObject.put("_id", cursor.getString(cursor.getColumnIndex("_id")));
                    // With the selection id IS NULL, this branch always gives "" for the rows
                    // returned. The key is kept only so the object's shape matches the others.
                    jObject.put("id", cursor.isNull(cursor.getColumnIndex("id")) ? "" : cursor.getInt(cursor.getColumnIndex("id")));
                    // The remaining columns are put as read, so any null among them drops its key.
                    jObject.put("staff_id", cursor.getString(cursor.getColumnIndex("staff_id")));
                    jObject.put("date", cursor.getString(cursor.getColumnIndex("date")));
                    jObject.put("track_lat", cursor.getString(cursor.getColumnIndex("track_lat")));
                    jObject.put("track_long", cursor.getString(cursor.getColumnIndex("track_long")));
                    jObject.put("distance", cursor.getString(cursor.getColumnIndex("distance")));
                    jObject.put("duration", cursor.getString(cursor.getColumnIndex("duration")));
                    jObject.put("address", cursor.getString(cursor.getColumnIndex("address")));
                    jObject.put("battery_level", cursor.getString(cursor.getColumnIndex("battery_level")));
                    jObject.put("track_status", cursor.getString(cursor.getColumnIndex("track_status")));
                    jObject.put("mitp", cursor.getString(cursor.getColumnIndex("mitp")));
                    staff_track_array.put(jObject);
                }
            } catch (JSONException e) {
                Logger.logError("SendDataOnServer StaffTrack : " + e.getLocalizedMessage());
            } finally {
                cursor.close();
            }
        }

        return staff_track_array;
    }

    /**
     * Visits come from notSyncVisitUri with no selection: the completed visits not yet synced. Each visit gets a staff_visit_to_contact array holding its contacts that have no
     * server id, or an empty array when there are none. This costs one extra query per visit.
     */
    private static JSONArray buildStaffVisitsJson(Context context) {

        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.notSyncVisitUri, null, null, null, null);
        JSONArray staffvisitarray = new JSONArray();
        try {
            if (cursor != null) {
                Logger.logDebug("Size of New Visits: " + cursor.getCount());
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        JSONObject jObject = new JSONObject();
                        // Kept in a local variable because the per-visit contact query below needs
                        // it in its selection.
                        int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                        jObject.put("_id", _id);
                        jObject.put("account_id", cursor.isNull(cursor.getColumnIndex("account_id")) ? "" : cursor.getInt(cursor.getColumnIndex("account_id")));
                        jObject.put("staff_id", cursor.getString(cursor.getColumnIndex("staff_id")));
                        jObject.put("_account_id", cursor.isNull(cursor.getColumnIndex("_account_id")) ? "" : cursor.getInt(cursor.getColumnIndex("_account_id")));
                        jObject.put("visit_feedback_type_id", cursor.isNull(cursor.getColumnIndex("visit_feedback_type_id")) ? "" : cursor.getInt(cursor.getColumnIndex("visit_feedback_type_id")));
                        jObject.put("feedback", cursor.getString(cursor.getColumnIndex("feedback")));
                        jObject.put("mitp", cursor.getString(cursor.getColumnIndex("mitp")));
                        jObject.put("account_mitp", cursor.isNull(cursor.getColumnIndex("account_mitp")) ? "" : cursor.getString(cursor.getColumnIndex("account_mitp")));
                        jObject.put("checkin_track_mitp", cursor.isNull(cursor.getColumnIndex("checkin_track_mitp")) ? "" : cursor.getString(cursor.getColumnIndex("checkin_track_mitp")));
                        jObject.put("checkout_track_mitp", cursor.isNull(cursor.getColumnIndex("checkout_track_mitp")) ? "" : cursor.getString(cursor.getColumnIndex("checkout_track_mitp")));
                        jObject.put("checkin_track_id", cursor.isNull(cursor.getColumnIndex("checkin_track_id")) ? "" : cursor.getInt(cursor.getColumnIndex("checkin_track_id")));
                        jObject.put("checkout_track_id", cursor.isNull(cursor.getColumnIndex("checkout_track_id")) ? "" : cursor.getInt(cursor.getColumnIndex("checkout_track_id")));
                        jObject.put("_checkin_track_id", cursor.isNull(cursor.getColumnIndex("_checkin_track_id")) ? "" : cursor.getInt(cursor.getColumnIndex("_checkin_track_id")));
                        jObject.put("_checkout_track_id", cursor.isNull(cursor.getColumnIndex("_checkout_track_id")) ? "" : cursor.getInt(cursor.getColumnIndex("_checkout_track_id")));
                        // duration is read as an int, so it goes out as a JSON number.
                        jObject.put("duration", cursor.isNull(cursor.getColumnIndex("duration")) ? "" : cursor.getInt(cursor.getColumnIndex("duration")));
                        jObject.put("related_to", cursor.isNull(cursor.getColumnIndex("related_to")) ? "" : cursor.getString(cursor.getColumnIndex("related_to")));
                        jObject.put("due_date", cursor.isNull(cursor.getColumnIndex("due_date")) ? "" : cursor.getString(cursor.getColumnIndex("due_date")));
                        jObject.put("task", cursor.isNull(cursor.getColumnIndex("task")) ? "" : cursor.getString(cursor.getColumnIndex("task")));

                        // Unsynced contacts attached to this visit
                        Cursor cursor_staff_visit_to_contact = context.getContentResolver().query(CALBEBEXContentProvider.staffVisitToContactUri, null, "id IS NULL AND _visit_id = " + _id, null, null);
                        JSONArray array_staff_visit_to_contact = new JSONArray();
                        if (cursor_staff_visit_to_contact != null) {
                            if (cursor_staff_visit_to_contact.getCount() > 0) {
                                while (cursor_staff_visit_to_contact.moveToNext()) {
                                    JSONObject jObj_staff_visit_to_contact = new JSONObject();
                                    jObj_staff_visit_to_contact.put("id", cursor_staff_visit_to_contact.getInt(cursor_staff_visit_to_contact.getColumnIndex("id")));
                                    jObj_staff_visit_to_contact.put("_id", cursor_staff_visit_to_contact.getInt(cursor_staff_visit_to_contact.getColumnIndex("_id")));
                                    jObj_staff_visit_to_contact.put("_visit_id", cursor_staff_visit_to_contact.getInt(cursor_staff_visit_to_contact.getColumnIndex("_visit_id")));
                                    jObj_staff_visit_to_contact.put("contact_id", cursor_staff_visit_to_contact.getInt(cursor_staff_visit_to_contact.getColumnIndex("contact_id")));
                                    jObj_staff_visit_to_contact.put("status", cursor_staff_visit_to_contact.getInt(cursor_staff_visit_to_contact.getColumnIndex("status")));
                                    array_staff_visit_to_contact.put(jObj_staff_visit_to_contact);
                                }
                            }
                            // The child cursor is closed inside the outer loop, once per visit,
                            // before moving on to the next visit.
                            cursor_staff_visit_to_contact.close();
                        } else {
                            // With a null child cursor the visit still gets an empty array, so
                            // staff_visit_to_contact is present on every visit object.
                            array_staff_visit_to_contact = new JSONArray();
                        }
                        jObject.put("staff_visit_to_contact", array_staff_visit_to_contact);
                        staffvisitarray.put(jObject);
                    }
                }
            }
        } catch (JSONException e) {
            // A failure in either the visit or the contact loop ends the whole build. Visits
            // completed before it are kept.
            Logger.logError("SEND VISIT VALUE : " + e.getLocalizedMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }

        Logger.logDebug("SENDING VISIT VALUE : " + staffvisitarray.toString());
        return staffvisitarray;
    }

    /**
     * The reply's data is read without a null check, so response.getData() must be non-null. Each
     * section runs only when its list is non-null and non-empty. It updates rows matched on local
     * _id, then passes the last list element's id and utp to updateLastSyncId. For example, three
     * accounts with ids 101, 102 and 105 leave last_id 105 for the "account" table. Finally it
     * fires notifyChange so observers of that URI reload.
     */
    public static void applyServerResponse(Context context, InsertedServerResponse response) {
        InsertedServerResponse.Data dataResponse = response.getData();
        ArrayList<Account> accounts = dataResponse.getAccounts();
        if (accounts != null && accounts.size() > 0) {
            for (Account account : accounts) {
                ContentValues cv = new ContentValues();
                cv.put("id", account.getId());
                cv.put("utp", account.getUtp());
                // Clearing is_edited takes the account out of buildAccountsJson's is_edited=1
                // selection, so it is not sent again.
                cv.put("is_edited", 0);
                // The selection is built by string concatenation of getMid, the local key that
                // went out as _id in the payload.
                context.getContentResolver().update(CALBEBEXContentProvider.accountUri, cv, "_id=" + account.getMid(), null);
            }
            updateLastSyncId(context, "account", accounts.get(accounts.size() - 1).getId(), accounts.get(accounts.size() - 1).getUtp());
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.accountUri, null);

        }

        ArrayList<AccountContacts> accountContacts = dataResponse.getAccountContacts();
        if (accountContacts != null && accountContacts.size() > 0) {
            for (AccountContacts contacts : accountContacts) {
                ContentValues cv = new ContentValues();
                cv.put("id", contacts.getId());
                cv.put("utp", contacts.getUtp());
                // Same reset as for accounts, so buildAccountContactsJson stops sending this
                // contact.
                cv.put("is_edited", 0);

                context.getContentResolver().update(CALBEBEXContentProvider.accountContactsUri, cv, "_id=" + contacts.getmId(), null);
            }
            updateLastSyncId(context, "account_contacts", accountContacts.get(accountContacts.size() - 1).getId(), accountContacts.get(accountContacts.size() - 1).getUtp());
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.accountContactsUri, null);
        }

        // Visit rows get their server id, the server account_id and server track ids. No is_edited
        // column is touched for visits.
        ArrayList<StaffVisit> visits = dataResponse.getStaffVisits();
        if (visits != null && visits.size() > 0) {
            for (StaffVisit staffVisit : visits) {

                ContentValues values = new ContentValues();
                values.put("account_id", staffVisit.getAccountId());
                values.put("id", staffVisit.getId());
                values.put("utp", staffVisit.getUtp());
                values.put("checkout_track_id", staffVisit.getCheckoutTrackId());
                values.put("checkin_track_id", staffVisit.getCheckinTrackId());

                context.getContentResolver().update(CALBEBEXContentProvider.staffVisitUri, values, "_id=" + staffVisit.getMid(), null);
                ArrayList<StaffVisitToContact> staffVisitToContacts = staffVisit.getStaffVisitToContacts();
                // getStaffVisitToContacts is used without a null check. Every visit in the reply
                // must carry a list, which may be empty, or this throws NullPointerException.
                int staffVisitToContactSize = staffVisitToContacts.size();
                for (int i = 0; i < staffVisitToContactSize; i++) {
                    StaffVisitToContact staffVisitToContact = staffVisitToContacts.get(i);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id", staffVisitToContact.getId());
                    contentValues.put("visit_id", staffVisitToContact.getVisitId());
                    contentValues.put("itp", staffVisitToContact.getItp());
                    contentValues.put("utp", staffVisitToContact.getUtp());
                    // Matches the contact row by its local _id through a bound argument, and
                    // stores the server id and visit_id. Once id is set, the contact falls out of
                    // the id IS NULL selection in buildStaffVisitsJson.
                    context.getContentResolver().update(CALBEBEXContentProvider.staffVisitToContactUri, contentValues, "_id=?", new String[]{String.valueOf(staffVisitToContact.getMid())});
                }
            }
            updateLastSyncId(context, "staff_visit", visits.get(visits.size() - 1).getId(), visits.get(visits.size() - 1).getUtp());
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.staffVisitUri, null);
        }

        ArrayList<PaymentCollection> paymentCollections = dataResponse.getPaymentCollections();
        if (paymentCollections != null && paymentCollections.size() > 0) {
            for (PaymentCollection collection : paymentCollections) {
                ContentValues cv = new ContentValues();
                cv.put("id", collection.getId());
                cv.put("account_id", collection.getAccountId());
                cv.put("utp", collection.getUtp());
                // Payment rows receive the server id, account_id and utp. Which payments stay
                // unsynced is decided by notSyncPaymentCollectionUri, not by a flag set here.
                context.getContentResolver().update(CALBEBEXContentProvider.paymentCollectionUri, cv, "_id = " + collection.getmId(), null);
                Logger.logDebug("Payment Collection Updated...");
            }
            updateLastSyncId(context, "payment_collection", paymentCollections.get(paymentCollections.size() - 1).getId(), paymentCollections.get(paymentCollections.size() - 1).getUtp());
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.paymentCollectionUri, null);
        }

        ArrayList<ExpenseToStaff> expenseToStaffList = dataResponse.getExpenseToStaffs();
        if (expenseToStaffList != null && expenseToStaffList.size() > 0) {
            for (ExpenseToStaff toStaff : expenseToStaffList) {
                ContentValues cv = new ContentValues();
                cv.put("id", toStaff.getId());
                // Writing id and utp makes the row fail the constructor's "id IS NULL AND utp IS
                // NULL" selection, so the expense and its file are not uploaded again. The
                // server's attachment_url value replaces the local column value.
                cv.put("attachment_url", toStaff.getAttachmentUrl());
                cv.put("utp", toStaff.getUtp());
                context.getContentResolver().update(CALBEBEXContentProvider.expenseToStaffUri, cv, "_id=" + toStaff.getMid(), null);
            }
            updateLastSyncId(context, "expense_to_staff", expenseToStaffList.get(expenseToStaffList.size() - 1).getId(), expenseToStaffList.get(expenseToStaffList.size() - 1).getUtp());
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.expenseToStaffUri, null);
        }

        ArrayList<StaffTrack> staffTrackList = dataResponse.getStaffTracks();
        if (staffTrackList != null) {
            if (staffTrackList.size() > 0) {
                for (StaffTrack track : staffTrackList) {
                    ContentValues cv = new ContentValues();
                    cv.put("id", track.getId());
                    cv.put("utp", track.getUtp());
                    // Setting id removes this track from buildStaffTracksJson's id IS NULL
                    // selection.
                    context.getContentResolver().update(CALBEBEXContentProvider.staffTrackUri, cv, "_id=" + track.getMid(), null);
                }
                updateLastSyncId(context, "staff_track", staffTrackList.get(staffTrackList.size() - 1).getId(), staffTrackList.get(staffTrackList.size() - 1).getUtp());
                context.getContentResolver().notifyChange(CALBEBEXContentProvider.staffTrackUri, null);
            }
            // Logged whenever the list is non-null, including when it is empty and nothing was
            // updated.
            Logger.logError("Staff Track Updated...");
        }

        ArrayList<Task> tasks = dataResponse.getTask();
        if (tasks != null && tasks.size() > 0) {
            for (Task task : tasks) {
                ContentValues cv = new ContentValues();
                cv.put("id", task.getId());
                cv.put("related_to", task.getRelatedTo());
                cv.put("utp", task.getUtp());
                // Resets the flag that buildTasksJson selects on. related_to is also replaced with
                // the value from the reply.
                cv.put("is_edited", 0);
                context.getContentResolver().update(CALBEBEXContentProvider.taskUri, cv, "_id = " + task.getmId(), null);
            }
            // The task table's row in the tables registry gets the last task's id and utp.
            updateLastSyncId(context, "task", tasks.get(tasks.size() - 1).getId(), tasks.get(tasks.size() - 1).getUtp());
            context.getContentResolver().notifyChange(CALBEBEXContentProvider.taskUri, null);
            Logger.logError("Task Updated ...");
        }

    }

    // Stores the last synced id and timestamp for the named table
    private static void updateLastSyncId(Context context, String tableName, int id, String utp) {
        ContentValues tablesValues = new ContentValues();
        tablesValues.put("utp", utp);
        // Integer.valueOf picks the ContentValues Integer overload. The row is matched by its name
        // column through a bound argument, so the table name is never concatenated into SQL.
        tablesValues.put("last_id", Integer.valueOf(id));
        context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, tablesValues, "name=?", new String[]{tableName});
    }

    /**
     * Returns the same map instance the constructor filled. Changes made by the caller are visible
     * through this object.
     */
    public HashMap getAttachmentParts() {
        return attachmentParts;
    }

    /**
     * Returns the live array built during construction, not a copy.
     */
    public JSONArray getExpenses() {
        return expenses;
    }

    /**
     * All work happens at construction: one query over unsynced expenses, building both expenses
     * and attachmentParts. The data therefore reflects the database at the moment the object is
     * created, and a later sync needs a new instance.
     */
    SyncManager(Context context) {
        Uri uri = CALBEBEXContentProvider.notSyncExpenseToStaffUri;
        // Only rows with neither a server id nor a utp are read. applyServerResponse writes both
        // for returned expenses, which removes them from later runs.
        Cursor cursor = context.getContentResolver().query(uri, null, "id IS NULL AND utp IS NULL", null, null);

        try {
            if (cursor != null) {
                JSONObject object;
                int rowId;
                String localPath, code;
                while (cursor.moveToNext()) {
                    object = new JSONObject();
                    rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                    // localPath is the file on the device, from _attachment_url. code comes from
                    // attachment_url and names the part. Both fall back to "" when null.
                    localPath = cursor.isNull(cursor.getColumnIndex("_attachment_url")) ? "" : cursor.getString(cursor.getColumnIndex("_attachment_url"));
                    code = cursor.isNull(cursor.getColumnIndex("attachment_url")) ? "" : cursor.getString(cursor.getColumnIndex("attachment_url"));
                    object.put("_id", rowId);
                    object.put("expense_id", cursor.getInt(cursor.getColumnIndex("expense_id")));
                    object.put("date", cursor.getString(cursor.getColumnIndex("date")));
                    object.put("note", (cursor.isNull(cursor.getColumnIndex("note")) ? "" : cursor.getString(cursor.getColumnIndex("note"))));
                    object.put("amount", cursor.getDouble(cursor.getColumnIndex("amount")));
                    // The payload's _attachment_url key carries the attachment_url column value
                    // (code), the same string built into the part name. It does not carry the
                    // local path.
                    object.put("_attachment_url", code);
                    object.put("mitp", cursor.getString(cursor.getColumnIndex("mitp")));
                    // An empty path skips the file lookup. The expense object is still added below
                    // without any part.
                    if (!TextUtils.isEmpty(localPath)) {
                        File file = new File(localPath);
                        // Multipart part name that also carries the upload file name
                        if (file.exists())
                            attachmentParts.put("attachment_url[" + code + "]\"; filename=\"" + code, RequestBody.create(MediaType.parse("image/*"), file));
                    }

                    // Every row is added whether or not a file part was created, so expenses can
                    // outnumber attachmentParts.
                    expenses.put(object);
                }
            } else
                expenses = new JSONArray();
        } catch (JSONException e) {
            // Only logged at debug level. Expenses and parts built before the failure stay in the
            // fields, and the cursor is closed in finally.
            Logger.logDebug("JSON EXCEPTION  " + e.getLocalizedMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Logs the full expense payload and the number of file parts, which is useful for spotting
        // rows whose file was missing.
        Logger.logDebug("JSON SENDING FOR EXPENSE : " + expenses.toString() + " : " + attachmentParts.size());
    }
}
