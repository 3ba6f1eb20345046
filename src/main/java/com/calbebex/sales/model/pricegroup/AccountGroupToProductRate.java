/*
 * Holds the rate, discount and offer discount that one account group gets for one product,
 * mirrored between server JSON and a local SQLite table. The JSON group key and the local column
 * name differ, so getBulkInsertQuery and getContentValues both write the group id into
 * account_group_id. A reader joining on this table should use account_group_id against
 * account_group.id and product_id against the product's server id. itp is read from JSON but has
 * no column.
 */
package com.calbebex.sales.model.pricegroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class AccountGroupToProductRate {

    public static final String TABLE_ACCOUNT_GROUP_TO_PRODUCT_RATE = "account_group_to_product_rate";

    public static final String AGTPR_PRODUCT_ID = "product_id";
    public static final String AGTPR_ACCOUNT_GROUP_ID = "account_group_id";
    public static final String AGTPR_RATE = "rate";
    public static final String AGTPR_DISCOUNT = "discount";
    public static final String AGTPR_OFFER_DISCOUNT = "offer_discount";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("itp")
    private String itp;

    @Expose
    @SerializedName("product_id")
    private Integer productId;

    // Sent as "price_group_id", stored locally in the account_group_id column
    @Expose
    @SerializedName("price_group_id")
    private Integer priceGroupId;

    /**
     * Rate, discount and offer discount stay as the JSON strings; any numeric conversion happens
     * in SQLite or in the caller.
     */
    @Expose
    @SerializedName("rate")
    private String rate;

    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("offer_discount")
    private String offerDiscount;

    @Expose
    @SerializedName("utp")
    private String utp;

    public static String getCreateQuery() {
        // The three money columns are declared INTEGER while the Java side holds strings. By
        // SQLite's type affinity, text that looks like a number is converted on store: "120"
        // becomes integer 120 and "12.5" becomes real 12.5, while text that is not numeric stays
        // text. Only id carries a UNIQUE constraint, so two rows may share the same product and
        // group pair.
        return "CREATE TABLE " + TABLE_ACCOUNT_GROUP_TO_PRODUCT_RATE + " ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "product_id INTEGER, " +
                "account_group_id INTEGER, " +
                "rate INTEGER, " +
                "discount INTEGER, " +
                "offer_discount INTEGER, " +
                "utp TIMESTAMP )";
    }

    public static String getBulkInsertQuery() {
        // There are seven placeholders, bound in this order: id, product_id, account_group_id
        // (taking the price group id), rate, discount, offer_discount, utp.
        return "INSERT INTO " + TABLE_ACCOUNT_GROUP_TO_PRODUCT_RATE + "(" +
                "id," +
                "product_id," +
                "account_group_id," +
                "rate," +
                "discount," +
                "offer_discount," +
                "utp" +
                ") VALUES (?,?,?,?,?,?,?);";
    }

    /**
     * Same column set as the bulk insert, keyed by name, so the order of puts does not matter.
     * rate and the two discounts go in as strings and take the column's INTEGER affinity as
     * described above.
     */
    public ContentValues getContentValues() {

        ContentValues customerContentValues = new ContentValues();

        customerContentValues.put("id", this.id);
        customerContentValues.put("product_id", this.productId);
        customerContentValues.put("account_group_id", this.priceGroupId);
        customerContentValues.put("rate", this.rate);
        customerContentValues.put("discount", this.discount);
        customerContentValues.put("offer_discount", this.offerDiscount);
        customerContentValues.put("utp", this.utp);

        return customerContentValues;
    }

    public String getDiscount() {
        return discount;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public String getOfferDiscount() {
        return offerDiscount;
    }

    public Integer getPriceGroupId() {
        return priceGroupId;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getRate() {
        return rate;
    }

    public String getUtp() {
        return utp;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setOfferDiscount(String offerDiscount) {
        this.offerDiscount = offerDiscount;
    }

    public void setPriceGroupId(Integer priceGroupId) {
        this.priceGroupId = priceGroupId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
