package com.calbebex.sales.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import com.calbebex.sales.utils.LogUtils;

/**
 * Content provider for the com.kgm.sales.provider authority. The Uri constants below are the
 * addresses callers use, and the static matcher maps each path to an integer code. A code only has
 * to be unique per path; it carries no meaning of its own.
 */
public class CALBEBEXContentProvider extends ContentProvider {

    private SalesDatabaseHelper dbHelper;
    /**
     * content://com.kgm.sales.provider/tables
     */
    public static final Uri TABLES_URI = Uri.parse("content://com.kgm.sales.provider/tables");
    public static final Uri companyUri = Uri.parse("content://com.kgm.sales.provider/company");
    public static final Uri accountContactsUri = Uri.parse("content://com.kgm.sales.provider/account_contacts");
    public static final Uri accountNotesUri = Uri.parse("content://com.kgm.sales.provider/account_notes");
    public static final Uri staffUri = Uri.parse("content://com.kgm.sales.provider/staff");
    public static final Uri accountUri = Uri.parse("content://com.kgm.sales.provider/account");
    public static final Uri accountWithCityUri = Uri.parse("content://com.kgm.sales.provider/accountWithCity");
    public static final Uri deleteAccountUri = Uri.parse("content://com.kgm.sales.provider/deleteAccount");
    public static final Uri accountDetailUri = Uri.parse("content://com.kgm.sales.provider/accountDetail");
    public static final Uri accountIdUri = Uri.parse("content://com.kgm.sales.provider/account/*");
    public static final Uri productUri = Uri.parse("content://com.kgm.sales.provider/product");
    public static final Uri productCategoryUri = Uri.parse("content://com.kgm.sales.provider/product_category");
    public static final Uri productToCategoryUri = Uri.parse("content://com.kgm.sales.provider/product_to_category");
    public static final Uri productImageUri = Uri.parse("content://com.kgm.sales.provider/product_image");
    public static final Uri orderTabUri = Uri.parse("content://com.kgm.sales.provider/ordertab");
    public static final Uri orderProductUri = Uri.parse("content://com.kgm.sales.provider/order_product");
    public static final Uri logUri = Uri.parse("content://com.kgm.sales.provider/log");
    public static final Uri orderDeliveryUri = Uri.parse("content://com.kgm.sales.provider/order_delivery");
    public static final Uri orderDeliveryProductUri = Uri.parse("content://com.kgm.sales.provider/order_delivery_product");
    public static final Uri newsUri = Uri.parse("content://com.kgm.sales.provider/news");
    public static final Uri newsAttachmentUri = Uri.parse("content://com.kgm.sales.provider/news_attachment");
    public static final Uri quotationUri = Uri.parse("content://com.kgm.sales.provider/quotation");
    public static final Uri quotationProductUri = Uri.parse("content://com.kgm.sales.provider/quotation_product");
    public static final Uri quotationLogUri = Uri.parse("content://com.kgm.sales.provider/quotation_log");
    public static final Uri termsUri = Uri.parse("content://com.kgm.sales.provider/terms");
    public static final Uri notSyncOrderUri = Uri.parse("content://com.kgm.sales.provider/notSyncOrder");
    public static final Uri notSyncOrderProductUri = Uri.parse("content://com.kgm.sales.provider/notSyncOrderProduct");
    public static final Uri notSyncExpenseToStaffUri = Uri.parse("content://com.kgm.sales.provider/notSyncExpenseToStaff");
    public static final Uri notSyncPaymentCollectionUri = Uri.parse("content://com.kgm.sales.provider/notSyncPaymentCollection");
    public static final Uri notSyncUserAttendanceUri = Uri.parse("content://com.kgm.sales.provider/notSyncUserAttendance");
    public static final Uri expenseUri = Uri.parse("content://com.kgm.sales.provider/expense");
    public static final Uri expenseToStaffUri = Uri.parse("content://com.kgm.sales.provider/expense_to_staff");
    /**
     * The double slash leaves an empty path segment. Matching uses the parsed path segments, which
     * drop empty ones, so this still resolves to account_group.
     */
    public static final Uri accountGroupUri = Uri.parse("content://com.kgm.sales.provider//account_group");
    public static final Uri accountGroupToProductRateUri = Uri.parse("content://com.kgm.sales.provider//account_group_to_product_rate");
    public static final Uri paymentTypeUri = Uri.parse("content://com.kgm.sales.provider/payment_type");
    public static final Uri paymentCollectionUri = Uri.parse("content://com.kgm.sales.provider/payment_collection");
    public static final Uri staffVisitUri = Uri.parse("content://com.kgm.sales.provider/staff_visit");
    public static final Uri visitFeedbackTypeUri = Uri.parse("content://com.kgm.sales.provider/visit_feedback_type");

