/*
 * Holds a company from the server and the SQL for the local company table: a create query, a
 * positional bulk insert, and ContentValues keyed by column name, all over the same five columns.
 * Only id and name have getters.
 */
package com.calbebex.sales.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

/**
 * One company the staff sells for. The company table has no status or utp column: the bulk insert
 * binds only the five columns below.
 */
public class Company {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("website")
    private String website;

    /**
     * Five placeholders in the order id, name, address, email, website.
     */
    public static String getBulkInsertQuery() {
        // The fifth placeholder is website; the statement takes exactly five bound values.
        return "INSERT INTO company(id,name,address,email,website) VALUES (?,?,?,?,?);";
    }

    public static String getCreateQuery() {
        return "CREATE TABLE company(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, name TEXT, address TEXT, email TEXT, website TEXT)";
    }

    /**
     * The put calls cover the same five columns as the bulk insert, so both paths store the same
     * row shape.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", this.id);
        contentValues.put("name", this.name);
        contentValues.put("address", this.address);
        contentValues.put("email", this.email);
        contentValues.put("website", this.website);

        return contentValues;
    }

    /**
     * An Integer, so it is null when Gson found no "id".
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
