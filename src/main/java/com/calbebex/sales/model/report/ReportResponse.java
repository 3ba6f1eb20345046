/*
 * Wraps a sales report: the OrderSalesReport rows under "data" and a total kept as a String, both
 * read by Gson; no total is computed here.
 */
package com.calbebex.sales.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<OrderSalesReport> reportResponse;
    /**
     * Neither field has an initializer, so a missing key leaves it null.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public ArrayList<OrderSalesReport> getReportResponse() {
        return reportResponse;
    }

    public String getTotal() {
        return total;
    }

    public void setReportResponse(ArrayList<OrderSalesReport> reportResponse) {
        this.reportResponse = reportResponse;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
