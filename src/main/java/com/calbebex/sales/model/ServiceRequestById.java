/*
 * Holds the full detail of one service request as Gson maps it to and from JSON: account and
 * company data, the assigned service person, and three nested lists of contacts, log entries and
 * requested products. Each field maps to a snake_case key through @SerializedName, and Gson fills
 * each nested list by building one element of the declared type per JSON array entry. Getters and
 * setters pass values straight through with no checks or copies, so the object's lists are shared
 * by reference with whoever reads or sets them.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.account.AccountContacts;

import java.util.ArrayList;

public class ServiceRequestById {

    @SerializedName("account_address")
    @Expose
    private String accountAddress;
    @SerializedName("account_contact_detail")
    @Expose
    private ArrayList<AccountContacts> accountContactList;
    /**
     * account_contacts, account_contacts_mobile and account_contacts_name arrive as plain strings,
     * independent of the structured list above, and nothing here keeps them in step with it.
     */
    @SerializedName("account_contacts")
    @Expose
    private String accountContacts;
    @SerializedName("account_contacts_mobile")
    @Expose
    private String accountContactsMobile;
    @SerializedName("account_contacts_name")
    @Expose
    private String accountContactsName;
    /**
     * An absent key leaves this and the other int ids at 0, the same value a real id of 0 would
     * have.
     */
    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("company_id")
    @Expose
    private int companyId;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("crm_po_no")
    @Expose
    private String crmPoNo;
    /**
     * date and expected_service are raw strings with no parsing, so their format is whatever the
     * JSON holds.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("expected_service")
    @Expose
    private String expectedService;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("product_group_id")
    @Expose
    private int productGroupId;
    @SerializedName("product_group_name")
    @Expose
    private String productGroupName;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("service_person_id")
    @Expose
    private int servicePersonId;
    @SerializedName("service_person_name")
    @Expose
    private String servicePersonName;
    @SerializedName("service_request_by")
    @Expose
    private int serviceRequestBy;
    @SerializedName("service_request_by_customer")
    @Expose
    private String serviceRequestByCustomer;
    @SerializedName("service_request_by_name")
    @Expose
    private String serviceRequestByName;
    /**
     * Gson builds the declared ArrayList type from a JSON array; if the key is absent or null the
     * field stays null rather than empty, so callers should check before iterating.
     */
    @SerializedName("service_request_log")
    @Expose
    private ArrayList<Log> serviceRequestLog;
    /**
     * Each element is a ServiceRequestProduct read from the service_request_product array, and the
     * same null-when-absent rule applies.
     */
    @SerializedName("service_request_product")
    @Expose
    private ArrayList<ServiceRequestProduct> serviceRequestProductList;
    /**
     * Status is a free string rather than a fixed set, so code that branches on it must match the
     * exact text in the JSON.
     */
    @SerializedName("service_request_status")
    @Expose
    private String serviceRequestStatus;

    /**
     * @return The accountAddress
     */
    public String getAccountAddress() {
        return accountAddress;
    }

    /**
     * @return The accountContactList
     */
    public ArrayList<AccountContacts> getAccountContactList() {
        // Returns the stored list itself, not a copy, so adding or removing items through the
        // result changes this object's contents too.
        return accountContactList;
    }

    /**
     * @return The accountContacts
     */
    public String getAccountContacts() {
        return accountContacts;
    }

    /**
     * @return The accountContactsMobile
     */
    public String getAccountContactsMobile() {
        return accountContactsMobile;
    }

    /**
     * @return The accountContactsName
     */
    public String getAccountContactsName() {
        return accountContactsName;
    }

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
     * @return The companyId
     */
    public int getCompanyId() {
        return companyId;
    }

    /**
     * @return The companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @return The crmPoNo
     */
    public String getCrmPoNo() {
        return crmPoNo;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return The expectedService
     */
    public String getExpectedService() {
        return expectedService;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @return The productGroupId
     */
    public int getProductGroupId() {
        return productGroupId;
    }

    /**
     * @return The productGroupName
     */
    public String getProductGroupName() {
        return productGroupName;
    }

    /**
     * @return The remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @return The servicePersonId
     */
    public int getServicePersonId() {
        return servicePersonId;
    }

    /**
     * @return The servicePersonName
     */
    public String getServicePersonName() {
        return servicePersonName;
    }

    /**
     * @return The serviceRequestBy
     */
    public int getServiceRequestBy() {
        return serviceRequestBy;
    }

    /**
     * @return The serviceRequestByCustomer
     */
    public String getServiceRequestByCustomer() {
        return serviceRequestByCustomer;
    }

    /**
     * @return The serviceRequestByName
     */
    public String getServiceRequestByName() {
        return serviceRequestByName;
    }

    /**
     * @return The serviceRequestLog
     */
    public ArrayList<Log> getServiceRequestLog() {
        // Like the other list getters, hands back the live list, which may be null when the JSON
        // had no service_request_log key.
        return serviceRequestLog;
    }

    /**
     * @return The serviceRequestProductList
     */
    public ArrayList<ServiceRequestProduct> getServiceRequestProductList() {
        // Returns the live product list, or null when the key was absent, so calling size on the
        // result without a null check can throw.
        return serviceRequestProductList;
    }

    /**
     * @return The serviceRequestStatus
     */
    public String getServiceRequestStatus() {
        return serviceRequestStatus;
    }

    /**
     * @param accountAddress The account_address
     */
    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    /**
     * @param accountContactList The account_contact_detail
     */
    public void setAccountContactList(ArrayList<AccountContacts> accountContactList) {
        // Stores the caller's list reference directly, so later changes the caller makes to that
        // list show through this object.
        this.accountContactList = accountContactList;
    }

    /**
     * @param accountContacts The account_contacts
     */
    public void setAccountContacts(String accountContacts) {
        this.accountContacts = accountContacts;
    }

    /**
     * @param accountContactsMobile The account_contacts_mobile
     */
    public void setAccountContactsMobile(String accountContactsMobile) {
        this.accountContactsMobile = accountContactsMobile;
    }

    /**
     * @param accountContactsName The account_contacts_name
     */
    public void setAccountContactsName(String accountContactsName) {
        this.accountContactsName = accountContactsName;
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
     * @param companyId The company_id
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * @param companyName The company_name
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * @param crmPoNo The crm_po_no
     */
    public void setCrmPoNo(String crmPoNo) {
        this.crmPoNo = crmPoNo;
    }

    /**
     * @param date The date
     */
    public void setDate(String date) {
        // No validation is done, and whatever string is passed is what Gson writes under the date
        // key.
        this.date = date;
    }

    /**
     * @param expectedService The expected_service
     */
    public void setExpectedService(String expectedService) {
        this.expectedService = expectedService;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param productGroupId The product_group_id
     */
    public void setProductGroupId(int productGroupId) {
        this.productGroupId = productGroupId;
    }

    /**
     * @param productGroupName The product_group_name
     */
    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    /**
     * @param remark The remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @param servicePersonId The service_person_id
     */
    public void setServicePersonId(int servicePersonId) {
        this.servicePersonId = servicePersonId;
    }

    /**
     * @param servicePersonName The service_person_name
     */
    public void setServicePersonName(String servicePersonName) {
        this.servicePersonName = servicePersonName;
    }

    /**
     * @param serviceRequestBy The service_request_by
     */
    public void setServiceRequestBy(int serviceRequestBy) {
        this.serviceRequestBy = serviceRequestBy;
    }

    /**
     * @param serviceRequestByCustomer The service_request_by_customer
     */
    public void setServiceRequestByCustomer(String serviceRequestByCustomer) {
        this.serviceRequestByCustomer = serviceRequestByCustomer;
    }

    /**
     * @param serviceRequestByName The service_request_by_name
     */
    public void setServiceRequestByName(String serviceRequestByName) {
        this.serviceRequestByName = serviceRequestByName;
    }

    /**
     * @param serviceRequestLog The service_request_log
     */
    public void setServiceRequestLog(ArrayList<Log> serviceRequestLog) {
        // Keeps the given reference, so passing null clears the log and any later edit to the
        // passed list is seen here.
        this.serviceRequestLog = serviceRequestLog;
    }

    /**
     * @param serviceRequestProductList The service_request_product
     */
    public void setServiceRequestProductList(ArrayList<ServiceRequestProduct> serviceRequestProductList) {
        // Follows the same reference rule as the other list setters, and when this object is
        // written back to JSON, Gson serializes whatever list is held at that time.
        this.serviceRequestProductList = serviceRequestProductList;
    }

    /**
     * @param serviceRequestStatus The service_request_status
     */
    public void setServiceRequestStatus(String serviceRequestStatus) {
        // Only stores the value, and nothing here checks it against any known status.
        this.serviceRequestStatus = serviceRequestStatus;
    }
}
