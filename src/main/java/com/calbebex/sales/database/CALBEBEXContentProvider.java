/*
 * Exposes the local SQLite sales database as a content provider, mapping each URI path to an
 * integer code through a static UriMatcher. query, insert, bulkInsert, update, delete and getType
 * each switch on that code to pick a table, a plain SQLiteQueryBuilder call, or SQL assembled by
 * hand that joins related tables and takes filter values from URI query parameters. All of them
 * get their database from the one SalesDatabaseHelper made in onCreate, which resetDatabase can
 * replace. Single inserts go through insertOrUpdate, which falls back to this provider's own
 * update when a constraint stops the insert, while bulkInsert writes a batch through one compiled
 * statement inside one transaction. Many tables hold both a local _id and an id column that may be
 * null, and several queries join on either key so such rows still find their account or parent;
 * only delete sends change notifications.
 */
package com.calbebex.sales.database;

import preferences.SettingPrefs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.Terms;
import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.account.AccountNotes;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.model.activity.TaskType;
import com.calbebex.sales.model.expense.Expense;
import com.calbebex.sales.model.expense.ExpenseToStaff;
import com.calbebex.sales.model.firstsync.Area;
import com.calbebex.sales.model.firstsync.Staff;
import com.calbebex.sales.model.firstsync.StaffArea;
import com.calbebex.sales.model.login.Company;
import com.calbebex.sales.model.news.News;
import com.calbebex.sales.model.news.NewsAttachment;
import com.calbebex.sales.model.order.Order;
import com.calbebex.sales.model.order.OrderDelivery;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.calbebex.sales.model.order.OrderLog;
import com.calbebex.sales.model.order.OrderProduct;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.payment.PaymentType;
import com.calbebex.sales.model.pricegroup.AccountGroup;
import com.calbebex.sales.model.pricegroup.AccountGroupToProductRate;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.model.product.ProductCategory;
import com.calbebex.sales.model.product.ProductImage;
import com.calbebex.sales.model.product.ProductToCategory;
import com.calbebex.sales.model.quotation.Quotation;
import com.calbebex.sales.model.quotation.QuotationLog;
import com.calbebex.sales.model.quotation.QuotationProduct;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.model.visit.StaffVisitToContact;
import com.calbebex.sales.model.visit.VisitFeedbackType;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import fileutils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The class keeps no per-call state besides dbHelper: every method fetches its SQLiteDatabase from
 * that helper at the start of the call, so onCreate, which the framework calls when it creates the
 * provider, must have set it. The CRUD methods switch on the raw numbers passed to addURI, except
 * update, which switches on the named constants declared below.
 */
public class CALBEBEXContentProvider extends ContentProvider {

    /**
     * Assigned in onCreate and replaced by resetDatabase. No method keeps a SQLiteDatabase in a
     * field; each asks the helper for one on every call, so swapping the helper is enough for the
     * next call to use the new instance.
     */
    private SalesDatabaseHelper dbHelper;

	/** The URI */
	private static final String AUTHORITY = "com.kgm.sales.provider";
    private static final String BASE_PATH = "tables";

	/** URI match codes */
	private static final int TABLES = 22;
	private static final int PRODUCT = 1;
	private static final int PRODUCT_IMAGE = 5;
	private static final int PRODUCT_CATEGORY = 3;
	private static final int PRODUCT_TO_CATEGORY = 7;
	private static final int ORDERTAB = 11;
	private static final int ORDER_PRODUCT = 14;
	private static final int ORDER_LOG = 16;
	private static final int ORDER_DELIVERY = 18;
	private static final int ORDER_DELIVERY_PRODUCT = 20;
	private static final int QUOTATION = 36;
	private static final int QUOTATION_PRODUCT = 38;
	private static final int QUOTATION_LOG = 145;
	private static final int NEWS = 30;
	private static final int NEWS_ATTACHMENT = 32;
	private static final int TERMS = 40;
	private static final int COMPANY = 42;
	private static final int LOG = 147;
	private static final int EXPENSE = 51;
	private static final int EXPENSE_TO_STAFF = 53;
	private static final int STAFF = 44;
	private static final int STAFF_AREA = 100;
	private static final int STAFF_TRACK = 95;
	private static final int ACCOUNT = 55;
	private static final int ACCOUNT_GROUP = 57;
	private static final int ACCOUNT_GROUP_TO_PRODUCT_RATE = 59;
	private static final int ACCOUNT_NOTES = 143;
	private static final int AREA = 62;
	private static final int ACCOUNT_CONTACTS = 141;
	private static final int PAYMENT_TYPE = 69;
	private static final int PAYMENT_COLLECTION = 71;
	private static final int STAFF_VISIT = 75;
	private static final int VISIT_FEEDBACK_TYPE = 78;
	private static final int STAFF_VISIT_TO_CONTACT = 151;
	private static final int TASK = 102;
	private static final int TASK_TYPE = 104;
	private static final int TRANSPORT = 119;

    /**
     * content://com.kgm.sales.provider/tables
     */
    public static final Uri TABLES_URI = Uri.parse("content://com.kgm.sales.provider/tables");
    /**
     * Callers pass these public URIs in, and insert reuses the matching one as the base of the URI
     * it returns by appending the new row id as one more segment, for example companyUri followed
     * by "/3". Each path must equal a pattern in the static block for a call to reach its case.
     */
    public static final Uri companyUri = Uri.parse("content://com.kgm.sales.provider/company");
    public static final Uri accountContactsUri = Uri.parse("content://com.kgm.sales.provider/account_contacts");
    public static final Uri accountNotesUri = Uri.parse("content://com.kgm.sales.provider/account_notes");
    public static final Uri staffUri = Uri.parse("content://com.kgm.sales.provider/staff");
    public static final Uri accountUri = Uri.parse("content://com.kgm.sales.provider/account");
    /**
     * Matches code 67, which query answers with one page of active accounts joined to their area,
     * with a comma-joined area_name; the call needs offset, search_string and customer_where_in
     * parameters.
     */
    public static final Uri accountWithCityUri = Uri.parse("content://com.kgm.sales.provider/accountWithCity");
    /**
     * Matches code 66, handled only by delete: the ids to remove travel in the whereInForDelete
     * query parameter, and rows in several related tables are removed with the accounts.
     */
    public static final Uri deleteAccountUri = Uri.parse("content://com.kgm.sales.provider/deleteAccount");
    /**
     * Matches code 124: query returns the account whose column, named by the data parameter,
     * equals the id parameter, with the same area_name as the account page.
     */
    public static final Uri accountDetailUri = Uri.parse("content://com.kgm.sales.provider/accountDetail");
    public static final Uri accountIdUri = Uri.parse("content://com.kgm.sales.provider/account/*");
    public static final Uri productUri = Uri.parse("content://com.kgm.sales.provider/product");
    public static final Uri productCategoryUri = Uri.parse("content://com.kgm.sales.provider/product_category");
    public static final Uri productToCategoryUri = Uri.parse("content://com.kgm.sales.provider/product_to_category");
    public static final Uri productImageUri = Uri.parse("content://com.kgm.sales.provider/product_image");
    public static final Uri orderTabUri = Uri.parse("content://com.kgm.sales.provider/ordertab");
    public static final Uri orderProductUri = Uri.parse("content://com.kgm.sales.provider/order_product");
    /**
     * Base of the row URI that insert returns both for the log table (code 147) and for the
     * order_log table (code 16).
     */
    public static final Uri logUri = Uri.parse("content://com.kgm.sales.provider/log");
    public static final Uri orderDeliveryUri = Uri.parse("content://com.kgm.sales.provider/order_delivery");
    public static final Uri orderDeliveryProductUri = Uri.parse("content://com.kgm.sales.provider/order_delivery_product");
    public static final Uri newsUri = Uri.parse("content://com.kgm.sales.provider/news");
    public static final Uri newsAttachmentUri = Uri.parse("content://com.kgm.sales.provider/news_attachment");
    public static final Uri quotationUri = Uri.parse("content://com.kgm.sales.provider/quotation");
    public static final Uri quotationProductUri = Uri.parse("content://com.kgm.sales.provider/quotation_product");
    public static final Uri quotationLogUri = Uri.parse("content://com.kgm.sales.provider/quotation_log");
    public static final Uri termsUri = Uri.parse("content://com.kgm.sales.provider/terms");
    /**
     * Matches code 34: query returns orders whose id and utp are both null, each with the mitp of
     * the account found through the local _account_id.
     */
    public static final Uri notSyncOrderUri = Uri.parse("content://com.kgm.sales.provider/notSyncOrder");
    /**
     * Codes 35 (order products) and 61 (expense to staff, two lines down) run a plain query on
     * their table with the caller's projection, selection and sort order, so the caller's
     * selection decides which rows come back.
     */
    public static final Uri notSyncOrderProductUri = Uri.parse("content://com.kgm.sales.provider/notSyncOrderProduct");
    public static final Uri notSyncExpenseToStaffUri = Uri.parse("content://com.kgm.sales.provider/notSyncExpenseToStaff");
    /**
     * Matches code 73: payment collections whose id and utp are both null, each with the mitp of
     * the account found through _account_id.
     */
    public static final Uri notSyncPaymentCollectionUri = Uri.parse("content://com.kgm.sales.provider/notSyncPaymentCollection");
    public static final Uri notSyncUserAttendanceUri = Uri.parse("content://com.kgm.sales.provider/notSyncUserAttendance");
    public static final Uri expenseUri = Uri.parse("content://com.kgm.sales.provider/expense");
    public static final Uri expenseToStaffUri = Uri.parse("content://com.kgm.sales.provider/expense_to_staff");
    public static final Uri accountGroupUri = Uri.parse("content://com.kgm.sales.provider//account_group");
    public static final Uri accountGroupToProductRateUri = Uri.parse("content://com.kgm.sales.provider//account_group_to_product_rate");
    public static final Uri paymentTypeUri = Uri.parse("content://com.kgm.sales.provider/payment_type");
    public static final Uri paymentCollectionUri = Uri.parse("content://com.kgm.sales.provider/payment_collection");
    public static final Uri staffVisitUri = Uri.parse("content://com.kgm.sales.provider/staff_visit");
    public static final Uri visitFeedbackTypeUri = Uri.parse("content://com.kgm.sales.provider/visit_feedback_type");

    /**
     * Matches code 77, the visit list that keeps only visits holding a checkout track id, either
     * the server column or the local one.
     */
    public static final Uri staffVisitListUri = Uri.parse("content://com.kgm.sales.provider/staffvisitList");
    /**
     * Matches code 82: visits with null id and null utp whose local _checkout_track_id is set,
     * with the id and mitp of the account joined through the local _account_id.
     */
    public static final Uri notSyncVisitUri = Uri.parse("content://com.kgm.sales.provider/notSyncVisit");
    public static final Uri areaUri = Uri.parse("content://com.kgm.sales.provider//area");
    /**
     * Matches code 91: active areas whose name contains search_string, each with the comma-joined
     * names of the areas on its path.
     */
    public static final Uri fullAreaUri = Uri.parse("content://com.kgm.sales.provider//fullArea");
    public static final Uri staffAreaUri = Uri.parse("content://com.kgm.sales.provider//staff_area");
    public static final Uri sourceUri = Uri.parse("content://com.kgm.sales.provider//source");
    /**
     * Matches code 50: one row holding MIN(id) of the table named by the tableName parameter; an
     * empty table still yields one row whose id is null, as SQL aggregates do.
     */
    public static final Uri minIdUri = Uri.parse("content://com.kgm.sales.provider//minId");
    public static final Uri isServerIdExistsUri = Uri.parse("content://com.kgm.sales.provider//is_server_id_exists");
    public static final Uri staffTrackUri = Uri.parse("content://com.kgm.sales.provider//staff_track");
    /**
     * staffDistanceUri, staffDurationUri and staffVisitDurationUri match codes 97, 98 and 101,
     * which each read the single row with the highest _id; the distance variant also requires
     * track_status to equal FileUtils.regular.
     */
    public static final Uri staffDistanceUri = Uri.parse("content://com.kgm.sales.provider//staffDistance");
    public static final Uri staffDurationUri = Uri.parse("content://com.kgm.sales.provider//staffDuration");
    public static final Uri staffVisitDurationUri = Uri.parse("content://com.kgm.sales.provider//staffvisitDuration");
    public static final Uri transportUri = Uri.parse("content://com.kgm.sales.provider//transport");
    public static final Uri taskUri = Uri.parse("content://com.kgm.sales.provider//task");
    public static final Uri taskTypeUri = Uri.parse("content://com.kgm.sales.provider//task_type");
    /**
     * Matches code 106: every task whose is_edited column is 1, with no paging.
     */
    public static final Uri notSyncTaskUri = Uri.parse("content://com.kgm.sales.provider//notSyncTASK");
    /**
     * Matches code 125: a task list by status with optional mitp and id filters and an optional
     * starting row.
     */
    public static final Uri onlyTaskUri = Uri.parse("content://com.kgm.sales.provider//onlyTask");
    /**
     * Matches code 123: the table expression comes from the tables parameter and goes to
     * SQLiteQueryBuilder with the caller's projection, selection and sort order.
     */
    public static final Uri tableRecordUri = Uri.parse("content://com.kgm.sales.provider//tableRecord");
    /**
     * Matches code 149: the areas whose ids appear in the area path of the account whose local _id
     * is passed in the _id parameter.
     */
    public static final Uri idWiseAreaUri = Uri.parse("content://com.kgm.sales.provider//id_wise_area");
    /**
     * Matches code 150: query runs the SQL text of the query_string parameter as given, with no
     * bind arguments.
     */
    public static final Uri queryRecordUri = Uri.parse("content://com.kgm.sales.provider//queryRecord");
    public static final Uri staffVisitToContactUri = Uri.parse("content://com.kgm.sales.provider/staff_visit_to_contact");
    // Staff
    public static final Uri STAFF_CONTENT_URI = Uri.parse("content://com.kgm.sales.provider/staff");

    /**
     * Filled once in the static block and only read afterwards; match returns the code registered
     * for the URI's authority and path, or -1, and every method switches on that result.
     */
    private static final UriMatcher uriMatcher;

