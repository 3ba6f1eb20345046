/*
 * Holds a task type from the server and the SQL to store it. getCreateQuery builds the task_type
 * table, getBulkInsertQuery binds the same five columns by position, and getContentValues gives
 * them by name for a single insert.
 */
package com.calbebex.sales.model.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

/**
 * A kind of task. Screens list the types with status 0, the default one (is_default 1) first.
 */
public class TaskType {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("is_default")
    private Integer isDefault;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Kept as the server's text and written unchanged into the TIMESTAMP column.
     */
    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * Five placeholders in the order id, name, is_default, status, utp.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO task_type(id,name,is_default,status,utp) VALUES (?,?,?,?,?);";
    }

    public static String getCreateQuery() {
        return "CREATE TABLE task_type(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, name TEXT, is_default INTEGER, status INTEGER, utp TIMESTAMP)";
    }

    /**
     * Keys equal the column names, so the result can go straight to an insert on task_type; a null
     * field goes in as SQL NULL.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", this.id);
        contentValues.put("name", this.name);
        contentValues.put("is_default", this.isDefault);
        contentValues.put("status", this.status);
        contentValues.put("utp", this.utp);

        return contentValues;
    }
}
