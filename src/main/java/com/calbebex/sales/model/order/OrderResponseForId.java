/*
 * Describes a single order as returned in JSON: its id, amount, date and status, the account name,
 * three address lines and the owner name. It also carries lists of products, deliveries, done and
 * undone activities and log entries. Gson fills the fields through their @SerializedName keys, and
 * the getters and setters only read and replace them, with no checks or conversion.
 */
package com.calbebex.sales.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.activity.Activity;

import java.util.ArrayList;

public class OrderResponseForId {

    /**
     * id is a boxed Integer, so an absent id stays null. amount below is a primitive double that
     * reads as 0.0 when the key is missing, so a zero amount cannot be told apart from an absent
     * one.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("amount")
    @Expose
    private double amount;
    /**
     * The date arrives as an unparsed string, and any formatting or parsing is left to the caller.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The JSON key order_status is stored under the shorter field name status, so getStatus and
     * setStatus are its accessors.
     */
    @SerializedName("order_status")
    @Expose
    private String status;
    /**
     * None of these lists has an initializer, so each is null rather than empty whenever its key
     * is absent, and callers must check before iterating.
     */
    @SerializedName("order_product")
    @Expose
    private ArrayList<OrderProduct> orderProduct;
    @SerializedName("order_delivery")
    @Expose
    private ArrayList<OrderDelivery> orderDelivery;
    @SerializedName("done_activity")
    @Expose
    private ArrayList<Activity> doneActivity;
    @SerializedName("undone_activity")
    @Expose
    private ArrayList<Activity> undoneActivity;
    @SerializedName("order_log")
    @Expose
    private ArrayList<Log> orderLog;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    /**
     * The account address is split over three separate keys, each independent and possibly null.
     */
    @SerializedName("account_address")
    @Expose
    private String accountAddress;
    @SerializedName("account_address2")
    @Expose
    private String accountAddress2;
    @SerializedName("account_address3")
    @Expose
    private String accountAddress3;
    @SerializedName("owner_name")
    @Expose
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

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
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
