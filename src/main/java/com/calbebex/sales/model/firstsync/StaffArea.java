/*
 * One staff_area row, read from JSON by Gson and written to SQLite either as ContentValues or by
 * binding the bulk insert statement. getCreateQuery creates the table.
 */
package com.calbebex.sales.model.firstsync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class StaffArea {

    public static final String TABLE_STAFF_AREA = "staff_area";
    public static final String STAFF_AREA_AREA_ID = "area_id";
    public static final String STAFF_AREA_STAFF_ID = "staff_id";

    @Expose
    @SerializedName("area_id")
    private Integer areaId;
    /**
     * itp is parsed but appears in neither the create query, the insert statement nor
     * getContentValues, so it is not stored.
     */
    @Expose
    @SerializedName("itp")
    private String itp;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Called userId in Java but read from "staff_id" and written to the staff_id column.
     */
    @Expose
    @SerializedName("staff_id")
    private Integer userId;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * The five placeholders bind in the order id, area_id, staff_id, status, utp, and code that
     * binds them must follow this order.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO staff_area(id,area_id,staff_id,status,utp) VALUES (?,?,?,?,?);";
    }

    /**
     * _id is a local autoincrement key, while id holds the JSON id and is UNIQUE, so a second row
     * with the same id breaks the constraint.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE staff_area ( _id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, area_id INTEGER, staff_id INTEGER, status INTEGER, utp TIMESTAMP)";
    }

    public Integer getAreaId() {
        return areaId;
    }

    /**
     * Null fields go in as SQL NULL. The keys mix class constants with literal column names, and
     * all of them must match getCreateQuery.
     */
    public ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", this.id);
        contentValues.put(StaffArea.STAFF_AREA_AREA_ID, this.areaId);
        contentValues.put(StaffArea.STAFF_AREA_STAFF_ID, this.userId);
        contentValues.put("status", this.status);
        contentValues.put("utp", this.utp);

        return contentValues;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUtp() {
        return utp;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
