package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one log entry as plain fields. Setters store values as given, with no checks. An int field
 * that is never set reads 0 and a String field reads null.
 */
public class ServiceLog {

    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("log")
    @Expose
    private String log;
    @SerializedName("log_by")
    @Expose
    private int logBy;
    @SerializedName("log_by_name")
    @Expose
    private String logByName;
    @SerializedName("log_type")
    @Expose
    private String logType;
    /**
     * materialRequestId, orderId, quotationId, serviceId and taskId are independent ints. A link
     * that was never set reads 0, and callers cannot tell that apart from an explicit 0.
     */
    @SerializedName("material_request_id")
    @Expose
    private int materialRequestId;
    @SerializedName("order_id")
    @Expose
    private int orderId;
    @SerializedName("quotation_id")
    @Expose
    private int quotationId;
    @SerializedName("service_id")
    @Expose
    private int serviceId;
    @SerializedName("task_id")
    @Expose
    private int taskId;

    /**
     * @return The accountId
     */
    public int getAccountId() {
        return accountId;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @return The log
     */
    public String getLog() {
        return log;
    }

    /**
     * @return The logBy
     */
    public int getLogBy() {
        return logBy;
    }

    /**
     * @return The logByName
     */
    public String getLogByName() {
        return logByName;
    }

    /**
     * @return The logType
     */
    public String getLogType() {
        return logType;
    }

    /**
     * @return The materialRequestId
     */
    public int getMaterialRequestId() {
        return materialRequestId;
    }

    /**
     * @return The orderId
     */
    public int getOrderId() {
        return orderId;
    }

    /**
     * @return The quotationId
     */
    public int getQuotationId() {
        return quotationId;
    }

    /**
     * @return The serviceId
     */
    public int getServiceId() {
        return serviceId;
    }

    /**
     * @return The taskId
     */
    public int getTaskId() {
        return taskId;
    }

    /**
     * @param accountId The account_id
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * @param date The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param log The log
     */
    public void setLog(String log) {
        this.log = log;
    }

    /**
     * @param logBy The log_by
     */
    public void setLogBy(int logBy) {
        this.logBy = logBy;
    }

    /**
     * @param logByName The log_by_name
     */
    public void setLogByName(String logByName) {
        this.logByName = logByName;
    }

    /**
     * @param logType The log_type
     */
    public void setLogType(String logType) {
        this.logType = logType;
    }

    /**
     * @param materialRequestId The material_request_id
     */
    public void setMaterialRequestId(int materialRequestId) {
        this.materialRequestId = materialRequestId;
    }

    /**
     * @param orderId The order_id
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * @param quotationId The quotation_id
     */
    public void setQuotationId(int quotationId) {
        this.quotationId = quotationId;
    }

    /**
     * @param serviceId The service_id
     */
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * @param taskId The task_id
     */
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
