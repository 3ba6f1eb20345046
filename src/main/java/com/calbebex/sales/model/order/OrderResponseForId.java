package com.calbebex.sales.model.order;

import Q0.Exposed;
import Q0.SerialName;

import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.activity.Activity;

import java.util.ArrayList;

/**
 * One order with its products, deliveries, activities split into done and undone, its log, and
 * account and owner details.
 */
public class OrderResponseForId {

    /**
     * Boxed, so an unset id stays null.
     */
    @SerialName("id")
    @Exposed
    private Integer id;
    /**
     * A primitive double, so an unset amount reads as 0.0 and cannot be told apart from a real
     * zero amount.
     */
    @SerialName("amount")
    @Exposed
    private double amount;
    @SerialName("date")
    @Exposed
    private String date;
    /**
     * The key is "order_status" while the field is status.
     */
    @SerialName("order_status")
    @Exposed
    private String status;
    /**
     * Unlike OrderResponse, these lists have no initial value. Each stays null until set, so check
     * it before iterating.
     */
    @SerialName("order_product")
    @Exposed
    private ArrayList<OrderProduct> orderProduct;
    @SerialName("order_delivery")
    @Exposed
    private ArrayList<OrderDelivery> orderDelivery;
    @SerialName("done_activity")
    @Exposed
    private ArrayList<Activity> doneActivity;
    @SerialName("undone_activity")
    @Exposed
    private ArrayList<Activity> undoneActivity;
    @SerialName("order_log")
    @Exposed
    private ArrayList<Log> orderLog;
    @SerialName("account_name")
    @Exposed
    private String accountName;
    @SerialName("account_address")
    @Exposed
    private String accountAddress;
    @SerialName("account_address2")
    @Exposed
    private String accountAddress2;
    @SerialName("account_address3")
    @Exposed
    private String accountAddress3;
    @SerialName("owner_name")
    @Exposed
    private String ownerName;

    public String getAccountAddress() {
        return accountAddress;
    }

    public String getAccountAddress2() {
        return accountAddress2;
    }

    public String getAccountAddress3() {
        return accountAddress3;
    }

    public String getAccountName() {
        return accountName;
    }

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<Activity> getDoneActivity() {
        return doneActivity;
    }

    public Integer getId() {
        return id;
    }

    public ArrayList<OrderDelivery> getOrderDelivery() {
        return orderDelivery;
    }

    public ArrayList<Log> getOrderLog() {
        return orderLog;
    }

    public ArrayList<OrderProduct> getOrderProduct() {
        return orderProduct;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Activity> getUndoneActivity() {
        return undoneActivity;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public void setAccountAddress2(String accountAddress2) {
        this.accountAddress2 = accountAddress2;
    }

    public void setAccountAddress3(String accountAddress3) {
        this.accountAddress3 = accountAddress3;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoneActivity(ArrayList<Activity> doneActivity) {
        this.doneActivity = doneActivity;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderDelivery(ArrayList<OrderDelivery> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setOrderLog(ArrayList<Log> orderLog) {
        this.orderLog = orderLog;
    }

    public void setOrderProduct(ArrayList<OrderProduct> orderProduct) {
        this.orderProduct = orderProduct;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUndoneActivity(ArrayList<Activity> undoneActivity) {
        this.undoneActivity = undoneActivity;
    }
}
