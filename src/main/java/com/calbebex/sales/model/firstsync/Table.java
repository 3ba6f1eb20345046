/*
 * One entry of FirstSync's tables list, giving for a table name its last_id, utp, min_id and
 * min_utp as strings. getCreateQuery defines the local "tables" table that holds these rows.
 */
package com.calbebex.sales.model.firstsync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {

    /**
     * Constants cover the table and three of its columns, while name and utp have none.
     */
    public static final String TABLE_TABLES = "tables";
    public static final String TABLE_LAST_ID = "last_id";
    public static final String TABLE_MIN_ID = "min_id";
    public static final String TABLE_MIN_UTP = "min_utp";

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("last_id")
    private String lastId;
    @Expose
    @SerializedName("utp")
    private String utp;
    @Expose
    @SerializedName("min_id")
    private String minId;
    @Expose
    @SerializedName("min_utp")
    private String minUtp;

    /**
     * name has no UNIQUE, so one name can occupy several rows. The string ids from getLastId and
     * getMinId go into INTEGER columns, where SQLite's type affinity stores numeric-looking text
     * as integers.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE tables(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,last_id INTEGER, utp TIMESTAMP, min_id INTEGER,min_utp TIMESTAMP  )";
    }

    public String getLastId() {
        return lastId;
    }

    public String getMinId() {
        return minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public String getName() {
        return name;
    }

    public String getUtp() {
        return utp;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
