/*
 * Maps one sales order between JSON, read and written through Gson annotations, and rows of the
 * local SQLite table ordertab. The string constants name that table and its columns.
 * getCreateQuery builds the table from them, getContentValues turns the current field values into
 * a row for insert or update, and getBulkInsertQuery gives a positional INSERT whose placeholders
 * a caller binds in column order. Product lines and deliveries arrive nested in the same JSON
 * object and are held as lists, while the table keeps only the order's own columns.
 */
package com.calbebex.sales.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

import java.util.ArrayList;

public class Order {

    /**
     * Table name shared by getCreateQuery and getBulkInsertQuery, so both change together when it
     * changes.
     */
    final public static String TABLE_ORDER = "ordertab";
    final public static String ORDER_ACCOUNT_ID = "account_id";
    /**
     * Column for a local account reference, separate from account_id; getCreateQuery creates it,
     * but neither getContentValues nor getBulkInsertQuery writes it.
     */
    final public static String ORDER_M_ACCOUNT_ID = "_account_id";
    final public static String ORDER_ORDER_DATE = "order_date";
    final public static String ORDER_CREATED_BY = "created_by";
    final public static String ORDER_ORDER_STATUS = "order_status";
    final public static String ORDER_DEVICE_ID = "device_id";
    final public static String ORDER_ORDER_BY = "order_by";
    final public static String ORDER_COMPANY_ID = "company_id";
    final public static String ORDER_EXPECTED_DELIVERY = "expected_delivery";
    final public static String ORDER_TRANSPORT = "transport";
    final public static String ORDER_CUSTOMER_REFERENCE = "customer_reference";
    final public static String ORDER_REFERENCE_NO = "reference_no";
    final public static String ORDER_REMARK = "remark";
    final public static String ORDER_ORDER_BY_CUSTOMER = "order_by_customer";
    final public static String ORDER_MOBILE_NO = "mobile_no";
    final public static String ORDER_TERMS_DESCRIPTION = "terms_description";
    final public static String ORDER_SEEN = "seen";
    /**
     * amount, account_mitp and account_name are not among the columns getCreateQuery creates.
     */
    final public static String ORDER_AMOUNT = "amount";
    final public static String ORDER_ACCOUNT_MITP = "account_mitp";
    final public static String ORDER_ACCOUNT_NAME = "account_name";

