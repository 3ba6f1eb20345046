/*
 * Represents one delivery made against an order, read from JSON through Gson and written to the
 * local table order_delivery. Each delivery carries its own list of delivered product lines.
 * getContentValues produces a row with only the identifying, date, transport and status fields.
 * getCreateQuery defines the full table, including invoice, lr, driver and freight columns, and
 * getBulkInsertQuery gives a positional INSERT over sixteen of those columns for a caller to bind
 * in order.
 */
package com.calbebex.sales.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

import java.util.ArrayList;

public class OrderDelivery {

    final public static String TABLE_ORDER_DELIVERY = "order_delivery";
    final public static String OD_ORDER_ID = "order_id";
    final public static String OD_DATE = "date";
    final public static String OD_TRANSPORT = "transport";
    final public static String OD_INVOICE_ID = "invoice_id";
    final public static String OD_INVOICE_DATE = "invoice_date";
    final public static String OD_INVOICE_AMOUNT = "invoice_amount";
    final public static String OD_LR_NO = "lr_no";
    final public static String OD_LR_DATE = "lr_date";
    final public static String OD_WEIGHT = "weight";
    final public static String OD_DRIVER_NAME = "driver_name";
    final public static String OD_DRIVER_PHONE_NO = "driver_phone_no";
    final public static String OD_FREIGHT_AMOUNT = "freight_amount";
    final public static String OD_NO_OF_CARTOON = "no_of_cartoon";
    /**
     * Has no column in the table getCreateQuery builds, so transportName is never written to the
     * table.
     */
    final public static String OD_TRANSPORT_NAME = "transport_name";

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The JSON key transport holds a number here, which is stored in the INTEGER transport column.
     */
    @SerializedName("transport")
    @Expose
    private Integer transportId;
    @SerializedName("transport_name")
    @Expose
    private String transportName;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("utp")
    @Expose
    private String utp;
    @SerializedName("itp")
    @Expose
    private String itp;
    /**
     * Primitive, so a value missing from the JSON leaves 0.0 rather than null; getContentValues
     * does not write it.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    /**
     * Also primitive: it defaults to 0 and is not written to the table.
     */
    @SerializedName("product_count")
    @Expose
    private int productCount;

    /**
     * Starts empty, so a delivery whose JSON has no order_delivery_product still yields a list.
     */
    @SerializedName("order_delivery_product")
    @Expose
    private ArrayList<OrderDeliveryProduct> deliveryProduct = new ArrayList<OrderDeliveryProduct>();

    public double getAmount() {
        return amount;
    }

    /**
     * Builds a row with six columns, and a null Integer or String becomes NULL. The invoice, lr,
     * driver and freight columns are not filled here, so an insert from these values leaves them
     * NULL.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Writing the same non-null id twice into order_delivery fails on its UNIQUE constraint.
        values.put("id", id);
        values.put(OrderDelivery.OD_ORDER_ID, orderId);
        values.put(OrderDelivery.OD_DATE, date);
        values.put(OrderDelivery.OD_TRANSPORT, transportId);
        values.put("status", status);
        values.put("utp", utp);
        return values;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the held list, not a copy.
     */
    public ArrayList<OrderDeliveryProduct> getDeliveryProduct() {
        return deliveryProduct;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public int getProductCount() {
        return productCount;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTransportId() {
        return transportId;
    }

    public String getTransportName() {
        return transportName;
    }

    public String getUtp() {
        return utp;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliveryProduct(ArrayList<OrderDeliveryProduct> deliveryProduct) {
        this.deliveryProduct = deliveryProduct;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTransportId(Integer transportId) {
        this.transportId = transportId;
    }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Creates order_delivery with _id as the local AUTOINCREMENT key and id UNIQUE, and fails if
     * the table already exists because there is no IF NOT EXISTS. The REAL columns hold amounts as
     * floating point, and the TIMESTAMP columns take numeric affinity, so date strings are kept as
     * text.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + OrderDelivery.TABLE_ORDER_DELIVERY + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                OrderDelivery.OD_ORDER_ID + " INTEGER, " +
                OrderDelivery.OD_DATE + " TIMESTAMP, " +
                OrderDelivery.OD_TRANSPORT + " INTEGER, " +
                OrderDelivery.OD_INVOICE_ID + " TEXT, " +
                OrderDelivery.OD_INVOICE_DATE + " TIMESTAMP, " +
                OrderDelivery.OD_INVOICE_AMOUNT + " REAL, " +
                OrderDelivery.OD_LR_NO + " TEXT, " +
                OrderDelivery.OD_LR_DATE + " TIMESTAMP, " +
                OrderDelivery.OD_WEIGHT + " INTEGER, " +
                OrderDelivery.OD_DRIVER_NAME + " TEXT, " +
                OrderDelivery.OD_DRIVER_PHONE_NO + " TEXT, " +
                OrderDelivery.OD_FREIGHT_AMOUNT + " REAL, " +
                OrderDelivery.OD_NO_OF_CARTOON + " INTEGER, " +
                "status INTEGER, " +
                "utp TIMESTAMP " +
                ")";
    }

    /**
     * Sixteen columns and sixteen placeholders bound by position: id at 1, order_id at 2, and on
     * through status at 15 and utp at 16. Changing the column list needs the same change to the
     * placeholder count and to every caller's binding order.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + OrderDelivery.TABLE_ORDER_DELIVERY +
                "(" +
                "id," + OrderDelivery.OD_ORDER_ID + "," +
                OrderDelivery.OD_DATE + "," + OrderDelivery.OD_TRANSPORT + "," +
                OrderDelivery.OD_INVOICE_ID + "," + OrderDelivery.OD_INVOICE_DATE + "," +
                OrderDelivery.OD_INVOICE_AMOUNT + "," + OrderDelivery.OD_LR_NO + "," +
                OrderDelivery.OD_LR_DATE + "," + OrderDelivery.OD_WEIGHT + "," +
                OrderDelivery.OD_DRIVER_NAME + "," +
                OrderDelivery.OD_DRIVER_PHONE_NO + "," +
                OrderDelivery.OD_FREIGHT_AMOUNT + "," + OrderDelivery.OD_NO_OF_CARTOON + "," +
                "status," +
                "utp" +
                ")" +
                " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
    }


}
