/*
 * Holds one JSON reply that Gson splits into three lists (quotations, log entries and product
 * lines), plus min_id and min_utp. Each list starts null and stays null when its key is absent, so
 * a getter can return null rather than an empty list.
 */
package com.calbebex.sales.model.quotation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.Log;

import java.util.List;

public class QuotationResponse {
    @SerializedName("quotation")
    @Expose
    private List<Quotation> quotation = null;
    /**
     * Entries are read as the shared Log type, not QuotationLog, so Gson fills them using Log's
     * own field mappings.
     */
    @SerializedName("quotation_log")
    @Expose
    private List<Log> quotationLog = null;
    @SerializedName("quotation_product")
    @Expose
    private List<QuotationProduct> quotationProduct = null;
    /**
     * min_id and min_utp are kept as raw strings, and nothing in this class parses them.
     */
    @SerializedName("min_id")
    @Expose
    private String minId;
    @SerializedName("min_utp")
    @Expose
    private String minUtp;

    public String getMinId() {
        return minId;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }

    public List<Quotation> getQuotation() {
        return quotation;
    }

    public void setQuotation(List<Quotation> quotation) {
        this.quotation = quotation;
    }

    public List<Log> getQuotationLog() {
        return quotationLog;
    }

    public void setQuotationLog(List<Log> quotationLog) {
        this.quotationLog = quotationLog;
    }

    public List<QuotationProduct> getQuotationProduct() {
        return quotationProduct;
    }

    public void setQuotationProduct(List<QuotationProduct> quotationProduct) {
        this.quotationProduct = quotationProduct;
    }
}