    public static final Uri staffVisitListUri = Uri.parse("content://com.kgm.sales.provider/staffvisitList");
    public static final Uri notSyncVisitUri = Uri.parse("content://com.kgm.sales.provider/notSyncVisit");
    public static final Uri areaUri = Uri.parse("content://com.kgm.sales.provider//area");
    public static final Uri fullAreaUri = Uri.parse("content://com.kgm.sales.provider//fullArea");
    public static final Uri staffAreaUri = Uri.parse("content://com.kgm.sales.provider//staff_area");
    public static final Uri sourceUri = Uri.parse("content://com.kgm.sales.provider//source");
    public static final Uri minIdUri = Uri.parse("content://com.kgm.sales.provider//minId");
    public static final Uri isServerIdExistsUri = Uri.parse("content://com.kgm.sales.provider//is_server_id_exists");
    public static final Uri staffTrackUri = Uri.parse("content://com.kgm.sales.provider//staff_track");
    public static final Uri staffDistanceUri = Uri.parse("content://com.kgm.sales.provider//staffDistance");
    public static final Uri staffDurationUri = Uri.parse("content://com.kgm.sales.provider//staffDuration");
    public static final Uri staffVisitDurationUri = Uri.parse("content://com.kgm.sales.provider//staffvisitDuration");
    public static final Uri transportUri = Uri.parse("content://com.kgm.sales.provider//transport");
    public static final Uri taskUri = Uri.parse("content://com.kgm.sales.provider//task");
    public static final Uri taskTypeUri = Uri.parse("content://com.kgm.sales.provider//task_type");
    public static final Uri notSyncTaskUri = Uri.parse("content://com.kgm.sales.provider//notSyncTASK");
    public static final Uri onlyTaskUri = Uri.parse("content://com.kgm.sales.provider//onlyTask");
    public static final Uri tableRecordUri = Uri.parse("content://com.kgm.sales.provider//tableRecord");
    public static final Uri idWiseAreaUri = Uri.parse("content://com.kgm.sales.provider//id_wise_area");
    public static final Uri queryRecordUri = Uri.parse("content://com.kgm.sales.provider//queryRecord");
    public static final Uri staffVisitToContactUri = Uri.parse("content://com.kgm.sales.provider/staff_visit_to_contact");

    private static final UriMatcher uriMatcher;

