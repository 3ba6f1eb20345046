package com.calbebex.sales.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

/**
 * A product category. Products point at it through product.product_category_id.
 */
public class ProductCategory {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("priority")
    private Integer priority;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * Six placeholders in the order id, name, image, priority, status, utp.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO product_category(id,name,image,priority,status,utp) VALUES (?,?,?,?,?,?);";
    }

    public static String getCreateQuery() {
        return "CREATE TABLE product_category(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, name TEXT, image TEXT, priority INTEGER, status INTEGER, utp TIMESTAMP)";
    }

    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", this.id);
        contentValues.put("name", this.name);
        contentValues.put("image", this.image);
        contentValues.put("priority", this.priority);
        contentValues.put("status", this.status);
        contentValues.put("utp", this.utp);

        return contentValues;
    }
}
