/*
 * Defines the local SQLite table of contacts linked to accounts and holds one contact as an object
 * that Gson fills from JSON. getCreateQuery builds the table, getBulkInsertQuery gives a
 * positional INSERT over ten columns, and getContentValues fills those same ten columns for a
 * ContentValues insert or update. A contact links to its account through account_id and also has a
 * separate _account_id column. Neither builder writes _account_id, account_mitp, mitp or
 * is_edited, so inserts leave them NULL or at their defaults.
 */
package com.calbebex.sales.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class AccountContacts {

    public static final String TABLE_ACCOUNT_CONTACTS = "account_contacts";
    /**
     * Column for the second account link, read from JSON into accountMid but written by neither
     * insert builder.
     */
    public static final String AC_M_ACCOUNT_ID = "_account_id";
    public static final String AC_ACCOUNT_ID = "account_id";
    public static final String AC_DESIGNATION = "designation";
    public static final String AC_EMAIL = "email";
    public static final String AC_MOBILE = "mobile";
    public static final String AC_FAX = "fax";
    public static final String AC_DOA = "doa";
    public static final String AC_DOB = "dob";
    public static final String AC_IS_EDITED = "is_edited";
    /**
     * TIMESTAMP column with no default, so it stays NULL after any insert made through this
     * class's builders.
     */
    public static final String AC_ACCOUNT_MITP = "account_mitp";

    /**
     * Placeholders bind in column order: 1 is id, 2 name, 3 account_id, and 10 utp. This matches
     * the keys of getContentValues. A contact whose id already exists fails the UNIQUE constraint,
     * because no conflict clause is given.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + TABLE_ACCOUNT_CONTACTS + "(id,name,"
                + AC_ACCOUNT_ID + "," + AC_DESIGNATION + ","
                + AC_EMAIL + "," + AC_MOBILE + "," + AC_FAX + ","
                + AC_DOA + "," + AC_DOB + ",utp)" +
                " VALUES (?,?,?,?,?,?,?,?,?,?);";
    }

    /**
     * id is UNIQUE but may be NULL in several rows. is_edited starts at 0 and mitp at the local
     * insert time, and both apply only because no insert path here supplies them.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_ACCOUNT_CONTACTS + " ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, name TEXT, " +
                AC_ACCOUNT_ID + " INTEGER, " + AC_M_ACCOUNT_ID + " INTEGER, " +
                AC_DESIGNATION + " TEXT, " + AC_EMAIL + " TEXT, " +
                AC_MOBILE + " TEXT, " + AC_FAX + " TEXT, " +
                AC_DOA + " TIMESTAMP, " + AC_DOB + " TIMESTAMP, " +
                "utp TIMESTAMP, " +
                "mitp TIMESTAMP DEFAULT (datetime('now','localtime')), " +
                AC_IS_EDITED + " INTEGER DEFAULT 0," +
                AC_ACCOUNT_MITP + " TIMESTAMP)";
    }

    @Expose
    @SerializedName("_id")
    private Integer mId;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName(AC_ACCOUNT_ID)
    private Integer accountId;

    /**
     * Filled only from the JSON key _account_id. getContentValues skips it, so storing it needs a
     * separate write.
     */
    @Expose
    @SerializedName(AC_M_ACCOUNT_ID)
    private Integer accountMid;

    @Expose
    @SerializedName(AC_DESIGNATION)
    private String designation;

    @Expose
    @SerializedName(AC_EMAIL)
    private String email;

    @Expose
    @SerializedName(AC_MOBILE)
    private String mobile;

    @Expose
    @SerializedName(AC_FAX)
    private String fax;

    @Expose
    @SerializedName(AC_DOA)
    private String doa;


    @Expose
    @SerializedName(AC_DOB)
    private String dob;

    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * A no-argument constructor lets Gson create instances and then fill the annotated fields
     * directly.
     */
    public AccountContacts() {

    }

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getAccountMid() {
        return accountMid;
    }

    /**
     * Writes only the ten columns of the bulk insert, with nulls as explicit NULL values. mId and
     * accountMid are left out, so SQLite assigns _id and _account_id stays as it was.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put(AC_ACCOUNT_ID, accountId);
        values.put(AC_DESIGNATION, designation);
        values.put(AC_EMAIL, email);
        values.put(AC_MOBILE, mobile);
        values.put(AC_FAX, fax);
        values.put(AC_DOA, doa);
        values.put(AC_DOB, dob);
        values.put("utp", utp);
        return values;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDoa() {
        return doa;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUtp() {
        return utp;
    }

    public Integer getmId() {
        return mId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    /**
     * Changes only the object, because neither insert path persists this value.
     */
    public void setAccountMid(Integer accountMid) {
        this.accountMid = accountMid;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDoa(String doa) {
        this.doa = doa;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Setting this does not affect inserts, because the local _id is always generated by SQLite.
     */
    public void setmId(Integer mId) {
        this.mId = mId;
    }
}
