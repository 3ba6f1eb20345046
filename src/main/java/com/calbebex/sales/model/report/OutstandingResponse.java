/*
 * Wraps an outstanding report: a list of Company entries under "company", the rows as
 * OutstandingData under "outstanding", and a Double under "total", each mapped by Gson.
 */
package com.calbebex.sales.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.login.Company;

import java.util.ArrayList;

public class OutstandingResponse {
    @SerializedName("company")
    @Expose
    private ArrayList<Company> companyList;
    /**
     * total is taken from the payload, not summed from outStandingList; a missing key leaves it
     * null, as it does both lists, which have no initializers.
     */
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("outstanding")
    @Expose
    private ArrayList<OutstandingData> outStandingList;

    public ArrayList<Company> getCompanyList() {
        return companyList;
    }

    public ArrayList<OutstandingData> getOutStandingList() {
        return outStandingList;
    }

    public Double getTotal() {
        return total;
    }

    public void setCompanyList(ArrayList<Company> companyList) {
        this.companyList = companyList;
    }

    public void setOutStandingList(ArrayList<OutstandingData> outStandingList) {
        this.outStandingList = outStandingList;
    }

    public void setTotal(Double total) {
        this.total = total;
    }
}
