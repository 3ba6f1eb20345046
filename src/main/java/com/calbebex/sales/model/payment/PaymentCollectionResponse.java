package com.calbebex.sales.model.payment;

import Q0.Exposed;
import Q0.SerialName;

import com.calbebex.sales.model.activity.Activity;

import java.util.ArrayList;

/**
 * Payment collections and activities of one response, plus min_id and min_utp. Both lists start
 * empty, and minId and minUtp stay null until set.
 */
public class PaymentCollectionResponse {

    @SerialName("payment_collection")
    @Exposed
    private ArrayList<PaymentCollection> paymentCollectionList = new ArrayList<>();
    @SerialName("activity")
    @Exposed
    private ArrayList<Activity> activity = new ArrayList<>();
    @Exposed
    @SerialName("min_id")
    private String minId;

    @Exposed
    @SerialName("min_utp")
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
