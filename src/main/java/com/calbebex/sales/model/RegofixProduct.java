/*
 * Holds one product line of a service record as parsed from JSON by Gson. Machine article number,
 * machine serial number and year_mfg are kept as strings, beside int product and service-product
 * ids and an int sr_no.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegofixProduct {

    @SerializedName("machine_article_no")
    @Expose
    private String machineArticleNo;

    @SerializedName("machine_serial_no")
    @Expose
    private String machineSerialNo;

    /**
     * product_id, service_product_id and sr_no are primitives, so a missing key leaves 0 rather
     * than null.
     */
    @SerializedName("product_id")
    @Expose
    private int productId;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("service_product_id")
    @Expose
    private int serviceProductId;

    @SerializedName("sr_no")
    @Expose
    private int srNo;

    /**
     * year_mfg is a String, not an int, so whatever format the JSON uses is kept and no range
     * check applies. A missing key leaves it null.
     */
    @SerializedName("year_mfg")
    @Expose
    private String yearMfg;

    public String getMachineArticleNo() {
        return machineArticleNo;
    }

    public String getMachineSerialNo() {
        return machineSerialNo;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getServiceProductId() {
        return serviceProductId;
    }

    public int getSrNo() {
        return srNo;
    }

    public String getYearMfg() {
        return yearMfg;
    }

    public void setMachineArticleNo(String machineArticleNo) {
        this.machineArticleNo = machineArticleNo;
    }

    public void setMachineSerialNo(String machineSerialNo) {
        this.machineSerialNo = machineSerialNo;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServiceProductId(int serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setYearMfg(String yearMfg) {
        this.yearMfg = yearMfg;
    }

}
