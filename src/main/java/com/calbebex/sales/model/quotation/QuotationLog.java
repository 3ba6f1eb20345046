/*
 * Maps one quotation log entry between Gson-read JSON and a local SQLite table named
 * quotation_log. It follows the same pattern as Quotation: a schema builder, a positional
 * nine-slot INSERT and a ContentValues view of the same nine columns. quotation_id is a plain
 * INTEGER with no foreign-key clause, so the schema does not require a log row to match a
 * quotation row.
 */
package com.calbebex.sales.model.quotation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class QuotationLog {
    /**
     * getCreateQuery uses these constants, but getBulkInsertQuery and getContentValues spell the
     * same names as literals, so all three must change together.
     */
    public static final String TABLE_QUOTATION_LOG = "quotation_log";
    public static final String QL_QUOTATION_ID = "quotation_id";
    public static final String QL_DATE = "date";
    public static final String QL_LOG_TYPE = "log_type";
    public static final String QL_LOG = "log";
    public static final String QL_COMMENT = "comment";
    public static final String QL_COMMENT_BY = "comment_by";
    public static final String QL_LOG_BY = "log_by";

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("quotation_id")
    @Expose
    private Integer quotationId;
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
     * comment_by is stored as TEXT, whereas log_by is an INTEGER column.
     */
    @SerializedName("comment_by")
    @Expose
    private String commentBy;
    @SerializedName("log_by")
    @Expose
    private Integer logBy;
    @SerializedName("utp")
    @Expose
    private String utp;
    /**
     * log_by_name and account_name come only from JSON. They have no column and no ContentValues
     * key, so this class's queries never persist them.
     */
    @SerializedName("log_by_name")
    @Expose
    private String logByName;
    @SerializedName("account_name")
    @Expose
    private String accountName;

    /**
     * Besides the local AUTOINCREMENT _id, the schema creates nine columns. id is UNIQUE, so a
     * repeated server id conflicts. date and utp are TIMESTAMP columns that receive the JSON
     * strings as given.
     */
    public static String getCreateQuery()
    {
        String CREATE_QUERY_QL =  "CREATE TABLE "+TABLE_QUOTATION_LOG +
         "(" +"_id INTEGER PRIMARY KEY AUTOINCREMENT , "
                + "id INTEGER UNIQUE, " +QL_QUOTATION_ID+" INTEGER, "+QL_DATE+" TIMESTAMP, "
                +QL_LOG_TYPE+" TEXT, "
                +QL_LOG + " TEXT, "+QL_COMMENT+" TEXT, "+QL_COMMENT_BY+" TEXT, "+QL_LOG_BY+" INTEGER, "
                +"utp TIMESTAMP )";

        return CREATE_QUERY_QL;
    }

    /**
     * Nine names match nine ? slots, bound 1-based in this order: slot 2 is quotation_id, slot 8
     * is log_by and slot 9 is utp.
     */
    public static String getBulkInsertQuery()
    {
        String BULK_INSERT = "INSERT INTO "+TABLE_QUOTATION_LOG+"("+"id,"+"quotation_id,"+"date,"+"log_type,"+"log,"+"comment,"+"comment_by,"
                +"log_by,"+"utp) VALUES (?,?,?,?,?,?,?,?,?);";

        return BULK_INSERT;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public void setCommentBy(String commentBy) {
        this.commentBy = commentBy;
    }

    /**
     * Puts exactly the nine inserted columns, and a null field still adds its key.
     */
    public ContentValues getContentValues()
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",id);
        contentValues.put("quotation_id",quotationId);
        contentValues.put("date",date);
        contentValues.put("log_type",logType);
        contentValues.put("log",log);
        contentValues.put("comment",comment);
        contentValues.put("comment_by",commentBy);
        contentValues.put("log_by",logBy);
        contentValues.put("utp",utp);
        return contentValues;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public Integer getLogBy() {
        return logBy;
    }

    public void setLogBy(Integer logBy) {
        this.logBy = logBy;
    }

    public String getLogByName() {
        return logByName;
    }

    public void setLogByName(String logByName) {
        this.logByName = logByName;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public Integer getQuotationId() {
        return quotationId;
    }

    public void setQuotationId(Integer quotationId) {
        this.quotationId = quotationId;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

}
