/*
 * Records one entry of an order's activity log, read from JSON through Gson and stored in the
 * local table order_log. getContentValues and getBulkInsertQuery cover the same nine columns in
 * the same order, so a caller can write a row through either. log_by_name and account_name arrive
 * with the JSON but have no column.
 */
package com.calbebex.sales.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class OrderLog {

    final public static String TABLE_ORDER_LOG = "order_log";
    final public static String OL_ORDER_ID = "order_id";
    final public static String OL_DATE = "date";
    final public static String OL_LOG_TYPE = "log_type";
    final public static String OL_LOG = "log";
    final public static String OL_COMMENT = "comment";
    final public static String OL_COMMENT_BY = "comment_by";
    final public static String OL_LOG_BY = "log_by";

    /**
     * Server id kept in a UNIQUE column, where any number of null ids may coexist.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("log_type")
    @Expose
    private String logType;
    @SerializedName("log")
    @Expose
    private String log;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Held as a String and stored as TEXT, while log_by holds an Integer.
     */
    @SerializedName("comment_by")
    @Expose
    private String commentBy;
    @SerializedName("log_by")
    @Expose
    private Integer logBy;
    /**
     * Has no column in order_log and is kept only on the object.
     */
    @SerializedName("log_by_name")
    @Expose
    private String logByName;
    @SerializedName("utp")
    @Expose
    private String utp;
    @SerializedName("account_name")
    @Expose
    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentBy() {
        return commentBy;
    }

    /**
     * Puts nine values, leaving out logByName and accountName; null fields become NULL columns,
     * and a repeated non-null id fails on insert.
     */
    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put(OrderLog.OL_ORDER_ID, orderId);
        values.put(OrderLog.OL_DATE, date);
        values.put(OrderLog.OL_LOG_TYPE, logType);
        values.put(OrderLog.OL_LOG, log);
        values.put(OrderLog.OL_COMMENT, comment);
        values.put(OrderLog.OL_COMMENT_BY, commentBy);
        values.put(OrderLog.OL_LOG_BY, logBy);
        values.put("utp", utp);
        return values;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getLog() {
        return log;
    }

    public Integer getLogBy() {
        return logBy;
    }

    public String getLogByName() {
        return logByName;
    }

    public String getLogType() {
        return logType;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getUtp() {
        return utp;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentBy(String commentBy) {
        this.commentBy = commentBy;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setLogBy(Integer logBy) {
        this.logBy = logBy;
    }

    public void setLogByName(String logByName) {
        this.logByName = logByName;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Creates order_log with _id as the local AUTOINCREMENT key and id UNIQUE, and fails if the
     * table already exists because there is no IF NOT EXISTS.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + OrderLog.TABLE_ORDER_LOG + "("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "id INTEGER UNIQUE, " +
                OrderLog.OL_ORDER_ID + " INTEGER, " +
                OrderLog.OL_DATE + " TIMESTAMP, " +
                OrderLog.OL_LOG_TYPE + " TEXT, " +
                OrderLog.OL_LOG + " TEXT, " +
                OrderLog.OL_COMMENT + " TEXT, " +
                OrderLog.OL_COMMENT_BY + " TEXT, " +
                OrderLog.OL_LOG_BY + " INTEGER, " +
                "utp TIMESTAMP " +
                ")";
    }

    /**
     * Nine placeholders are bound by position, from id at 1 to utp at 9, in the same order that
     * getContentValues puts its keys. Adding a column needs another placeholder here and a
     * matching key there.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + OrderLog.TABLE_ORDER_LOG +
                "(" +
                "id," + OrderLog.OL_ORDER_ID + "," +
                OrderLog.OL_DATE + "," + OrderLog.OL_LOG_TYPE + "," +
                OrderLog.OL_LOG + "," + OrderLog.OL_COMMENT + "," +
                OrderLog.OL_COMMENT_BY + "," + OrderLog.OL_LOG_BY + "," +
                "utp" +
                ")" +
                " VALUES (?,?,?,?,?,?,?,?,?);";
    }

}
