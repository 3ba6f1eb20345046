/*
 * Holds one batch of order data parsed from JSON by Gson. The batch has parallel lists of orders,
 * order products, deliveries, delivery products, logs and activities, plus the min_id and min_utp
 * strings, kept exactly as received. Each @SerializedName gives the JSON key a field is read from,
 * and @Expose marks the field for a Gson instance that only handles annotated fields.
 */
package com.calbebex.sales.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.activity.Activity;

import java.util.ArrayList;
import java.util.List;

public class OrderResponse {

    /**
     * Every list starts empty, so when Gson builds the object through its no-arg constructor, a
     * key missing from the JSON leaves an empty list rather than null. A setter can still replace
     * the list with null.
     */
    @SerializedName("ordertab")
    @Expose
    private List<Order> order = new ArrayList<>();

    @SerializedName("order_product")
    @Expose
    private List<OrderProduct> orderProduct = new ArrayList<>();

    @SerializedName("order_delivery")
    @Expose
    private List<OrderDelivery> orderDelivery = new ArrayList<>();

    @SerializedName("order_delivery_product")
    @Expose
    private List<OrderDeliveryProduct> orderDeliveryProduct = new ArrayList<>();

    @SerializedName("order_log")
    @Expose
    private List<Log> orderLog = new ArrayList<>();

    @SerializedName("activity")
    @Expose
    private List<Activity> activity = new ArrayList<>();

    /**
     * Kept as strings exactly as sent, with no parsing or validation here, and null when the key
     * is absent.
     */
    @Expose
    @SerializedName("min_id")
    private String minId;
    @Expose
    @SerializedName("min_utp")
    private String minUtp;

    public List<Activity> getActivity() {
        return activity;
    }

    public String getMinId() {
        return minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    /**
     * Getters hand back the live list, so callers that add or remove items change this response.
     */
    public List<Order> getOrder() {
        return order;
    }

    public List<OrderDelivery> getOrderDelivery() {
        return orderDelivery;
    }

    public List<OrderDeliveryProduct> getOrderDeliveryProduct() {
        return orderDeliveryProduct;
    }

    public List<Log> getOrderLog() {
        return orderLog;
    }

    public List<OrderProduct> getOrderProduct() {
        return orderProduct;
    }

    public void setActivity(List<Activity> activity) {
        this.activity = activity;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public void setOrderDelivery(List<OrderDelivery> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setOrderDeliveryProduct(List<OrderDeliveryProduct> orderDeliveryProduct) {
        this.orderDeliveryProduct = orderDeliveryProduct;
    }

    public void setOrderLog(List<Log> orderLog) {
        this.orderLog = orderLog;
    }

    public void setOrderProduct(List<OrderProduct> orderProduct) {
        this.orderProduct = orderProduct;
    }
}
