package com.calbebex.sales.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import com.calbebex.sales.utils.Logger;

/**
 * Content provider over the local sales database. Each match code selects exactly one table, and
 * every update on it uses the replace conflict policy.
 */
public class CALBEBEXContentProvider extends ContentProvider {
  	
	/** The URI */
	private static final String AUTHORITY = "com.kgm.sales.provider";
    private static final String BASE_PATH = "tables";
	/**
	 * Full URI for the "tables" path. It is built from the authority and base path above, so
	 * changing either of them changes this URI.
	 */
	public static final Uri TABLES_URI = Uri.parse("content://" + AUTHORITY + "/" + BASE_PATH);

	/** URI match codes */
	private static final int TABLES = 22;
	/**
	 * These codes are case labels in the switch below. Each must be distinct and must differ from
	 * UriMatcher.NO_MATCH (-1), or two tables would share a branch.
	 */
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

	/** Helper that opens the local sales database */
	private SalesDatabaseHelper dbHelper;

	/**
	 * The URIMatcher
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/**
	 * Returns the number of rows updated. It returns 0 when nothing matched or a constraint
	 * exception was caught, and callers cannot tell those two cases apart. An unrecognised URI
	 * throws instead of returning. A null where clause updates every row of the chosen table.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		// Stays 0 if the update below throws, because the assignment never runs.
		int count = 0;
		try {
			// dbHelper must already be set. A null helper throws NullPointerException here, and
			// the catch below does not handle it.
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// URIs that were never registered match as NO_MATCH and fall through to the default
			// branch.
			switch (uriMatcher.match(uri)) {
				case PRODUCT:
					// With CONFLICT_REPLACE, an update that collides with a unique or primary key
					// in another row deletes that other row first. The rows deleted this way are
					// not counted. Other constraint failures still abort and are caught below.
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
					
				// This table has the same name as BASE_PATH, which is the path of TABLES_URI.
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
									
	
				// This is not a SQLiteConstraintException, so it escapes the catch and reaches the
				// caller.
				default:
					throw new UnsupportedOperationException("URI: " + uri + " not supported.");
			}
			Logger.logDebug("Count of Updated Records: " + count);
		} catch (SQLiteConstraintException exception) {
			// The failure is only logged. The caller sees an ordinary return of 0.
			Logger.logError("Error while updating : " + exception.getLocalizedMessage());
		}
		return count;
	}

}