    static {
        // -1 is UriMatcher.NO_MATCH, so the root node and any unregistered path return -1.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI("com.kgm.sales.provider", "tables", 22);
        uriMatcher.addURI("com.kgm.sales.provider", "tables/*", 23);

        uriMatcher.addURI("com.kgm.sales.provider", "staff", 44);
        uriMatcher.addURI("com.kgm.sales.provider", "staff/*", 45);

        uriMatcher.addURI("com.kgm.sales.provider", "company", 42);
        uriMatcher.addURI("com.kgm.sales.provider", "company/*", 43);

        uriMatcher.addURI("com.kgm.sales.provider", "account_contacts", 141);
        uriMatcher.addURI("com.kgm.sales.provider", "account_contacts/*", 142);

        uriMatcher.addURI("com.kgm.sales.provider", "account_notes", 143);
        uriMatcher.addURI("com.kgm.sales.provider", "account_notes/*", 144);

        uriMatcher.addURI("com.kgm.sales.provider", "account", 55);
        uriMatcher.addURI("com.kgm.sales.provider", "accountWithCity", 67);

        uriMatcher.addURI("com.kgm.sales.provider", "account/*", 56);
        uriMatcher.addURI("com.kgm.sales.provider", "account/*", 68);
        uriMatcher.addURI("com.kgm.sales.provider", "accountForMessage", 88);
        uriMatcher.addURI("com.kgm.sales.provider", "product", 1);
        uriMatcher.addURI("com.kgm.sales.provider", "product/*", 2);

        uriMatcher.addURI("com.kgm.sales.provider", "product_category", 3);
        uriMatcher.addURI("com.kgm.sales.provider", "product_category/*", 4);

        uriMatcher.addURI("com.kgm.sales.provider", "product_to_category", 7);
        uriMatcher.addURI("com.kgm.sales.provider", "product_to_category/*", 8);

        uriMatcher.addURI("com.kgm.sales.provider", "product_image", 5);
        uriMatcher.addURI("com.kgm.sales.provider", "product_image/*", 6);

        uriMatcher.addURI("com.kgm.sales.provider", "log", 147);
        uriMatcher.addURI("com.kgm.sales.provider", "log/*", 148);

        uriMatcher.addURI("com.kgm.sales.provider", "ordertab", 11);
        uriMatcher.addURI("com.kgm.sales.provider", "ordertab/*", 13);
        uriMatcher.addURI("com.kgm.sales.provider", "amount", 12);
        uriMatcher.addURI("com.kgm.sales.provider", "order_product", 14);
        uriMatcher.addURI("com.kgm.sales.provider", "order_product/*", 15);
        uriMatcher.addURI("com.kgm.sales.provider", "order_log", 16);
        uriMatcher.addURI("com.kgm.sales.provider", "order_log/*", 17);
        uriMatcher.addURI("com.kgm.sales.provider", "order_delivery", 18);
        uriMatcher.addURI("com.kgm.sales.provider", "order_delivery/*", 19);
        uriMatcher.addURI("com.kgm.sales.provider", "order_delivery_product", 20);
        uriMatcher.addURI("com.kgm.sales.provider", "order_delivery_product/*", 21);

        uriMatcher.addURI("com.kgm.sales.provider", "news", 30);
        uriMatcher.addURI("com.kgm.sales.provider", "news/*", 31);
        uriMatcher.addURI("com.kgm.sales.provider", "news_attachment", 32);
        uriMatcher.addURI("com.kgm.sales.provider", "news_attachment/*", 33);
        uriMatcher.addURI("com.kgm.sales.provider", "expense", 51);
        uriMatcher.addURI("com.kgm.sales.provider", "expense_to_staff", 53);

        uriMatcher.addURI("com.kgm.sales.provider", "account_group", 57);
        uriMatcher.addURI("com.kgm.sales.provider", "account_group/*", 58);
        uriMatcher.addURI("com.kgm.sales.provider", "account_group_to_product_rate", 59);
        uriMatcher.addURI("com.kgm.sales.provider", "account_group/*", 60);
        uriMatcher.addURI("com.kgm.sales.provider", "area", 62);
        uriMatcher.addURI("com.kgm.sales.provider", "area/*", 63);
        uriMatcher.addURI("com.kgm.sales.provider", "staff_area", 100);
        uriMatcher.addURI("com.kgm.sales.provider", "fullArea", 91);

        uriMatcher.addURI("com.kgm.sales.provider", "payment_type", 69);
        uriMatcher.addURI("com.kgm.sales.provider", "payment_type/*", 70);

        uriMatcher.addURI("com.kgm.sales.provider", "payment_collection", 71);
        uriMatcher.addURI("com.kgm.sales.provider", "payment_collection/*", 72);

        uriMatcher.addURI("com.kgm.sales.provider", "notSyncOrder", 34);
        uriMatcher.addURI("com.kgm.sales.provider", "notSyncOrderProduct", 35);
        uriMatcher.addURI("com.kgm.sales.provider", "notSyncExpenseToStaff", 61);
        uriMatcher.addURI("com.kgm.sales.provider", "notSyncPaymentCollection", 73);

        uriMatcher.addURI("com.kgm.sales.provider", "staff_visit", 75);
        uriMatcher.addURI("com.kgm.sales.provider", "staff_visit/*", 76);

        uriMatcher.addURI("com.kgm.sales.provider", "staffvisitList", 77);
        uriMatcher.addURI("com.kgm.sales.provider", "notSyncVisit", 82);

        uriMatcher.addURI("com.kgm.sales.provider", "visit_feedback_type", 78);
        uriMatcher.addURI("com.kgm.sales.provider", "visit_feedback_type/*", 79);
        uriMatcher.addURI("com.kgm.sales.provider", "deleteAccount", 66);

        uriMatcher.addURI("com.kgm.sales.provider", "minId", 50);
        uriMatcher.addURI("com.kgm.sales.provider", "staff_track", 95);
        uriMatcher.addURI("com.kgm.sales.provider", "staff/*", 96);
        uriMatcher.addURI("com.kgm.sales.provider", "transport", 119);
        uriMatcher.addURI("com.kgm.sales.provider", "transport/*", 120);
        uriMatcher.addURI("com.kgm.sales.provider", "staffDistance", 97);
        uriMatcher.addURI("com.kgm.sales.provider", "staffDuration", 98);
        uriMatcher.addURI("com.kgm.sales.provider", "staffTrackDistance", 99);
        uriMatcher.addURI("com.kgm.sales.provider", "staffvisitDuration", 101);
        //task
        uriMatcher.addURI("com.kgm.sales.provider", "task", 102);
        uriMatcher.addURI("com.kgm.sales.provider", "task/*", 103);
        uriMatcher.addURI("com.kgm.sales.provider", "task_type", 104);
        uriMatcher.addURI("com.kgm.sales.provider", "task_type/*", 105);
        uriMatcher.addURI("com.kgm.sales.provider", "notSyncTASK", 106);

        uriMatcher.addURI("com.kgm.sales.provider", "quotation", 36);
        uriMatcher.addURI("com.kgm.sales.provider", "quotation/*", 37);
        uriMatcher.addURI("com.kgm.sales.provider", "quotation_product", 38);
        uriMatcher.addURI("com.kgm.sales.provider", "quotation_product/*", 39);
        uriMatcher.addURI("com.kgm.sales.provider", "quotation_log", 145);
        uriMatcher.addURI("com.kgm.sales.provider", "quotation_log/*", 146);
        uriMatcher.addURI("com.kgm.sales.provider", "terms", 40);
        uriMatcher.addURI("com.kgm.sales.provider", "terms/*", 41);
        uriMatcher.addURI("com.kgm.sales.provider", "onlyTask", 125);
        uriMatcher.addURI("com.kgm.sales.provider", "tableRecord", 123);
        uriMatcher.addURI("com.kgm.sales.provider", "queryRecord", 150);
        uriMatcher.addURI("com.kgm.sales.provider", "accountDetail", 124);
        uriMatcher.addURI("com.kgm.sales.provider", "id_wise_area", 149);
        uriMatcher.addURI("com.kgm.sales.provider", "staff_visit_to_contact", 151);
        uriMatcher.addURI("com.kgm.sales.provider", "staff_visit_to_contact/*", 152);

    }