    static {
        // -1 is the code match returns when nothing fits. The methods treat it differently: query
        // and insert return null and bulkInsert returns 0, while delete, update and getType throw.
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
        // Same pattern as the line before. UriMatcher keeps one node per pattern and writes the
        // later code into it, so account/<x> matches 68, not 56: query then looks up one account
        // name and getType reports the account dir type.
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
        // Code 12: query returns rate, quantity and discount of the order_product rows chosen by
        // the caller's selection, which is passed without bind arguments.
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
        uriMatcher.addURI("com.kgm.sales.provider", "account_group_to_product_rate/*", 60);
        uriMatcher.addURI("com.kgm.sales.provider", "area", 62);
        uriMatcher.addURI("com.kgm.sales.provider", "area/*", 63);
        uriMatcher.addURI("com.kgm.sales.provider", "staff_area", 100);
        uriMatcher.addURI("com.kgm.sales.provider", "fullArea", 91);

        uriMatcher.addURI("com.kgm.sales.provider", "payment_type", 69);
        uriMatcher.addURI("com.kgm.sales.provider", "payment_type/*", 70);

        uriMatcher.addURI("com.kgm.sales.provider", "payment_collection", 71);
        uriMatcher.addURI("com.kgm.sales.provider", "payment_collection/*", 72);

        // These codes read rows that have no id yet. Only query handles them; insert, bulkInsert,
        // update and delete have no case for them.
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
        // Code 66 is handled only by delete; getType and query have no case for it.
        uriMatcher.addURI("com.kgm.sales.provider", "deleteAccount", 66);

        // Code 50 gives the minimum id of a named table; query only.
        uriMatcher.addURI("com.kgm.sales.provider", "minId", 50);
        uriMatcher.addURI("com.kgm.sales.provider", "staff_track", 95);
        uriMatcher.addURI("com.kgm.sales.provider", "staff/*", 96);
        uriMatcher.addURI("com.kgm.sales.provider", "transport", 119);
        uriMatcher.addURI("com.kgm.sales.provider", "transport/*", 120);
        // Codes 97, 98, 99 and 101 each return one row with the highest _id in query: 97 from
        // staff_track with a track_status filter, 98 and 99 from staff_track without one, and 101
        // from staff_visit.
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
        // Codes 125, 123, 150, 124 and 149 are read-only views handled only by query; their
        // parameters are described where query handles them.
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
        // insertOrThrow is used because SQLiteDatabase.insert catches SQL errors and returns -1;
        // the thrown SQLiteConstraintException is what switches this method to the update path.
        try {

            Logger.logDebug("Inserted...");
            // On success the row id of the new row is returned and no update is tried.
            return db.insertOrThrow(table, null, values);

        } catch (SQLiteConstraintException e) {

            Logger.logDebug("No, no, Updated...");
            // Retries as an update matched on uniqueCol, taking its value from the same
            // ContentValues: values {id=5, name=X} on the product URI become update(uri, values,
            // "id=?", ["5"]). The call goes through this provider's update, which picks the table
            // from uri again, so uri must be one that update accepts.
            int result = update(uri, values, uniqueCol + "=?", new String[]{values.getAsString(uniqueCol)});

            // Zero means no row held that value or the update hit its own constraint error, which
            // update turns into 0. The original exception is then rethrown, so insert's catch logs
            // it and returns null.
            if (result == 0) {
                throw e;
            }
        }
        // Returned after a successful update. insert treats any value that is not above 0 as no
        // new row and returns null instead of a row URI.
        return 0;
    }

    /**
     * Asks the current helper to delete the database through its deleteDatabase method, then
     * builds a new helper on the same context and stores it, so every later call in this provider
     * opens its database through the new instance.
     */
    public void resetDatabase() {
        // dbHelper is null only before onCreate has run; in that case nothing is deleted and only
        // a debug line is logged.
        if (dbHelper != null) {

            dbHelper.deleteDatabase(getContext());

            dbHelper = new SalesDatabaseHelper(getContext());

        } else {
            Logger.logDebug("Database NULL");
        }
    }

