package com.calbebex.sales.model;

import Q0.Serialized;
import Q0.SerializedKey;

/**
 * Unlike the other product types, this one has no id/name pairs. The article number, serial number
 * and yearMfg are Strings, so leading zeros and letters are kept.
 */
public class RegofixProduct {

    @SerializedKey("machine_article_no")
    @Serialized
    private String machineArticleNo;

    @SerializedKey("machine_serial_no")
    @Serialized
    private String machineSerialNo;

    @SerializedKey("product_id")
    @Serialized
    private int productId;

    @SerializedKey("product_name")
    @Serialized
    private String productName;

    /**
     * productId and serviceProductId are separate ints that stay 0 until set, and neither setter
     * touches the other.
     */
    @SerializedKey("service_product_id")
    @Serialized
    private int serviceProductId;

    @SerializedKey("sr_no")
    @Serialized
    private int srNo;

    @SerializedKey("year_mfg")
    @Serialized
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
