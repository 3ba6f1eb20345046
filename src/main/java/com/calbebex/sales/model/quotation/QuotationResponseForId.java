/*
 * Holds the reply for a single quotation: header fields, account name, email and address, and that
 * quotation's products and log entries. Unlike Quotation, it has no table, insert query or
 * ContentValues mapping, and it is used only as a Gson target. Both lists are declared as
 * ArrayList, so Gson builds mutable lists when the keys are present.
 */
package com.calbebex.sales.model.quotation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.Log;

import java.util.ArrayList;

public class QuotationResponseForId {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("account_id")
    @Expose
    private Integer accountId;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    /**
     * account_email and account_address exist only on this type and have no counterpart in
     * Quotation.
     */
    @SerializedName("account_email")
    @Expose
    private String accountEmail;
    /**
     * amount is text here, whereas Quotation holds a Double. A JSON value written as 1250.00 stays
     * "1250.00" with its trailing zeros, so any arithmetic needs a parse first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("account_address")
    @Expose
    private String accountAddress;
    @SerializedName("quotation_status")
    @Expose
    private String quotationStatus;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Both lists start null and remain null when their keys are missing from the reply.
     */
    @SerializedName("quotation_product")
    @Expose
    private ArrayList<QuotationProduct> quotationProduct = null;
    /**
     * Log entries use the shared Log type, the same element type that QuotationResponse uses.
     */
    @SerializedName("quotation_log")
    @Expose
    private ArrayList<Log> quotationLog = null;

    public String getAccountAddress() {
        return accountAddress;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ArrayList<Log> getQuotationLog() {
        return quotationLog;
    }

    public void setQuotationLog(ArrayList<Log> quotationLog) {
        this.quotationLog = quotationLog;
    }

    public ArrayList<QuotationProduct> getQuotationProduct() {
        return quotationProduct;
    }

    public void setQuotationProduct(ArrayList<QuotationProduct> quotationProduct) {
        this.quotationProduct = quotationProduct;
    }

    public String getQuotationStatus() {
        return quotationStatus;
    }

    public void setQuotationStatus(String quotationStatus) {
        this.quotationStatus = quotationStatus;
    }
}
