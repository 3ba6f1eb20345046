package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of ServiceRequestById.serviceRequestProductList. All ints read 0 until set and
 * the Strings read null.
 */
public class ServiceRequestProduct {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * quantity is a double, so fractional amounts are accepted. It is binary floating point, so
     * summing 0.1 and 0.2 gives 0.30000000000000004. Round before display or equality checks.
     */
    @SerializedName("quantity")
    @Expose
    private double quantity;
    @SerializedName("service_id")
    @Expose
    private int serviceId;
    @SerializedName("service_request_id")
    @Expose
    private int serviceRequestId;
    /**
     * The key here is service_with_date, while ServiceProduct uses service_request_with_date. The
     * value is kept as one unparsed String.
     */
    @SerializedName("service_with_date")
    @Expose
    private String serviceWithDate;
    @SerializedName("sr_no")
    @Expose
    private int srNo;

    /**
     * @return The id
     */
    public int getId() {
        return id;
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
     * @return The quantity
     */
    public double getQuantity() {
        return quantity;
    }

    /**
     * @return The serviceId
     */
    public int getServiceId() {
        return serviceId;
    }

    /**
     * @return The serviceRequestId
     */
    public int getServiceRequestId() {
        return serviceRequestId;
    }

    /**
     * @return The serviceWithDate
     */
    public String getServiceWithDate() {
        return serviceWithDate;
    }

    /**
     * @return The srNo
     */
    public int getSrNo() {
        return srNo;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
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
     * @param quantity The quantity
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * @param serviceId The service_id
     */
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * @param serviceRequestId The service_request_id
     */
    public void setServiceRequestId(int serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    /**
     * @param serviceWithDate The service_with_date
     */
    public void setServiceWithDate(String serviceWithDate) {
        this.serviceWithDate = serviceWithDate;
    }

    /**
     * @param srNo The sr_no
     */
    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }
}
