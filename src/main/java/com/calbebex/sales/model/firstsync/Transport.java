/*
 * One transport record, read from JSON by Gson and stored as a row of the SQLite transport table.
 * getCreateQuery defines that table, while getBulkInsertQuery and getContentValues are two ways to
 * write the same ten columns.
 */
package com.calbebex.sales.model.firstsync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

/**
 * The field is pinCode, the SerializedName name is "pin_code", and the column and TRANSPORT_PIN_CODE are
 * "pincode". Keep these three spellings apart when renaming.
 */
public class Transport {

    /**
     * Column names used as keys in getContentValues; id, name, status and utp have no constant and
     * are written as literals there.
     */
    public static final String TABLE_TRANSPORT = "transport";
    public static final String TRANSPORT_PHONE = "phone";
    public static final String TRANSPORT_MOBILE = "mobile";
    public static final String TRANSPORT_ADDRESS = "address";
    public static final String TRANSPORT_PIN_CODE = "pincode";
    public static final String TRANSPORT_EMAIL = "email";
    public static final String TRANSPORT_AREA_ID = "area_id";

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("area_id")
    private Integer areaId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Parsed but stored nowhere: neither the create query, the insert statement nor
     * getContentValues includes itp.
     */
    @Expose
    @SerializedName("itp")
    private String itp;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("pin_code")
    private String pinCode;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("utp")
    private String utp;

    /**
     * Ten placeholders bind in the order id, name, email, address, area_id, pincode, phone,
     * mobile, status, utp. This differs from the order the fields are declared in, so bind by this
     * list.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO transport(id,name,email,address,area_id,pincode,phone,mobile,status,utp) VALUES (?,?,?,?,?,?,?,?,?,?);";
    }

    /**
     * _id is the local key, and id, holding the JSON id, is UNIQUE. pincode, phone and mobile are
     * TEXT, so a pin code with a leading zero keeps its zero.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE transport(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, name TEXT, email TEXT, address TEXT, area_id INTEGER, pincode TEXT, phone TEXT, mobile TEXT, status INTEGER, utp TIMESTAMP)";
    }

    public String getAddress() {
        return address;
    }

    public Integer getAreaId() {
        return areaId;
    }

    /**
     * Keyed by column name, so the order of the puts does not matter, and a null field becomes SQL
     * NULL in the row.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", this.id);
        contentValues.put("name", this.name);
        contentValues.put(Transport.TRANSPORT_EMAIL, this.email);
        contentValues.put(Transport.TRANSPORT_ADDRESS, this.address);
        contentValues.put(Transport.TRANSPORT_AREA_ID, this.areaId);
        // Renaming the pincode column here goes through TRANSPORT_PIN_CODE, but the bulk insert
        // string spells the column out and needs the same edit.
        contentValues.put(Transport.TRANSPORT_PIN_CODE, this.pinCode);
        contentValues.put(Transport.TRANSPORT_PHONE, this.phone);
        contentValues.put(Transport.TRANSPORT_MOBILE, this.mobile);
        contentValues.put("status", this.status);
        contentValues.put("utp", this.utp);

        return contentValues;

    }

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinCode() {
        return pinCode;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtp() {
        return utp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
