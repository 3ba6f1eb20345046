/*
 * Describes one visit feedback type, a named entry with a status, read from JSON and stored in the
 * visit_feedback_type table. getContentValues and getBulkInsertQuery write the same four columns,
 * and _id is left to AUTOINCREMENT.
 */
package com.calbebex.sales.model.visit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class VisitFeedbackType {

    public static final String TABLE_VISIT_FEEDBACK_TYPE = "visit_feedback_type";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Read from JSON, but the table has no itp column and neither insert path writes this field,
     * so it is not stored.
     */
    @Expose
    @SerializedName("itp")
    private String itp;

    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * id is UNIQUE, so inserting the same non-null feedback type id a second time is rejected by
     * the constraint.
     */
    public static String getCreateQuery() {
        String sql = "CREATE TABLE " + TABLE_VISIT_FEEDBACK_TYPE + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "name TEXT, " +
                "utp TIMESTAMP, " +
                "status INTEGER" +
                ")";
        return sql;
    }

    /**
     * Puts the same four columns the bulk insert binds, keyed by name, so itp is dropped here as
     * well.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("utp", utp);
        values.put("status", status);
        return values;
    }

    /**
     * Bind four values in the order id, name, utp, status, which matches the column order after
     * _id in getCreateQuery.
     */
    public static String getBulkInsertQuery() {
        String sql = "INSERT INTO " + TABLE_VISIT_FEEDBACK_TYPE + "(" +
                "id" + "," +
                "name" + "," +
                "utp" + "," +
                "status" + ") VALUES (" +
                "?,?,?,?);";
        return sql;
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
