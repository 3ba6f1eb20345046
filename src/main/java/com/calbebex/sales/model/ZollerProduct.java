package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Uses the same keys and types as ServiceProduct for machine_serial_no, product_id, sr_no and
 * year_mfg, plus service_product_id. Setters store values as given, with no checks.
 */
public class ZollerProduct {

    @SerializedName("machine_serial_no")
    @Expose
    private String machineSerialNo;
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * serviceProductId is separate from productId. Both read 0 when unset, so a 0 cannot be told
     * apart from a real link.
     */
    @SerializedName("service_product_id")
    @Expose
    private int serviceProductId;
    @SerializedName("sr_no")
    @Expose
    private int srNo;
    /**
     * yearMfg is a String and is never checked as a year. Parse it before any numeric comparison,
     * and handle null at that point.
     */
    @SerializedName("year_mfg")
    @Expose
    private String yearMfg;

    /**
     * @return The machineSerialNo
     */
    public String getMachineSerialNo() {
        return machineSerialNo;
    }

    /**
     * @return The productId
     */
    public int getProductId() {
        return productId;
    }

    /**
     * @return The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @return The serviceProductId
     */
    public int getServiceProductId() {
        return serviceProductId;
    }

    /**
     * @return The srNo
     */
    public int getSrNo() {
        return srNo;
    }

    /**
     * @return The yearMfg
     */
    public String getYearMfg() {
        return yearMfg;
    }

    /**
     * @param machineSerialNo The machine_serial_no
     */
    public void setMachineSerialNo(String machineSerialNo) {
        this.machineSerialNo = machineSerialNo;
    }

    /**
     * @param productId The product_id
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * @param productName The product_name
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @param serviceProductId The service_product_id
     */
    public void setServiceProductId(int serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    /**
     * @param srNo The sr_no
     */
    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    /**
     * @param yearMfg The year_mfg
     */
    public void setYearMfg(String yearMfg) {
        this.yearMfg = yearMfg;
    }
}
