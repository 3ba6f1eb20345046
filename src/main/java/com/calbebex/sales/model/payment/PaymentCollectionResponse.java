/*
 * Wraps a JSON reply that holds a list of payment collections, a list of activities and the min_id
 * and min_utp strings, parsed by Gson through the @SerializedName keys.
 */
package com.calbebex.sales.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.activity.Activity;

import java.util.ArrayList;

public class PaymentCollectionResponse {

    /**
     * Both lists start empty, so an absent key gives an empty list. The getters return the stored
     * list itself, so edits made through them change this response.
     */
    @SerializedName("payment_collection")
    @Expose
    private ArrayList<PaymentCollection> paymentCollectionList = new ArrayList<>();
    @SerializedName("activity")
    @Expose
    private ArrayList<Activity> activity = new ArrayList<>();
    @Expose
    @SerializedName("min_id")
    private String minId;

    @Expose
    @SerializedName("min_utp")
    private String minUtp;


    public ArrayList<Activity> getActivity() {
        return activity;
    }

    public String getMinId() {
        return minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public ArrayList<PaymentCollection> getPaymentCollectionList() {
        return paymentCollectionList;
    }

    public void setActivity(ArrayList<Activity> activity) {
        this.activity = activity;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }

    public void setPaymentCollectionList(ArrayList<PaymentCollection> paymentCollectionList) {
        this.paymentCollectionList = paymentCollectionList;
    }
}
