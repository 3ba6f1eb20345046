/*
 * Holds one product line of a delivery, read from JSON through Gson and stored in the local table
 * order_delivery_product. getContentValues and getBulkInsertQuery write the same nine columns,
 * while name and image come only from the JSON and have no column. rate, quantity and discount are
 * kept as strings but are stored in REAL columns, where SQLite converts numeric text.
 */
package com.calbebex.sales.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class OrderDeliveryProduct {
    public static final String TABLE_ORDER_DELIVERY_PRODUCT = "order_delivery_product";

    /**
     * Column that holds orderDeliveryId, the delivery this line belongs to.
     */
    public static final String ODP_ORDER_DELIVERY_ID = "order_delivery_id";
    public static final String ODP_PRODUCT_ID = "product_id";
    public static final String ODP_RATE = "rate";
    public static final String ODP_QUANTITY = "quantity";
    public static final String ODP_DISCOUNT = "discount";
    public static final String ODP_TOOL = "tool";

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("order_delivery_id")
    @Expose
    private Integer orderDeliveryId;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Kept as a String although the column is REAL; SQLite's REAL affinity turns numeric text such
     * as "12.50" into 12.5 on storage, while text that is not a number stays text.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    /**
     * Stored the same way as rate: a string such as "3" becomes 3.0 in the REAL quantity column.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("tool")
    @Expose
    private String tool;
    /**
     * Also a String going into a REAL column, so a blank or non-numeric discount stays stored as
     * text.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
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
     * Builds a row of the same nine columns that getBulkInsertQuery lists. Null fields become NULL
     * columns, and image, name and itp are left out.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // A second insert with the same non-null id fails on the UNIQUE id column.
        values.put("id", id);
        values.put(OrderDeliveryProduct.ODP_ORDER_DELIVERY_ID, orderDeliveryId);
        values.put(OrderDeliveryProduct.ODP_PRODUCT_ID, productId);
        values.put(OrderDeliveryProduct.ODP_QUANTITY, quantity);
        values.put(OrderDeliveryProduct.ODP_RATE, rate);
        values.put(OrderDeliveryProduct.ODP_TOOL, tool);
        values.put(OrderDeliveryProduct.ODP_DISCOUNT, discount);
        values.put("utp", utp);
        values.put("status", status);

        return values;
    }

    public String getDiscount() {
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

    public String getName() {
        return name;
    }

    public Integer getOrderDeliveryId() {
        return orderDeliveryId;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRate() {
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

    public void setDiscount(String discount) {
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderDeliveryId(Integer orderDeliveryId) {
        this.orderDeliveryId = orderDeliveryId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRate(String rate) {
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

    /**
     * Creates the table with _id as the local AUTOINCREMENT key and id UNIQUE, and fails if the
     * table already exists because there is no IF NOT EXISTS.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + OrderDeliveryProduct.TABLE_ORDER_DELIVERY_PRODUCT
                + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "id INTEGER UNIQUE, " +
                OrderDeliveryProduct.ODP_ORDER_DELIVERY_ID + " INTEGER, " +
                OrderDeliveryProduct.ODP_PRODUCT_ID + " INTEGER, " +
                OrderDeliveryProduct.ODP_QUANTITY + " REAL, " +
                OrderDeliveryProduct.ODP_RATE + " REAL, " +
                OrderDeliveryProduct.ODP_TOOL + " TEXT, " +
                OrderDeliveryProduct.ODP_DISCOUNT + " REAL, " +
                "status INTEGER, " +
                "utp TIMESTAMP " +
                ")";
    }

    /**
     * Values are bound by position in this order, which puts utp at 8 and status at 9, the reverse
     * of getCreateQuery's column order; a caller must follow this list, not the table's.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + OrderDeliveryProduct.TABLE_ORDER_DELIVERY_PRODUCT +
                "(" +
                "id," + OrderDeliveryProduct.ODP_ORDER_DELIVERY_ID + "," +
                OrderDeliveryProduct.ODP_PRODUCT_ID + "," + OrderDeliveryProduct.ODP_QUANTITY + "," +
                OrderDeliveryProduct.ODP_RATE + "," + OrderDeliveryProduct.ODP_TOOL + "," +
                OrderDeliveryProduct.ODP_DISCOUNT + "," + "utp," +
                "status" +
                " ) VALUES (?,?,?,?,?,?,?,?,?);";
    }

}
