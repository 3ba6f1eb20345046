/*
 * Holds the full detail of one service record as parsed from JSON by Gson. It combines flat
 * account, company, product-category, product-group and service-type fields with three nested
 * lists: account contacts, log entries and service products. Gson builds each list from a JSON
 * array, creating AccountContacts, Log and ServiceProduct objects. Most ids come with a matching
 * name field, and the getters return the stored objects themselves, so a caller that edits a
 * returned list edits this object. Nothing here validates dates, statuses or whether ids and names
 * match.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.account.AccountContacts;

import java.util.ArrayList;

public class ServiceById
{

    @Expose
    @SerializedName("account_address")
    private String accountAddress;

    /**
     * account_contact_detail is a JSON array of contact objects, while account_contacts and the
     * three account_contacts strings below are separate flat values. Gson fills the two forms
     * independently, so they can differ.
     */
    @Expose
    @SerializedName("account_contact_detail")
    private ArrayList<AccountContacts> accountContactList;

    @SerializedName("account_contacts")
    @Expose
    private String accountContacts;

    @SerializedName("account_contacts_email")
    @Expose
    private String accountContactsEmail;

    @SerializedName("account_contacts_mobile")
    @Expose
    private String accountContactsMobile;

    @SerializedName("account_contacts_name")
    @Expose
    private String accountContactsName;

    @SerializedName("account_email")
    @Expose
    private String accountEmail;

    /**
     * Primitive int ids read as 0 when their key is missing, while the String and list fields read
     * as null.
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

    /**
     * date and next_inspection_date are kept as raw strings. Nothing here parses them or checks
     * that the inspection date comes after the service date.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("next_inspection_date")
    @Expose
    private String nextInspectionDate;

    @SerializedName("product_category_id")
    @Expose
    private int productCategoryId;

    @SerializedName("product_category_name")
    @Expose
    private String productCategoryName;

    @SerializedName("product_group_id")
    @Expose
    private int productGroupId;

    @SerializedName("product_group_name")
    @Expose
    private String productGroupName;

    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * service_by holds the int id and service_by_name its display text, each read from its own
     * key.
     */
    @SerializedName("service_by")
    @Expose
    private int serviceBy;

    @SerializedName("service_by_name")
    @Expose
    private String serviceByName;

    @SerializedName("service_for")
    @Expose
    private String serviceFor;

    /**
     * service_log entries are Log objects, so each can carry log_by_name and account_name, which
     * Log keeps in memory but does not write to its local table.
     */
    @SerializedName("service_log")
    @Expose
    private ArrayList<Log> serviceLog;

    /**
     * service_product is typed as ServiceProduct, not as BlaserProduct, RegofixProduct or
     * RenishawProduct, so Gson builds ServiceProduct objects from this array.
     */
    @SerializedName("service_product")
    @Expose
    private ArrayList<ServiceProduct> serviceProduct;

    /**
     * service_status is free text, and no set of allowed values is enforced.
     */
    @SerializedName("service_status")
    @Expose
    private String serviceStatus;

    @SerializedName("service_type_id")
    @Expose
    private int serviceTypeId;

    @SerializedName("service_type_name")
    @Expose
    private String serviceTypeName;

    public String getAccountAddress()
    {
        return accountAddress;
    }

    /**
     * Returns the list field itself, not a copy, and null when the JSON had no
     * account_contact_detail key. Callers should check for null before iterating.
     */
    public ArrayList<AccountContacts> getAccountContactList()
    {
        return accountContactList;
    }

    public String getAccountContacts()
    {
        return accountContacts;
    }

    public String getAccountContactsEmail()
    {
        return accountContactsEmail;
    }

    public String getAccountContactsMobile()
    {
        return accountContactsMobile;
    }

    public String getAccountContactsName()
    {
        return accountContactsName;
    }

    public String getAccountEmail()
    {
        return accountEmail;
    }

    public int getAccountId()
    {
        return accountId;
    }

    public String getAccountName()
    {
        return accountName;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public String getDate()
    {
        return date;
    }

    public int getId()
    {
        return id;
    }

    public String getNextInspectionDate()
    {
        return nextInspectionDate;
    }

    public int getProductCategoryId()
    {
        return productCategoryId;
    }

    public String getProductCategoryName()
    {
        return productCategoryName;
    }

    public int getProductGroupId()
    {
        return productGroupId;
    }

    public String getProductGroupName()
    {
        return productGroupName;
    }

    public String getRemark()
    {
        return remark;
    }

    public int getServiceBy()
    {
        return serviceBy;
    }

    public String getServiceByName()
    {
        return serviceByName;
    }

    public String getServiceFor()
    {
        return serviceFor;
    }

    /**
     * Returns the stored list, or null if service_log was absent. An empty JSON array gives an
     * empty list instead.
     */
    public ArrayList<Log> getServiceLog()
    {
        return serviceLog;
    }

    /**
     * Returns the stored list, or null if service_product was missing, so a loop over it needs a
     * null check.
     */
    public ArrayList<ServiceProduct> getServiceProduct()
    {
        return serviceProduct;
    }

    public String getServiceStatus()
    {
        return serviceStatus;
    }

    public int getServiceTypeId()
    {
        return serviceTypeId;
    }

    public String getServiceTypeName()
    {
        return serviceTypeName;
    }

    public void setAccountAddress(String accountAddress)
    {
        this.accountAddress = accountAddress;
    }

    /**
     * List setters keep the passed reference, so any later change the caller makes to that list
     * shows up through this object.
     */
    public void setAccountContactList(ArrayList<AccountContacts> accountContactList)
    {
        this.accountContactList = accountContactList;
    }

    public void setAccountContacts(String accountContacts)
    {
        this.accountContacts = accountContacts;
    }

    public void setAccountContactsEmail(String accountContactsEmail)
    {
        this.accountContactsEmail = accountContactsEmail;
    }

    public void setAccountContactsMobile(String accountContactsMobile)
    {
        this.accountContactsMobile = accountContactsMobile;
    }

    public void setAccountContactsName(String accountContactsName)
    {
        this.accountContactsName = accountContactsName;
    }

    public void setAccountEmail(String accountEmail)
    {
        this.accountEmail = accountEmail;
    }

    public void setAccountId(int accountId)
    {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
    }

    public void setCompanyId(int companyId)
    {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setNextInspectionDate(String nextInspectionDate)
    {
        this.nextInspectionDate = nextInspectionDate;
    }

    public void setProductCategoryId(int productCategoryId)
    {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCategoryName(String productCategoryName)
    {
        this.productCategoryName = productCategoryName;
    }

    public void setProductGroupId(int productGroupId)
    {
        this.productGroupId = productGroupId;
    }

    public void setProductGroupName(String productGroupName)
    {
        this.productGroupName = productGroupName;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setServiceBy(int serviceBy)
    {
        this.serviceBy = serviceBy;
    }

    public void setServiceByName(String serviceByName)
    {
        this.serviceByName = serviceByName;
    }

    public void setServiceFor(String serviceFor)
    {
        this.serviceFor = serviceFor;
    }

    public void setServiceLog(ArrayList<Log> serviceLog)
    {
        this.serviceLog = serviceLog;
    }

    public void setServiceProduct(ArrayList<ServiceProduct> serviceProduct)
    {
        this.serviceProduct = serviceProduct;
    }

    public void setServiceStatus(String serviceStatus)
    {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceTypeId(int serviceTypeId)
    {
        this.serviceTypeId = serviceTypeId;
    }

    public void setServiceTypeName(String serviceTypeName)
    {
        this.serviceTypeName = serviceTypeName;
    }
}
