/*
 * Holds a staff member from the server and the SQL for the local staff table. getBulkInsertQuery
 * and getContentValues cover the same six columns, one by position and one by name; the table adds
 * only the local _id key.
 */
package com.calbebex.sales.model.firstsync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

/**
 * A staff member. user_id is the staff member's login user, not a staff id.
 */
public class Staff {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * Six placeholders in the order id, name, email, user_id, status, utp.
     */
    public static String getBulkInsertQuery() {
        // Binding order must match the column list; binding name and email in swapped order would
        // silently store each in the other's column.
        return "INSERT INTO staff(id,name,email,user_id,status,utp) VALUES (?,?,?,?,?,?);";
    }

    public static String getCreateQuery() {
        // id is UNIQUE, so inserting a staff member that is already stored fails instead of adding
        // a second row.
        return "CREATE TABLE staff(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, name TEXT, email TEXT, user_id INTEGER, status INTEGER, utp TIMESTAMP)";
    }

    /**
     * Null fields go in as SQL NULL, so a missing userId leaves user_id NULL.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", this.id);
        contentValues.put("name", this.name);
        contentValues.put("email", this.email);
        contentValues.put("user_id", this.userId);
        contentValues.put("status", this.status);
        contentValues.put("utp", this.utp);

        return contentValues;
    }
}
