/*
 * Links one staff visit to one contact, with a status, and carries that link between JSON, the
 * staff_visit_to_contact table and the SQL that creates and batch-fills it. A row keeps two visit
 * references: visit_id, which both insert paths write, and _visit_id, which neither writes, so it
 * stays NULL on rows they insert. The local _id is left to AUTOINCREMENT.
 */
package com.calbebex.sales.model.visit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class StaffVisitToContact {

    public static final String TABLE_STAFF_VISIT_TO_CONTACT = "staff_visit_to_contact";
    public static final String SVTC_VISIT_ID = "visit_id";
    public static final String SVTC_VISIT_M_ID = "_visit_id";
    public static final String SVTC_CONTACT_ID = "contact_id";

    @Expose
    @SerializedName("_id")
    private Integer mid;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Maps to the _visit_id column, which getContentValues and getBulkInsertQuery both omit; only
     * getmVisitId and setmVisitId reach this field.
     */
    @Expose
    @SerializedName("_visit_id")
    private Integer mVisitId;

    @Expose
    @SerializedName("visit_id")
    private Integer visitId;

    @Expose
    @SerializedName("contact_id")
    private Integer contactId;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("itp")
    private String itp;

    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * Unlike staff_visit and staff_track, this table has no mitp column, and no column has a
     * default, so any column an insert omits is NULL.
     */
    public static String getCreateQuery() {
        String sql = "CREATE TABLE " + TABLE_STAFF_VISIT_TO_CONTACT + " ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "_visit_id INTEGER, " +
                "visit_id INTEGER, " +
                "contact_id INTEGER, " +
                "status INTEGER, " +
                "itp TIMESTAMP, " +
                "utp TIMESTAMP " +
                ")";
        return sql;
    }

    /**
     * Six columns and six placeholders, bound in the order id, visit_id, contact_id, status, itp,
     * utp. The trailing space after utp sits inside the column list, and SQLite ignores it.
     */
    public static String getBulkInsertQuery() {
        String sql = "INSERT INTO " + TABLE_STAFF_VISIT_TO_CONTACT + "(" +
                "id" + "," +
                "visit_id" + "," +
                "contact_id" + "," +
                "status" + "," +
                "itp" + "," +
                "utp " + ") VALUES (" +
                "?,?,?,?,?,?); ";
        return sql;
    }

    public Integer getContactId() {
        return contactId;
    }

    /**
     * Writes the same six columns as the bulk insert, leaving out mid and mVisitId; put order does
     * not matter because the values are keyed by column name.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(SVTC_VISIT_ID, visitId);
        contentValues.put(SVTC_CONTACT_ID, contactId);
        contentValues.put("status", status);
        contentValues.put("utp", utp);
        contentValues.put("itp", itp);
        return contentValues;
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

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public Integer getVisitId() {
        return visitId;
    }

    public Integer getmVisitId() {
        return mVisitId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setVisitId(Integer visitId) {
        this.visitId = visitId;
    }

    public void setmVisitId(Integer mVisitId) {
        this.mVisitId = mVisitId;
    }
}
