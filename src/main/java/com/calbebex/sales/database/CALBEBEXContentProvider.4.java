package com.calbebex.sales.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import com.calbebex.sales.utils.Logger;

/**
 * Content provider for the sales tables. Every row URI it hands out is one of the URIs below with
 * the new row id appended.
 */
public class CALBEBEXContentProvider extends ContentProvider {


	/**
	 * Built in onCreate and reused by every insert; insert reads it without a null check.
	 */
	private SalesDatabaseHelper dbHelper;



	public static final Uri companyUri = Uri
			.parse("content://com.kgm.sales.provider/company");
	public static final Uri accountContactsUri = Uri
			.parse("content://com.kgm.sales.provider/account_contacts");
	public static final Uri accountNotesUri = Uri
			.parse("content://com.kgm.sales.provider/account_notes");

	public static final Uri staffUri = Uri
			.parse("content://com.kgm.sales.provider/staff");

	public static final Uri accountUri = Uri
			.parse("content://com.kgm.sales.provider/account");
	public static final Uri productUri = Uri
			.parse("content://com.kgm.sales.provider/product");
	public static final Uri productCategoryUri = Uri
			.parse("content://com.kgm.sales.provider/product_category");
	public static final Uri productToCategoryUri = Uri
			.parse("content://com.kgm.sales.provider/product_to_category");
	public static final Uri productImageUri = Uri
			.parse("content://com.kgm.sales.provider/product_image");

	public static final Uri orderTabUri = Uri
			.parse("content://com.kgm.sales.provider/ordertab");

	public static final Uri orderProductUri = Uri
			.parse("content://com.kgm.sales.provider/order_product");

	public static final Uri logUri = Uri
			.parse("content://com.kgm.sales.provider/log");

	public static final Uri orderDeliveryUri = Uri
			.parse("content://com.kgm.sales.provider/order_delivery");

	public static final Uri orderDeliveryProductUri = Uri
			.parse("content://com.kgm.sales.provider/order_delivery_product");

	public static final Uri newsUri = Uri
			.parse("content://com.kgm.sales.provider/news");

	public static final Uri newsAttachmentUri = Uri
			.parse("content://com.kgm.sales.provider/news_attachment");



	public static final Uri quotationUri = Uri
			.parse("content://com.kgm.sales.provider/quotation");


	public static final Uri quotationProductUri = Uri
			.parse("content://com.kgm.sales.provider/quotation_product");

	public static final Uri quotationLogUri = Uri
			.parse("content://com.kgm.sales.provider/quotation_log");


	public static final Uri termsUri = Uri
			.parse("content://com.kgm.sales.provider/terms");


	public static final Uri expenseUri = Uri
			.parse("content://com.kgm.sales.provider/expense");


	public static final Uri expenseToStaffUri = Uri
			.parse("content://com.kgm.sales.provider/expense_to_staff");

	public static final Uri accountGroupUri = Uri
			.parse("content://com.kgm.sales.provider//account_group");


	public static final Uri accountGroupToProductRateUri = Uri
			.parse("content://com.kgm.sales.provider//account_group_to_product_rate");

	public static final Uri paymentTypeUri = Uri
			.parse("content://com.kgm.sales.provider/payment_type");


	public static final Uri paymentCollectionUri = Uri
			.parse("content://com.kgm.sales.provider/payment_collection");

	public static final Uri staffVisitUri = Uri
			.parse("content://com.kgm.sales.provider/staff_visit");

	public static final Uri visitFeedbackTypeUri = Uri
			.parse("content://com.kgm.sales.provider/visit_feedback_type");

	public static final Uri areaUri = Uri
			.parse("content://com.kgm.sales.provider//area");

	public static final Uri staffAreaUri = Uri
			.parse("content://com.kgm.sales.provider//staff_area");

	public static final Uri staffTrackUri = Uri
			.parse("content://com.kgm.sales.provider//staff_track");

	public static final Uri transportUri = Uri
			.parse("content://com.kgm.sales.provider//transport");

	public static final Uri taskUri = Uri
			.parse("content://com.kgm.sales.provider//task");

	public static final Uri taskTypeUri = Uri
			.parse("content://com.kgm.sales.provider//task_type");

	public static final Uri staffVisitToContactUri = Uri
			.parse("content://com.kgm.sales.provider/staff_visit_to_contact");



	// Maps incoming content URIs to table codes
	private static final UriMatcher uriMatcher = new UriMatcher(-1);



	/**
	 * Returns a row URI only when the helper reports an id above zero. It returns null for an
	 * unmatched URI, for a constraint failure, for an id of zero or less, and always for code 22.
	 * Callers must handle null rather than expect an exception.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The writable database is requested before the URI is matched, so even an unmatched URI
		// opens it.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long newId;
		// The matcher was built with -1 as its no-match value, so any unregistered URI lands in
		// default.
		switch (uriMatcher.match(uri)) {
			case 1:
				try {
					// Each table case passes the incoming URI, the table name and "id" to
					// insertOrUpdate. Only a positive return value becomes a row URI.
					newId = insertOrUpdate(db, uri, "product", values, "id");
					// Zero or a negative id breaks out of the switch and reaches the final return
					// null.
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

			// Codes 16 and 147 write different tables but both answer with a logUri-based row URI.
			// The returned URI alone does not show which table received the row.
			case 16:
				try {
					newId = insertOrUpdate(db, uri, "order_log", values,
							"id");
					if (newId > 0) {
						return logUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					// The " LOG " tag in this message is shared with codes 147, 36, 38 and 40. The
					// text does not identify the table.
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

			// This case calls db.insert directly instead of insertOrUpdate. The returned row id is
			// discarded, so this code always ends in the final return null, even when the row is
			// written.
			case 22:
				try {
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

			// The match code is 145, not the neighbouring even numbers used by the other quotation
			// cases. Keep it in step with the matcher registration.
			case 145:
				try {
					newId = insertOrUpdate(db, uri, "quotation_log", values,
							"id");
					if (newId > 0) {
						return quotationLogUri.buildUpon().appendPath(String.valueOf(newId)).build();
					}
					break;
				} catch (SQLiteConstraintException e) {
					// This case has its own tag in the error message, which sets quotation_log
					// failures apart from the other quotation tables.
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

			// Codes 141 and 143 share the " AC " error tag, so a logged failure does not show
			// which of the two account tables failed.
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


				// Like every case here, the try covers both the write and the URI building. A
				// break on either path falls through to the shared return null below.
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



			// An unmatched code returns null with no log entry, unlike a constraint failure. A
			// wrong URI therefore leaves no trace in the log.
			default:
				return null;

		}
		// Reached by every break above: a non-positive id, a caught constraint failure, or code
		// 22.
		return null;
	}

	/**
	 * Creates the helper that insert depends on. Returning true reports that the provider loaded.
	 */
	@Override
	public boolean onCreate() {
		Context context = getContext();
		// The helper takes the provider's own context, so every table here lives in the database
		// that helper manages.
		dbHelper = new SalesDatabaseHelper(context);

		return true;
	}




}