    /**
     * Writes a batch for one table using a single statement compiled from the model class's bulk
     * insert SQL and rebound for every row. The result is all or nothing: either the batch size
     * after a commit or 0 after a rollback, never a partial count. Unlike delete, no change
     * notification is sent.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // A writable handle is taken before matching, even for a URI with no case; such a URI
        // falls out of the switch, which has no default, and 0 is returned.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        SQLiteStatement stmt;
        // Stays 0 unless the matched case commits its batch.
        int inserted = 0;

        // Each matched table is filled in one transaction; a constraint error is logged
        // and the transaction ends without being marked successful.
        switch (uriMatcher.match(uri)) {
            // Products: twelve positions bound in the order of the placeholders in
            // Product.getBulkInsertQuery. id, status and utp are bound without a null check, so
            // every row must carry them: bindString throws IllegalArgumentException on null, this
            // catch does not take it, and the finally block ends the transaction unmarked, rolling
            // the batch back before the exception reaches the caller.
            case 1:
                try {
                    database.beginTransaction();
                    // The SQL is compiled once and the statement rebound per row, instead of
                    // parsing the SQL for each row.
                    stmt = database.compileStatement(Product.getBulkInsertQuery());
                    // An empty values array runs no statement, still marks the transaction
                    // successful and leaves the result at 0.
                    for (ContentValues contentValues : values) {
                        // clearBindings drops every value bound for the previous row before the
                        // current row is bound.
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        // A missing or null value is bound as SQL NULL while an empty string is
                        // kept as empty text; the order product, task type, task and transport
                        // cases use TextUtils.isEmpty instead, which also turns empty strings into
                        // NULL.
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("code") != null) {
                            stmt.bindString(3, contentValues.getAsString("code"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("sku_no") != null) {
                            stmt.bindString(4, contentValues.getAsString("sku_no"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("description") != null) {
                            stmt.bindString(5, contentValues.getAsString("description"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("priority") != null) {
                            stmt.bindString(6, contentValues.getAsString("priority"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("bundle_quantity") != null) {
                            stmt.bindString(7, contentValues.getAsString("bundle_quantity"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("is_new") != null) {
                            stmt.bindString(8, contentValues.getAsString("is_new"));
                        } else {
                            stmt.bindNull(8);
                        }
                        if (contentValues.getAsString("stock") != null) {
                            stmt.bindString(9, contentValues.getAsString("stock"));
                        } else {
                            stmt.bindNull(9);
                        }
                        if (contentValues.getAsString("product_category_id") != null) {
                            stmt.bindString(10, contentValues.getAsString("product_category_id"));
                        } else {
                            stmt.bindNull(10);
                        }
                        stmt.bindString(11, contentValues.getAsString("status"));
                        stmt.bindString(12, contentValues.getAsString("utp"));
                        // Runs the insert for this row; a constraint error here jumps to the
                        // catch, skipping the success mark, so rows already executed in this batch
                        // are rolled back too.
                        stmt.execute();
                    }
                    // Reached only after every row executed without an exception; this mark is
                    // what makes endTransaction commit instead of rolling back.
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    // The constraint error is logged and the call returns 0, because nothing was
                    // written.
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    // Runs on every exit after beginTransaction, including exceptions this catch
                    // does not take, so each exit closes the transaction this call opened.
                    database.endTransaction();
                }
                break;

            // Product categories: six positions; id, status and utp must be present, while name,
            // image and priority may be null.
            case 3:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(ProductCategory.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("image") != null) {
                            stmt.bindString(3, contentValues.getAsString("image"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("priority") != null) {
                            stmt.bindString(4, contentValues.getAsString("priority"));
                        } else {
                            stmt.bindNull(4);
                        }
                        stmt.bindString(5, contentValues.getAsString("status"));
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Product images: bit is bound without a null check, like status and utp, so a row
            // lacking it aborts the batch. The product list and order product queries read the url
            // of the image row whose bit is 1.
            case 5:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(ProductImage.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("product_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("product_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("url") != null) {
                            stmt.bindString(3, contentValues.getAsString("url"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("bit"));
                        stmt.bindString(5, contentValues.getAsString("status"));
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Product-to-category links: five positions; product_id and category_id may be null,
            // id, status and utp may not.
            case 7:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(ProductToCategory.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("product_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("product_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("category_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("category_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error PTC " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Orders: eighteen positions. Besides id, order_status (5), seen (17) and utp (18) are
            // required; there is no status position for this table here, and every other field may
            // be null.
            case 11:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Order.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("account_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("account_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("order_date") != null) {
                            stmt.bindString(3, contentValues.getAsString("order_date"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("created_by") != null) {
                            stmt.bindString(4, contentValues.getAsString("created_by"));
                        } else {
                            stmt.bindNull(4);
                        }
                        stmt.bindString(5, contentValues.getAsString("order_status"));
                        if (contentValues.getAsString("device_id") != null) {
                            stmt.bindString(6, contentValues.getAsString("device_id"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("order_by") != null) {
                            stmt.bindString(7, contentValues.getAsString("order_by"));
                        } else {
                            stmt.bindNull(7);

                        }
                        if (contentValues.getAsString("company_id") != null) {
                            stmt.bindString(8, contentValues.getAsString("company_id"));
                        } else {
                            stmt.bindNull(8);
                        }
                        if (contentValues.getAsString("expected_delivery") != null) {
                            stmt.bindString(9, contentValues.getAsString("expected_delivery"));
                        } else {
                            stmt.bindNull(9);
                        }
                        if (contentValues.getAsString("transport") != null) {
                            stmt.bindString(10, contentValues.getAsString("transport"));
                        } else {
                            stmt.bindNull(10);
                        }
                        if (contentValues.getAsString("customer_reference") != null) {
                            stmt.bindString(11, contentValues.getAsString("customer_reference"));
                        } else {
                            stmt.bindNull(11);
                        }
                        if (contentValues.getAsString("reference_no") != null) {
                            stmt.bindString(12, contentValues.getAsString("reference_no"));
                        } else {
                            stmt.bindNull(12);
                        }
                        if (contentValues.getAsString("remark") != null) {
                            stmt.bindString(13, contentValues.getAsString("remark"));
                        } else {
                            stmt.bindNull(13);
                        }
                        if (contentValues.getAsString("order_by_customer") != null) {
                            stmt.bindString(14, contentValues.getAsString("order_by_customer"));
                        } else {
                            stmt.bindNull(14);
                        }
                        if (contentValues.getAsString("mobile_no") != null) {
                            stmt.bindString(15, contentValues.getAsString("mobile_no"));
                        } else {
                            stmt.bindNull(15);
                        }
                        if (contentValues.getAsString("terms_description") != null) {
                            stmt.bindString(16, contentValues.getAsString("terms_description"));
                        } else {
                            stmt.bindNull(16);
                        }
                        stmt.bindString(17, contentValues.getAsString("seen"));
                        stmt.bindString(18, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Order products: quantity, rate, discount, status and utp are required. tool and view
            // go through TextUtils.isEmpty, so for these two an empty string is stored as NULL,
            // unlike the null checks used in most cases.
            case 14:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(OrderProduct.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("order_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("order_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("product_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("product_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("quantity"));
                        stmt.bindString(5, contentValues.getAsString("rate"));
                        stmt.bindString(6, contentValues.getAsString("discount"));
                        if (TextUtils.isEmpty(contentValues.getAsString("tool")))
                            stmt.bindNull(7);
                        else stmt.bindString(7, contentValues.getAsString("tool"));

                        if (TextUtils.isEmpty(contentValues.getAsString("view")))
                            stmt.bindNull(8);
                        else
                            stmt.bindString(8, contentValues.getAsString("view"));
                        stmt.bindString(9, contentValues.getAsString("status"));
                        stmt.bindString(10, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Order log entries: every field between id and utp is optional; utp at 9 is required.
            case 16:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(OrderLog.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("order_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("order_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(3, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("log_type") != null) {
                            stmt.bindString(4, contentValues.getAsString("log_type"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("log") != null) {
                            stmt.bindString(5, contentValues.getAsString("log"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("comment") != null) {
                            stmt.bindString(6, contentValues.getAsString("comment"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("comment_by") != null) {
                            stmt.bindString(7, contentValues.getAsString("comment_by"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("log_by") != null) {
                            stmt.bindString(8, contentValues.getAsString("log_by"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error LOG " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Order deliveries: sixteen positions; only id, status (15) and utp (16) are required.
            case 18:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(OrderDelivery.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("order_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("order_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(3, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("transport") != null) {
                            stmt.bindString(4, contentValues.getAsString("transport"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("invoice_id") != null) {
                            stmt.bindString(5, contentValues.getAsString("invoice_id"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("invoice_date") != null) {
                            stmt.bindString(6, contentValues.getAsString("invoice_date"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("invoice_amount") != null) {
                            stmt.bindString(7, contentValues.getAsString("invoice_amount"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("lr_no") != null) {
                            stmt.bindString(8, contentValues.getAsString("lr_no"));
                        } else {
                            stmt.bindNull(8);
                        }
                        if (contentValues.getAsString("lr_date") != null) {
                            stmt.bindString(9, contentValues.getAsString("lr_date"));
                        } else {
                            stmt.bindNull(9);
                        }
                        if (contentValues.getAsString("weight") != null) {
                            stmt.bindString(10, contentValues.getAsString("weight"));
                        } else {
                            stmt.bindNull(10);
                        }
                        if (contentValues.getAsString("driver_name") != null) {
                            stmt.bindString(11, contentValues.getAsString("driver_name"));
                        } else {
                            stmt.bindNull(11);
                        }
                        if (contentValues.getAsString("driver_phone_no") != null) {
                            stmt.bindString(12, contentValues.getAsString("driver_phone_no"));
                        } else {
                            stmt.bindNull(12);
                        }
                        if (contentValues.getAsString("freight_amount") != null) {
                            stmt.bindString(13, contentValues.getAsString("freight_amount"));
                        } else {
                            stmt.bindNull(13);
                        }
                        if (contentValues.getAsString("no_of_cartoon") != null) {
                            stmt.bindString(14, contentValues.getAsString("no_of_cartoon"));
                        } else {
                            stmt.bindNull(14);
                        }
                        stmt.bindString(15, contentValues.getAsString("status"));
                        stmt.bindString(16, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Order delivery products: the tail is discount (7), utp (8), status (9), the reverse
            // of the status-then-utp order most cases here use, so it has to follow the
            // placeholder order of OrderDeliveryProduct.getBulkInsertQuery.
            case 20:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(OrderDeliveryProduct.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("order_delivery_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("order_delivery_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("product_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("product_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("quantity"));
                        stmt.bindString(5, contentValues.getAsString("rate"));
                        if (contentValues.getAsString("tool") != null) {
                            stmt.bindString(6, contentValues.getAsString("tool"));
                        } else {
                            stmt.bindNull(6);
                        }
                        stmt.bindString(7, contentValues.getAsString("discount"));
                        stmt.bindString(8, contentValues.getAsString("utp"));
                        stmt.bindString(9, contentValues.getAsString("status"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;


            // News: itp (8) may be null while status (7) and utp (9) are required; the news query
            // filters on status and to_date and sorts on utp.
            case 30:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(News.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("title") != null) {
                            stmt.bindString(2, contentValues.getAsString("title"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("text") != null) {
                            stmt.bindString(3, contentValues.getAsString("text"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("to_date") != null) {
                            stmt.bindString(4, contentValues.getAsString("to_date"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("created_by") != null) {
                            stmt.bindString(5, contentValues.getAsString("created_by"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("from_date") != null) {
                            stmt.bindString(6, contentValues.getAsString("from_date"));
                        } else {
                            stmt.bindNull(6);
                        }
                        stmt.bindString(7, contentValues.getAsString("status"));
                        if (contentValues.getAsString("itp") != null) {
                            stmt.bindString(8, contentValues.getAsString("itp"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // News attachments share the news tail: status at 7, optional itp at 8 and utp at 9.
            case 32:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(NewsAttachment.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("news_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("news_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(3, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(4, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("url") != null) {
                            stmt.bindString(5, contentValues.getAsString("url"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("type") != null) {
                            stmt.bindString(6, contentValues.getAsString("type"));
                        } else {
                            stmt.bindNull(6);
                        }
                        stmt.bindString(7, contentValues.getAsString("status"));
                        if (contentValues.getAsString("itp") != null) {
                            stmt.bindString(8, contentValues.getAsString("itp"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Quotations: unlike orders, quotation_status and seen may be null here; positions 2
            // to 15 are all optional and only id and utp (16) are required.
            case 36:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Quotation.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(2, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("account_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("account_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("quotation_by") != null) {
                            stmt.bindString(4, contentValues.getAsString("quotation_by"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("company_id") != null) {
                            stmt.bindString(5, contentValues.getAsString("company_id"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("quotation_status") != null) {
                            stmt.bindString(6, contentValues.getAsString("quotation_status"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("expected_delivery") != null) {
                            stmt.bindString(7, contentValues.getAsString("expected_delivery"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("others") != null) {
                            stmt.bindString(8, contentValues.getAsString("others"));
                        } else {
                            stmt.bindNull(8);
                        }
                        if (contentValues.getAsString("quotation_by_customer") != null) {
                            stmt.bindString(9, contentValues.getAsString("quotation_by_customer"));
                        } else {
                            stmt.bindNull(9);
                        }
                        if (contentValues.getAsString("mobile_no") != null) {
                            stmt.bindString(10, contentValues.getAsString("mobile_no"));
                        } else {
                            stmt.bindNull(10);
                        }
                        if (contentValues.getAsString("terms_description") != null) {
                            stmt.bindString(11, contentValues.getAsString("terms_description"));
                        } else {
                            stmt.bindNull(11);
                        }
                        if (contentValues.getAsString("seen") != null) {
                            stmt.bindString(12, contentValues.getAsString("seen"));
                        } else {
                            stmt.bindNull(12);
                        }
                        if (contentValues.getAsString("convert_to_order") != null) {
                            stmt.bindString(13, contentValues.getAsString("convert_to_order"));
                        } else {
                            stmt.bindNull(13);
                        }
                        if (contentValues.getAsString("account_contacts_id") != null) {
                            stmt.bindString(14, contentValues.getAsString("account_contacts_id"));
                        } else {
                            stmt.bindNull(14);
                        }
                        if (contentValues.getAsString("customer_reference") != null) {
                            stmt.bindString(15, contentValues.getAsString("customer_reference"));
                        } else {
                            stmt.bindNull(15);
                        }
                        stmt.bindString(16, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error QUO " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Quotation products: every field between id and status is optional, including
            // quantity, rate and discount, which are required for order products.
            case 38:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(QuotationProduct.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("quotation_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("quotation_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("product_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("product_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("quantity") != null) {
                            stmt.bindString(4, contentValues.getAsString("quantity"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("rate") != null) {
                            stmt.bindString(5, contentValues.getAsString("rate"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("discount") != null) {
                            stmt.bindString(6, contentValues.getAsString("discount"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("tool") != null) {
                            stmt.bindString(7, contentValues.getAsString("tool"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("view") != null) {
                            stmt.bindString(8, contentValues.getAsString("view"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("status"));
                        stmt.bindString(10, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error QP " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Terms: title and description may be null; status and utp are required.
            case 40:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Terms.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("title") != null) {
                            stmt.bindString(2, contentValues.getAsString("title"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("description") != null) {
                            stmt.bindString(3, contentValues.getAsString("description"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error TERMS " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Quotation log entries use the same eight-field layout as the order log, keyed by
            // quotation_id instead of order_id.
            case 145:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(QuotationLog.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("quotation_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("quotation_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(3, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("log_type") != null) {
                            stmt.bindString(4, contentValues.getAsString("log_type"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("log") != null) {
                            stmt.bindString(5, contentValues.getAsString("log"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("comment") != null) {
                            stmt.bindString(6, contentValues.getAsString("comment"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("comment_by") != null) {
                            stmt.bindString(7, contentValues.getAsString("comment_by"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("log_by") != null) {
                            stmt.bindString(8, contentValues.getAsString("log_by"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error LOG " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Log rows can carry a quotation_id, an order_id or both, each optional; utp at 8 is
            // required.
            case 147:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Log.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("quotation_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("quotation_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("order_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("order_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(4, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("log_type") != null) {
                            stmt.bindString(5, contentValues.getAsString("log_type"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("log") != null) {
                            stmt.bindString(6, contentValues.getAsString("log"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("log_by") != null) {
                            stmt.bindString(7, contentValues.getAsString("log_by"));
                        } else {
                            stmt.bindNull(7);
                        }
                        stmt.bindString(8, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error LOG " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Companies: only five positions and no status or utp, so id is the only value every
            // row must carry.
            case 42:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Company.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("address") != null) {
                            stmt.bindString(3, contentValues.getAsString("address"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("email") != null) {
                            stmt.bindString(4, contentValues.getAsString("email"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("website") != null) {
                            stmt.bindString(5, contentValues.getAsString("website"));
                        } else {
                            stmt.bindNull(5);
                        }
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Staff: status may be null here, unlike most tables; utp at 6 is required.
            case 44:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Staff.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("email") != null) {
                            stmt.bindString(3, contentValues.getAsString("email"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("user_id") != null) {
                            stmt.bindString(4, contentValues.getAsString("user_id"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("status") != null) {
                            stmt.bindString(5, contentValues.getAsString("status"));
                        } else {
                            stmt.bindNull(5);
                        }
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error STAFF " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Expenses: name and fixed_expense may be null; status and utp are required.
            case 51:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Expense.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("fixed_expense") != null) {
                            stmt.bindString(3, contentValues.getAsString("fixed_expense"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Expense-to-staff rows: attachment_url and _attachment_url are separate optional
            // positions 6 and 7; status and utp are required.
            case 53:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(ExpenseToStaff.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("staff_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("staff_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("expense_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("expense_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(4, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("amount") != null) {
                            stmt.bindString(5, contentValues.getAsString("amount"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("attachment_url") != null) {
                            stmt.bindString(6, contentValues.getAsString("attachment_url"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("_attachment_url") != null) {
                            stmt.bindString(7, contentValues.getAsString("_attachment_url"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("note") != null) {
                            stmt.bindString(8, contentValues.getAsString("note"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("status"));
                        stmt.bindString(10, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error ETS " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Areas: bit, status and utp are required, while parent and path may be null. The area
            // queries build dotted strings from path and id to find the areas on a path, so path
            // feeds those lookups.
            case 62:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Area.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("code") != null) {
                            stmt.bindString(3, contentValues.getAsString("code"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("parent") != null) {
                            stmt.bindString(4, contentValues.getAsString("parent"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("path") != null) {
                            stmt.bindString(5, contentValues.getAsString("path"));
                        } else {
                            stmt.bindNull(5);
                        }
                        stmt.bindString(6, contentValues.getAsString("bit"));
                        stmt.bindString(7, contentValues.getAsString("status"));
                        stmt.bindString(8, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Accounts: thirty-one positions. is_customer (9), status (28) and utp (29) are
            // required; latitude and longitude come after them at 30 and 31, and every other field
            // may be null.
            case 55:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Account.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("account_group_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("account_group_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("image") != null) {
                            stmt.bindString(3, contentValues.getAsString("image"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(4, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("email") != null) {
                            stmt.bindString(5, contentValues.getAsString("email"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("address") != null) {
                            stmt.bindString(6, contentValues.getAsString("address"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("zip") != null) {
                            stmt.bindString(7, contentValues.getAsString("zip"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("area_id") != null) {
                            stmt.bindString(8, contentValues.getAsString("area_id"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("is_customer"));
                        if (contentValues.getAsString("generated_by") != null) {
                            stmt.bindString(10, contentValues.getAsString("generated_by"));
                        } else {
                            stmt.bindNull(10);
                        }
                        if (contentValues.getAsString("dob") != null) {
                            stmt.bindString(11, contentValues.getAsString("dob"));
                        } else {
                            stmt.bindNull(11);
                        }
                        if (contentValues.getAsString("phone") != null) {
                            stmt.bindString(12, contentValues.getAsString("phone"));
                        } else {
                            stmt.bindNull(12);
                        }
                        if (contentValues.getAsString("fax") != null) {
                            stmt.bindString(13, contentValues.getAsString("fax"));
                        } else {
                            stmt.bindNull(13);
                        }
                        if (contentValues.getAsString("website") != null) {
                            stmt.bindString(14, contentValues.getAsString("website"));
                        } else {
                            stmt.bindNull(14);
                        }
                        if (contentValues.getAsString("pan") != null) {
                            stmt.bindString(15, contentValues.getAsString("pan"));
                        } else {
                            stmt.bindNull(15);
                        }
                        if (contentValues.getAsString("other") != null) {
                            stmt.bindString(16, contentValues.getAsString("other"));
                        } else {
                            stmt.bindNull(16);
                        }
                        if (contentValues.getAsString("cform") != null) {
                            stmt.bindString(17, contentValues.getAsString("cform"));
                        } else {
                            stmt.bindNull(17);
                        }
                        if (contentValues.getAsString("contact_person") != null) {
                            stmt.bindString(18, contentValues.getAsString("contact_person"));
                        } else {
                            stmt.bindNull(18);
                        }
                        if (contentValues.getAsString("mobile") != null) {
                            stmt.bindString(19, contentValues.getAsString("mobile"));
                        } else {
                            stmt.bindNull(19);
                        }
                        if (contentValues.getAsString("HMC") != null) {
                            stmt.bindString(20, contentValues.getAsString("HMC"));
                        } else {
                            stmt.bindNull(20);
                        }
                        if (contentValues.getAsString("VMC") != null) {
                            stmt.bindString(21, contentValues.getAsString("VMC"));
                        } else {
                            stmt.bindNull(21);
                        }
                        if (contentValues.getAsString("CNC") != null) {
                            stmt.bindString(22, contentValues.getAsString("CNC"));
                        } else {
                            stmt.bindNull(22);
                        }
                        if (contentValues.getAsString("tool_presetter") != null) {
                            stmt.bindString(23, contentValues.getAsString("tool_presetter"));
                        } else {
                            stmt.bindNull(23);
                        }
                        if (contentValues.getAsString("cmm") != null) {
                            stmt.bindString(24, contentValues.getAsString("cmm"));
                        } else {
                            stmt.bindNull(24);
                        }
                        if (contentValues.getAsString("shrink_fit") != null) {
                            stmt.bindString(25, contentValues.getAsString("shrink_fit"));
                        } else {
                            stmt.bindNull(25);
                        }
                        if (contentValues.getAsString("pg") != null) {
                            stmt.bindString(26, contentValues.getAsString("pg"));
                        } else {
                            stmt.bindNull(26);
                        }
                        if (contentValues.getAsString("GST") != null) {
                            stmt.bindString(27, contentValues.getAsString("GST"));
                        } else {
                            stmt.bindNull(27);
                        }
                        stmt.bindString(28, contentValues.getAsString("status"));
                        stmt.bindString(29, contentValues.getAsString("utp"));
                        if (contentValues.getAsString("latitude") != null) {
                            stmt.bindString(30, contentValues.getAsString("latitude"));
                        } else {
                            stmt.bindNull(30);
                        }
                        if (contentValues.getAsString("longitude") != null) {
                            stmt.bindString(31, contentValues.getAsString("longitude"));
                        } else {
                            stmt.bindNull(31);
                        }
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error A " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Account contacts: no status position; utp at 10 is the only required value besides
            // id.
            case 141:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(AccountContacts.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("account_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("account_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("designation") != null) {
                            stmt.bindString(4, contentValues.getAsString("designation"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("email") != null) {
                            stmt.bindString(5, contentValues.getAsString("email"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("mobile") != null) {
                            stmt.bindString(6, contentValues.getAsString("mobile"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("fax") != null) {
                            stmt.bindString(7, contentValues.getAsString("fax"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("doa") != null) {
                            stmt.bindString(8, contentValues.getAsString("doa"));
                        } else {
                            stmt.bindNull(8);
                        }
                        if (contentValues.getAsString("dob") != null) {
                            stmt.bindString(9, contentValues.getAsString("dob"));
                        } else {
                            stmt.bindNull(9);
                        }
                        stmt.bindString(10, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error AC " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Account notes: account_id, title and note may be null; utp is required.
            case 143:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(AccountNotes.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("account_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("account_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("title") != null) {
                            stmt.bindString(3, contentValues.getAsString("title"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("note") != null) {
                            stmt.bindString(4, contentValues.getAsString("note"));
                        } else {
                            stmt.bindNull(4);
                        }
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error AC " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Account groups: is_default is required; the product rate query joins on is_default =
            // 1 to pick a group when the caller names none.
            case 57:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(AccountGroup.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        stmt.bindString(3, contentValues.getAsString("is_default"));
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Group product rates: rate, discount and offer_discount may be null; the product rate
            // query returns all three.
            case 59:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(AccountGroupToProductRate.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("product_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("product_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("account_group_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("account_group_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("rate") != null) {
                            stmt.bindString(4, contentValues.getAsString("rate"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("discount") != null) {
                            stmt.bindString(5, contentValues.getAsString("discount"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("offer_discount") != null) {
                            stmt.bindString(6, contentValues.getAsString("offer_discount"));
                        } else {
                            stmt.bindNull(6);
                        }
                        stmt.bindString(7, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Payment types: name may be null; status and utp are required.
            case 69:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(PaymentType.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        stmt.bindString(3, contentValues.getAsString("status"));
                        stmt.bindString(4, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error PT " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Payment collections: seen (7), status (10) and utp (12) are required; every other
            // field may be null, including both account_id and _account_id.
            case 71:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(PaymentCollection.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("account_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("account_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("_account_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("_account_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("payment_type_id") != null) {
                            stmt.bindString(4, contentValues.getAsString("payment_type_id"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("amount") != null) {
                            stmt.bindString(5, contentValues.getAsString("amount"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("date") != null) {
                            stmt.bindString(6, contentValues.getAsString("date"));
                        } else {
                            stmt.bindNull(6);
                        }
                        stmt.bindString(7, contentValues.getAsString("seen"));
                        if (contentValues.getAsString("device_id") != null) {
                            stmt.bindString(8, contentValues.getAsString("device_id"));
                        } else {
                            stmt.bindNull(8);
                        }
                        if (contentValues.getAsString("created_by") != null) {
                            stmt.bindString(9, contentValues.getAsString("created_by"));
                        } else {
                            stmt.bindNull(9);
                        }
                        stmt.bindString(10, contentValues.getAsString("status"));
                        if (contentValues.getAsString("description") != null) {
                            stmt.bindString(11, contentValues.getAsString("description"));
                        } else {
                            stmt.bindNull(11);
                        }
                        stmt.bindString(12, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Visit feedback types: utp sits at 3 and may be null, status follows at 4 and is
            // required, the reverse of most tables here.
            case 78:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(VisitFeedbackType.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("name") != null) {
                            stmt.bindString(2, contentValues.getAsString("name"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("utp") != null) {
                            stmt.bindString(3, contentValues.getAsString("utp"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Staff visits: fourteen positions; only id and utp are required.
            case 75:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(StaffVisit.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("staff_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("staff_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("account_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("account_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        if (contentValues.getAsString("visit_feedback_type_id") != null) {
                            stmt.bindString(4, contentValues.getAsString("visit_feedback_type_id"));
                        } else {
                            stmt.bindNull(4);
                        }
                        if (contentValues.getAsString("feedback") != null) {
                            stmt.bindString(5, contentValues.getAsString("feedback"));
                        } else {
                            stmt.bindNull(5);
                        }
                        if (contentValues.getAsString("device_id") != null) {
                            stmt.bindString(6, contentValues.getAsString("device_id"));
                        } else {
                            stmt.bindNull(6);
                        }
                        if (contentValues.getAsString("related_to") != null) {
                            stmt.bindString(7, contentValues.getAsString("related_to"));
                        } else {
                            stmt.bindNull(7);
                        }
                        if (contentValues.getAsString("due_date") != null) {
                            stmt.bindString(8, contentValues.getAsString("due_date"));
                        } else {
                            stmt.bindNull(8);
                        }
                        if (contentValues.getAsString("task") != null) {
                            stmt.bindString(9, contentValues.getAsString("task"));
                        } else {
                            stmt.bindNull(9);
                        }
                        if (contentValues.getAsString("checkin_track_id") != null) {
                            stmt.bindString(10, contentValues.getAsString("checkin_track_id"));
                        } else {
                            stmt.bindNull(10);
                        }
                        if (contentValues.getAsString("checkout_track_id") != null) {
                            stmt.bindString(11, contentValues.getAsString("checkout_track_id"));
                        } else {
                            stmt.bindNull(11);
                        }
                        if (contentValues.getAsString("duration") != null) {
                            stmt.bindString(12, contentValues.getAsString("duration"));
                        } else {
                            stmt.bindNull(12);
                        }
                        if (contentValues.getAsString("itp") != null) {
                            stmt.bindString(13, contentValues.getAsString("itp"));
                        } else {
                            stmt.bindNull(13);
                        }
                        stmt.bindString(14, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Visit-to-contact links: itp is required here together with status and utp, unlike
            // the optional itp of news and visits.
            case 151:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(StaffVisitToContact.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("visit_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("visit_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("contact_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("contact_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("itp"));
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error PT " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Staff areas: area_id and staff_id may be null; the area query joins this table to
            // list only areas linked to staff.
            case 100:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(StaffArea.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));
                        if (contentValues.getAsString("area_id") != null) {
                            stmt.bindString(2, contentValues.getAsString("area_id"));
                        } else {
                            stmt.bindNull(2);
                        }
                        if (contentValues.getAsString("staff_id") != null) {
                            stmt.bindString(3, contentValues.getAsString("staff_id"));
                        } else {
                            stmt.bindNull(3);
                        }
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Task types: the id too goes through TextUtils.isEmpty, so a missing or empty id
            // binds NULL instead of throwing; is_default, status and utp are required.
            case 104:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(TaskType.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        if (TextUtils.isEmpty(contentValues.getAsString("id")))
                            stmt.bindNull(1);
                        else
                            stmt.bindString(1, contentValues.getAsString("id"));

                        if (TextUtils.isEmpty(contentValues.getAsString("name")))
                            stmt.bindNull(2);
                        else
                            stmt.bindString(2, contentValues.getAsString("name"));

                        stmt.bindString(3, contentValues.getAsString("is_default"));
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error TP " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            case 102:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Task.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        // The task id is bound as an integer. getAsInteger converts a numeric
                        // string, but a missing or non-numeric id gives null, and the unboxing
                        // then throws NullPointerException, which ends the transaction unmarked
                        // and rolls the batch back.
                        stmt.bindLong(1, contentValues.getAsInteger("id"));
                        if (TextUtils.isEmpty(contentValues.getAsString("task_type")))
                            stmt.bindNull(2);
                        else
                            stmt.bindString(2, contentValues.getAsString("task_type"));

                        if (TextUtils.isEmpty(contentValues.getAsString("task")))
                            stmt.bindNull(3);
                        else
                            stmt.bindString(3, contentValues.getAsString("task"));

                        if (TextUtils.isEmpty(contentValues.getAsString("description")))
                            stmt.bindNull(4);
                        else
                            stmt.bindString(4, contentValues.getAsString("description"));

                        if (TextUtils.isEmpty(contentValues.getAsString("assign_to")))
                            stmt.bindNull(5);
                        else
                            stmt.bindString(5, contentValues.getAsString("assign_to"));

                        if (TextUtils.isEmpty(contentValues.getAsString("related_to")))
                            stmt.bindNull(6);
                        else
                            stmt.bindString(6, contentValues.getAsString("related_to"));

                        if (TextUtils.isEmpty(contentValues.getAsString("owner")))
                            stmt.bindNull(7);
                        else
                            stmt.bindString(7, contentValues.getAsString("owner"));

                        if (TextUtils.isEmpty(contentValues.getAsString("date")))
                            stmt.bindNull(8);
                        else
                            stmt.bindString(8, contentValues.getAsString("date"));

                        if (TextUtils.isEmpty(contentValues.getAsString("duedate")))
                            stmt.bindNull(9);
                        else
                            stmt.bindString(9, contentValues.getAsString("duedate"));

                        if (TextUtils.isEmpty(contentValues.getAsString("feedback")))
                            stmt.bindNull(10);
                        else
                            stmt.bindString(10, contentValues.getAsString("feedback"));

                        if (TextUtils.isEmpty(contentValues.getAsString("donedate")))
                            stmt.bindNull(11);
                        else
                            stmt.bindString(11, contentValues.getAsString("donedate"));

                        // Task status may be null here; only id and utp are required.
                        if (TextUtils.isEmpty(contentValues.getAsString("status")))
                            stmt.bindNull(12);
                        else
                            stmt.bindString(12, contentValues.getAsString("status"));

                        stmt.bindString(13, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Transports: every field after id, status and utp included, goes through
            // TextUtils.isEmpty, so none of them can throw on null; only id must be present.
            case 119:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(com.calbebex.sales.model.firstsync.Transport.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        stmt.bindString(1, contentValues.getAsString("id"));

                        if (!TextUtils.isEmpty(contentValues.getAsString("name")))
                            stmt.bindString(2, contentValues.getAsString("name"));
                        else stmt.bindNull(2);

                        if (!TextUtils.isEmpty(contentValues.getAsString("email")))
                            stmt.bindString(3, contentValues.getAsString("email"));
                        else stmt.bindNull(3);

                        if (!TextUtils.isEmpty(contentValues.getAsString("address")))
                            stmt.bindString(4, contentValues.getAsString("address"));
                        else stmt.bindNull(4);

                        if (!TextUtils.isEmpty(contentValues.getAsString("area_id")))
                            stmt.bindString(5, contentValues.getAsString("area_id"));
                        else stmt.bindNull(5);

                        if (!TextUtils.isEmpty(contentValues.getAsString("pincode")))
                            stmt.bindString(6, contentValues.getAsString("pincode"));
                        else stmt.bindNull(6);

                        if (!TextUtils.isEmpty(contentValues.getAsString("phone")))
                            stmt.bindString(7, contentValues.getAsString("phone"));
                        else stmt.bindNull(7);

                        if (!TextUtils.isEmpty(contentValues.getAsString("mobile")))
                            stmt.bindString(8, contentValues.getAsString("mobile"));
                        else stmt.bindNull(8);

                        if (!TextUtils.isEmpty(contentValues.getAsString("status")))
                            stmt.bindString(9, contentValues.getAsString("status"));
                        else stmt.bindNull(9);

                        if (!TextUtils.isEmpty(contentValues.getAsString("utp")))
                            stmt.bindString(10, contentValues.getAsString("utp"));
                        else stmt.bindNull(10);
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                    inserted = values.length;
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;
        }
        // The number of rows written: the whole batch when it commits, 0 when it is rolled back
        // or the URI matches no case.
        return inserted;
    }

    /**
     * Deletes from the table picked by the code and returns the count from SQLiteDatabase.delete.
     * Collection codes pass the caller's selection as it stands, item codes 2, 4 and 6 narrow it
     * to one local _id, and code 66 removes accounts with their related rows. An unmatched code
     * throws IllegalArgumentException.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String id;
        // -1 means no notification; only case 66 leaves it at -1, since every other branch assigns
        // the count from db.delete or throws.
        int rowsDeleted = -1;
        String table = "";
        String sql;

        // The case values are the codes registered with the URI matcher.
        switch (uriMatcher.match(uri)) {
            case 1:
                rowsDeleted = db.delete("product", selection, selectionArgs);
                break;
            // Narrows to the local _id taken from the last path segment and ANDs any caller
            // selection, with the id first in the arguments: product/7 with selection "status=?"
            // and args ["1"] becomes "_id=? AND status=?" with ["7","1"].
            case 2:
                id = uri.getLastPathSegment();
                String productWhere = "_id=?";
                if (!TextUtils.isEmpty(selection)) {
                    productWhere += " AND " + selection;
                }
                rowsDeleted = db.delete("product",
                        productWhere,
                        prependArg(id, selectionArgs));
                break;
            case 3:
                rowsDeleted = db.delete("product_category", selection, selectionArgs);
                break;
            // Same narrowing for one product category: the path id binds first, then the caller's
            // arguments.
            case 4:
                id = uri.getLastPathSegment();
                String productCategoryWhere = "_id=?";
                if (!TextUtils.isEmpty(selection)) {
                    productCategoryWhere += " AND " + selection;
                }
                rowsDeleted = db.delete("product_category",
                        productCategoryWhere,
                        prependArg(id, selectionArgs));
                break;
            case 5:
                rowsDeleted = db.delete("product_image", selection, selectionArgs);
                break;
            // Same narrowing for one product image.
            case 6:
                id = uri.getLastPathSegment();
                String productImageWhere = "_id=?";
                if (!TextUtils.isEmpty(selection)) {
                    productImageWhere += " AND " + selection;
                }
                rowsDeleted = db.delete("product_image",
                        productImageWhere,
                        prependArg(id, selectionArgs));
                break;
            case 7:
                rowsDeleted = db.delete("product_to_category",
                        selection,
                        selectionArgs);
                break;
            // From here each code deletes with the caller's selection as it stands; a null
            // selection removes every row of the table, as SQLiteDatabase.delete does.
            case 11:
                table = "ordertab";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 14:
                table = "order_product";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 16:
                table = "order_log";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 18:
                table = "order_delivery";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 20:
                table = "order_delivery_product";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 30:
                table = "news";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 32:
                table = "news_attachment";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 36:
                table = "quotation";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 38:
                table = "quotation_product";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 40:
                table = "terms";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 51:
            case 52:
                table = "expense";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 53:
            case 54:
                table = "expense_to_staff";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 55:
                table = "account";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 57:
            case 58:
                table = "account_group";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 59:
            case 60:
                table = "account_group_to_product_rate";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 62:
            case 63:
                table = "area";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 66:
                // Deletes the listed accounts together with their orders, deliveries, quotations,
                // payments, visits and tasks; no change is notified for this case.
                String whereIn = uri.getQueryParameter("whereInForDelete");
                // The ids arrive as one query parameter such as whereInForDelete=(12,'15'); the
                // raw text is logged before parsing.
                Logger.logError("whereIn " + whereIn);
                // Without the parameter there is nothing to delete, so the call fails before
                // touching any table.
                if (whereIn == null) {
                    throw new IllegalArgumentException("Unsupported URI: " + uri);
                }
                // splitIdList turns "(12,'15')" into ["12","15"], and the loop writes one ? per
                // id, giving "(?,?)". Each statement below contains this list exactly once, which
                // is why the same ids array binds to every one of them.
                String[] ids = splitIdList(whereIn);
                StringBuilder placeholders = new StringBuilder("(");
                for (int i = 0; i < ids.length; i++) {
                    placeholders.append(i == 0 ? "?" : ",?");
                }
                placeholders.append(")");
                String inList = placeholders.toString();

                String accountSql;
                accountSql = "DELETE FROM account WHERE id IN " + inList;

                sql = "DELETE FROM order_product WHERE order_id IN "
                        + " (SELECT id FROM ordertab WHERE account_id IN " + inList + ")";

                String sql2 = "DELETE FROM order_delivery_product WHERE order_delivery_id IN "
                        + " (SELECT od.id FROM order_delivery od "
                        + " INNER JOIN ordertab o ON o.id= od.order_id AND o.account_id IN " + inList + ")";

                String sql3 = "DELETE FROM order_delivery WHERE order_id IN "
                        + " (SELECT id FROM ordertab WHERE account_id IN " + inList + ")";

                String orderSql = "DELETE FROM ordertab WHERE account_id IN " + inList;

                String quotationSql = "DELETE FROM quotation WHERE account_id IN " + inList;

                String quotationProductSql = "DELETE FROM quotation_product WHERE quotation_id IN "
                        + " (SELECT id FROM quotation WHERE account_id IN " + inList + ")";

                String paymentCollectionSql = "DELETE FROM payment_collection WHERE account_id IN " + inList;

                String visitSql = "DELETE FROM staff_visit WHERE account_id IN " + inList;

                String taskSql = "DELETE FROM task WHERE related_to IN " + inList;

                // The statements run one at a time with no enclosing transaction, each committed
                // as it runs. The account rows can go first because none of the later statements
                // reads the account table.
                db.execSQL(accountSql, ids);
                // Order products, delivery products and deliveries go before orderSql, because
                // their subqueries find the orders through ordertab.account_id; delivery products
                // go before deliveries, because their subquery joins order_delivery.
                db.execSQL(sql, ids);
                db.execSQL(sql2, ids);
                db.execSQL(sql3, ids);
                db.execSQL(orderSql, ids);
                db.execSQL(paymentCollectionSql, ids);
                db.execSQL(visitSql, ids);
                // Quotation products are removed before the quotations, whose account_id their
                // subquery uses to find them.
                db.execSQL(quotationProductSql, ids);
                db.execSQL(quotationSql, ids);
                // Tasks are tied to accounts through related_to, so the same id list is matched
                // there.
                db.execSQL(taskSql, ids);
                // execSQL reports no row count, so no total is returned for this case.
                rowsDeleted = -1;
                break;
            case 69:
            case 70:
                table = "payment_type";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 71:
                table = "payment_collection";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 75:
                table = "staff_visit";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 78:
                table = "visit_feedback_type";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 95:
                table = "staff_track";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 100:
                table = "staff_area";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 102:
                table = "task";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 104:
                table = "task_type";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 119:
                table = "transport";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 141:
                table = "account_contacts";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 143:
                table = "account_notes";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 145:
                table = "quotation_log";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 147:
                table = "log";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 151:
            case 152:
                table = "staff_visit_to_contact";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // Observers of this URI are told about the delete even when no row matched and the count
        // is 0.
        if (rowsDeleted != -1) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // The row count, or -1 for the account cascade.
        return rowsDeleted;
    }

    /**
     * Builds the arguments for an "_id=? AND <selection>" clause: the id becomes argument 1 and
     * the caller's arguments shift up by one, while a null array yields just the id. ("7",
     * ["1","x"]) gives ["7","1","x"].
     */
    private static String[] prependArg(String first, String[] rest) {
        if (rest == null) {
            return new String[]{first};
        }
        String[] args = new String[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }

    /**
     * Turns the whereInForDelete text into bare ids: one enclosing pair of parentheses is removed,
     * the body is split on commas, each piece is trimmed, and one pair of matching single or
     * double quotes is stripped. " ('a', "b" ,7) " gives ["a","b","7"]. String.split drops
     * trailing empty pieces, so "1,2," gives ["1","2"], while an empty body yields one empty id.
     */
    private static String[] splitIdList(String list) {
        String body = list.trim();
        if (body.startsWith("(") && body.endsWith(")")) {
            body = body.substring(1, body.length() - 1);
        }
        String[] parts = body.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // The length check keeps a lone quote character from being cut to an empty substring;
            // a piece with mismatched quotes, such as 'a", is left as it is.
            if (part.length() >= 2
                    && ((part.startsWith("'") && part.endsWith("'"))
                    || (part.startsWith("\"") && part.endsWith("\"")))) {
                part = part.substring(1, part.length() - 1);
            }
            parts[i] = part;
        }
        return parts;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            // product
            case 1:
                return "vnd.android.cursor.dirproduct";
            case 2:
                return "vnd.android.cursor.itemproduct";
            // product category
            case 3:
                return "vnd.android.cursor.dirproduct_category";
            case 4:
                return "vnd.android.cursor.itemproduct_category";
            // product image
            case 5:
                return "vnd.android.cursor.dirproduct_image";
            case 6:
                return "vnd.android.cursor.itemproduct_image";
            // product to category
            case 7:
                return "vnd.android.cursor.dirproduct_to_category";
            case 8:
                return "vnd.android.cursor.itemproduct_to_category";
            // order
            case 11:
                return "vnd.android.cursor.dirordertab";
            case 13:
                return "vnd.android.cursor.itemordertab";
            // order product
            case 14:
                return "vnd.android.cursor.dirorder_product";
            case 15:
                return "vnd.android.cursor.itemorder_product";
            case 16:
                return "vnd.android.cursor.dirlog";
            case 17:
                return "vnd.android.cursor.itemlog";
            // order delivery
            case 18:
                return "vnd.android.cursor.dirorder_delivery";
            case 19:
                return "vnd.android.cursor.itemorder_delivery";
            // order delivery product
            case 20:
                return "vnd.android.cursor.dirorder_delivery_product";
            case 21:
                return "vnd.android.cursor.itemorder_delivery_product";
            // table names
            case 22:
                return "vnd.android.cursor.dirtables";
            case 23:
                return "vnd.android.cursor.itemtables";
            // news
            case 30:
                return "vnd.android.cursor.dirnews";
            case 31:
                return "vnd.android.cursor.itemnews";
            // news attachment
            case 32:
                return "vnd.android.cursor.dirnews_attachment";
            case 33:
                return "vnd.android.cursor.itemnews_attachment";
            // quotation
            case 36:
                return "vnd.android.cursor.dirquotation";
            case 37:
                return "vnd.android.cursor.itemquotation";
            // quotation product
            case 38:
                return "vnd.android.cursor.dirquotation_product";
            case 39:
                return "vnd.android.cursor.itemquotation_product";
            // terms
            case 40:
                return "vnd.android.cursor.dirterms";
            case 41:
                return "vnd.android.cursor.itemterms";
            // company
            case 42:
                return "vnd.android.cursor.dircompany";
            case 43:
                return "vnd.android.cursor.itemcompany";
            // staff
            case 44:
                return "vnd.android.cursor.dirstaff";
            case 45:
                return "vnd.android.cursor.itemstaff";
            // expense
            case 51:
                return "vnd.android.cursor.direxpense";
            case 52:
                return "vnd.android.cursor.itemexpense";
            case 53:
                return "vnd.android.cursor.direxpense_to_staff";
            case 54:
                return "vnd.android.cursor.itemexpense_to_staff";
            // account
            case 55:
                return "vnd.android.cursor.diraccount";
            case 56:
                return "vnd.android.cursor.itemaccount";
            case 57:
                return "vnd.android.cursor.diraccount_group";
            case 58:
                return "vnd.android.cursor.itemaccount_group";
            case 59:
                return "vnd.android.cursor.diraccount_group_to_product_rate";
            case 60:
                return "vnd.android.cursor.itemaccount_group_to_product_rate";
            // area
            case 62:
                return "vnd.android.cursor.dirarea";
            case 63:
                return "vnd.android.cursor.itemarea";
            case 68:
                return "vnd.android.cursor.diraccount";
            // payment
            case 69:
                return "vnd.android.cursor.dirpayment_type";
            case 70:
                return "vnd.android.cursor.itempayment_type";
            case 71:
                return "vnd.android.cursor.dirpayment_collection";
            case 72:
                return "vnd.android.cursor.itempayment_collection";
            // staff visit
            case 75:
                return "vnd.android.cursor.dirstaff_visit";
            case 76:
                return "vnd.android.cursor.itemstaff_visit";
            // visit feedback type
            case 78:
                return "vnd.android.cursor.dirvisit_feedback_type";
            case 79:
                return "vnd.android.cursor.itemvisit_feedback_type";
            // staff_track
            case 95:
                return "vnd.android.cursor.dirstaff_track";
            case 96:
                return "vnd.android.cursor.itemstaff_track";
            // 97, 98 and 99 read staff_track rows in query and share its dir type; 101 reads
            // staff_visit and shares that dir type.
            case 97:
            case 98:
            case 99:
                return "vnd.android.cursor.dirstaff_track";
            case 100:
                return "vnd.android.cursor.dirstaff_area";
            case 101:
                return "vnd.android.cursor.dirstaff_visit";
            // task
            case 102:
                return "vnd.android.cursor.dirtask";
            case 103:
                return "vnd.android.cursor.itemtask";
            case 104:
                return "vnd.android.cursor.dirtask_type";
            case 105:
                return "vnd.android.cursor.itemtask_type";
            //transport
            case 119:
                return "vnd.android.cursor.dirtransport";
            case 120:
                return "vnd.android.cursor.itemtransport";
            case 141:
                return "vnd.android.cursor.diraccount_contacts";
            case 142:
                return "vnd.android.cursor.itemaccount_contacts";
            case 143:
                return "vnd.android.cursor.diraccount_notes";
            case 144:
                return "vnd.android.cursor.itemaccount_notes";
            case 145:
                return "vnd.android.cursor.dirorder_log";
            case 146:
                return "vnd.android.cursor.itemorder_log";
            // log
            case 147:
                return "vnd.android.cursor.dirlog";
            case 148:
                return "vnd.android.cursor.itemlog";
            case 151:
                return "vnd.android.cursor.dirstaff_visit_to_contact";
            case 152:
                return "vnd.android.cursor.itemstaff_visit_to_contact";
            default:
                throw new UnsupportedOperationException("URI " + uri + " is not supported.");
        }
    }

	/**
	 * Each matched code writes one row through insertOrUpdate keyed on id and returns a row URI
	 * only when a new row was made; an update, a logged constraint error or an unmatched URI all
	 * return null. Unlike delete, no change notification is sent.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long newId;
		switch (uriMatcher.match(uri)) {
			case 1:
				try {
					// newId is the row id returned by insertOrThrow, so the URI ends in that row
					// id, for example productUri followed by "/42".
					newId = insertOrUpdate(db, uri, "product", values, "id");
					if (newId > 0) {
						return productUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 3:

				try {
					newId = insertOrUpdate(db, uri, "product_category", values, "id");
					if (newId > 0) {
						return productCategoryUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 7:
				try {
					newId = insertOrUpdate(db, uri, "product_to_category", values, "id");
					if (newId > 0) {
						return productToCategoryUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 5:

				try {
					newId = insertOrUpdate(db, uri, "product_image", values, "id");
					if (newId > 0) {
						return productImageUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 11:
				try {
					newId = insertOrUpdate(db, uri, "ordertab", values, "id");
					if (newId > 0) {
						return orderTabUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 14:

				try {
					newId = insertOrUpdate(db, uri, "order_product", values,
							"id");
					if (newId > 0) {
						return orderProductUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			// The order_log row URI is built on logUri, the same base the log case below uses.
			case 16:
				try {
					newId = insertOrUpdate(db, uri, "order_log", values,
							"id");
					if (newId > 0) {
						return logUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error LOG "
							+ e.getLocalizedMessage());
					break;
				}
			case 147:
				try {
					newId = insertOrUpdate(db, uri, "log", values, "id");
					if (newId > 0) {
						return logUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error LOG "
							+ e.getLocalizedMessage());
					break;
				}
			case 18:
				try {
					newId = insertOrUpdate(db, uri, "order_delivery", values, "id");
					if (newId > 0) {
						return orderDeliveryUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 20:
				try {
					newId = insertOrUpdate(db, uri, "order_delivery_product", values,
							"id");
					if (newId > 0) {
						return orderDeliveryProductUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 22:
				try {
					// The tables table is written with plain insert and no update fallback; insert
					// reports failure by returning -1 rather than throwing, the result is
					// discarded, and null is returned either way.
					db.insert("tables", null,
							values);
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 30:
				try {
					newId = insertOrUpdate(db, uri, "news", values, "id");
					if (newId > 0) {
						return newsUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 32:
				try {
					newId = insertOrUpdate(db, uri, "news_attachment", values, "id");
					if (newId > 0) {
						return newsAttachmentUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 36:
				try {
					newId = insertOrUpdate(db, uri, "quotation", values, "id");
					if (newId > 0) {
						return quotationUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error LOG " + e.getLocalizedMessage());
					break;
				}

			case 38:

				try {
					newId = insertOrUpdate(db, uri, "quotation_product", values,
							"id");
					if (newId > 0) {
						return quotationProductUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error LOG " + e.getLocalizedMessage());
					break;
				}

			case 145:
				try {
					newId = insertOrUpdate(db, uri, "quotation_log", values,
							"id");
					if (newId > 0) {
						return quotationLogUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error Quotation LOG " + e.getLocalizedMessage());
					break;
				}

			case 40:
				try {
					newId = insertOrUpdate(db, uri, "terms", values, "id");
					if (newId > 0) {
						return termsUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {

					Logger.logError("Inserting/Updating Error LOG "
							+ e.getLocalizedMessage());
					break;
				}

			case 51:
				try {
					newId = insertOrUpdate(db, uri, "expense", values, "id");
					if (newId > 0) {
						return expenseUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 53:
				try {
					newId = insertOrUpdate(db, uri, "expense_to_staff", values, "id");
					if (newId > 0) {
						return expenseToStaffUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 141:
				try {
					newId = insertOrUpdate(db, uri, "account_contacts", values, "id");
					if (newId > 0) {
						return accountContactsUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error AC " + e.getLocalizedMessage());
					break;
				}
			case 143:
				try {
					newId = insertOrUpdate(db, uri, "account_notes", values, "id");
					if (newId > 0) {
						return accountNotesUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error AC " + e.getLocalizedMessage());
					break;
				}

			case 55:


				try {
					newId = insertOrUpdate(db, uri, "account", values, "id");
					if (newId > 0) {
						return accountUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 57:

				try {
					newId = insertOrUpdate(db, uri, "account_group", values, "id");
					if (newId > 0) {
						return accountGroupUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 59:

				try {
					newId = insertOrUpdate(db, uri, "account_group_to_product_rate", values, "id");
					if (newId > 0) {
						return accountGroupToProductRateUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 69:


				try {
					newId = insertOrUpdate(db, uri, "payment_type", values, "id");
					if (newId > 0) {
						return paymentTypeUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 71:


				try {
					newId = insertOrUpdate(db, uri, "payment_collection", values, "id");
					if (newId > 0) {
						return paymentCollectionUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 75:
				try {
					newId = insertOrUpdate(db, uri, "staff_visit", values, "id");
					if (newId > 0) {
						return staffVisitUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 151:
				try {
					newId = insertOrUpdate(db, uri, "staff_visit_to_contact", values, "id");
					if (newId > 0) {
						return staffVisitToContactUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 78:


				try {
					newId = insertOrUpdate(db, uri, "visit_feedback_type", values, "id");
					if (newId > 0) {
						return visitFeedbackTypeUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 62:
				try {
					newId = insertOrUpdate(db, uri, "area", values, "id");
					if (newId > 0) {
						return areaUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 100:
				try {
					newId = insertOrUpdate(db, uri, "staff_area", values, "id");
					if (newId > 0) {
						return staffAreaUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			// Staff track rows go through the same insert-or-update on id as the other tables.
			case 95:
				try {
					newId = insertOrUpdate(db, uri, "staff_track", values, "id");
					if (newId > 0) {
						return staffTrackUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}

			case 42:
				try {
					newId = insertOrUpdate(db, uri, "company", values, "id");
					if (newId > 0) {
						return companyUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}


			case 44:
				try {
					newId = insertOrUpdate(db, uri, "staff", values, "id");
					if (newId > 0) {
						return staffUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 119:
				try {
					newId = insertOrUpdate(db, uri, "transport", values, "id");
					if (newId > 0) {
						return transportUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 102:
				try {
					newId = insertOrUpdate(db, uri, "task", values, "id");
					if (newId > 0) {
						return taskUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}
			case 104:
				try {
					newId = insertOrUpdate(db, uri, "task_type", values, "id");
					if (newId > 0) {
						return taskTypeUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					Logger.logError("Inserting/Updating Error" + e.getLocalizedMessage());
					break;
				}



			// Unmatched URIs, including notSync, view and item codes, return null without touching
			// the database.
			default:
				return null;

		}
		// Reached through break after an update or a logged constraint error.
		return null;
	}

	/**
	 * Only creates the helper; returning true tells the framework the provider loaded.
	 */
	@Override
	public boolean onCreate() {
		Context context = getContext();
		dbHelper = new SalesDatabaseHelper(context);

		return true;
	}

    /**
     * Returns a Cursor for the code, built one of three ways: a SQLiteQueryBuilder on one table
     * with the caller's projection, selection and sort order; a fixed SQL statement; or SQL
     * assembled from URI query parameters, often with joins, sums and paging. Codes without a case
     * return null, and the caller owns and closes the returned cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Page size for the paged lists (products, news, accounts, tasks and the task list of code
        // 125); each uses it as the row count in a LIMIT offset, count clause.
        int pagingLimit = SettingPrefs.getLimit(getContext());
        // Starts empty; cases 1 and 91 append to this first instance before or instead of
        // replacing it, so neither may be moved after another use of the builder.
        StringBuilder stringBuilder = new StringBuilder();
        SQLiteQueryBuilder queryBuilder;
        String where = "";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor result = null;

        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            /**
             * Order Module
             */
            case 11:
                // Order list: one row per order with its account name and amount, the sum over its
                // active order products of quantity * rate * (1 - discount / 100); products of 3
                // at 50 and 1 at 20, both with discount 0, give 170. An order without active
                // products keeps its row through the LEFT JOIN with amount NULL.
                stringBuilder = new StringBuilder("SELECT o.*, a.name AS account_name, SUM(quantity * rate * ( 1 - discount / 100)) as amount");
                stringBuilder.append(" FROM ").append("ordertab").append(" o ");
                stringBuilder.append(" LEFT JOIN ").append("order_product").append(" op ");
                // Products join by id or, for an order whose id is null, by local key, matching
                // o._id to op._order_id; only product rows with status 0 take part.
                stringBuilder.append(" ON (o.id=op.").append("order_id").append(" OR ");
                stringBuilder.append(" (o.id IS NULL");
                stringBuilder.append(" AND o._id=op._order_id)) ");
                stringBuilder.append(" AND op.status=0");
                // The INNER JOIN drops an order with no active account; the account is found by id
                // or, when the order's id is null, by local _account_id.
                stringBuilder.append(" INNER JOIN ").append("account").append(" a ");
                stringBuilder.append(" ON (a.id=o.").append("account_id").append(" OR ");

                stringBuilder.append("(a._id=o._account_id");
                stringBuilder.append(" AND o.id IS NULL)) ");
                stringBuilder.append(" AND a.status=0");
                // selection is a text fragment, not a WHERE clause: it is matched anywhere inside
                // o.id, with single quotes doubled. "12" gives WHERE o.id LIKE '%12%', matching
                // 12, 112 and 1203.
                if (selection != null) {
                    stringBuilder.append(" WHERE o.").append("id");
                    stringBuilder.append(" LIKE '%" + selection.replace("'", "''") + "%'");

                }
                // Grouping by the local key gives one row per order, so orders that share a null
                // id stay apart.
                stringBuilder.append(" GROUP BY o._id");
                // Sorting on -o.id puts orders with a null id first, since SQLite sorts NULL
                // lowest, then the highest id first; equal keys fall back to the newest local _id.
                // Ids 5, NULL and 9 come out as NULL, 9, 5.
                stringBuilder.append(" ORDER BY -o.id, _id DESC ");
                Logger.logDebug("Order query : " + stringBuilder);
                result = db.rawQuery(stringBuilder.toString(), selectionArgs);
                break;
            case 13:
                // Reads the last segment as the local _id; ContentUris.parseId throws
                // NumberFormatException when it is not a number. appendWhere joins this test to
                // the caller's selection with AND.
                int orderId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("ordertab");
                queryBuilder.appendWhere("_id=" + orderId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 12:
                // The caller's selection picks the rows; selection args are not passed on, so any
                // values must be written into the selection text.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_product");
                result = queryBuilder.query(db, new String[]{"rate", "quantity", "discount"},
                        selection, null, null, null, null);
                break;

            /**
             * OrderProduct Module
             */
            case 14:
                // Order products of one parent, each with a display name "[code] name" when the
                // product has a code and the plain name otherwise, plus the url of the product's
                // image row whose bit is 1. Code A1 and name Drill give "[A1] Drill".
                stringBuilder = new StringBuilder("SELECT op.*," +
                        " CASE WHEN p.code IS NOT NULL" +
                        " THEN '[' || p.code || '] ' || p.name ELSE p.name END AS name," +
                        " (SELECT iu.url" +
                        " FROM product_image iu" +
                        " WHERE iu.bit =1" +
                        " AND iu.product_id = P.id) AS url");
                stringBuilder.append(" FROM order_product").append(" op ");
                // The INNER JOIN keeps only rows whose product exists locally; the WHERE clause
                // also drops inactive rows and rows without product_id.
                stringBuilder.append(" INNER JOIN product p ").append("ON op.product_id = p.id");
                stringBuilder.append(" WHERE op.status = 0 AND ");
                stringBuilder.append(" op.product_id IS NOT NULL AND ");
                // The compared column is named by column_name and its value bound from id, so
                // column_name=order_id&id=42 gives op.order_id = ? with ["42"].
                stringBuilder.append(" op." + uri.getQueryParameter("column_name") + " = ?");

                Logger.logDebug("Query : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), new String[]{uri.getQueryParameter("id")});
                break;
            case 15:
                int orderProductId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_product");
                queryBuilder.appendWhere("_id=" + orderProductId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Order Log Module
             */
            case 16:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_log");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 17:
                int orderLogId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_log");
                queryBuilder.appendWhere("_id=" + orderLogId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Order Delivery Module
             */
            case 18:
                where = " WHERE od.order_id = " + Integer.parseInt(uri.getQueryParameter("order_id")) + " AND od.status = 0";
                // One row per active delivery of the order with total quantity, total amount over
                // its active products and the transport name. order_id is read with
                // Integer.parseInt, so it must be present and numeric or NumberFormatException is
                // thrown before any SQL runs; a delivery without active products comes back with
                // NULL totals.
                stringBuilder = new StringBuilder("SELECT od.id, od.date, sum(odp.quantity) as total_qty, sum(quantity * rate * ( 1 - discount / 100)) as total_rate, t.name AS transport_name");
                stringBuilder.append(" FROM order_delivery").append(" od ");
                stringBuilder.append(" LEFT JOIN order_delivery_product").append(" odp ");
                stringBuilder.append(" ON odp.order_delivery_id = od.id AND odp.").append("status = 0");
                stringBuilder.append(" LEFT JOIN transport").append(" t ").append("ON t.id = od.transport");
                stringBuilder.append(where);
                stringBuilder.append(" GROUP BY od.id");
                Logger.logError("Query:- " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 19:
                int orderDeliveryId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_delivery");
                queryBuilder.appendWhere("_id=" + orderDeliveryId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * OrderDelivery Module
             */
            case 20:
                // The delivery id goes into the SQL text as given; when the parameter is absent
                // the text reads "= null", which matches no row.
                String orderDeliveryId1 = uri.getQueryParameter("order_delivery_id");

                // Name and image url come from correlated subqueries per row, giving "[code] name"
                // when the product has a code.
                stringBuilder = new StringBuilder("SELECT odp.order_delivery_id," +
                        " odp.product_id," +
                        " odp. quantity, odp.rate," +
                        " odp.discount, (SELECT CASE WHEN code IS NOT NULL" +
                        " THEN '[' || code || '] ' || name ELSE name END AS name" +
                        " FROM product WHERE id = odp.product_id) AS name," +
                        " (SELECT url FROM product_image WHERE product_id = odp.product_id" +
                        " AND bit = 1) AS url");
                stringBuilder.append(" FROM order_delivery_product").append(" odp WHERE status = 0 AND order_delivery_id = " + orderDeliveryId1);

                Logger.logError("Order Deliver Product" + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;
            case 21:
                int orderDeliveryProductId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_delivery_product");
                queryBuilder.appendWhere("_id=" + orderDeliveryProductId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Tables Module
             */
            case 22:
                // The tables table is returned with the caller's projection, selection and sort
                // order.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("tables");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Area Module
             */
            case 91:
                String fullAreaSearch = uri.getQueryParameter("search_string");
                // Each active area except id 1 whose name contains search_string, with area_name
                // joining the names of all non-country areas whose id appears in '.' || path || id
                // || '.'. With path '1.5.' and id 9 that is '.1.5.9.', which contains '.1.', '.5.'
                // and '.9.', so areas 1, 5 and 9 qualify; the inner list is sorted by bit before
                // GROUP_CONCAT.
                stringBuilder.append("SELECT a.name, a.id, a.path , ");
                stringBuilder.append("(SELECT GROUP_CONCAT(name , ', ') FROM (SELECT name FROM area WHERE bit != 'country' AND " +
                        " '.' || a.path || a.id || '.' LIKE '%.' || id || '.%'" +
                        " ORDER BY bit )) AS area_name");
                stringBuilder.append(" FROM area a");
                // An absent search_string becomes the text null inside the pattern, so only names
                // containing "null" match; single quotes in the search are doubled.
                stringBuilder.append(" WHERE a.name LIKE '%" + (fullAreaSearch == null ? null : fullAreaSearch.replace("'", "''")) + "%'");
                stringBuilder.append(" AND a.id != 1 AND a.status = 0");
                stringBuilder.append(" ORDER BY a.name");
                Logger.logDebug("Full Area : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 62:
                // bit is required: it is bound as the first argument and compared with "state"
                // below, so an absent bit throws NullPointerException.
                String bit = uri.getQueryParameter("bit");
                if(TextUtils.isEmpty(selection)) selection = "";
                if(TextUtils.isEmpty(sortOrder)) sortOrder = "";
                StringBuilder groupNamesQuery = new StringBuilder();
                if (!TextUtils.isEmpty(selection)) {
                    // Each space-separated word of selection must appear in the area name: "north
                    // east" gives a.name LIKE '%north%' AND a.name LIKE '%east%' AND sa.status =
                    // 0, the trailing AND of the fragment joining onto the status test.
                    String[] groupNames = selection.split(" ");
                    for (String groupName : groupNames) {
                        groupNamesQuery.append("a.name LIKE '%" + groupName.trim().replace("'", "''") + "%' AND ");
                    }
                }
                // Only areas linked through staff_area are listed; GROUP BY a.id keeps one row per
                // area when several staff_area rows point at it.
                stringBuilder = new StringBuilder("SELECT a._id, a.id, a.name FROM staff_area sa JOIN area a ON sa.area_id = a.id");
                stringBuilder.append(" WHERE a.bit = ? AND " + groupNamesQuery + "sa.status = " + 0);
                // For any bit other than state, the parent parameter is bound as a second argument
                // to keep areas under one parent; for state only bit is bound.
                if (!bit.equals("state")) {
                    stringBuilder.append(" AND a.parent = ?");
                }
                stringBuilder.append(" GROUP BY a.id");
                stringBuilder.append(" ORDER BY a.name");
                // sortOrder is appended right after ORDER BY a.name with no separator, so a caller
                // passes something like ", a.id" or " DESC"; an empty value keeps the name order.
                stringBuilder.append(sortOrder);
                String areaQuery = stringBuilder.toString();
                Logger.logDebug("AREA : " + areaQuery);
                result = db.rawQuery(areaQuery, bit.equals("state") ? new String[]{bit} : new String[]{bit, uri.getQueryParameter("parent")});
                break;
            case 149:
                // Lists every area whose id occurs in '.' || area_id || '.' || path of the account
                // with the given local _id: area_id 9 and path '1.5.' give '.9.1.5.', so areas 9,
                // 1 and 5 come back with name and bit. A null path counts as empty, leaving only
                // the account's own area.
                stringBuilder = new StringBuilder("SELECT ar.id, ar.name, ar.bit FROM");
                stringBuilder.append(" area a");
                stringBuilder.append(" LEFT JOIN account acc ON acc.area_id = a.id");
                stringBuilder.append(" LEFT JOIN area ar ON '.' || acc.area_id || '.' || IFNULL(a.path,'') LIKE '%.' || ar.id || '.%'");
                // The _id parameter goes into the SQL text as given.
                stringBuilder.append(" WHERE acc._id="+ uri.getQueryParameter("_id"));
                Logger.logDebug("Id wise area: " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;


            /**
             * payment type Module
             */
            case 69:
                // Only active payment types; appendWhere ANDs status = 0 with the caller's
                // selection and the caller's sort order is not used.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("payment_type");
                queryBuilder.appendWhere("status = 0");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, null);

                break;


            /**
             * AccountGroup Module
             */
            case 57:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("account_group");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * staff Module
             */
            case 44:
                // Only active staff; the caller's selection is ANDed with status=0.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("staff");
                queryBuilder.appendWhere("status=0");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * product module
             */
            case 1:
                // Product list page: offset is the first row and pagingLimit the count, so offset
                // 20 with a limit of 10 gives rows 21 to 30 in LOWER(name) order.
                String offset = uri.getQueryParameter("offset");
                String searchString = uri.getQueryParameter("search_string");

                StringBuilder stringBuilderSearchQuery = new StringBuilder();
                String limitResult = " LIMIT " + offset + ", " + pagingLimit;
                // Every word of search_string must appear in the code, or every word must appear
                // in the name: "drill 10" gives (p.code LIKE '%drill%' AND p.code LIKE '%10%' OR
                // p.name LIKE '%drill%' AND p.name LIKE '%10%'), which SQLite reads as two AND
                // groups joined by OR. The code terms go into the initially empty stringBuilder
                // and the name terms into their own builder.
                if (!TextUtils.isEmpty(searchString)) {
                    for (String productName : searchString.split(" "))
                        stringBuilderSearchQuery.append("p.name LIKE '%" + productName.trim().replace("'", "''") + "%' AND ");

                    for (String productCode : searchString.split(" "))
                        stringBuilder.append("p.code LIKE '%" + productCode.trim().replace("'", "''") + "%' AND ");

                    // The trailing " AND " each loop leaves is cut from its last occurrence to the
                    // end of the builder.
                    stringBuilderSearchQuery.delete(stringBuilderSearchQuery.lastIndexOf(" AND "), stringBuilderSearchQuery.length());
                    stringBuilder.delete(stringBuilder.lastIndexOf(" AND "), stringBuilder.length());
                }

                where = " WHERE p.status= 0 ";
                if (!TextUtils.isEmpty(searchString)) where += " AND (" + stringBuilder + " OR " + stringBuilderSearchQuery + ") ";
                // product_category_where is appended as it stands, so it must begin with " AND "
                // and may refer to the pc alias from the category join.
                if (!TextUtils.isEmpty(uri.getQueryParameter("product_category_where"))) where  += uri.getQueryParameter("product_category_where");

                stringBuilder = new StringBuilder("SELECT p._id, p.id, p.name, p.code, p.is_new, p.stock, p.sku_no, p.description, pi.url");
                stringBuilder.append(" FROM product p ");
                stringBuilder.append(" LEFT JOIN product_category pc ").append("ON pc.id=p.product_category_id");
                // The image join keeps products without an image, with url NULL, and yields one
                // row per image whose bit is 1.
                stringBuilder.append(" LEFT JOIN product_image pi ").append("ON p.id = pi.product_id AND pi.bit = 1");
                stringBuilder.append(where);
                stringBuilder.append(" ORDER BY " + " LOWER(p.name)");
                stringBuilder.append(limitResult);
                Logger.logDebug("Product Query : "  + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;
            case 2:
                // Rate of one product, taken from the path and compared with p.id rather than the
                // local _id the other item codes use. Without account_group_id the rate row of the
                // group with is_default = 1 is used; with account_group_id=3 the join gains AND
                // pgtpr.account_group_id = 3. Both joins are inner, so a product without a
                // matching rate row returns no row.
                int productId = (int) ContentUris.parseId(uri);
                String accountGroupId = uri.getQueryParameter("account_group_id");
                StringBuilder productRateSql = new StringBuilder("SELECT p.code," +
                        " p.name, p.is_new, pgtpr.rate, pgtpr.discount, pgtpr.offer_discount");
                productRateSql.append(" FROM product p ");
                productRateSql.append(" JOIN account_group_to_product_rate pgtpr");
                productRateSql.append(" ON pgtpr.product_id= p.id");
                productRateSql.append(TextUtils.isEmpty(accountGroupId) ?
                                " JOIN account_group pg" +
                                        " ON pg.id= pgtpr.account_group_id" +
                                        " AND pg.is_default= 1" :
                                " AND pgtpr.account_group_id = " + accountGroupId
                );
                productRateSql.append(" WHERE p.id=" + productId);
                Logger.logDebug(productRateSql.toString());
                result = db.rawQuery(productRateSql.toString(), null);
                break;

            /**
             * product_category module
             */
            case 3:
                queryBuilder = new SQLiteQueryBuilder();
                // Product categories are returned with no status filter; the caller's selection
                // decides.
                queryBuilder.setTables("product_category");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 4:
                int productCategoryId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("product_category");
                queryBuilder.appendWhere("_id=" + productCategoryId);

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * product_image module
             */
            case 5:
                queryBuilder = new SQLiteQueryBuilder();
                // Product images are returned with no status filter, as the caller's selection
                // decides.
                queryBuilder.setTables("product_image");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 6:
                int productImageId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("product_image");
                queryBuilder.appendWhere("_id=" + productImageId);

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * product_to_category module
             */
            case 7:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("product_to_category");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;
            case 8:
                int producttocategoryId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("product_to_category");
                queryBuilder.appendWhere("_id=" + producttocategoryId);

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;

            /**
             * Account Module
             */
            case 141:
                queryBuilder = new SQLiteQueryBuilder();
                // Account contacts are returned with the caller's selection and sort, without any
                // status filter.
                queryBuilder.setTables("account_contacts");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;

            /**
             * Account Notes Module
             */
            case 143:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("account_notes");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;

            /**
             * News Module
             */
            case 30:
                // News page: rows with status 0 whose to_date is null or not before now, compared
                // as text against the current time formatted with DateHelper.apiDateTimeFormat in
                // English; newest utp first, then LIMIT offset, pagingLimit.
                offset = uri.getQueryParameter("offset");
                limitResult = "" + offset + "," + pagingLimit;
                where =" WHERE status = 0 AND (to_date>=" + "'" + new SimpleDateFormat(DateHelper.apiDateTimeFormat, Locale.ENGLISH).format(new Date()) + "' OR to_date IS NULL)";
                stringBuilder = new StringBuilder(" SELECT * ");
                stringBuilder.append(" FROM ").append("news");
                stringBuilder.append(where);
                stringBuilder.append(" ORDER BY ");
                stringBuilder.append("utp" + " DESC ");
                stringBuilder.append(" LIMIT ");
                stringBuilder.append(limitResult);
                Logger.logDebug("SQL : " + stringBuilder);
                result = db.rawQuery(stringBuilder.toString(), null);
                break;
            case 147:
                queryBuilder = new SQLiteQueryBuilder();
                // Log rows are returned with the caller's projection, selection and sort order.
                queryBuilder.setTables("log");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 148:
                int logid = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("log");
                queryBuilder.appendWhere("_id=" + logid);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 32:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("news_attachment");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;



            /**
             * Company Module
             */
            case 42:
                queryBuilder = new SQLiteQueryBuilder();
                // Company rows with the caller's projection and selection; the caller's sort order
                // is not used.
                queryBuilder.setTables("company");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, null);
                break;

            /**
             * Terms Module
             */
            case 40:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("terms");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;
            case 41:
                int termsId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("terms");
                queryBuilder.appendWhere("_id=" + termsId);

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Quotation Module
             */
            case 36:
                // Quotation list with account name and amount, built like the order list: products
                // join by id or, when q.id is null, by local _quotation_id, and only active
                // products and active accounts count.
                stringBuilder = new StringBuilder("SELECT q.*, a.name AS account_name, SUM(quantity * rate * ( 1 - discount / 100)) as amount");
                stringBuilder.append(" FROM ").append("quotation").append(" q ");
                stringBuilder.append(" LEFT JOIN ").append("quotation_product").append(" qp ");
                stringBuilder.append(" ON (q.id=qp.").append("quotation_id").append(" OR ");
                stringBuilder.append(" (q.id IS NULL");
                stringBuilder.append(" AND q._id=qp._quotation_id)) ");
                stringBuilder.append(" AND qp.status=0");
                stringBuilder.append(" INNER JOIN ").append("account").append(" a ");
                stringBuilder.append(" ON (a.id=q.").append("account_id").append(" OR ");
                stringBuilder.append("( q.id IS NULL)) ");
                stringBuilder.append(" AND a.status=0");
                // The same substring search on the id as the order list: "7" matches 7, 17 and 70.
                if (selection != null) {
                    stringBuilder.append(" WHERE q.").append("id");
                    stringBuilder.append(" LIKE '%" + selection.replace("'", "''") + "%'");

                }
                stringBuilder.append(" GROUP BY q._id");
                // q.id DESC puts the highest id first and quotations with a null id last, the
                // reverse of the order list's handling of null ids: ids 5, NULL and 9 give 9, 5,
                // NULL.
                stringBuilder.append(" ORDER BY q.id DESC ");
                Logger.logDebug("Quotation query : " + stringBuilder);
                result = db.rawQuery(stringBuilder.toString(), selectionArgs);
                break;
            case 37:
                int quotationId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("quotation");
                queryBuilder.appendWhere("_id=" + quotationId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * QuotationProduct Module
             */
            case 38:
                // The same shape as the order product query, for quotation products.
                stringBuilder = new StringBuilder("SELECT qp.*," +
                        " CASE WHEN p.code IS NOT NULL" +
                        " THEN '[' || p.code || '] ' || p.name ELSE p.name END AS name," +
                        " (SELECT iu.url" +
                        " FROM product_image iu" +
                        " WHERE iu.bit =1" +
                        " AND iu.product_id = P.id) AS url");
                stringBuilder.append(" FROM quotation_product").append(" qp ");
                stringBuilder.append(" INNER JOIN product p ").append("ON qp.product_id = p.id");
                stringBuilder.append(" WHERE qp.status = 0 AND ");
                stringBuilder.append(" qp.product_id IS NOT NULL AND ");
                // column_name and id work as for order products, for example
                // column_name=quotation_id&id=7.
                stringBuilder.append(" qp." + uri.getQueryParameter("column_name") + " = ?");

                Logger.logDebug("Quotation Product Query : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), new String[]{uri.getQueryParameter("id")});

                break;
            case 39:
                int quotationProductId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("quotation_product");
                queryBuilder.appendWhere("_id=" + quotationProductId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * QuotationLog Module
             */
            case 145:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("quotation_log");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);

                break;

            /**
             * ExpenseToStaff Module
             */
            case 61:
                // Expense-to-staff rows with the caller's projection, selection and sort order.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("expense_to_staff");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Expense Module
             */
            case 51:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("expense");
                // The caller's selection is replaced by status=0 while selectionArgs are still
                // passed, so callers pass null args here.
                result = queryBuilder.query(db, projection, "status=0",
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Minimum server id of a table
             */
            case 50:
                // The table name comes from the tableName parameter and is used as the builder's
                // table.
                String tableName = uri.getQueryParameter("tableName");
                Logger.logDebug("MINIMUM ID GETTING FOR TABLE " + tableName);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables(tableName);
                result = queryBuilder.query(db, new String[]{"MIN(id) AS id"}, null,
                        null, null, null, null);
                break;

            /**
             * Account Module
             */
            case 67:
                // Account page: active accounts in active areas other than id 1, sorted by name
                // ignoring case, starting at the offset parameter and holding pagingLimit rows.
                offset = uri.getQueryParameter("offset");
                String accountSearchString = uri.getQueryParameter("search_string");

                StringBuilder stringBuilderAccountSearchQuery = new StringBuilder();
                // Each search word must appear in the account name: "steel tools" becomes AND
                // (ta.name LIKE '%steel%' AND ta.name LIKE '%tools%').
                if (!TextUtils.isEmpty(accountSearchString)) {
                    for (String accountName : accountSearchString.split(" "))
                        stringBuilderAccountSearchQuery.append("ta.name LIKE '%" + accountName.trim().replace("'", "''") + "%' AND ");
                    stringBuilderAccountSearchQuery.delete(stringBuilderAccountSearchQuery.lastIndexOf(" AND "), stringBuilderAccountSearchQuery.length());
                    accountSearchString = " AND (" + stringBuilderAccountSearchQuery + ")";
                }
                limitResult = "" + offset + "," + pagingLimit;
                // area_name joins the names of the non-country areas on the area's path when path
                // is set, and is the area's own name otherwise.
                stringBuilder = new StringBuilder("SELECT ta.* , CASE WHEN a.path IS NOT NULL" +
                        " THEN (SELECT GROUP_CONCAT(name , ', ') FROM (SELECT name FROM area WHERE" +
                        " bit != 'country' AND  '.' || a.path || a.id || '.'" +
                        " LIKE '%.' || id || '.%'" +
                        " ORDER BY bit ))" +
                        " ELSE a.name END AS area_name");
                stringBuilder.append(" FROM area a");
                stringBuilder.append(" INNER JOIN account ta").append(" ON ta.area_id = a.id");
                stringBuilder.append(" AND ta.status = 0").append(" WHERE a.id != 1 AND a.status = 0");
                // search_string and customer_where_in are appended as they stand after the WHERE
                // clause, so a caller without filters passes empty strings, and customer_where_in
                // must begin with " AND ".
                stringBuilder.append(accountSearchString);
                stringBuilder.append(uri.getQueryParameter("customer_where_in"));
                stringBuilder.append(" ORDER BY ta.name COLLATE NOCASE ");
                stringBuilder.append(" LIMIT " + limitResult);

                Logger.logDebug("Account query : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 124:
                // The compared column is named by the data parameter and its value bound from id:
                // data=_id&id=4 gives ta._id = ? with ["4"].
                String accountDetailId = uri.getQueryParameter("id");
                stringBuilder = new StringBuilder("SELECT ta.* , CASE WHEN a.path IS NOT NULL" +
                        " THEN (SELECT GROUP_CONCAT(name , ', ') FROM (SELECT name FROM area WHERE" +
                        " bit != 'country' AND  '.' || a.path || a.id || '.'" +
                        " LIKE '%.' || id || '.%'" +
                        " ORDER BY bit ))" +
                        " ELSE a.name END AS area_name");
                stringBuilder.append(" FROM area a");
                stringBuilder.append(" INNER JOIN account ta").append(" ON ta.area_id = a.id");
                stringBuilder.append(" AND ta.status = 0").append(" WHERE a.id != 1 AND a.status = 0");
                stringBuilder.append(" AND ta." + uri.getQueryParameter("data") + " = ?");
                Logger.logDebug("Account Detail : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), new String[]{accountDetailId});
                break;

            case 55:
                // Only active accounts; status=0 is ANDed with the caller's selection.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("account");
                queryBuilder.appendWhere("status=0");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 68:
                // account_id is required, since it is compared with "0". Any other value looks up
                // the name by id, while "0" switches to the local _id from _account_id:
                // account_id=0&_account_id=8 runs SELECT name FROM account WHERE _id=8.
                String accountId = uri.getQueryParameter("account_id");
                String accountMId = uri.getQueryParameter("_account_id");
                Logger.logError("accountId: " + accountId);
                Logger.logError("accountMId: " + accountMId);
                String sql;
                if (!accountId.equals("0"))
                    sql = "SELECT name FROM account WHERE id=" + accountId;
                else
                    sql = "SELECT name FROM account WHERE _id=" + accountMId;
                Logger.logError(sql);
                result = db.rawQuery(sql, null);
                break;

            /**
             * Staff Track Module
             */
            case 95:
                // Staff track rows with the caller's projection and selection; the caller's sort
                // order is not used.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("staff_track");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, null);
                break;

            /**
             * Task Module
             */
            case 102:
                // Task page for the staff given by assign_to, latest duedate first, starting at
                // offset with pagingLimit rows.
                String status = uri.getQueryParameter("status");
                String taskType = uri.getQueryParameter("task_type");
                String period = uri.getQueryParameter("task_period");
                offset = uri.getQueryParameter("offset");
                String assignTo = uri.getQueryParameter("assign_to");
                limitResult = " LIMIT " + offset + "," + pagingLimit;

                // With no status, task_type or task_period filter, only assign_to limits the rows.
                if (TextUtils.isEmpty(status) && TextUtils.isEmpty(taskType) && TextUtils.isEmpty(period)) {
                    stringBuilder = new StringBuilder("SELECT t.* FROM task t WHERE assign_to=?");
                    stringBuilder.append(" ORDER BY duedate DESC " + limitResult);
                    Logger.logError("TASK query : " + stringBuilder.toString());
                    result = db.rawQuery(stringBuilder.toString(), new String[]{assignTo});
                } else {
                    where = status + period + taskType;
                    // The three filter parameters are SQL fragments joined in the order status,
                    // period, type with nothing between them, so they carry their own AND and
                    // spacing; when any is set, the unused ones are passed as empty strings,
                    // because an absent one is concatenated as the text null.
                    stringBuilder = new StringBuilder("SELECT t.* FROM task t WHERE assign_to=? AND " + where);
                    stringBuilder.append(" ORDER BY duedate DESC " + limitResult);
                    Logger.logError("TASK query filter : " + stringBuilder.toString());
                    result = db.rawQuery(stringBuilder.toString(), new String[]{assignTo});
                }
                break;

            case 125:
                status = uri.getQueryParameter("status");
                // Tasks with the given status, optionally only those with mitp at or after
                // last_date and only ids in activity_id_in, a comma-separated list placed inside
                // IN (...) as is. limit is the starting row: limit=40 gives LIMIT 40, pagingLimit,
                // and without it every row returns; no ORDER BY is applied.
                String taskLimit = uri.getQueryParameter("limit");
                String lastDate = uri.getQueryParameter("last_date");
                String activityIdIn = uri.getQueryParameter("activity_id_in");
                limitResult = !TextUtils.isEmpty(taskLimit) ? " LIMIT " + taskLimit + ", " + pagingLimit : "";
                stringBuilder = new StringBuilder("SELECT t._id, t.duedate, t.task FROM task t  WHERE status = ? ");
                if (!TextUtils.isEmpty(lastDate)) stringBuilder.append(" AND t.mitp >= ?");
                if (!TextUtils.isEmpty(activityIdIn)) stringBuilder.append(" AND t.id IN (" + activityIdIn + ")");
                stringBuilder.append(limitResult);
                Logger.logError(" only task query = " + stringBuilder.toString());
                // The argument array matches the placeholders: only status, or status and
                // last_date when the mitp test was added.
                result = db.rawQuery(stringBuilder.toString(), TextUtils.isEmpty(lastDate) ? new String[]{status} : new String[]{status, lastDate});
                break;

            /**
             * Task Module
             */
            case 103:
                // One task by local _id from the last path segment, ANDed with the caller's
                // selection.
                int taskId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("task");
                queryBuilder.appendWhere("_id=" + taskId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Task Type Module
             */
            case 104:
                // Task types with the caller's projection, selection and sort order.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("task_type");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 105:
                int taskTypeId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("task_type");
                queryBuilder.appendWhere("_id=" + taskTypeId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Task Edited Module
             */
            case 106:
                // Every task with is_edited = 1, with no paging or caller filter.
                result = db.rawQuery("SELECT * FROM task WHERE is_edited = 1", null);
                break;
            case 119:
                // Transports with the caller's projection and selection; the caller's sort order
                // is not used.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transport");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, null);
                break;
            case 120:
                int transportId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("transport");
                queryBuilder.appendWhere("_id=" + transportId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, null);
                break;

            /**
             * Orders not yet sent to the server
             */
            case 34:
                // Orders whose id and utp are both null, with the mitp of the account matched by
                // local _account_id; the LEFT JOIN keeps an order whose account row is absent,
                // with account_mitp NULL.
                result = db.rawQuery("SELECT o._id,o.created_by,o.account_id,o._account_id,o.order_date,o.mitp,a.mitp account_mitp" +
                        " FROM ordertab o "
                        + " LEFT JOIN account a ON o._account_id= a._id WHERE o.id IS NULL AND o.utp IS NULL ", null);
                break;

            case 35:
                // Order products with the caller's projection, selection and sort order, so the
                // caller's selection picks the rows.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_product");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /* Local _id of the row that holds the given server id */
            case 48:


                // Looks up the local _id of the row holding a given id in the table named by the
                // name parameter; both values go into the SQL text, and an empty cursor means no
                // row has that id.
                tableName = uri.getQueryParameter("name");
                String IdWise = uri.getQueryParameter("id");

                String Server_id_Query="SELECT _id FROM "+tableName +" WHERE id = "+IdWise;

                Logger.logDebug("Query for IS SERVER ID EXISTS : "+Server_id_Query);

                result= db.rawQuery(Server_id_Query, null);

                break;

            case 53:
                // Expense-to-staff rows with their expense name; the INNER JOIN drops rows whose
                // expense is absent, and -etu.id lists rows with a null id first, then the highest
                // id. The caller's projection, selection and sort are not used.
                String queryStr =
                        "SELECT etu.*, e.name FROM expense_to_staff etu " +
                                " INNER JOIN expense e " +
                                "ON etu.expense_id=e.id" +
                                " ORDER BY -etu.id, -etu.id";
                Logger.logDebug("Query : " + queryStr);
                result = db.rawQuery(queryStr, null);
                break;

            /**
             * Payment Collection Module
             */
            case 71:
                // Payment list with account name, payment type name and the creator's staff name
                // as create_by. The account is matched by id or, for a payment with a null id, by
                // local _account_id; an inactive account or unknown payment type drops the row, a
                // missing staff only leaves create_by NULL, and -pc.id lists null ids first.
                stringBuilder = new StringBuilder("SELECT pc._id, pc.id, pc.amount, pc.date, pc.status, pc.description, pc.account_id, pc._account_id, acc.name AS account_name, pt.name AS payment_type_name, u.name AS create_by");
                stringBuilder.append(" FROM ").append("payment_collection").append(" pc ");
                //Inner Join For Account
                stringBuilder.append(" INNER JOIN ").append("account").append(" acc");
                stringBuilder.append(" ON  (acc.id = pc.account_id OR (acc._id=pc._account_id AND pc.id IS NULL))");
                stringBuilder.append(" AND acc.status = 0");
                //Inner Join For Payment Type
                stringBuilder.append(" INNER JOIN ").append("payment_type").
                        append(" pt ON pt.id = pc.payment_type_id");
                //Left Join for Staff.
                stringBuilder.append(" LEFT JOIN ").append("staff").append(" u ON u.id = pc.created_by");

                stringBuilder.append(" ORDER BY -pc.").append("id");
                Logger.logDebug("Payment Collection query : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 73:
                // Payment collections whose id and utp are both null, with the mitp of the account
                // matched by local _account_id.
                result = db.rawQuery("SELECT pc.*, a.mitp account_mitp" +
                        " FROM payment_collection pc "
                        + " LEFT JOIN account a ON pc._account_id= a._id WHERE pc.id IS NULL AND pc.utp IS NULL ", null);
                break;

            /**
             * Staff Visit Module
             */
            case 75:
                queryBuilder = new SQLiteQueryBuilder();
                // Staff visits with the caller's projection, selection and sort order.
                queryBuilder.setTables("staff_visit");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 76:
                // One visit by local _id from the last path segment, ANDed with the caller's
                // selection.
                int visitId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("staff_visit");
                queryBuilder.appendWhere("_id=" + visitId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 77:
                // Visit list with account name and feedback type name; checkin_time is v.utp under
                // another name. The account is matched by id or, for a visit with a null id, by
                // local _account_id.
                String staffVisitSql = "SELECT v.*, v.utp AS checkin_time, v.duration, a.name AS account_name, " +
                        " vf.name as feedback_type_name" +
                        " FROM staff_visit v ";
                staffVisitSql += " INNER JOIN account a " +
                        " ON (a.id = v.account_id OR (a._id = v._account_id AND v.id IS NULL)) " +
                        " LEFT JOIN account acc" +
                        " ON acc.id = v.account_id OR acc._id = v._account_id";
                staffVisitSql += " LEFT JOIN visit_feedback_type" +
                        " vf " + " ON vf.id=v.visit_feedback_type_id" +
                        " LEFT JOIN staff_track ut " +
                        " ON v.checkin_track_id=ut.id" +
                        " AND v.checkout_track_id=ut.id";
                // Only visits with a checkout_track_id or a _checkout_track_id are listed; GROUP
                // BY v._id keeps one row per visit despite the joins, and -v.id puts visits with a
                // null id first.
                staffVisitSql += " WHERE v.checkout_track_id" +
                        " IS NOT NULL OR _checkout_track_id IS NOT NULL " +
                        " GROUP BY v._id ORDER BY -v.id";
                Logger.logDebug("StaffVisit Query : " + staffVisitSql);
                result = db.rawQuery(staffVisitSql, selectionArgs);
                break;

            case 82: {
                // The logged text repeats the SQL of the next statement word for word, so a change
                // to one should be made to the other.
                Logger.logDebug("visit query: " + "SELECT v._id," +
                        "v.id," +
                        "v.staff_id," +
                        "v._account_id," +
                        "v.feedback," +
                        "v.visit_feedback_type_id," +
                        "v.checkin_track_id," +
                        "v.checkout_track_id," +
                        "v._checkin_track_id," +
                        "v._checkout_track_id," +
                        "v.checkin_track_mitp," +
                        "v.checkout_track_mitp," +
                        "v.duration," +
                        "v.mitp," +
                        "v.related_to," +
                        "v.due_date," +
                        "v.task," +
                        "a.id as account_id," +
                        "a.mitp as account_mitp" +
                        " FROM staff_visit v " +
                        " LEFT JOIN account a" +
                        " ON a._id = v._account_id" +
                        " WHERE v.id IS NULL AND v.utp IS NULL AND v._checkout_track_id IS NOT NULL ");
                result = db.rawQuery("SELECT v._id," +
                        "v.id," +
                        "v.staff_id," +
                        "v._account_id," +
                        "v.feedback," +
                        "v.visit_feedback_type_id," +
                        "v.checkin_track_id," +
                        "v.checkout_track_id," +
                        "v._checkin_track_id," +
                        "v._checkout_track_id," +
                        "v.checkin_track_mitp," +
                        "v.checkout_track_mitp," +
                        "v.duration," +
                        "v.mitp," +
                        "v.related_to," +
                        "v.due_date," +
                        "v.task," +
                        "a.id as account_id," +
                        "a.mitp as account_mitp" +
                        " FROM staff_visit v " +
                        " LEFT JOIN account a" +
                        " ON a._id = v._account_id" +
                        " WHERE v.id IS NULL AND v.utp IS NULL AND v._checkout_track_id IS NOT NULL ", null);
            }
            break;

            /**
             * Visit Feedback Type Module
             */
            case 78:
                // Feedback types with the caller's projection, selection and sort order.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("visit_feedback_type");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Staff Visit to Contact Module
             */
            case 151:
                // Only active visit-to-contact links; status = 0 is ANDed with the caller's
                // selection and the caller's sort order is not used.
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("staff_visit_to_contact");
                queryBuilder.appendWhere("status = 0");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, null);
                break;

            /**
             * Table given by the caller
             */
            case 123:
                // The tables parameter can be any table expression SQLiteQueryBuilder accepts, a
                // single name or a join such as "a JOIN b ON ...", combined with the caller's
                // projection, selection and sort order.
                String tables = uri.getQueryParameter("tables");
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables(tables);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 150:
                // The query_string parameter is run as complete SQL with no bind arguments.
                String query_string = uri.getQueryParameter("query_string");
                result = db.rawQuery(query_string, null);
                break;

            /**
             * Staff_Track_Time module
             */
            case 99:
                // The newest staff_track row by _id, whatever its status.
                result = db.rawQuery("SELECT * FROM staff_track ORDER BY _id DESC LIMIT 1", null);
                break;

            case 97:
                // status is reused to hold FileUtils.regular; the newest staff_track row whose
                // track_status equals that value is returned.
                status = FileUtils.regular;
                Logger.logError("Enter into TOKEN_STAFF_TRACK_DISTANCE");
                stringBuilder = new StringBuilder("SELECT * FROM staff_track");
                stringBuilder.append(" WHERE track_status = '" + status + "' ORDER BY _id DESC LIMIT 1");
                Logger.logError("Query of Distance: " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 98:
                Logger.logError("Enter into TOKEN_STAFF_TRACK_DURATION");
                // Same newest staff_track row as code 99, without a status filter.
                result = db.rawQuery("SELECT * FROM staff_track ORDER BY _id DESC LIMIT 1", null);
                break;

            case 101:
                Logger.logError("Enter into TOKEN_VISIT_DURATION");
                Logger.logError("Query of StaffVisit Duration: " + "SELECT * FROM staff_visit ORDER BY _id DESC LIMIT 1");
                // The newest staff_visit row by _id.
                result = db.rawQuery("SELECT * FROM staff_visit ORDER BY _id DESC LIMIT 1", null);
                break;
        }

        // null for any code without a case, such as 66 or an unmatched URI.
        return result;
    }

	/**
	 * Writes with CONFLICT_REPLACE, so when the new values collide with another row on a unique or
	 * primary key, SQLite deletes that other row and keeps this one. Only collection URIs are
	 * accepted; an item URI such as product/5 reaches the default and throws. No change
	 * notification is sent.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		// Stays 0 when a constraint error is caught, which insertOrUpdate reads as a failed
		// fallback.
		int count = 0;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			switch (uriMatcher.match(uri)) {
				case PRODUCT:
					count = db.updateWithOnConflict("product", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case PRODUCT_IMAGE:
					count = db.updateWithOnConflict("product_image", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case PRODUCT_CATEGORY:
					count = db.updateWithOnConflict("product_category", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case PRODUCT_TO_CATEGORY:
					count = db.updateWithOnConflict("product_to_category", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case ORDERTAB:
					count = db.updateWithOnConflict("ordertab", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case ORDER_PRODUCT:
					count = db.updateWithOnConflict("order_product", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case ORDER_LOG:
					count = db.updateWithOnConflict("order_log", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case ORDER_DELIVERY:
					count = db.updateWithOnConflict("order_delivery", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case ORDER_DELIVERY_PRODUCT:
					count = db.updateWithOnConflict("order_delivery_product", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				// The tables table is updated like any other, though insert writes it without the
				// fallback.
				case TABLES:
					count = db.updateWithOnConflict("tables", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case QUOTATION:
					count = db.updateWithOnConflict("quotation", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case QUOTATION_PRODUCT:
					count = db.updateWithOnConflict("quotation_product", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
								
				case QUOTATION_LOG:
					count = db.updateWithOnConflict("quotation_log", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case NEWS:
					count = db.updateWithOnConflict("news", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case NEWS_ATTACHMENT:
					count = db.updateWithOnConflict("news_attachment", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
								
				case TERMS:
					count = db.updateWithOnConflict("terms", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case COMPANY:
					count = db.updateWithOnConflict("company", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case LOG:				
					count = db.updateWithOnConflict("log", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
									
				case EXPENSE:
					count = db.updateWithOnConflict("expense", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
									

				case EXPENSE_TO_STAFF:
					count = db.updateWithOnConflict("expense_to_staff", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case STAFF:
					count = db.updateWithOnConflict("staff", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case STAFF_AREA:
					count = db.updateWithOnConflict("staff_area", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case STAFF_TRACK:
					count = db.updateWithOnConflict("staff_track", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case ACCOUNT:
					count = db.updateWithOnConflict("account", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;

				case ACCOUNT_GROUP:
					count = db.updateWithOnConflict("account_group", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case ACCOUNT_GROUP_TO_PRODUCT_RATE:
					count = db.updateWithOnConflict("account_group_to_product_rate", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case ACCOUNT_NOTES:
					count = db.updateWithOnConflict("account_notes", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case AREA:
					count = db.updateWithOnConflict("area", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case ACCOUNT_CONTACTS:
					count = db.updateWithOnConflict("account_contacts", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case PAYMENT_TYPE:
					count = db.updateWithOnConflict("payment_type", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case PAYMENT_COLLECTION:
					count = db.updateWithOnConflict("payment_collection", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case STAFF_VISIT:
					count = db.updateWithOnConflict("staff_visit", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case VISIT_FEEDBACK_TYPE:
					count = db.updateWithOnConflict("visit_feedback_type", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case STAFF_VISIT_TO_CONTACT:
					count = db.updateWithOnConflict("staff_visit_to_contact", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case TASK:
					count = db.updateWithOnConflict("task", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
					
				case TASK_TYPE:
					count = db.updateWithOnConflict("task_type", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
	
				case TRANSPORT:
					count = db.updateWithOnConflict("transport", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
					break;
									
	
				default:
					// Thrown outside the constraint catch, so it reaches the caller;
					// insertOrUpdate never triggers it because it passes only URIs that insert
					// already matched.
					throw new UnsupportedOperationException("URI: " + uri + " not supported.");
			}
			// Logged only when the switch completed without an exception.
			Logger.logDebug("Count of Updated Records: " + count);
		} catch (SQLiteConstraintException exception) {
			// Raised when REPLACE cannot resolve a conflict, for example a NOT NULL column with no
			// default; it is logged and 0 is returned.
			Logger.logError("Error while updating : " + exception.getLocalizedMessage());
		}
		// Rows changed, or 0 after a caught constraint error.
		return count;
	}

}
