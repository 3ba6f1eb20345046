/*
 * Models one payment collection record both as a Gson-parsed JSON object and as a row of a local
 * SQLite table named payment_collection. Static strings give the table and column names,
 * getCreateQuery gives the table schema and getBulkInsertQuery gives a positional insert
 * statement. getContentValues copies the stored fields into a ContentValues keyed by the same
 * column names. Some fields, such as the account and payment type names and the activity lists,
 * are carried only in JSON and have no column in the schema.
 */
package com.calbebex.sales.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

import com.calbebex.sales.model.activity.Activity;

import java.util.ArrayList;

public class PaymentCollection {

    /**
     * Several of these constants are the keys getContentValues uses, so changing one of those
     * changes which column the value is written to.
     */
    public static final String TABLE_PAYMENT_COLLECTION = "payment_collection";

    public static final String PC_ACCOUNT_ID = "account_id";
    public static final String PC_ACCOUNT_NAME = "account_name";
    public static final String PC_ACCOUNT_MITP = "account_mitp";
    public static final String PC_PAYMENT_TYPE_ID = "payment_type_id";
    public static final String PC_PAYMENT_TYPE_NAME = "payment_type_name";
    public static final String PC_AMOUNT = "amount";
    public static final String PC_DATE = "date";
    public static final String PC_SEEN = "seen";
    public static final String PC_DEVICE_ID = "device_id";
    /**
     * These are two distinct names. created_by is the Integer column and JSON key read by
     * getStaffId, while create_by is only a JSON key, held as the String createBy.
     */
    public static final String PC_CREATED_BY = "created_by";
    public static final String PC_CREATE_BY = "create_by";
    public static final String PC_DESCRIPTION = "description";
    public static final String PC_M_ACCOUNT_ID = "_account_id";
    @SerializedName("id")
    @Expose
    private Integer id;//Integer
    @SerializedName("account_id")
    @Expose
    private Integer accountId;//Integer
    @SerializedName("payment_type_id")
    @Expose
    private Integer paymentTypeId;//Integer
    @SerializedName("description")
    @Expose
    private String description;//Text
    @SerializedName("amount")
    @Expose
    private Double amount;//Real
    @SerializedName("date")
    @Expose
    private String date;//Timestamp
    @SerializedName("seen")
    @Expose
    private Integer seen;//Integer
    @SerializedName("device_id")
    @Expose
    private String deviceId;//Text
    @SerializedName("create_by")
    @Expose
    private String createBy;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;//Integer
    @SerializedName("status")
    @Expose
    private Integer status;//Integer
    @SerializedName("utp")
    @Expose
    private String utp;//Timestamp
    @SerializedName("mitp")
    @Expose
    private String mitp;//Timestamp
    /**
     * Both activity lists start empty and are never written to the table.
     */
    @SerializedName("done_activity")
    @Expose
    private ArrayList<Activity> doneActivity = new ArrayList<>();
    @SerializedName("undone_activity")
    @Expose
    private ArrayList<Activity> UnoneActivity = new ArrayList<>();
    @SerializedName("payment_type_name")
    @Expose
    private String paymentTypeName;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    /**
     * These take the JSON keys _account_id and _id, the same names as the local account-id column
     * and the autoincrement row key.
     */
    @SerializedName("_account_id")
    @Expose
    private Integer accountmId;
    @SerializedName("_id")
    @Expose
    private Integer mId;
    /**
     * Twelve positional placeholders are bound in the order id, account_id, _account_id,
     * payment_type_id, amount, date, seen, device_id, created_by, status, description, utp. For
     * example, amount is bound at index 5 and utp at index 12. Because id is UNIQUE, this plain
     * INSERT fails on a duplicate id.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO payment_collection ( id,account_id,_account_id,payment_type_id,amount,date,seen,device_id,created_by,status,description,utp ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?);";
    }

    /**
     * _id is the local autoincrement key, separate from the server id, which is UNIQUE. mitp
     * defaults to the local time of insertion via datetime('now','localtime'), so SQLite fills it
     * for rows written without mitp.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE payment_collection (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, account_id INTEGER, _account_id INTEGER, payment_type_id INTEGER, amount REAL, date TIMESTAMP, seen INTEGER, device_id TEXT, description TEXT, created_by INTEGER, status INTEGER, utp TIMESTAMP,mitp TIMESTAMP DEFAULT (datetime('now','localtime')))";
    }

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public Integer getAccountmId() {
        return accountmId;
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * Puts eleven values under the schema's column names. _id and mitp are not put, so on insert
     * SQLite assigns _id and fills mitp with its default. A null field is stored as SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues con = new ContentValues();
        con.put("id", id);
        con.put(PC_ACCOUNT_ID, accountId);
        con.put(PC_PAYMENT_TYPE_ID, paymentTypeId);
        con.put(PC_AMOUNT, amount);
        con.put(PC_DATE, date);
        con.put(PC_SEEN, seen);
        con.put(PC_DEVICE_ID, deviceId);
        con.put(PC_CREATED_BY, createdBy);
        con.put("status", status);
        con.put(PC_DESCRIPTION, description);
        con.put("utp", utp);
        return con;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ArrayList<Activity> getDoneActivity() {
        return doneActivity;
    }

    public Integer getId() {
        return id;
    }

    public String getMitp() {
        return mitp;
    }

    public Integer getPaymentTypeId() {
        return paymentTypeId;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public Integer getSeen() {
        return seen;
    }

    /**
     * getStaffId and setStaffId read and write createdBy, which holds the created_by value, not
     * the create_by string.
     */
    public Integer getStaffId() {
        return createdBy;
    }

    public Integer getStatus() {
        return status;
    }

    public ArrayList<Activity> getUnoneActivity() {
        return UnoneActivity;
    }

    public String getUtp() {
        return utp;
    }

    /**
     * Same field as getCreateBy; both accessor spellings read and write createBy.
     */
    public String getcreateBy() {
        return createBy;
    }

    public Integer getmId() {
        return mId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountmId(Integer accountmId) {
        this.accountmId = accountmId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDoneActivity(ArrayList<Activity> doneActivity) {
        this.doneActivity = doneActivity;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setPaymentTypeId(Integer paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public void setSeen(Integer seen) {
        this.seen = seen;
    }

    public void setStaffId(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnoneActivity(ArrayList<Activity> UnoneActivity) {
        this.UnoneActivity = UnoneActivity;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setcreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setmId(Integer mId) {
        this.mId = mId;
    }
}
