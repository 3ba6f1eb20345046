/*
 * Maps one payment type between JSON read by Gson and a row of the local payment_type table. The
 * schema, the positional insert and the ContentValues all use the same columns: id, name, status
 * and utp.
 */
package com.calbebex.sales.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class PaymentType {
    public static final String TABLE_PAYMENT_TYPE = "payment_type";
    @SerializedName("id")
    @Expose
    private Integer id;//Integer
    @SerializedName("name")
    @Expose
    private String name;//Text
    @SerializedName("status")
    @Expose
    private Integer status;//Integer
    @SerializedName("utp")
    @Expose
    private String utp;//Timestamp
    /**
     * itp is read from JSON but is neither a column in the table nor put into the ContentValues.
     */
    @SerializedName("itp")
    @Expose
    private String itp;

    /**
     * Four placeholders are bound as id=1, name=2, status=3 and utp=4. Because id is UNIQUE,
     * inserting a type that is already present fails.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO payment_type ( id,name,status,utp ) VALUES (?,?,?,?); ";
    }

    public static String getCreateQuery()
    {
        // _id is a local autoincrement key kept apart from the server id.
        return "CREATE TABLE payment_type (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, name TEXT, status INTEGER, utp TIMESTAMP )";
    }

    public ContentValues getContentValues() {
        ContentValues con = new ContentValues();
        con.put("id", id);
        con.put("name", name);
        con.put("status", status);
        con.put("utp", utp);
        return con;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
