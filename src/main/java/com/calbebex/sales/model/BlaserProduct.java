/*
 * Holds one product line of a service record as parsed from JSON by Gson. Each numeric id
 * (concentration, machine make, machine type, ph value, product) is paired with a name string that
 * comes from its own JSON key. The SerializedName keys bind each field to a snake_case JSON key,
 * and the getters and setters only read and write the fields, with no validation or conversion.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each int field stays 0 when its key is absent from the JSON, so a missing id reads the same as a
 * real id of zero. Each String field stays null in that case.
 */
public class BlaserProduct
{
    /**
     * Expose matters only to a Gson instance built to exclude fields without it. With such an
     * instance, a field lacking the annotation would be neither read nor written.
     */
    @SerializedName("appearance")
    @Expose
    private String appearance;

    @SerializedName("concentration_id")
    @Expose
    private int concentrationId;

    @SerializedName("concentration_name")
    @Expose
    private String concentrationName;

    @SerializedName("machine_make_id")
    @Expose
    private int machineMakeId;

    @SerializedName("machine_make_name")
    @Expose
    private String machineMakeName;

    /**
     * machine_no is kept as a String, so any letters or leading zeros in the JSON value are kept
     * unchanged.
     */
    @SerializedName("machine_no")
    @Expose
    private String machineNo;

    @SerializedName("machine_type_id")
    @Expose
    private int machineTypeId;

    @SerializedName("machine_type_name")
    @Expose
    private String machineTypeName;

    @SerializedName("ph_value_id")
    @Expose
    private int phValueId;

    @SerializedName("ph_value_name")
    @Expose
    private String phValueName;

    @SerializedName("product_id")
    @Expose
    private int productId;

    @SerializedName("product_name")
    @Expose
    private String productName;

    /**
     * service_product_id and sr_no are separate ints from product_id. Nothing here ties their
     * values together, so each is set or parsed on its own.
     */
    @SerializedName("service_product_id")
    @Expose
    private int serviceProductId;

    @SerializedName("sr_no")
    @Expose
    private int srNo;

    public String getAppearance()
    {
        return appearance;
    }

    public int getConcentrationId()
    {
        return concentrationId;
    }

    public String getConcentrationName()
    {
        return concentrationName;
    }

    public int getMachineMakeId()
    {
        return machineMakeId;
    }

    public String getMachineMakeName()
    {
        return machineMakeName;
    }

    public String getMachineNo()
    {
        return machineNo;
    }

    public int getMachineTypeId()
    {
        return machineTypeId;
    }

    public String getMachineTypeName()
    {
        return machineTypeName;
    }

    public int getPhValueId()
    {
        return phValueId;
    }

    public String getPhValueName()
    {
        return phValueName;
    }

    public int getProductId()
    {
        return productId;
    }

    public String getProductName()
    {
        return productName;
    }

    public int getServiceProductId()
    {
        return serviceProductId;
    }

    public int getSrNo()
    {
        return srNo;
    }

    /**
     * Setters assign the argument as given, including null for String fields, with no trimming or
     * range check.
     */
    public void setAppearance(String appearance)
    {
        this.appearance = appearance;
    }

    public void setConcentrationId(int concentrationId)
    {
        this.concentrationId = concentrationId;
    }

    public void setConcentrationName(String concentrationName)
    {
        this.concentrationName = concentrationName;
    }

    public void setMachineMakeId(int machineMakeId)
    {
        this.machineMakeId = machineMakeId;
    }

    public void setMachineMakeName(String machineMakeName)
    {
        this.machineMakeName = machineMakeName;
    }

    public void setMachineNo(String machineNo)
    {
        this.machineNo = machineNo;
    }

    public void setMachineTypeId(int machineTypeId)
    {
        this.machineTypeId = machineTypeId;
    }

    public void setMachineTypeName(String machineTypeName)
    {
        this.machineTypeName = machineTypeName;
    }

    public void setPhValueId(int phValueId)
    {
        this.phValueId = phValueId;
    }

    public void setPhValueName(String phValueName)
    {
        this.phValueName = phValueName;
    }

    public void setProductId(int productId)
    {
        this.productId = productId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setServiceProductId(int serviceProductId)
    {
        this.serviceProductId = serviceProductId;
    }

    public void setSrNo(int srNo)
    {
        this.srNo = srNo;
    }
}
