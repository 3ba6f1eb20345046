package com.calbebex.sales.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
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
import com.calbebex.sales.utils.Logger;

/**
 * Content provider for the sales database. The part here is bulkInsert, which sends each matched
 * URI code to one model's bulk-insert statement. It writes the whole batch for that table inside a
 * single transaction.
 */
public class CALBEBEXContentProvider extends ContentProvider {

    /**
     * The authority in this URI is a literal string and is not built from the package name, so
     * renaming the package does not change it.
     */
    public static final Uri TABLES_URI = Uri.parse("content://com.kgm.sales.provider/tables");

    /**
     * Shared by every instance because it is static. match returns NO_MATCH (-1) for any URI
     * without a registered pattern, and -1 matches no case in bulkInsert.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Source of the writable database used by bulkInsert.
     */
    private SalesDatabaseHelper dbHelper;

    /**
     * Writes every ContentValues in values to the table chosen by the URI code, one prepared
     * statement per call. Each case is all-or-nothing: a constraint error on any row rolls back
     * the rows already written in the same call. Any other exception also rolls back and is passed
     * on to the caller. values must not be null, because the for-each loop would throw
     * NullPointerException inside the try and only the finally would run. An empty array opens and
     * commits a transaction that writes nothing.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // The database is opened before the URI is matched, so a call with an unmatched URI still
        // opens it and then returns without writing.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Compiled once per call inside the matched case and re-bound for every row, which avoids
        // parsing the SQL again for each row.
        SQLiteStatement stmt;

        // Each matched table is filled in one transaction; a constraint error is logged
        // and the transaction ends without being marked successful.
        switch (uriMatcher.match(uri)) {
            // Product rows. The statement takes 12 parameters. id, status and utp are bound
            // without a null check, so every row must carry them. The other columns become NULL
            // when their key is missing or null.
            case 1:
                try {
                    // One transaction for the whole batch means one commit instead of one per row,
                    // and lets a failure undo the batch. The pattern is repeated in every case
                    // below.
                    database.beginTransaction();
                    // Binding is by position. The indexes below must follow the placeholder order
                    // of the SQL that Product.getBulkInsertQuery returns. Reordering either side
                    // writes values into the wrong columns without any error.
                    stmt = database.compileStatement(Product.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        // Resets every parameter to NULL so no value from the previous row can
                        // carry over, even for an index that a later edit stops binding.
                        stmt.clearBindings();
                        // On Android, bindString throws IllegalArgumentException for a null value.
                        // A row without "id" therefore aborts the loop. That exception is not the
                        // constraint exception caught below, so the finally rolls the batch back
                        // and the exception reaches the caller.
                        stmt.bindString(1, contentValues.getAsString("id"));
                        // getAsString returns null both for a missing key and for a key stored as
                        // null, and both become SQL NULL. An empty string is not null, so it is
                        // stored as "".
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
                        // status and utp follow the same rule as id: a missing value throws
                        // instead of storing NULL.
                        stmt.bindString(11, contentValues.getAsString("status"));
                        stmt.bindString(12, contentValues.getAsString("utp"));
                        // Runs inside the open transaction. A unique, not-null or foreign-key
                        // violation surfaces here as SQLiteConstraintException. Whether a repeated
                        // id replaces the old row or raises that exception depends on the
                        // statement getBulkInsertQuery returns.
                        stmt.execute();
                    }
                    // Reached only after every row has executed. For example, with 500 rows and a
                    // constraint failure on row 300, this line is skipped and endTransaction
                    // discards rows 1 to 299 as well.
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    // The constraint error is logged and swallowed. The caller gets the same
                    // return value as on success and cannot tell that nothing was written.
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    // In finally so the transaction is always closed, whether the loop finished,
                    // hit the caught constraint error, or threw something that propagates. If it
                    // were not closed, the connection would stay locked in the open transaction.
                    database.endTransaction();
                }
                break;

            // ProductCategory rows, 6 parameters. id, status and utp are required. name, image and
            // priority may be absent.
            case 3:
                try {
                    database.beginTransaction();
                    // Positions 1 to 6 must follow the placeholder order of
                    // ProductCategory.getBulkInsertQuery.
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
                        // A missing status or utp throws IllegalArgumentException and rolls back
                        // the batch.
                        stmt.bindString(5, contentValues.getAsString("status"));
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // ProductImage rows, 6 parameters. Besides id, status and utp, "bit" is also bound
            // without a null check, so it is required too.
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
                        // bit is required. A row without it aborts the whole batch.
                        stmt.bindString(4, contentValues.getAsString("bit"));
                        stmt.bindString(5, contentValues.getAsString("status"));
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // ProductToCategory rows, 5 parameters. product_id and category_id may be absent. id,
            // status and utp may not.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error PTC " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Order rows, 18 parameters. Required: id, order_status (position 5) and seen
            // (position 17), plus utp at 18. This table has no status column in the statement. All
            // other keys are optional.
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
                        // order_status is bound without a check, unlike its neighbours. A row
                        // lacking it aborts the batch.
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
                        // seen is required here, while the quotation case treats seen as optional.
                        stmt.bindString(17, contentValues.getAsString("seen"));
                        stmt.bindString(18, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // OrderProduct rows, 10 parameters. quantity, rate and discount are required, along
            // with id, status and utp.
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
                        // quantity, rate and discount are bound as strings with no null check, so
                        // each row must carry all three.
                        stmt.bindString(4, contentValues.getAsString("quantity"));
                        stmt.bindString(5, contentValues.getAsString("rate"));
                        stmt.bindString(6, contentValues.getAsString("discount"));
                        // tool uses TextUtils.isEmpty, so both null and "" are stored as NULL. The
                        // plain null checks elsewhere keep "" as an empty string.
                        if (TextUtils.isEmpty(contentValues.getAsString("tool")))
                            stmt.bindNull(7);
                        else stmt.bindString(7, contentValues.getAsString("tool"));

                        // view follows the same rule as tool: an empty string is stored as NULL.
                        if (TextUtils.isEmpty(contentValues.getAsString("view")))
                            stmt.bindNull(8);
                        else
                            stmt.bindString(8, contentValues.getAsString("view"));
                        stmt.bindString(9, contentValues.getAsString("status"));
                        stmt.bindString(10, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // OrderLog rows, 9 parameters. Only id and utp are required. Every descriptive column,
            // including order_id, may be NULL.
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
                } catch (SQLiteConstraintException ex) {
                    // Cases 145 and 147 log with the same prefix.
                    Logger.logError("Inserting/Updating Error LOG " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // OrderDelivery rows, 16 parameters. Only id, status and utp are required. Every
            // delivery and invoice detail may be NULL.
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
                        // status (15) and utp (16) are the only required values after id.
                        stmt.bindString(15, contentValues.getAsString("status"));
                        stmt.bindString(16, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // OrderDeliveryProduct rows, 9 parameters. quantity, rate and discount are required.
            // tool is optional and uses a plain null check, so "" is stored as "". OrderProduct
            // stores "" as NULL for the same key.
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
                        // quantity and rate must be present. A missing one aborts the batch.
                        stmt.bindString(4, contentValues.getAsString("quantity"));
                        stmt.bindString(5, contentValues.getAsString("rate"));
                        // Null check only: an empty tool string is kept, unlike OrderProduct,
                        // which turns "" into NULL.
                        if (contentValues.getAsString("tool") != null) {
                            stmt.bindString(6, contentValues.getAsString("tool"));
                        } else {
                            stmt.bindNull(6);
                        }
                        // discount sits at position 7, after tool, not before it as in
                        // OrderProduct.
                        stmt.bindString(7, contentValues.getAsString("discount"));
                        // utp is at 8 and status at 9 here, the reverse of most other cases. These
                        // positions follow OrderDeliveryProduct's query, so swapping them would
                        // put each value in the other column.
                        stmt.bindString(8, contentValues.getAsString("utp"));
                        stmt.bindString(9, contentValues.getAsString("status"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;


            // News rows, 9 parameters. id, status and utp are required. itp may be NULL.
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
                        // status is bound unchecked between the optional columns, so a News row
                        // without it aborts the batch.
                        stmt.bindString(7, contentValues.getAsString("status"));
                        // itp is optional here. The StaffVisitToContact case requires it.
                        if (contentValues.getAsString("itp") != null) {
                            stmt.bindString(8, contentValues.getAsString("itp"));
                        } else {
                            stmt.bindNull(8);
                        }
                        stmt.bindString(9, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // NewsAttachment rows, 9 parameters, with the same required set as News: id, status
            // and utp. itp is optional.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Quotation rows, 16 parameters. Only id and utp are required. quotation_status and
            // seen may be NULL here, unlike order_status and seen in the Order case.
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
                        // seen is optional for quotations. A quotation row without it is written
                        // with NULL rather than aborting.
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
                        // utp is the only value after id that must be present.
                        stmt.bindString(16, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error QUO " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // QuotationProduct rows, 10 parameters. quantity, rate and discount are optional here,
            // while OrderProduct requires them. tool and view use plain null checks, so "" is
            // stored as "".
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
                        // status and utp are required.
                        stmt.bindString(9, contentValues.getAsString("status"));
                        stmt.bindString(10, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error QP " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Terms rows, 5 parameters. id, status and utp are required. title and description may
            // be NULL.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error TERMS " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // QuotationLog rows, 9 parameters. The layout matches OrderLog with quotation_id in
            // place of order_id. Only id and utp are required.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error LOG " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Log rows, 8 parameters. Both quotation_id and order_id are optional, so a row may
            // name either parent, both or neither. There are no comment columns here, unlike
            // OrderLog and QuotationLog.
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
                        // utp is the only required value after id.
                        stmt.bindString(8, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error LOG " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Company rows, 5 parameters. Only id is required. No status or utp is bound for this
            // table.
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
                        // No status or utp is bound, so this row's positions end at 5.
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Staff rows, 6 parameters. status is optional here, unlike most tables, but utp is
            // required.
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
                        // status may be NULL for staff. A missing status does not abort the batch.
                        if (contentValues.getAsString("status") != null) {
                            stmt.bindString(5, contentValues.getAsString("status"));
                        } else {
                            stmt.bindNull(5);
                        }
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error STAFF " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Expense rows, 5 parameters. id, status and utp are required. name and fixed_expense
            // may be NULL.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // ExpenseToStaff rows, 10 parameters. id, status and utp are required. Everything else
            // is optional.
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
                        // attachment_url and _attachment_url are separate keys bound to separate
                        // columns (6 and 7). Renaming one does not affect the other.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error ETS " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Area rows, 8 parameters. id, bit, status and utp are required. name, code, parent
            // and path may be NULL.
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
                        // bit is required here as in ProductImage. A missing bit aborts the batch.
                        stmt.bindString(6, contentValues.getAsString("bit"));
                        stmt.bindString(7, contentValues.getAsString("status"));
                        stmt.bindString(8, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Account rows, 31 parameters, the widest statement here. Required: id, is_customer
            // (9), status (28) and utp (29). latitude and longitude come after utp at 30 and 31.
            // Inserting a column earlier means renumbering everything after it, and the query must
            // change in step.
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
                        // is_customer is bound unchecked, so every account row must carry it.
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
                        // status and utp are required and sit between the optional GST and
                        // latitude columns.
                        stmt.bindString(28, contentValues.getAsString("status"));
                        stmt.bindString(29, contentValues.getAsString("utp"));
                        // latitude and longitude are optional and are the last two positions.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error A " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // AccountContacts rows, 10 parameters. Here name is at 2 and account_id at 3, which is
            // the reverse of the parent-first order in the other child tables. Only id and utp are
            // required.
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
                        // utp is the only required value after id. There is no status column for
                        // contacts.
                        stmt.bindString(10, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error AC " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // AccountNotes rows, 5 parameters. Only id and utp are required.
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
                } catch (SQLiteConstraintException ex) {
                    // Case 141 logs with the same prefix.
                    Logger.logError("Inserting/Updating Error AC " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // AccountGroup rows, 5 parameters. id, is_default, status and utp are required. Only
            // name may be NULL.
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
                        // is_default is required. A row without it aborts the batch.
                        stmt.bindString(3, contentValues.getAsString("is_default"));
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // AccountGroupToProductRate rows, 7 parameters. rate, discount and offer_discount are
            // all optional here. Only id and utp must be present.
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
                        // There is no status column for this table. utp closes the row at position
                        // 7.
                        stmt.bindString(7, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // PaymentType rows, 4 parameters. id, status and utp are required. name may be NULL.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error PT " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // PaymentCollection rows, 12 parameters. Required: id, seen (7), status (10) and utp
            // (12). The rest are optional.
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
                        // _account_id is a separate key from account_id and is bound to its own
                        // column at 3.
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
                        // seen is required here as in the Order case.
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
                        // status is bound unchecked between two optional columns.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // VisitFeedbackType rows, 4 parameters. This is the one case here where utp is
            // optional (position 3) while status (position 4) is required.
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
                        // utp may be NULL for feedback types, unlike the tables above.
                        if (contentValues.getAsString("utp") != null) {
                            stmt.bindString(3, contentValues.getAsString("utp"));
                        } else {
                            stmt.bindNull(3);
                        }
                        // status comes after utp for this table, at position 4.
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // StaffVisit rows, 14 parameters. Only id and utp are required. itp is optional.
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
                        // utp is the only required value after id.
                        stmt.bindString(14, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // StaffVisitToContact rows, 6 parameters. id, status, itp and utp are all required.
            // itp is required here, while News, NewsAttachment and StaffVisit treat it as
            // optional.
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
                        // itp is bound unchecked here. A row without it aborts the batch.
                        stmt.bindString(5, contentValues.getAsString("itp"));
                        stmt.bindString(6, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    // Case 69 logs with the same prefix.
                    Logger.logError("Inserting/Updating Error PT " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // StaffArea rows, 5 parameters. id, status and utp are required. area_id and staff_id
            // may be NULL.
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
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // TaskType rows, 5 parameters. id and name use TextUtils.isEmpty, so null and "" are
            // both stored as NULL. is_default, status and utp are required.
            case 104:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(TaskType.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        // This is the only case where an empty or missing id is bound as NULL
                        // instead of throwing. What the row then gets as its key depends on the
                        // table's definition.
                        if (TextUtils.isEmpty(contentValues.getAsString("id")))
                            stmt.bindNull(1);
                        else
                            stmt.bindString(1, contentValues.getAsString("id"));

                        if (TextUtils.isEmpty(contentValues.getAsString("name")))
                            stmt.bindNull(2);
                        else
                            stmt.bindString(2, contentValues.getAsString("name"));

                        // is_default, status and utp have no check. A missing one aborts the
                        // batch.
                        stmt.bindString(3, contentValues.getAsString("is_default"));
                        stmt.bindString(4, contentValues.getAsString("status"));
                        stmt.bindString(5, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error TP " + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Task rows, 13 parameters. id is bound as an integer. Every other column except utp
            // turns null or "" into NULL, status included.
            case 102:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(Task.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        // getAsInteger returns null when "id" is missing or cannot be parsed as an
                        // integer, and unboxing that null for bindLong throws
                        // NullPointerException. For example "42" binds 42, while "abc" aborts and
                        // rolls back the batch. Task is the only table here whose id is bound as a
                        // number.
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

                        // status is optional for tasks, so an empty status is stored as NULL
                        // rather than aborting.
                        if (TextUtils.isEmpty(contentValues.getAsString("status")))
                            stmt.bindNull(12);
                        else
                            stmt.bindString(12, contentValues.getAsString("status"));

                        // utp is the only value in this case that must be present.
                        stmt.bindString(13, contentValues.getAsString("utp"));
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;

            // Transport rows, 10 parameters. Apart from id, every column, including status and
            // utp, stores null or "" as NULL. No field other than id can abort the batch.
            case 119:
                try {
                    database.beginTransaction();
                    stmt = database.compileStatement(com.calbebex.sales.model.firstsync.Transport.getBulkInsertQuery());
                    for (ContentValues contentValues : values) {
                        stmt.clearBindings();
                        // id is bound without a check, so it is the only field that must be
                        // present in a transport row.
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

                        // utp is optional here: an empty or missing utp is written as NULL.
                        if (!TextUtils.isEmpty(contentValues.getAsString("utp")))
                            stmt.bindString(10, contentValues.getAsString("utp"));
                        else stmt.bindNull(10);
                        stmt.execute();
                    }
                    database.setTransactionSuccessful();
                } catch (SQLiteConstraintException ex) {
                    Logger.logError("Inserting/Updating Error" + ex.getLocalizedMessage());
                } finally {
                    database.endTransaction();
                }
                break;
        }
        // Always 0, whatever the URI and however many rows were written or rolled back. Callers
        // cannot use the return value to count inserted rows or to detect a failed batch.
        return 0;
    }

}
