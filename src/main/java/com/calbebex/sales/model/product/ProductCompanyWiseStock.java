/*
 * Holds one company's stock figure for one product, parsed from the nested list inside Product's
 * JSON. It has no table or ContentValues, so it lives only in memory. companyId and productId are
 * primitive ints, so a missing JSON key leaves them at 0 rather than null, while name and stock
 * stay null.
 */
package com.calbebex.sales.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCompanyWiseStock {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("stock")
    private String stock;

    @Expose
    @SerializedName("company_id")
    private int companyId;

    @Expose
    @SerializedName("product_id")
    private int productId;

    public int getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public String getStock() {
        return stock;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
