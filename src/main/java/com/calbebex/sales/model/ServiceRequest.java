/*
 * Holds one service request record as Gson reads it from or writes it to JSON, with each field
 * bound to a snake_case key by @SerializedName and no logic beyond plain getters and setters.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceRequest {

    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("service_request_by")
    @Expose
    private int serviceRequestBy;
    @SerializedName("service_request_by_name")
    @Expose
    private String serviceRequestByName;
    /**
     * The date is kept as the raw JSON string with no parsing or format check, so any format in
     * the input passes through unchanged.
     */
    @SerializedName("service_request_date")
    @Expose
    private String serviceRequestDate;
    /**
     * The status is a free string, not a fixed set of values, so comparisons against it must match
     * the exact spelling in the JSON.
     */
    @SerializedName("service_request_status")
    @Expose
    private String serviceRequestStatus;

    /**
     * @return The accountId
     */
    public int getAccountId() {
        return accountId;
    }

    /**
     * @return The accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @return The serviceRequestBy
     */
    public int getServiceRequestBy() {
        return serviceRequestBy;
    }

    /**
     * @return The serviceRequestByName
     */
    public String getServiceRequestByName() {
        return serviceRequestByName;
    }

    /**
     * @return The serviceRequestDate
     */
    public String getServiceRequestDate() {
        return serviceRequestDate;
    }

    /**
     * @return The serviceRequestStatus
     */
    public String getServiceRequestStatus() {
        return serviceRequestStatus;
    }

    /**
     * @param accountId The account_id
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * @param accountName The account_name
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param serviceRequestBy The service_request_by
     */
    public void setServiceRequestBy(int serviceRequestBy) {
        this.serviceRequestBy = serviceRequestBy;
    }

    /**
     * @param serviceRequestByName The service_request_by_name
     */
    public void setServiceRequestByName(String serviceRequestByName) {
        this.serviceRequestByName = serviceRequestByName;
    }

    /**
     * @param serviceRequestDate The service_request_date
     */
    public void setServiceRequestDate(String serviceRequestDate) {
        this.serviceRequestDate = serviceRequestDate;
    }

    /**
     * @param serviceRequestStatus The service_request_status
     */
    public void setServiceRequestStatus(String serviceRequestStatus) {
        this.serviceRequestStatus = serviceRequestStatus;
    }
}
