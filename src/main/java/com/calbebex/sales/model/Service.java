package com.calbebex.sales.model;

import Q0.Serialized;
import Q0.SerializedKey;

/**
 * Shares its keys with ServiceById, which adds names, dates and lists. Keep the key strings
 * identical in both if either changes.
 */
public class Service
{
    @Serialized
    @SerializedKey("account_contacts")
    private String accountContacts;

    /**
     * All id fields are primitive ints, so a missing value reads as 0 rather than null.
     */
    @Serialized
    @SerializedKey("account_id")
    private int accountId;

    @Serialized
    @SerializedKey("account_name")
    private String accountName;

    @Serialized
    @SerializedKey("company_id")
    private int companyId;

    @Serialized
    @SerializedKey("id")
    private int id;

    @Serialized
    @SerializedKey("product_category_id")
    private int productCategoryId;

    @Serialized
    @SerializedKey("product_group_id")
    private int productGroupId;

    @Serialized
    @SerializedKey("service_by")
    private int serviceBy;

    @Serialized
    @SerializedKey("service_for")
    private String serviceFor;

    /**
     * serviceStatus is a free String, and no set of allowed states is enforced here.
     */
    @Serialized
    @SerializedKey("service_status")
    private String serviceStatus;

    @Serialized
    @SerializedKey("service_type_id")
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
