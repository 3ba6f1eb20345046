/*
 * Holds one product line of an order, read from JSON through Gson and stored in the local table
 * order_product. Rate, quantity and discount are doubles, so values missing from the JSON become
 * 0.0, and they go into REAL columns. getContentValues and getBulkInsertQuery write the same ten
 * columns. Neither writes name, image, itp or the _order_id column, and mitp takes the table's
 * local-time default on insert.
 */
package com.calbebex.sales.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class OrderProduct {

    final public static String TABLE_ORDER_PRODUCT = "order_product";
    /**
     * Column for a local order reference alongside order_id; getCreateQuery creates it, but
     * neither getContentValues nor getBulkInsertQuery fills it.
     */
    final public static String ORDER_PRODUCT_M_ORDER_ID = "_order_id";
    final public static String ORDER_PRODUCT_ORDER_ID = "order_id";
    final public static String ORDER_PRODUCT_PRODUCT_ID = "product_id";
    final public static String ORDER_PRODUCT_RATE = "rate";
    final public static String ORDER_PRODUCT_DISCOUNT = "discount";
    final public static String ORDER_PRODUCT_TOOL = "tool";
    final public static String ORDER_PRODUCT_QUANTITY = "quantity";

    /**
     * Column that holds the view string, written by both getContentValues and getBulkInsertQuery.
     */
    final public static String ORDER_PRODUCT_VIEW = "view";



    @SerializedName("id")
    @Expose
    private Integer id;
    @Expose
    @SerializedName("order_id")
    private Integer orderId;
    @Expose
    @SerializedName("product_id")
    private Integer productId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Primitive double, so a value absent from the JSON stays 0.0, and getContentValues always
     * writes a number here, never NULL.
     */
    @Expose
    @SerializedName("rate")
    private double rate;
    @Expose
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("tool")
    @Expose
    private String tool;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("view")
    @Expose
    private String view;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("itp")
    @Expose
    private String itp;
    @SerializedName("utp")
    @Expose
    private String utp;
    /**
     * Read from the JSON name "_id", which matches the table's AUTOINCREMENT primary key.
     */
    @SerializedName("_id")
    @Expose
    private Integer mid;
    /**
     * Not written back by getContentValues, so the column gets the current local time when a row
     * is inserted without it.
     */
    @SerializedName("mitp")
    @Expose
    private String mitp;

    public double getDiscount() {
        return discount;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getItp() {
        return itp;
    }

    public Integer getMid() {
        return mid;
    }

    public String getMitp() {
        return mitp;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getProductId() {
        return productId;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRate() {
        return rate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTool() {
        return tool;
    }

    public String getUtp() {
        return utp;
    }

    public String getView() {
        return view;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Builds a ten-column row. Integer and String fields may be null and become NULL, while rate,
     * quantity and discount are always numbers; for example, rate 120.0, quantity 3.0 and discount
     * 0.0 are stored as three REAL values.
     */
    public ContentValues getContentValues(){
        ContentValues values = new ContentValues();
        values.put(OrderProduct.ORDER_PRODUCT_ORDER_ID, orderId);
        values.put(OrderProduct.ORDER_PRODUCT_PRODUCT_ID, productId);
        values.put(OrderProduct.ORDER_PRODUCT_QUANTITY, quantity);
        values.put(OrderProduct.ORDER_PRODUCT_RATE, rate);
        values.put(OrderProduct.ORDER_PRODUCT_TOOL, tool);
        // Inserting a repeated non-null id fails on the UNIQUE constraint.
        values.put("id", id);
        values.put(OrderProduct.ORDER_PRODUCT_DISCOUNT, discount);
        values.put(OrderProduct.ORDER_PRODUCT_VIEW, view);
        values.put("status", status);
        values.put("utp", utp);
        return  values;
    }

    /**
     * Creates order_product, where _id autoincrements locally, id is UNIQUE, and mitp defaults to
     * datetime('now','localtime'), a text timestamp in local time. Fails if the table already
     * exists, because there is no IF NOT EXISTS.
     */
    public static String getCreateQuery(){
        return "CREATE TABLE " + OrderProduct.TABLE_ORDER_PRODUCT + "("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "id INTEGER UNIQUE, " +
                OrderProduct.ORDER_PRODUCT_ORDER_ID + " INTEGER, " +
                OrderProduct.ORDER_PRODUCT_M_ORDER_ID + " INTEGER, " +
                OrderProduct.ORDER_PRODUCT_PRODUCT_ID + " INTEGER, " +
                OrderProduct.ORDER_PRODUCT_QUANTITY + " REAL, " +
                OrderProduct.ORDER_PRODUCT_RATE + " REAL, " +
                OrderProduct.ORDER_PRODUCT_DISCOUNT + " REAL, " +
                OrderProduct.ORDER_PRODUCT_TOOL + " TEXT, " +
                OrderProduct.ORDER_PRODUCT_VIEW + " TEXT, " +
                "status INTEGER, " +
                "utp TIMESTAMP, " +
                "mitp TIMESTAMP DEFAULT (datetime('now','localtime'))" +
                ")";
    }

    /**
     * Ten columns and ten placeholders bound by position: id 1, order_id 2, product_id 3, quantity
     * 4, rate 5, discount 6, tool 7, view 8, status 9, utp 10. A caller must bind in this order,
     * and adding a column needs one more placeholder.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + OrderProduct.TABLE_ORDER_PRODUCT +
                "(" +
                "id," + OrderProduct.ORDER_PRODUCT_ORDER_ID + "," +
                OrderProduct.ORDER_PRODUCT_PRODUCT_ID + "," + OrderProduct.ORDER_PRODUCT_QUANTITY + "," +
                OrderProduct.ORDER_PRODUCT_RATE + "," + OrderProduct.ORDER_PRODUCT_DISCOUNT + "," +
                OrderProduct.ORDER_PRODUCT_TOOL + "," + OrderProduct.ORDER_PRODUCT_VIEW + "," +
                "status," + "utp" + ") VALUES (?,?,?,?,?,?,?,?,?,?);";
    }
}
