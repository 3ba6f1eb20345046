/*
 * Maps one quotation between the server's JSON, which Gson reads through the @SerializedName keys,
 * and a local SQLite table named quotation. getCreateQuery returns the schema. getBulkInsertQuery
 * returns a positional INSERT whose sixteen ? slots a caller binds in the listed column order.
 * getContentValues gives the same data keyed by column name for ContentValues-based writes. Column
 * names appear as constants in the schema but as string literals in the insert text and the
 * ContentValues keys, so renaming a column means editing all three places.
 */
package com.calbebex.sales.model.quotation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class Quotation {
    /**
     * Within this class the column constants are used only by getCreateQuery.
     * QUOTATION_ACCOUNT_NAME and QUOTATION_AMOUNT name no column that getCreateQuery creates.
     */
    public static final String TABLE_QUOTATION = "quotation";
    public static final String QUOTATION_DATE = "date";
    public static final String QUOTATION_ACCOUNT_ID = "account_id";
    public static final String QUOTATION_ACCOUNT_CONTACTS_ID = "account_contacts_id";
    public static final String QUOTATION_QUOTATION_BY= "quotation_by";
    public static final String QUOTATION_COMPANY_ID = "company_id";
    public static final String QUOTATION_QUOTATION_STATUS = "quotation_status";
    public static final String QUOTATION_EXPECTED_DELIVERY = "expected_delivery";
    public static final String QUOTATION_OTHERS = "others";
    public static final String QUOTATION_QUOTATION_BY_CUSTOMER = "quotation_by_customer";
    public static final String QUOTATION_MOBILE_NO = "mobile_no";
    public static final String QUOTATION_TERMS_DESCRIPTION ="terms_description";
    public static final String QUOTATION_CONVERT_TO_ORDER = "convert_to_order";
    public static final String QUOTATION_SEEN ="seen";
    public static final String QUOTATION_ACCOUNT_NAME = "account_name";
    public static final String QUOTATION_AMOUNT = "amount";
    public static final String QUOTATION_CUSTOMER_REFERENCE = "customer_reference";

    /**
     * Server-side id, written to the UNIQUE id column. It is separate from the local _id key that
     * SQLite assigns.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as the raw JSON string. The column is declared TIMESTAMP, which gives NUMERIC affinity
     * in SQLite, so text that does not look like a number is stored as text.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Boxed Integer fields stay null when the JSON omits them, and getContentValues passes that
     * null on, so the column is written as NULL.
     */
    @SerializedName("account_id")
    @Expose
    private Integer accountId;
    @SerializedName("account_contacts_id")
    @Expose
    private Integer accountContactsId;
    @SerializedName("quotation_by")
    @Expose
    private Integer quotationBy;
    @SerializedName("company_id")
    @Expose
    private Integer companyId;
    @SerializedName("quotation_status")
    @Expose
    private String quotationStatus;
    @SerializedName("expected_delivery")
    @Expose
    private String expectedDelivery;
    @SerializedName("others")
    @Expose
    private String others;
    @SerializedName("quotation_by_customer")
    @Expose
    private String quotationByCustomer;
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("terms_description")
    @Expose
    private String termsDescription;
    /**
     * Only utp is persisted, as the last column of both the schema and the insert. itp has no
     * column and no ContentValues key.
     */
    @SerializedName("utp")
    @Expose
    private String utp;
    @SerializedName("itp")
    @Expose
    private String itp;
    /**
     * seen is in the schema and in the bulk insert, but getContentValues does not put it.
     */
    @SerializedName("seen")
    @Expose
    private Integer seen;
    @SerializedName("convert_to_order")
    @Expose
    private Integer convertToOrder;
    /**
     * account_name and amount are filled only from JSON. Neither has a column in the table that
     * getCreateQuery builds.
     */
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("customer_reference")
    @Expose
    private String customerReference;

    /**
     * Besides _id, the schema creates the same sixteen columns that getBulkInsertQuery lists, but
     * in a different order, so only the names line the two up. Because id is UNIQUE, a second row
     * with the same server id violates the constraint.
     */
    public static String getCreateQuery()
    {
        String CREATE_QUERY_Q= "CREATE TABLE "+TABLE_QUOTATION +" ( "
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "+"id INTEGER UNIQUE, "
                +QUOTATION_DATE+" TIMESTAMP, "+QUOTATION_ACCOUNT_ID+" INTEGER, "
                +QUOTATION_ACCOUNT_CONTACTS_ID+ " INTEGER, "
                +QUOTATION_QUOTATION_BY+" INTEGER, "+QUOTATION_COMPANY_ID+" INTEGER, "
                +QUOTATION_CUSTOMER_REFERENCE+ " TEXT, "
                +QUOTATION_QUOTATION_STATUS+" TEXT, "+QUOTATION_EXPECTED_DELIVERY+" TEXT, "
                +QUOTATION_OTHERS+" TEXT, "+QUOTATION_QUOTATION_BY_CUSTOMER+" TEXT, "
                +QUOTATION_MOBILE_NO+" TEXT, "+QUOTATION_TERMS_DESCRIPTION+ " TEXT, "
                +QUOTATION_SEEN+" INTEGER, "+QUOTATION_CONVERT_TO_ORDER+" INTEGER, "
                +"utp TIMESTAMP )";

        return CREATE_QUERY_Q;
    }

    /**
     * The column list and the placeholders must stay the same length: sixteen names and sixteen ?
     * marks. Binding is 1-based in this order: slot 1 is id, slot 14 is account_contacts_id and
     * slot 16 is utp. Adding a column means adding both a name and a ? here and shifting the
     * caller's indexes.
     */
    public static String getBulkInsertQuery()
    {
        String BULK_INSERT = "INSERT INTO "+TABLE_QUOTATION+" ( "
                +"id,"+"date,"+"account_id," +"quotation_by,"+"company_id,"
                +"quotation_status"+","+"expected_delivery,"+"others,"
                +"quotation_by_customer,"+"mobile_no,"+"terms_description,"+"seen,"
                +"convert_to_order,"+"account_contacts_id,"+"customer_reference,"+ "utp"
                +" ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        return BULK_INSERT;
    }

    public Integer getAccountContactsId() {
        return accountContactsId;
    }

    public void setAccountContactsId(Integer accountContactsId) {
        this.accountContactsId = accountContactsId;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    /**
     * Puts fifteen columns, which are the insert's sixteen without seen. A write made from these
     * values therefore leaves seen NULL on insert and unchanged on update.
     */
    public ContentValues getContentValues()
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",id);
        contentValues.put("date",date);
        contentValues.put("account_id",accountId);
        contentValues.put("quotation_by",quotationBy);
        contentValues.put("company_id",companyId);
        contentValues.put("quotation_status",quotationStatus);
        contentValues.put("expected_delivery",expectedDelivery);
        contentValues.put("others",others);
        contentValues.put("quotation_by_customer",quotationByCustomer);
        contentValues.put("mobile_no",mobileNo);
        contentValues.put("terms_description",termsDescription);
        contentValues.put("convert_to_order",convertToOrder);
        contentValues.put("account_contacts_id",accountContactsId);
        contentValues.put("customer_reference",customerReference);
        contentValues.put("utp",utp);
        return contentValues;
    }

    public Integer getConvertToOrder() {
        return convertToOrder;
    }

    public void setConvertToOrder(Integer convertToOrder) {
        this.convertToOrder = convertToOrder;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpectedDelivery() {
        return expectedDelivery;
    }

    public void setExpectedDelivery(String expectedDelivery) {
        this.expectedDelivery = expectedDelivery;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItp() {
        return itp;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public Integer getQuotationBy() {
        return quotationBy;
    }

    public void setQuotationBy(Integer quotationBy) {
        this.quotationBy = quotationBy;
    }

    public String getQuotationByCustomer() {
        return quotationByCustomer;
    }

    public void setQuotationByCustomer(String quotationByCustomer) {
        this.quotationByCustomer = quotationByCustomer;
    }

    public String getQuotationStatus() {
        return quotationStatus;
    }

    public void setQuotationStatus(String quotationStatus) {
        this.quotationStatus = quotationStatus;
    }

    public Integer getSeen() {
        return seen;
    }

    public void setSeen(Integer seen) {
        this.seen = seen;
    }

    public String getTermsDescription() {
        return termsDescription;
    }

    public void setTermsDescription(String termsDescription) {
        this.termsDescription = termsDescription;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
