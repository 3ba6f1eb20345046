/*
 * Holds a catalogue product as received from the server and as stored in the local product table.
 * Twelve scalar fields are persisted through getCreateQuery, getBulkInsertQuery and
 * getContentValues. defaultImage, allProductImages, productGroup and the nested per-company stock
 * list are only parsed from JSON and kept on the object, with no column here. PRODUCT_COLUMNS is a
 * read projection and is separate from the write path.
 */
package com.calbebex.sales.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

import java.util.ArrayList;

public class Product {

    public static final String TABLE_PRODUCT = "product";

    public static final String PRODUCT_CODE = "code";
    public static final String PRODUCT_CATEGORY_ID = "product_category_id";
    public static final String PRODUCT_BUNDLE_QUANTITY = "bundle_quantity";
    public static final String PRODUCT_IS_NEW = "is_new";
    public static final String PRODUCT_DESCRIPTION = "description";
    public static final String PRODUCT_STOCK = "stock";
    public static final String PRODUCT_SKU_NO = "sku_no";

    /**
     * url is not a column of the product table built below, so this projection only fits a query
     * whose FROM clause also supplies a url column, for example a join with product_image. The
     * array is not final, so its contents can be changed at runtime.
     */
    public static String[] PRODUCT_COLUMNS = {
            "_id", "id", "name", "code", PRODUCT_IS_NEW, PRODUCT_STOCK, "url", PRODUCT_SKU_NO, PRODUCT_DESCRIPTION
    };

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("itp")
    private String itp;

    @Expose
    @SerializedName("product_category_id")
    private Integer categoryId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Several JSON keys reuse the column-name constants, so renaming one of those constants
     * changes both the JSON parsing and the SQL column.
     */
    @Expose
    @SerializedName(Product.PRODUCT_SKU_NO)
    private String skuNo;

    @Expose
    @SerializedName("priority")
    private Integer priority;

    @Expose
    @SerializedName(Product.PRODUCT_IS_NEW)
    private Integer isNew;

    /**
     * Stock arrives as a string but its column is REAL, so "15" is stored as 15.0, while a
     * non-numeric string stays text.
     */
    @Expose
    @SerializedName(Product.PRODUCT_STOCK)
    private String stock;

    @Expose
    @SerializedName(Product.PRODUCT_DESCRIPTION)
    private String description;

    /**
     * A Double written into an INTEGER column: by SQLite affinity 6.0 is stored as integer 6,
     * while 6.5 cannot convert without loss and is kept as real 6.5.
     */
    @Expose
    @SerializedName(Product.PRODUCT_BUNDLE_QUANTITY)
    private Double bundleQuantity;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("utp")
    private String utp;

    @Expose
    @SerializedName("default_image")
    private String defaultImage;

    /**
     * allProductImages is kept as the raw JSON string; nothing here splits it or stores it.
     */
    @Expose
    @SerializedName("other_images")
    private String allProductImages;

    @Expose
    @SerializedName("product_group_name")
    private String productGroup;

    /**
     * Nested entries parsed from JSON; they are neither written by getContentValues nor stored in
     * the product table.
     */
    @Expose
    @SerializedName("product_company_wise_stock")
    private ArrayList<ProductCompanyWiseStock> productCompanyWiseStockList;

    public static String getCreateQuery() {
        // The server id is UNIQUE beside the local _id, so reloading the same product needs a
        // replace or ignore conflict mode, or a prior delete. Column types follow SQLite affinity,
        // so the declared types convert values rather than reject them.
        return "CREATE TABLE " + TABLE_PRODUCT + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "name TEXT, " +
                PRODUCT_CODE + " TEXT, " +
                PRODUCT_SKU_NO + " TEXT, " +
                PRODUCT_DESCRIPTION + " TEXT, " +
                "priority INTEGER, " +
                PRODUCT_BUNDLE_QUANTITY + " INTEGER, " +
                PRODUCT_IS_NEW + " INTEGER, " +
                PRODUCT_STOCK + " REAL, " +
                PRODUCT_CATEGORY_ID + " INTEGER, " +
                "status INTEGER, " +
                "utp TIMESTAMP )";
    }

    public static String getBulkInsertQuery() {
        // There are twelve placeholders. Bind in exactly this order: id, name, code, sku_no,
        // description, priority, bundle_quantity, is_new, stock, product_category_id, status, utp.
        // This order differs from the put order in getContentValues, which is keyed and
        // unaffected.
        return "INSERT INTO " + TABLE_PRODUCT + " ( " +
                "id," +
                "name," +
                PRODUCT_CODE + "," +
                PRODUCT_SKU_NO + "," +
                PRODUCT_DESCRIPTION + "," +
                "priority," +
                PRODUCT_BUNDLE_QUANTITY + "," +
                PRODUCT_IS_NEW + "," +
                PRODUCT_STOCK + "," +
                PRODUCT_CATEGORY_ID + "," +
                "status," +
                "utp" + " ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?); ";
    }

    /**
     * Writes the same twelve columns as the bulk insert. The image fields, the group name and the
     * company stock list are left out because the table has no columns for them.
     */
    public ContentValues getContentValues() {

        ContentValues customerContentValues = new ContentValues();

        customerContentValues.put("id", this.id);
        customerContentValues.put("name", this.name);
        customerContentValues.put(PRODUCT_CATEGORY_ID, this.categoryId);
        customerContentValues.put(PRODUCT_CODE, this.code);
        customerContentValues.put(PRODUCT_SKU_NO, this.skuNo);
        customerContentValues.put(PRODUCT_DESCRIPTION, this.description);
        customerContentValues.put("priority", this.priority);
        customerContentValues.put(PRODUCT_BUNDLE_QUANTITY, this.bundleQuantity);
        customerContentValues.put(PRODUCT_IS_NEW, this.isNew);
        customerContentValues.put(PRODUCT_STOCK, this.stock);
        customerContentValues.put("status", this.status);
        customerContentValues.put("utp", this.utp);

        return customerContentValues;
    }

    public String getAllProductImages() {
        return allProductImages;
    }

    public Double getBundleQuantity() {
        return bundleQuantity;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCode() {
        return code;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public String getItp() {
        return itp;
    }

    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    public ArrayList<ProductCompanyWiseStock> getProductCompanyWiseStockList() {
        return productCompanyWiseStockList;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    public String getUtp() {
        return utp;
    }

    public void setAllProductImages(String allProductImages) {
        this.allProductImages = allProductImages;
    }

    public void setBundleQuantity(Double bundleQuantity) {
        this.bundleQuantity = bundleQuantity;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProductCompanyWiseStockList(ArrayList<ProductCompanyWiseStock> productCompanyWiseStockList) {
        this.productCompanyWiseStockList = productCompanyWiseStockList;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
