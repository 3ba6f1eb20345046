/*
 * Holds one product image row, mirrored between server JSON and the local product_image table.
 * getCreateQuery builds the table, getBulkInsertQuery serves batch loading with positional
 * binding, and getContentValues serves keyed single-row writes. All three cover the same six
 * columns. itp comes from JSON but is not stored.
 */
package com.calbebex.sales.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class ProductImage {

    public static final String TABLE_PRODUCT_IMAGE = "product_image";

    /**
     * The url column name matches the extra url entry in Product.PRODUCT_COLUMNS, which is why
     * that projection needs this table joined in.
     */
    public static final String PRODUCT_IMAGE_URL = "url";
    public static final String PRODUCT_IMAGE_PRODUCT_ID = "product_id";
    public static final String PRODUCT_IMAGE_BIT = "bit";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("itp")
    private String itp;

    /**
     * Several images may carry the same product_id, since that column has no uniqueness
     * constraint.
     */
    @Expose
    @SerializedName("product_id")
    private Integer productId;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("bit")
    private Integer bit;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("utp")
    private String utp;

    public static String getCreateQuery() {
        // Only the server id is UNIQUE. product_id is a plain INTEGER with no foreign key, so
        // images can be stored before or without their product row.
        return "CREATE TABLE " + TABLE_PRODUCT_IMAGE + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                PRODUCT_IMAGE_PRODUCT_ID + " INTEGER, " +
                PRODUCT_IMAGE_URL + " TEXT, " +
                PRODUCT_IMAGE_BIT + " INTEGER, " +
                "status INTEGR, " +
                "utp TIMESTAMP )";
    }

    public static String getBulkInsertQuery() {
        // There are six placeholders, bound in this order: id, product_id, url, bit, status, utp.
        return "INSERT INTO " + TABLE_PRODUCT_IMAGE + "(" +
                "id," +
                PRODUCT_IMAGE_PRODUCT_ID + "," +
                PRODUCT_IMAGE_URL + "," +
                PRODUCT_IMAGE_BIT + "," +
                "status," +
                "utp" +
                ") VALUES (?,?,?,?,?,?);";
    }

    /**
     * Keys equal the table's column names, so the map can go straight to an insert or update; null
     * fields become SQL NULL.
     */
    public ContentValues getContentValues() {

        ContentValues customerContentValues = new ContentValues();

        customerContentValues.put("id", this.id);
        customerContentValues.put(PRODUCT_IMAGE_PRODUCT_ID, this.productId);
        customerContentValues.put(PRODUCT_IMAGE_URL, this.url);
        customerContentValues.put(PRODUCT_IMAGE_BIT, this.bit);
        customerContentValues.put("status", this.status);
        customerContentValues.put("utp", this.utp);

        return customerContentValues;
    }

    public Integer getBit() {
        return bit;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUtp() {
        return utp;
    }

    public void setBit(Integer bit) {
        this.bit = bit;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