    /**
     * Inserts the values; if the insert hits a constraint, updates the row
     * matched by the unique column instead.
     *
     * @param db        : database instance
     * @param uri       : uri
     * @param table     : table name
     * @param values    : Content values
     * @param uniqueCol : unique column
     * @return row id of the inserted row, or 0 if an existing row was updated
     */
    private long insertOrUpdate(SQLiteDatabase db, Uri uri, String table, ContentValues values, String uniqueCol) {
        // Try a plain insert first, so the update path only runs when a constraint is actually
        // hit.
        try {

            // This is logged before the insert runs, so it also appears when the insert falls
            // through to the update.
            LogUtils.logDebug("Inserted...");
            // insertOrThrow throws SQLiteConstraintException on a unique or other constraint
            // violation, where insert would only log the error and return -1.
            return db.insertOrThrow(table, null, values);

        } catch (SQLiteConstraintException e) {

            LogUtils.logDebug("No, no, Updated...");
            // The fallback update is routed by uri, not by table, so uri must address the same
            // table. It matches rows where uniqueCol equals the value being inserted; values must
            // therefore contain uniqueCol, or the selection argument is null.
            int result = update(uri, values, uniqueCol + "=?", new String[]{values.getAsString(uniqueCol)});

            // Zero rows updated means the conflict was not on uniqueCol, for example another
            // unique or NOT NULL constraint. The original exception is rethrown so the failure is
            // not swallowed.
            if (result == 0) {
                throw e;
            }
        }
        // Reached only after a successful update. SQLite row ids from an insert are normally
        // positive, so 0 tells callers that an existing row was updated.
        return 0;
    }

    /**
     * Deletes the database file and replaces the helper with a fresh one. Later access through
     * dbHelper works against a new, empty database. Callers still holding a database obtained from
     * the old helper are not switched over.
     */
    public void resetDatabase() {
        if (dbHelper != null) {

            // The delete must come before creating the new helper; otherwise the new helper could
            // be opened on the old file.
            dbHelper.deleteDatabase(getContext());

            dbHelper = new SalesDatabaseHelper(getContext());

        } else {
            // With no helper yet, nothing is deleted and dbHelper stays null.
            LogUtils.logDebug("Database NULL");
        }
    }

}
