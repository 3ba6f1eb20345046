package com.calbebex.sales.model.product;

import Q0.a_2;
import Q0.c_2;

/**
 * Per-company stock for one product. There is no table or ContentValues for it, so this class
 * never writes it locally. companyId and productId are int and read 0 when never set.
 */
public class ProductCompanyWiseStock {

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("stock")
    private String stock;

    @a_2
    @c_2("company_id")
    private int companyId;

    @a_2
    @c_2("product_id")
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
