/*
 * Holds one account group as it moves between server JSON and a local SQLite table. Gson fills the
 * fields through their @SerializedName keys. getCreateQuery builds the table, getBulkInsertQuery
 * gives a positional insert for batch loading, and getContentValues gives the same five columns as
 * a keyed map for single-row writes. itp is read from JSON but has no column, so it is kept only
 * in memory.
 */
package com.calbebex.sales.model.pricegroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class AccountGroup {

    public static final String TABLE_ACCOUNT_GROUP = "account_group";

    public static final String ACCOUNT_GROUP_IS_DEFAULT = "is_default";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("itp")
    private String itp;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("is_default")
    private Integer isDefault;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("utp")
    private String utp;

    public static String getCreateQuery() {
        // _id is a local autoincrement key, while id holds the server id under a UNIQUE
        // constraint, so a second row with the same server id is rejected unless the caller picks
        // a conflict mode that replaces or ignores it.
        return "CREATE TABLE " + TABLE_ACCOUNT_GROUP + " ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "name TEXT, " +
                ACCOUNT_GROUP_IS_DEFAULT + " INTEGER, " +
                "status INTEGER, " +
                "utp TIMESTAMP )";
    }

    public static String getBulkInsertQuery() {
        // Callers binding this statement by index must follow the column order here: 1 id, 2 name,
        // 3 is_default, 4 status, 5 utp.
        return "INSERT INTO " + TABLE_ACCOUNT_GROUP + "(" +
                "id," +
                "name," +
                ACCOUNT_GROUP_IS_DEFAULT + "," +
                "status," +
                "utp" +
                ") VALUES (?,?,?,?,?);";
    }

    /**
     * The keys equal the column names in getCreateQuery, so the map can be passed straight to an
     * insert or update on account_group; a null field is stored as SQL NULL.
     */
    public ContentValues getContentValues() {

        ContentValues customerContentValues = new ContentValues();

        customerContentValues.put("id", this.id);
        customerContentValues.put("name", this.name);
        customerContentValues.put(ACCOUNT_GROUP_IS_DEFAULT, this.isDefault);
        customerContentValues.put("status", this.status);
        customerContentValues.put("utp", this.utp);

        return customerContentValues;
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

    public Integer getIsDefault() {
        return isDefault;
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

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
