/*
 * Links a product to a category, mirrored between server JSON and the local product_to_category
 * table. Only the server id is unique, so one product can appear under many categories and the
 * same pair can repeat. This sits beside Product's own product_category_id column, which holds a
 * single category per product. The create, bulk-insert and ContentValues paths all use the same
 * five columns.
 */
package com.calbebex.sales.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class ProductToCategory {

    public static final String TABLE_PRODUCT_TO_CATEGORY = "product_to_category";

    public static final String PTC_PRODUCT_ID = "product_id";
    public static final String PTC_CATEGORY_ID = "category_id";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("product_id")
    private Integer productId;

    @Expose
    @SerializedName("category_id")
    private Integer categoryId;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("utp")
    private String utp;

    public static String getCreateQuery() {
        // The product_id and category_id columns carry no index or foreign key, so lookups by
        // either side scan the table and rows are accepted whether or not the linked product or
        // category exists.
        return "CREATE TABLE " + TABLE_PRODUCT_TO_CATEGORY + " ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                PTC_PRODUCT_ID + " INTEGER, " +
                PTC_CATEGORY_ID + " INTEGER, " +
                "status INTEGER, " +
                "utp TIMESTAMP )";
    }

    public static String getBulkInsertQuery() {
        // There are five placeholders, bound in this order: id, product_id, category_id, status,
        // utp.
        return "INSERT INTO " + TABLE_PRODUCT_TO_CATEGORY + " ( " +
                "id," +
                PTC_PRODUCT_ID + "," +
                PTC_CATEGORY_ID + "," +
                "status," +
                "utp" +
                " ) VALUES (?,?,?,?,?);";
    }

    /**
     * Holds the same five columns as the bulk insert, keyed by name, for single-row insert or
     * update.
     */
    public ContentValues getContentValues() {

        ContentValues customerContentValues = new ContentValues();

        customerContentValues.put("id", this.id);
        customerContentValues.put(PTC_PRODUCT_ID, this.productId);
        customerContentValues.put(PTC_CATEGORY_ID, this.categoryId);
        customerContentValues.put("status", this.status);
        customerContentValues.put("utp", this.utp);

        return customerContentValues;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