    /**
     * Server-side identifier kept in the UNIQUE id column; null is allowed there, because SQLite
     * lets a UNIQUE column hold any number of NULLs.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("account_id")
    @Expose
    private Integer accountId;
    /**
     * Plain int with no Gson annotations, unlike the other fields, so it starts at 0 rather than
     * null.
     */
    private int mAccountId;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("order_date")
    @Expose
    private String date;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    @SerializedName("owner")
    @Expose
    private Integer owner;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("utp")
    @Expose
    private String utp;
    /**
     * Read from the JSON name "_id", which matches the AUTOINCREMENT primary key column of
     * ordertab.
     */
    @SerializedName("_id")
    @Expose
    private Integer mid;
    @SerializedName("itp")
    @Expose
    private String itp;
    /**
     * getContentValues never supplies mitp, so on insert the table fills that column with the
     * local time from its default.
     */
    @SerializedName("mitp")
    @Expose
    private String mitp;
    @SerializedName("seen")
    @Expose
    private Integer seen;
    /**
     * Not written by getContentValues and has no column in ordertab.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * Starts as an empty list, so an order whose JSON lacks order_product still yields a list
     * rather than null, unless a setter later passes null.
     */
    @SerializedName("order_product")
    @Expose
    private ArrayList<OrderProduct> orderProduct = new ArrayList<OrderProduct>();
    @SerializedName("order_delivery")
    @Expose
    private ArrayList<OrderDelivery> orderDelivery = new ArrayList<OrderDelivery>();

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * Builds a row for ordertab from eight fields, and a null Integer or String is stored as NULL.
     * Amount, account name and the _account_id column are left out, and mitp falls back to the
     * table default on insert.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Order.ORDER_ORDER_DATE, date);
        values.put(Order.ORDER_ACCOUNT_ID, accountId);
        values.put(Order.ORDER_CREATED_BY, createdBy);
        values.put(Order.ORDER_ORDER_STATUS, orderStatus);
        values.put(Order.ORDER_DEVICE_ID, deviceId);
        values.put(Order.ORDER_SEEN, seen);
        // The server id goes into the UNIQUE column, so inserting these values twice with the same
        // non-null id fails with a constraint error.
        values.put("id", id);
        values.put("utp", utp);

        return values;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public Integer getMid() {
        return mid;
    }

    public Object getMitp() {
        return mitp;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it are seen by this
     * order.
     */
    public ArrayList<OrderDelivery> getOrderDelivery() {
        return orderDelivery;
    }

    public ArrayList<OrderProduct> getOrderProduct() {
        return orderProduct;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Integer getOwner() {
        return owner;
    }

    public Integer getSeen() {
        return seen;
    }

    public String getUtp() {
        return utp;
    }

    public int getmAccountId() {
        return mAccountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setOrderDelivery(ArrayList<OrderDelivery> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setOrderProduct(ArrayList<OrderProduct> orderProduct) {
        this.orderProduct = orderProduct;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOwner(Integer owner) {
        this.owner = owner;
    }

    public void setSeen(Integer seen) {
        this.seen = seen;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setmAccountId(int mAccountId) {
        this.mAccountId = mAccountId;
    }

    /**
     * Creates ordertab with _id as the local AUTOINCREMENT key and id as the UNIQUE server key,
     * and fails if the table already exists because there is no IF NOT EXISTS. SQLite gives
     * TIMESTAMP columns numeric affinity, so date strings that are not plain numbers are kept as
     * text.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + Order.TABLE_ORDER + " ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                Order.ORDER_ACCOUNT_ID + " INTEGER, " +
                Order.ORDER_M_ACCOUNT_ID + " INTEGER," +
                Order.ORDER_ORDER_DATE + " TIMESTAMP, " +
                Order.ORDER_CREATED_BY + " INTEGER, " +
                Order.ORDER_ORDER_STATUS + " TEXT, " +
                Order.ORDER_DEVICE_ID + " TEXT, " +
                Order.ORDER_ORDER_BY + " INTEGER, " +
                Order.ORDER_COMPANY_ID + " INTEGER, " +
                Order.ORDER_EXPECTED_DELIVERY + " TEXT, " +
                Order.ORDER_TRANSPORT + " TEXT, " +
                Order.ORDER_CUSTOMER_REFERENCE + " TEXT, " +
                Order.ORDER_REFERENCE_NO + " TEXT, " +
                Order.ORDER_REMARK + " TEXT, " +
                Order.ORDER_ORDER_BY_CUSTOMER + " TEXT, " +
                Order.ORDER_MOBILE_NO + " TEXT, " +
                Order.ORDER_TERMS_DESCRIPTION + " TEXT, " +
                Order.ORDER_SEEN + " INTEGER, " +
                "utp TIMESTAMP, " +
                "mitp TIMESTAMP DEFAULT (datetime('now','localtime'))" +
                " ) ";
    }

    /**
     * Lists 18 columns matched by 18 placeholders, which a caller binds by position, with id at 1
     * and utp at 18. Adding a column means adding a placeholder and shifting every later binding.
     * Because this is a plain INSERT, a row whose non-null id already exists fails on the UNIQUE
     * constraint.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + Order.TABLE_ORDER +
                "(" +
                "id," + Order.ORDER_ACCOUNT_ID + "," +
                Order.ORDER_ORDER_DATE + "," + Order.ORDER_CREATED_BY + "," +
                Order.ORDER_ORDER_STATUS + "," + Order.ORDER_DEVICE_ID + "," +
                Order.ORDER_ORDER_BY + "," + Order.ORDER_COMPANY_ID + "," +
                Order.ORDER_EXPECTED_DELIVERY + "," + Order.ORDER_TRANSPORT + "," +
                Order.ORDER_CUSTOMER_REFERENCE + "," + Order.ORDER_REFERENCE_NO + "," +
                Order.ORDER_REMARK + "," + Order.ORDER_ORDER_BY_CUSTOMER + "," +
                Order.ORDER_MOBILE_NO + "," +
                Order.ORDER_TERMS_DESCRIPTION + "," +
                Order.ORDER_SEEN + "," +
                "utp" +
                ")" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
    }
}
