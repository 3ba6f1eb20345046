package com.calbebex.sales.database;

import android.content.ContentProvider;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import com.calbebex.sales.utils.Logger;

/**
 * Content provider over the sales database. Delete dispatches on the integer codes returned by the
 * URI matcher, and getType maps those codes to MIME strings.
 */
public class CALBEBEXContentProvider extends ContentProvider {
    private SalesDatabaseHelper dbHelper;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Returns the number of rows removed, or -1 for the bulk account delete. A selection of null
     * on the table-wide cases removes every row of that table.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String id;
        // Every case assigns this or throws, so -1 reaches the caller only from the bulk account
        // delete.
        int rowsDeleted = -1;
        String table = "";
        String sql;

        // The case values are the codes registered with the URI matcher.
        switch (uriMatcher.match(uri)) {
            case 1:
                rowsDeleted = db.delete("product", selection, selectionArgs);
                break;
            // Single-row form: the id comes from the last path segment and is ANDed with any
            // caller selection.
            case 2:
                id = uri.getLastPathSegment();
                String productWhere = "_id=?";
                if (!TextUtils.isEmpty(selection)) {
                    productWhere += " AND " + selection;
                }
                // The id is placed first because "_id=?" is the first placeholder in the combined
                // where clause. The caller's arguments follow in their original order.
                rowsDeleted = db.delete("product",
                        productWhere,
                        prependArg(id, selectionArgs));
                break;
            case 3:
                rowsDeleted = db.delete("product_category", selection, selectionArgs);
                break;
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
            case 52:
                table = "expense";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 54:
                table = "expense_to_staff";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 55:
                table = "account";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 58:
                table = "account_group";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 60:
                table = "account_group_to_product_rate";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            // Both codes run the same delete with only the caller's selection. No id is taken from
            // the URI here.
            case 62:
            case 63:
                table = "area";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            case 66:
                // Deletes the listed accounts together with their orders, deliveries, quotations,
                // payments, visits and tasks; no change is notified for this case.
                String whereIn = uri.getQueryParameter("whereInForDelete");
                // The raw parameter is logged before the null check, so a missing parameter logs
                // "whereIn null".
                Logger.logError("whereIn " + whereIn);
                // Code 66 needs the whereInForDelete query parameter. Without it, the delete fails
                // the same way as an unknown URI.
                if (whereIn == null) {
                    throw new IllegalArgumentException("Unsupported URI: " + uri);
                }
                // The query parameter is parsed into values that are bound as arguments rather
                // than concatenated. For example, "('3', \"7\", 9)" becomes {"3", "7", "9"}.
                String[] ids = splitIdList(whereIn);
                // This builds one placeholder per id; three ids give "(?,?,?)". An empty parameter
                // still yields one empty id, so the list is "(?)", never "()".
                StringBuilder placeholders = new StringBuilder("(");
                for (int i = 0; i < ids.length; i++) {
                    placeholders.append(i == 0 ? "?" : ",?");
                }
                placeholders.append(")");
                String inList = placeholders.toString();

                String accountSql;
                // The account rows go first. The later statements match on account_id, not on
                // account rows, so they still find their targets.
                accountSql = "DELETE FROM account WHERE id IN " + inList;

                // The order_product, order_delivery_product and order_delivery deletes select
                // through ordertab. They must run before orderSql or their subqueries match
                // nothing.
                sql = "DELETE FROM order_product WHERE order_id IN "
                        + " (SELECT id FROM ordertab WHERE account_id IN " + inList + ")";

                String sql2 = "DELETE FROM order_delivery_product WHERE order_delivery_id IN "
                        + " (SELECT od.id FROM order_delivery od "
                        + " INNER JOIN ordertab o ON o.id= od.order_id AND o.account_id IN " + inList + ")";

                String sql3 = "DELETE FROM order_delivery WHERE order_id IN "
                        + " (SELECT id FROM ordertab WHERE account_id IN " + inList + ")";

                String orderSql = "DELETE FROM ordertab WHERE account_id IN " + inList;

                String quotationSql = "DELETE FROM quotation WHERE account_id IN " + inList;

                // This selects through quotation, so it has to execute before quotationSql.
                String quotationProductSql = "DELETE FROM quotation_product WHERE quotation_id IN "
                        + " (SELECT id FROM quotation WHERE account_id IN " + inList + ")";

                String paymentCollectionSql = "DELETE FROM payment_collection WHERE account_id IN " + inList;

                String visitSql = "DELETE FROM staff_visit WHERE account_id IN " + inList;

                // Tasks are matched by related_to against the same account ids.
                String taskSql = "DELETE FROM task WHERE related_to IN " + inList;

                // Every statement uses inList, so each takes the same ids array. The number of
                // placeholders and arguments must stay equal.
                db.execSQL(accountSql, ids);
                db.execSQL(sql, ids);
                db.execSQL(sql2, ids);
                db.execSQL(sql3, ids);
                db.execSQL(orderSql, ids);
                db.execSQL(paymentCollectionSql, ids);
                db.execSQL(visitSql, ids);
                db.execSQL(quotationProductSql, ids);
                db.execSQL(quotationSql, ids);
                db.execSQL(taskSql, ids);
                // The -1 makes the check below skip notifyChange. Observers of the account and
                // related URIs are not told about this delete.
                rowsDeleted = -1;
                break;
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
            case 152:
                table = "staff_visit_to_contact";
                rowsDeleted = db.delete(table, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // db.delete never returns -1, so a delete that matched zero rows still notifies observers.
        if (rowsDeleted != -1) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    /**
     * Returns a new array with first at index 0 followed by rest. When rest is null, the result
     * holds just first, matching a where clause that has only the id placeholder.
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
     * Turns a list such as "(a, 'b', \"c\")" into its bare values. The outer parentheses are
     * optional.
     */
    private static String[] splitIdList(String list) {
        String body = list.trim();
        // Only one enclosing pair is removed, and only when both ends are present. "(1,2" keeps
        // its "(" on the first value.
        if (body.startsWith("(") && body.endsWith(")")) {
            body = body.substring(1, body.length() - 1);
        }
        // String.split drops trailing empty strings: "1,2," gives two parts, but "1,,2" keeps an
        // empty middle part.
        String[] parts = body.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // Only one matching pair of quotes is removed. A lone quote such as "'" or a
            // mismatched pair like "'5\"" is kept as is.
            if (part.length() >= 2
                    && ((part.startsWith("'") && part.endsWith("'"))
                    || (part.startsWith("\"") && part.endsWith("\"")))) {
                part = part.substring(1, part.length() - 1);
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Codes missing here throw, so a URI that delete accepts (such as 1 or 66) and one that
     * getType accepts are not the same set. For example, 8 and 13 have a type but no delete case.
     */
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
            // For code 16 this reports a log type, while delete on code 16 uses the order_log
            // table.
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
            // Code 68 reports the same type as the account directory code 55.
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
            // These three codes share the staff_track directory type with code 95.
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
            // Unlike delete, an unknown code here raises UnsupportedOperationException rather than
            // IllegalArgumentException.
            default:
                throw new UnsupportedOperationException("URI " + uri + " is not supported.");
        }
    }
}
