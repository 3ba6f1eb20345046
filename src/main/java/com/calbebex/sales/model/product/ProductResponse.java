package com.calbebex.sales.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the product catalogue. The list stays null when its key is absent.
 */
public class ProductResponse {

    @Expose
    @SerializedName("product")
    private ArrayList<Product> productList;

    public ArrayList<Product> getProductList() {
        return productList;
    }
}
