/*
 * Maps one product line of a quotation between Gson-read JSON and a local SQLite table named
 * quotation_product. It has the same three builders as the other quotation models: a schema, a
 * positional ten-slot INSERT and a ContentValues view of those ten columns. The schema also
 * creates an _quotation_id column that neither write path fills, so rows written through them
 * leave it NULL. quantity, rate and discount are primitive doubles, so a reply that omits them
 * yields 0.0 rather than null.
 */
package com.calbebex.sales.model.quotation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class QuotationProduct {
    public static final String TABLE_QUOTATION_PRODUCT = "quotation_product";
    public static final String QP_QUOTATION_ID = "quotation_id";
    public static final String QP_M_QUOTATION_ID = "_quotation_id";
    public static final String QP_PRODUCT_ID = "product_id";
    public static final String QP_QUANTITY = "quantity";
    public static final String QP_RATE = "rate";
    public static final String QP_TOOL = "tool";
    public static final String QP_VIEW = "view";
    public static final  String QP_DISCOUNT = "discount";

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("quotation_id")
    @Expose
    private Integer quotationId;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    /**
     * The doubles are autoboxed into ContentValues and land in REAL columns. For example, quantity
     * 2 and rate 150.5 are stored as 2.0 and 150.5.
     */
    @SerializedName("quantity")
    @Expose
    private double quantity;
    @SerializedName("rate")
    @Expose
    private double rate;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("tool")
    @Expose
    private String tool;
    @SerializedName("view")
    @Expose
    private String view;
    @SerializedName("utp")
    @Expose
    private String utp;
    @SerializedName("itp")
    @Expose
    private String itp;
    /**
     * name, image and itp come only from JSON, and none of them has a column or a ContentValues
     * key.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Unlike the three amounts, status is boxed, so it can be null and is then written as NULL.
     */
    @SerializedName("status")
    @Expose
    private Integer status;


    /**
     * Besides _id, the schema creates eleven columns: id (UNIQUE), quotation_id, _quotation_id,
     * product_id, three REAL amounts, tool and view as TEXT, status, and utp.
     */
    public static String getCreateQuery()
    {
        String CREATE_QUERY_QP =  "CREATE TABLE "+TABLE_QUOTATION_PRODUCT
                +" ( " +"_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, " +QP_QUOTATION_ID+" INTEGER, "+QP_M_QUOTATION_ID+" INTEGER, "
                + QP_PRODUCT_ID+" INTEGER, "+QP_QUANTITY+" REAL, "+QP_RATE+" REAL, "
                +QP_TOOL+" TEXT, "+QP_VIEW+" TEXT, "+QP_DISCOUNT+" REAL, "+"status INTEGER, "
                +"utp TIMESTAMP )";

        return CREATE_QUERY_QP;
    }

    /**
     * Ten names and ten ? slots, with discount taken from QP_DISCOUNT and the rest written as
     * literals. Binding is 1-based: id=1, quotation_id=2, product_id=3, quantity=4, rate=5,
     * discount=6, tool=7, view=8, status=9, utp=10.
     */
    public static String getBulkInsertQuery()
    {
        String BULK_INSERT = "INSERT INTO "+TABLE_QUOTATION_PRODUCT+" ( "
                +"id,"+"quotation_id,"+"product_id," +"quantity,"+"rate,"
                +QP_DISCOUNT+","+"tool,"+"view," +"status,"+"utp"
                +" ) VALUES (?,?,?,?,?,?,?,?,?,?);";

        return BULK_INSERT;
    }

    /**
     * Puts the same ten columns as the bulk insert, so both write paths store the same data.
     */
    public ContentValues getContentValues()
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",id);
        contentValues.put("quotation_id",quotationId);
        contentValues.put("product_id",productId);
        contentValues.put("quantity",quantity);
        contentValues.put("rate",rate);
        contentValues.put("discount",discount);
        contentValues.put("tool",tool);
        contentValues.put("view",view);
        contentValues.put("status",status);
        contentValues.put("utp",utp);
        return contentValues;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItp() {
        return itp;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public Integer getQuotationId() {
        return quotationId;
    }

    public void setQuotationId(Integer quotationId) {
        this.quotationId = quotationId;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTool() {
        return tool;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
