/*
 * Defines the local SQLite table for accounts and holds one account as an object that Gson fills
 * from JSON. getCreateQuery builds the table. getBulkInsertQuery returns an INSERT whose ?
 * placeholders are bound by position. getContentValues fills the same thirty-one columns as a
 * ContentValues map. Most JSON keys in @SerializedName are the same column-name constants the SQL
 * uses, so a JSON record and a table row share names. Neither insert builder writes _id, mitp or
 * is_edited, so SQLite supplies those from its own key generation and column defaults.
 */
package com.calbebex.sales.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class Account {


    /**
     * Thirteen column names in a fixed order, starting with the local _id and the id column. Used
     * as a query projection, a name's position here equals its column index in the returned
     * cursor.
     */
    public static String[] ACCOUNT_COLUMN = {"_id", "id", "account_group_id", "image", "name", "email", "address", "zip", "area_id", "is_customer", "status", "utp", "area_name"};
    public static final String TABLE_ACCOUNT = "account";
    public static final String ACCOUNT_ACCOUNT_GROUP_ID = "account_group_id";
    public static final String ACCOUNT_IMAGE = "image";
    public static final String ACCOUNT_EMAIL = "email";
    public static final String ACCOUNT_ADDRESS = "address";
    public static final String ACCOUNT_ZIP = "zip";
    public static final String ACCOUNT_AREA_ID = "area_id";
    public static final String ACCOUNT_AREA_NAME = "area_name";
    public static final String ACCOUNT_IS_CUSTOMER = "is_customer";
    public static final String ACCOUNT_DOB = "dob";
    public static final String ACCOUNT_PHONE = "phone";
    public static final String ACCOUNT_FAX = "fax";
    public static final String ACCOUNT_WEBSITE = "website";
    public static final String ACCOUNT_PAN = "pan";
    public static final String ACCOUNT_OTHER = "other";
    public static final String ACCOUNT_CFORM = "cform";
    public static final String ACCOUNT_CONTACT_PERSON = "contact_person";
    public static final String ACCOUNT_MOBILE = "mobile";
    /**
     * HMC, VMC, CNC and GST are upper case. SQLite matches column names without regard to case,
     * but Gson matches JSON keys exactly, so incoming JSON must use this casing.
     */
    public static final String ACCOUNT_HMC = "HMC";
    public static final String ACCOUNT_VMC = "VMC";
    public static final String ACCOUNT_CNC = "CNC";
    public static final String ACCOUNT_TOOL_PRESETTER = "tool_presetter";
    public static final String ACCOUNT_CMM = "cmm";
    public static final String ACCOUNT_SHRINK_FIT = "shrink_fit";
    public static final String ACCOUNT_PG = "pg";
    public static final String ACCOUNT_GST = "GST";
    public static final String ACCOUNT_GENERATED_BY = "generated_by";
    /**
     * Only the table default of 0 ever sets this column here, because neither insert builder lists
     * it.
     */
    public static final String ACCOUNT_IS_EDITED = "is_edited";
    public static final String ACCOUNT_LATITUDE = "latitude";
    public static final String ACCOUNT_LONGITUDE = "longitude";

    /**
     * _id is the local autoincrement key and id is a separate UNIQUE value. A plain insert of a
     * second row with an id already present fails with a constraint error, while rows with a NULL
     * id never clash, because SQLite lets a UNIQUE column hold many NULLs. Defaults apply only
     * when a column is left out of the insert. mitp records the local time of insertion, is_edited
     * starts at 0, and is_customer starts at 1 only if the insert omits it.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_ACCOUNT + " ( "
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, " + ACCOUNT_ACCOUNT_GROUP_ID + " INTEGER, " + ACCOUNT_IMAGE + " TEXT, name TEXT, " + ACCOUNT_EMAIL + " TEXT, "
                + ACCOUNT_ADDRESS + " TEXT, " + ACCOUNT_ZIP + " TEXT, " + ACCOUNT_AREA_ID + " INTEGER, "
                + ACCOUNT_IS_CUSTOMER + " INTEGER DEFAULT 1, " + ACCOUNT_GENERATED_BY + " INTEGER, " + ACCOUNT_DOB + " TIMESTAMP, "
                + ACCOUNT_PHONE + " TEXT, " + ACCOUNT_FAX + " TEXT, " + ACCOUNT_WEBSITE + " TEXT, "
                + ACCOUNT_PAN + " TEXT, " + ACCOUNT_OTHER + " TEXT, " + ACCOUNT_CFORM + " INTEGER, "
                + ACCOUNT_CONTACT_PERSON + " TEXT, " + ACCOUNT_MOBILE + " TEXT, " + ACCOUNT_HMC + " TEXT, "
                + ACCOUNT_VMC + " TEXT, " + ACCOUNT_CNC + " TEXT, " + ACCOUNT_TOOL_PRESETTER + " TEXT, "
                + ACCOUNT_CMM + " TEXT, " + ACCOUNT_SHRINK_FIT + " TEXT, " + ACCOUNT_PG + " TEXT, "
                + ACCOUNT_GST + " TEXT, status INTEGER, utp TIMESTAMP, "
                + "mitp TIMESTAMP DEFAULT (datetime('now','localtime')), "+ACCOUNT_IS_EDITED+" INTEGER DEFAULT 0,"
                +ACCOUNT_LATITUDE+" TEXT, "+ACCOUNT_LONGITUDE+" TEXT )";
    }

    /**
     * Binding must follow the column list exactly. Index 1 is id, index 4 is name, 27 is GST, and
     * the last is longitude. The columns are the same, and in the same order, as the keys
     * getContentValues writes, so both paths store the same fields. With no conflict clause, a row
     * whose id already exists aborts with a UNIQUE constraint error.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + TABLE_ACCOUNT + "(id," + ACCOUNT_ACCOUNT_GROUP_ID + "," + ACCOUNT_IMAGE + ",name,"
                + ACCOUNT_EMAIL + "," + ACCOUNT_ADDRESS + "," + ACCOUNT_ZIP + "," + ACCOUNT_AREA_ID + ","
                + ACCOUNT_IS_CUSTOMER + "," + ACCOUNT_GENERATED_BY + "," + ACCOUNT_DOB + ","
                + ACCOUNT_PHONE + "," + ACCOUNT_FAX + "," + ACCOUNT_WEBSITE + ","
                + ACCOUNT_PAN + "," + ACCOUNT_OTHER + "," + ACCOUNT_CFORM + ","
                + ACCOUNT_CONTACT_PERSON + "," + ACCOUNT_MOBILE + "," + ACCOUNT_HMC + ","
                + ACCOUNT_VMC + "," + ACCOUNT_CNC + "," + ACCOUNT_TOOL_PRESETTER + ","
                + ACCOUNT_CMM + "," + ACCOUNT_SHRINK_FIT + "," + ACCOUNT_PG + ","
                + ACCOUNT_GST + ",status,utp," + ACCOUNT_LATITUDE + "," + ACCOUNT_LONGITUDE + ")"
                + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
    }

    /**
     * Maps the local _id key. getContentValues never writes it, so SQLite assigns the value on
     * insert, and the field is set only when the JSON carries _id or setMid is called.
     */
    @Expose
    @SerializedName("_id")
    private Integer mid;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName(ACCOUNT_ACCOUNT_GROUP_ID)
    private Integer accountGroupId;
    @Expose
    @SerializedName(ACCOUNT_IMAGE)
    private String image;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName(ACCOUNT_EMAIL)
    private String email;
    @Expose
    @SerializedName(ACCOUNT_ADDRESS)
    private String address;
    @Expose
    @SerializedName(ACCOUNT_ZIP)
    private String zip;
    @Expose
    @SerializedName(ACCOUNT_AREA_ID)
    private Integer areaId;
    /**
     * Must stay null-capable for absent JSON values. A null here is written as an explicit NULL by
     * getContentValues, and that overrides the column's DEFAULT 1.
     */
    @Expose
    @SerializedName(ACCOUNT_IS_CUSTOMER)
    private Integer isCustomer;
    /**
     * Kept as the raw string from JSON and stored as given in a TIMESTAMP column, with no parsing
     * or format check.
     */
    @Expose
    @SerializedName(ACCOUNT_DOB)
    private String dob;
    @Expose
    @SerializedName(ACCOUNT_PHONE)
    private String phone;
    @Expose
    @SerializedName(ACCOUNT_FAX)
    private String fax;
    @Expose
    @SerializedName(ACCOUNT_WEBSITE)
    private String website;
    @Expose
    @SerializedName("pan")
    private String pan;
    /**
     * VAT, CST, excise_no and service_tax_no have no column in the created table and no entry in
     * getContentValues. They exist only on the object and in Gson input or output.
     */
    @Expose
    @SerializedName("VAT")
    private String vAT;
    @Expose
    @SerializedName("CST")
    private String cST;
    @Expose
    @SerializedName("excise_no")
    private String exciseNo;
    @Expose
    @SerializedName("service_tax_no")
    private String serviceTaxNo;
    @Expose
    @SerializedName(ACCOUNT_OTHER)
    private String other;
    @Expose
    @SerializedName(ACCOUNT_CFORM)
    private Integer cform;
    /**
     * itp, like the tax numbers above, is never written to the table.
     */
    @Expose
    @SerializedName("itp")
    private String itp;
    @Expose
    @SerializedName(ACCOUNT_CONTACT_PERSON)
    private String contactPerson;
    @Expose
    @SerializedName(ACCOUNT_MOBILE)
    private String mobile;
    @Expose
    @SerializedName("HMC")
    private String hMC;
    @Expose
    @SerializedName("VMC")
    private String vMC;
    @Expose
    @SerializedName("CNC")
    private String cNC;
    @Expose
    @SerializedName(ACCOUNT_TOOL_PRESETTER)
    private String toolPresetter;
    @Expose
    @SerializedName(ACCOUNT_CMM)
    private String cmm;
    @Expose
    @SerializedName(ACCOUNT_SHRINK_FIT)
    private String shrinkFit;
    @Expose
    @SerializedName(ACCOUNT_PG)
    private String pg;
    @Expose
    @SerializedName("GST")
    private String gST;
    @Expose
    @SerializedName(ACCOUNT_GENERATED_BY)
    private Integer generatedBy;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Copied as a string into the utp TIMESTAMP column by both insert paths.
     */
    @Expose
    @SerializedName("utp")
    private String utp;
    /**
     * Latitude and longitude stay strings end to end: read as JSON strings, put as strings, and
     * stored in TEXT columns, so they are not checked as numbers.
     */
    @Expose
    @SerializedName(ACCOUNT_LATITUDE)
    private String latitude;
    @Expose
    @SerializedName(ACCOUNT_LONGITUDE)
    private String longitude;

    public Integer getAccountGroupId() {
        return accountGroupId;
    }

    public String getAddress() {
        return address;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public Integer getCform() {
        return cform;
    }

    public String getCmm() {
        return cmm;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    /**
     * Copies every persisted field under its column name, putting nulls as explicit NULL values.
     * Keys must spell table columns exactly, since an unknown key makes the insert or update fail.
     * Leaving out _id, mitp and is_edited lets SQLite generate or default them. Because the map
     * also suits update, passing it unchanged overwrites all thirty-one columns, including with
     * nulls.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put(ACCOUNT_ACCOUNT_GROUP_ID, accountGroupId);
        values.put(ACCOUNT_IMAGE, image);
        values.put("name", name);
        values.put(ACCOUNT_EMAIL, email);
        values.put(ACCOUNT_ADDRESS, address);
        values.put(ACCOUNT_ZIP, zip);
        values.put(ACCOUNT_AREA_ID, areaId);
        values.put(ACCOUNT_IS_CUSTOMER, isCustomer);
        values.put(ACCOUNT_GENERATED_BY, generatedBy);
        values.put(ACCOUNT_DOB, dob);
        values.put(ACCOUNT_PHONE, phone);
        values.put(ACCOUNT_FAX, fax);
        values.put(ACCOUNT_WEBSITE, website);
        values.put("pan", pan);
        values.put("other", other);
        values.put("cform", cform);
        values.put("contact_person", contactPerson);
        values.put("mobile", mobile);
        values.put("HMC", hMC);
        values.put("VMC", vMC);
        values.put("CNC", cNC);
        values.put("tool_presetter", toolPresetter);
        values.put("cmm", cmm);
        values.put("shrink_fit", shrinkFit);
        values.put("pg", pg);
        values.put("GST", gST);
        values.put("status", status);
        values.put("utp", utp);
        values.put(ACCOUNT_LATITUDE, latitude);
        values.put(ACCOUNT_LONGITUDE, longitude);

        return values;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getExciseNo() {
        return exciseNo;
    }

    public String getFax() {
        return fax;
    }

    public Integer getGeneratedBy() {
        return generatedBy;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getIsCustomer() {
        return isCustomer;
    }

    public String getItp() {
        return itp;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Returns null unless _id came from JSON or was set directly, since rows are inserted without
     * it.
     */
    public Integer getMid() {
        return mid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOther() {
        return other;
    }

    public String getPan() {
        return pan;
    }

    public String getPg() {
        return pg;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceTaxNo() {
        return serviceTaxNo;
    }

    public String getShrinkFit() {
        return shrinkFit;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToolPresetter() {
        return toolPresetter;
    }

    public String getUtp() {
        return utp;
    }

    public String getWebsite() {
        return website;
    }

    public String getZip() {
        return zip;
    }

    public String getcNC() {
        return cNC;
    }

    public String getcST() {
        return cST;
    }

    public String getgST() {
        return gST;
    }

    public String gethMC() {
        return hMC;
    }

    public String getvAT() {
        return vAT;
    }

    public String getvMC() {
        return vMC;
    }

    public void setAccountGroupId(Integer accountGroupId) {
        this.accountGroupId = accountGroupId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setCform(Integer cform) {
        this.cform = cform;
    }

    public void setCmm(String cmm) {
        this.cmm = cmm;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExciseNo(String exciseNo) {
        this.exciseNo = exciseNo;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setGeneratedBy(Integer generatedBy) {
        this.generatedBy = generatedBy;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsCustomer(Integer isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPg(String pg) {
        this.pg = pg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stored only on the object, because no column or ContentValues key exists for this value.
     */
    public void setServiceTaxNo(String serviceTaxNo) {
        this.serviceTaxNo = serviceTaxNo;
    }

    public void setShrinkFit(String shrinkFit) {
        this.shrinkFit = shrinkFit;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToolPresetter(String toolPresetter) {
        this.toolPresetter = toolPresetter;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setcNC(String cNC) {
        this.cNC = cNC;
    }

    /**
     * Like the other tax numbers, this value never reaches the table.
     */
    public void setcST(String cST) {
        this.cST = cST;
    }

    public void setgST(String gST) {
        this.gST = gST;
    }

    public void sethMC(String hMC) {
        this.hMC = hMC;
    }

    public void setvAT(String vAT) {
        this.vAT = vAT;
    }

    public void setvMC(String vMC) {
        this.vMC = vMC;
    }
}
