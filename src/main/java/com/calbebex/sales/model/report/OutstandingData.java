/*
 * Describes one outstanding bill row, filled by Gson from keys such as "bill_date", "due_date",
 * "overdue_days" and "pending_amount". Unlike OrderSalesReport, the numeric values here are typed
 * as Integer and Double, so Gson converts them while reading, and the dates stay strings.
 * OutstandingResponse holds a list of these rows.
 */
package com.calbebex.sales.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutstandingData {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("bill_date")
    @Expose
    private String billDate;
    /**
     * overdueDays is read straight from the payload; nothing here derives it from billDate or
     * dueDate, so the three can disagree if the server sends them that way. A missing key leaves a
     * boxed field null, so unboxing, e.g. int d = getOverdueDays(), throws NullPointerException.
     */
    @SerializedName("overdue_days")
    @Expose
    private Integer overdueDays;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("account_id")
    @Expose
    private Integer accountId;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("pending_amount")
    @Expose
    private Double pendingAmount;
    @SerializedName("bill_no")
    @Expose
    private String billNo;
    /**
     * The "itp" and "utp" values are kept as raw strings with no parsing or checks.
     */
    @SerializedName("itp")
    @Expose
    private String itp;
    @SerializedName("utp")
    @Expose
    private String utp;

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    public Integer getOverdueDays() {
        return overdueDays;
    }

    public Double getPendingAmount() {
        return pendingAmount;
    }

    public String getUtp() {
        return utp;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setPendingAmount(Double pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
