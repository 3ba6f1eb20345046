/*
 * Holds one product row of a sales report as filled by Gson, with every value, counts and money
 * included, kept as a String exactly as it arrives. It has no logic of its own: ReportResponse
 * gathers these rows under its "data" key, and the getters and setters give plain field access.
 */
package com.calbebex.sales.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSalesReport {
    @SerializedName("code")
    @Expose
    private String productCode;
    @SerializedName("name")
    @Expose
    private String productName;
    /**
     * The keys "quantity", "o_qty" and "d_qty" land in three separate fields, and nothing here
     * relates them, so any sum or difference must be worked out by the caller after parsing.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("o_qty")
    @Expose
    private String orderQuantity;
    @SerializedName("d_qty")
    @Expose
    private String dispatchQuantity;
    /**
     * The amount is text, so a caller totalling rows must parse it first, e.g. "120.50" and
     * "79.50" give 200.0 after Double.parseDouble; a missing key leaves it null.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("url")
    @Expose
    private String productImage;
    @SerializedName("product_unit")
    @Expose
    private String productUnit;

    public String getAmount() {
        return amount;
    }

    public String getDispatchQuantity() {
        return dispatchQuantity;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDispatchQuantity(String dispatchQuantity) {
        this.dispatchQuantity = dispatchQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
