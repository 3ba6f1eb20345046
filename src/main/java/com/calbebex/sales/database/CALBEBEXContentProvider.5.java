package com.calbebex.sales.database;

import preferences.SettingPrefs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import fileutils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CALBEBEXContentProvider extends ContentProvider {

    // Staff
    public static final Uri STAFF_CONTENT_URI = Uri.parse("content://com.kgm.sales.provider/staff");
    private static final UriMatcher uriMatcher = new UriMatcher(-1);
    private SalesDatabaseHelper dbHelper;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        int pagingLimit = SettingPrefs.getLimit(getContext());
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
                stringBuilder = new StringBuilder("SELECT o.*, a.name AS account_name, SUM(quantity * rate * ( 1 - discount / 100)) as amount");
                stringBuilder.append(" FROM ").append("ordertab").append(" o ");
                stringBuilder.append(" LEFT JOIN ").append("order_product").append(" op ");
                stringBuilder.append(" ON (o.id=op.").append("order_id").append(" OR ");
                stringBuilder.append(" (o.id IS NULL");
                stringBuilder.append(" AND o._id=op._order_id)) ");
                stringBuilder.append(" AND op.status=0");
                stringBuilder.append(" INNER JOIN ").append("account").append(" a ");
                stringBuilder.append(" ON (a.id=o.").append("account_id").append(" OR ");

                stringBuilder.append("(a._id=o._account_id");
                stringBuilder.append(" AND o.id IS NULL)) ");
                stringBuilder.append(" AND a.status=0");
                if (selection != null) {
                    stringBuilder.append(" WHERE o.").append("id");
                    stringBuilder.append(" LIKE '%" + selection.replace("'", "''") + "%'");

                }
                stringBuilder.append(" GROUP BY o._id");
                stringBuilder.append(" ORDER BY -o.id, _id DESC ");
                Logger.logDebug("Order query : " + stringBuilder);
                result = db.rawQuery(stringBuilder.toString(), selectionArgs);
                break;
            case 13:
                int orderId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("ordertab");
                queryBuilder.appendWhere("_id=" + orderId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 12:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_product");
                result = queryBuilder.query(db, new String[]{"rate", "quantity", "discount"},
                        selection, null, null, null, null);
                break;

            /**
             * OrderProduct Module
             */
            case 14:
                stringBuilder = new StringBuilder("SELECT op.*," +
                        " CASE WHEN p.code IS NOT NULL" +
                        " THEN '[' || p.code || '] ' || p.name ELSE p.name END AS name," +
                        " (SELECT iu.url" +
                        " FROM product_image iu" +
                        " WHERE iu.bit =1" +
                        " AND iu.product_id = P.id) AS url");
                stringBuilder.append(" FROM order_product").append(" op ");
                stringBuilder.append(" INNER JOIN product p ").append("ON op.product_id = p.id");
                stringBuilder.append(" WHERE op.status = 0 AND ");
                stringBuilder.append(" op.product_id IS NOT NULL AND ");
                stringBuilder.append(" op." + uri.getQueryParameter("column_name") + " = " + uri.getQueryParameter("id"));

                Logger.logDebug("Query : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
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
                String orderDeliveryId1 = uri.getQueryParameter("order_delivery_id");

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
                stringBuilder.append("SELECT a.name, a.id, a.path , ");
                stringBuilder.append("(SELECT GROUP_CONCAT(name , ', ') FROM (SELECT name FROM area WHERE bit != 'country' AND " +
                        " '.' || a.path || a.id || '.' LIKE '%.' || id || '.%'" +
                        " ORDER BY bit )) AS area_name");
                stringBuilder.append(" FROM area a");
                stringBuilder.append(" WHERE a.name LIKE '%" + (fullAreaSearch == null ? null : fullAreaSearch.replace("'", "''")) + "%'");
                stringBuilder.append(" AND a.id != 1 AND a.status = 0");
                stringBuilder.append(" ORDER BY a.name");
                Logger.logDebug("Full Area : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 62:
                String bit = uri.getQueryParameter("bit");
                if(TextUtils.isEmpty(selection)) selection = "";
                if(TextUtils.isEmpty(sortOrder)) sortOrder = "";
                StringBuilder groupNamesQuery = new StringBuilder();
                if (!TextUtils.isEmpty(selection)) {
                    String[] groupNames = selection.split(" ");
                    for (String groupName : groupNames) {
                        groupNamesQuery.append("a.name LIKE '%" + groupName.trim().replace("'", "''") + "%' AND ");
                    }
                }
                stringBuilder = new StringBuilder("SELECT a._id, a.id, a.name FROM staff_area sa JOIN area a ON sa.area_id = a.id");
                stringBuilder.append(" WHERE a.bit = '" + bit + "' AND " + groupNamesQuery + "sa.status = " + 0);
                if (!bit.equals("state")) {
                    stringBuilder.append(" AND a.parent = " + uri.getQueryParameter("parent"));
                }
                stringBuilder.append(" GROUP BY a.id");
                stringBuilder.append(" ORDER BY a.name");
                stringBuilder.append(sortOrder);
                String areaQuery = stringBuilder.toString();
                Logger.logDebug("AREA : " + areaQuery);
                result = db.rawQuery(areaQuery, null);
                break;
            case 149:
                stringBuilder = new StringBuilder("SELECT ar.id, ar.name, ar.bit FROM");
                stringBuilder.append(" area a");
                stringBuilder.append(" LEFT JOIN account acc ON acc.area_id = a.id");
                stringBuilder.append(" LEFT JOIN area ar ON '.' || acc.area_id || '.' || IFNULL(a.path,'') LIKE '%.' || ar.id || '.%'");
                stringBuilder.append(" WHERE acc._id="+ uri.getQueryParameter("_id"));
                Logger.logDebug("Id wise area: " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;


            /**
             * payment type Module
             */
            case 69:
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
                String offset = uri.getQueryParameter("offset");
                String searchString = uri.getQueryParameter("search_string");

                StringBuilder stringBuilderSearchQuery = new StringBuilder();
                String limitResult = " LIMIT " + offset + ", " + pagingLimit;
                if (!TextUtils.isEmpty(searchString)) {
                    for (String productName : searchString.split(" "))
                        stringBuilderSearchQuery.append("p.name LIKE '%" + productName.trim().replace("'", "''") + "%' AND ");

                    for (String productCode : searchString.split(" "))
                        stringBuilder.append("p.code LIKE '%" + productCode.trim().replace("'", "''") + "%' AND ");

                    stringBuilderSearchQuery.delete(stringBuilderSearchQuery.lastIndexOf(" AND "), stringBuilderSearchQuery.length());
                    stringBuilder.delete(stringBuilder.lastIndexOf(" AND "), stringBuilder.length());
                }

                where = " WHERE p.status= 0 ";
                if (!TextUtils.isEmpty(searchString)) where += " AND (" + stringBuilder + " OR " + stringBuilderSearchQuery + ") ";
                if (!TextUtils.isEmpty(uri.getQueryParameter("product_category_where"))) where  += uri.getQueryParameter("product_category_where");

                stringBuilder = new StringBuilder("SELECT p._id, p.id, p.name, p.code, p.is_new, p.stock, p.sku_no, p.description, pi.url");
                stringBuilder.append(" FROM product p ");
                stringBuilder.append(" LEFT JOIN product_category pc ").append("ON pc.id=p.product_category_id");
                stringBuilder.append(" LEFT JOIN product_image pi ").append("ON p.id = pi.product_id AND pi.bit = 1");
                stringBuilder.append(where);
                stringBuilder.append(" ORDER BY " + " LOWER(p.name)");
                stringBuilder.append(limitResult);
                Logger.logDebug("Product Query : "  + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;
            case 2:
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
                if (selection != null) {
                    stringBuilder.append(" WHERE q.").append("id");
                    stringBuilder.append(" LIKE '%" + selection.replace("'", "''") + "%'");

                }
                stringBuilder.append(" GROUP BY q._id");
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
                stringBuilder.append(" qp." + uri.getQueryParameter("column_name") + " = " + uri.getQueryParameter("id"));

                Logger.logDebug("Quotation Product Query : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);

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
                result = queryBuilder.query(db, projection, "status=0",
                        selectionArgs, null, null, sortOrder);
                break;

            /**
             * Minimum server id of a table
             */
            case 50:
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
                offset = uri.getQueryParameter("offset");
                String accountSearchString = uri.getQueryParameter("search_string");

                StringBuilder stringBuilderAccountSearchQuery = new StringBuilder();
                if (!TextUtils.isEmpty(accountSearchString)) {
                    for (String accountName : accountSearchString.split(" "))
                        stringBuilderAccountSearchQuery.append("ta.name LIKE '%" + accountName.trim().replace("'", "''") + "%' AND ");
                    stringBuilderAccountSearchQuery.delete(stringBuilderAccountSearchQuery.lastIndexOf(" AND "), stringBuilderAccountSearchQuery.length());
                    accountSearchString = " AND (" + stringBuilderAccountSearchQuery + ")";
                }
                limitResult = "" + offset + "," + pagingLimit;
                stringBuilder = new StringBuilder("SELECT ta.* , CASE WHEN a.path IS NOT NULL" +
                        " THEN (SELECT GROUP_CONCAT(name , ', ') FROM (SELECT name FROM area WHERE" +
                        " bit != 'country' AND  '.' || a.path || a.id || '.'" +
                        " LIKE '%.' || id || '.%'" +
                        " ORDER BY bit ))" +
                        " ELSE a.name END AS area_name");
                stringBuilder.append(" FROM area a");
                stringBuilder.append(" INNER JOIN account ta").append(" ON ta.area_id = a.id");
                stringBuilder.append(" AND ta.status = 0").append(" WHERE a.id != 1 AND a.status = 0");
                stringBuilder.append(accountSearchString);
                stringBuilder.append(uri.getQueryParameter("customer_where_in"));
                stringBuilder.append(" ORDER BY ta.name COLLATE NOCASE ");
                stringBuilder.append(" LIMIT " + limitResult);

                Logger.logDebug("Account query : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 124:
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
                stringBuilder.append(" AND ta." + uri.getQueryParameter("data") + " = " + accountDetailId);
                Logger.logDebug("Account Detail : " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 55:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("account");
                queryBuilder.appendWhere("status=0");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 68:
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
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("staff_track");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, null);
                break;

            /**
             * Task Module
             */
            case 102:
                String status = uri.getQueryParameter("status");
                String taskType = uri.getQueryParameter("task_type");
                String period = uri.getQueryParameter("task_period");
                offset = uri.getQueryParameter("offset");
                String assignTo = uri.getQueryParameter("assign_to");
                limitResult = " LIMIT " + offset + "," + pagingLimit;

                if (TextUtils.isEmpty(status) && TextUtils.isEmpty(taskType) && TextUtils.isEmpty(period)) {
                    stringBuilder = new StringBuilder("SELECT t.* FROM task t WHERE assign_to=" + assignTo);
                    stringBuilder.append(" ORDER BY duedate DESC " + limitResult);
                    Logger.logError("TASK query : " + stringBuilder.toString());
                    result = db.rawQuery(stringBuilder.toString(), null);
                } else {
                    where = status + period + taskType;
                    stringBuilder = new StringBuilder("SELECT t.* FROM task t WHERE assign_to=" + assignTo + " AND " + where);
                    stringBuilder.append(" ORDER BY duedate DESC " + limitResult);
                    Logger.logError("TASK query filter : " + stringBuilder.toString());
                    result = db.rawQuery(stringBuilder.toString(), null);
                }
                break;

            case 125:
                status = uri.getQueryParameter("status");
                String taskLimit = uri.getQueryParameter("limit");
                String lastDate = uri.getQueryParameter("last_date");
                String activityIdIn = uri.getQueryParameter("activity_id_in");
                limitResult = !TextUtils.isEmpty(taskLimit) ? " LIMIT " + taskLimit + ", " + pagingLimit : "";
                stringBuilder = new StringBuilder("SELECT t._id, t.duedate, t.task FROM task t  WHERE status = '" + status + "' ");
                if (!TextUtils.isEmpty(lastDate)) stringBuilder.append(" AND a.mitp >= '" + lastDate + "'");
                if (!TextUtils.isEmpty(activityIdIn)) stringBuilder.append(" AND a.id IN (" + activityIdIn + ")");
                stringBuilder.append(limitResult);
                Logger.logError(" only task query = " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            /**
             * Task Module
             */
            case 103:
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
                result = db.rawQuery("SELECT * FROM task WHERE is_edited = 1", null);
                break;
            case 119:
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
                result = db.rawQuery("SELECT o._id,o.created_by,o.account_id,o._account_id,o.order_date,o.mitp,a.mitp account_mitp" +
                        " FROM ordertab o "
                        + " LEFT JOIN account a ON o._account_id= a._id WHERE o.id IS NULL AND o.utp IS NULL ", null);
                break;

            case 35:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("order_product");
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            /* Local _id of the row that holds the given server id */
            case 48:


                tableName = uri.getQueryParameter("name");
                String IdWise = uri.getQueryParameter("id");

                String Server_id_Query="SELECT _id FROM "+tableName +" WHERE id = "+IdWise;

                Logger.logDebug("Query for IS SERVER ID EXISTS : "+Server_id_Query);

                result= db.rawQuery(Server_id_Query, null);

                break;

            case 53:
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
                result = db.rawQuery("SELECT pc.*, a.mitp account_mitp" +
                        " FROM payment_collection pc "
                        + " LEFT JOIN account a ON pc._account_id= a._id WHERE pc.id IS NULL AND pc.utp IS NULL ", null);
                break;

            /**
             * Staff Visit Module
             */
            case 75:
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("staff_visit");

                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 76:
                int visitId = (int) ContentUris.parseId(uri);
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables("staff_visit");
                queryBuilder.appendWhere("_id=" + visitId);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 77:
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
                staffVisitSql += " WHERE v.checkout_track_id" +
                        " IS NOT NULL OR _checkout_track_id IS NOT NULL " +
                        " GROUP BY v._id ORDER BY -v.id";
                Logger.logDebug("StaffVisit Query : " + staffVisitSql);
                result = db.rawQuery(staffVisitSql, selectionArgs);
                break;

            case 82: {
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
             * Staff Visit to Contact Module
             */
            case 151:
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
                String tables = uri.getQueryParameter("tables");
                queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables(tables);
                result = queryBuilder.query(db, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;

            case 150:
                String query_string = uri.getQueryParameter("query_string");
                result = db.rawQuery(query_string, null);
                break;

            /**
             * Staff_Track_Time module
             */
            case 99:
                result = db.rawQuery("SELECT * FROM staff_track ORDER BY _id DESC LIMIT 1", null);
                break;

            case 97:
                status = FileUtils.regular;
                Logger.logError("Enter into TOKEN_STAFF_TRACK_DISTANCE");
                stringBuilder = new StringBuilder("SELECT * FROM staff_track");
                stringBuilder.append(" WHERE track_status = '" + status + "' ORDER BY _id DESC LIMIT 1");
                Logger.logError("Query of Distance: " + stringBuilder.toString());
                result = db.rawQuery(stringBuilder.toString(), null);
                break;

            case 98:
                Logger.logError("Enter into TOKEN_STAFF_TRACK_DURATION");
                result = db.rawQuery("SELECT * FROM staff_track ORDER BY _id DESC LIMIT 1", null);
                break;

            case 101:
                Logger.logError("Enter into TOKEN_VISIT_DURATION");
                Logger.logError("Query of StaffVisit Duration: " + "SELECT * FROM staff_visit ORDER BY _id DESC LIMIT 1");
                result = db.rawQuery("SELECT * FROM staff_visit ORDER BY _id DESC LIMIT 1", null);
                break;
        }

        return result;
    }
}
