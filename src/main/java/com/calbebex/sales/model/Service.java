/*
 * Holds a summary of one service record as parsed from JSON by Gson. The account, company, product
 * category, product group, service type and service_by are kept as int ids, alongside account
 * name, account contacts, service_for and service_status as strings. Compared with ServiceById, it
 * has no name fields for product category, product group, service type or service_by, and no
 * product or log lists. Getters and setters read and write the fields directly.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service
{
    /**
     * account_contacts is a single String, not a list of contact objects, and this class does no
     * splitting or parsing of it.
     */
    @Expose
    @SerializedName("account_contacts")
    private String accountContacts;

    @Expose
    @SerializedName("account_id")
    private int accountId;

    @Expose
    @SerializedName("account_name")
    private String accountName;

    @Expose
    @SerializedName("company_id")
    private int companyId;

    /**
     * All id fields are primitive ints, so a record missing any of these keys is read as id 0 with
     * no error from Gson.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("product_category_id")
    private int productCategoryId;

    @Expose
    @SerializedName("product_group_id")
    private int productGroupId;

    /**
     * service_by is an int id only; the matching name field exists only in ServiceById as
     * service_by_name.
     */
    @Expose
    @SerializedName("service_by")
    private int serviceBy;

    @Expose
    @SerializedName("service_for")
    private String serviceFor;

    /**
     * service_status is free text from the JSON, and no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("service_status")
    private String serviceStatus;

    @Expose
    @SerializedName("service_type_id")
    private int serviceTypeId;

    public String getAccountContacts()
    {
        return accountContacts;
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

    public int getId()
    {
        return id;
    }

    public int getProductCategoryId()
    {
        return productCategoryId;
    }

    public int getProductGroupId()
    {
        return productGroupId;
    }

    public int getServiceBy()
    {
        return serviceBy;
    }

    public String getServiceFor()
    {
        return serviceFor;
    }

    public String getServiceStatus()
    {
        return serviceStatus;
    }

    public int getServiceTypeId()
    {
        return serviceTypeId;
    }

    public void setAccountContacts(String accountContacts)
    {
        this.accountContacts = accountContacts;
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

    public void setId(int id)
    {
        this.id = id;
    }

    public void setProductCategoryId(int productCategoryId)
    {
        this.productCategoryId = productCategoryId;
    }

    public void setProductGroupId(int productGroupId)
    {
        this.productGroupId = productGroupId;
    }

    public void setServiceBy(int serviceBy)
    {
        this.serviceBy = serviceBy;
    }

    public void setServiceFor(String serviceFor)
    {
        this.serviceFor = serviceFor;
    }

    public void setServiceStatus(String serviceStatus)
    {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceTypeId(int serviceTypeId)
    {
        this.serviceTypeId = serviceTypeId;
    }
}
