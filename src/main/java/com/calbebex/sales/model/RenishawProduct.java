/*
 * Holds one product line of a service record as parsed from JSON by Gson, with more machine detail
 * than the other product models. It gives the machine controller, make, model and type both by id
 * and by name, and adds a product serial number and a service request id and label. Each id field
 * has a matching name field filled from its own JSON key, and nothing here checks that the two
 * agree. Getters and setters only read and write the fields.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenishawProduct
{
    /**
     * Ids are primitive ints, so an absent key leaves 0. Names are Strings and stay null in that
     * case, which means a caller can see a missing name but not a missing id.
     */
    @SerializedName("machine_controller_id")
    @Expose
    private int machineControllerId;

    @SerializedName("machine_controller_name")
    @Expose
    private String machineControllerName;

    @SerializedName("machine_make_id")
    @Expose
    private int machineMakeId;

    @SerializedName("machine_make_name")
    @Expose
    private String machineMakeName;

    @SerializedName("machine_model_id")
    @Expose
    private int machineModelId;

    @SerializedName("machine_model_name")
    @Expose
    private String machineModelName;

    /**
     * machine_no and product_serial_no are Strings, so any letters or leading zeros in the JSON
     * are kept exactly.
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

    @SerializedName("product_id")
    @Expose
    private int productId;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_serial_no")
    @Expose
    private String productSerialNo;

    @SerializedName("service_product_id")
    @Expose
    private int serviceProductId;

    /**
     * service_request_with_date is a separate String from the JSON and is not derived from
     * service_request_id here. The two can therefore disagree if only one is set.
     */
    @SerializedName("service_request_id")
    @Expose
    private int serviceRequestId;

    @SerializedName("service_request_with_date")
    @Expose
    private String serviceRequestWithDate;

    /**
     * sr_no is an int with no ordering or uniqueness rule enforced in this class.
     */
    @SerializedName("sr_no")
    @Expose
    private int srNo;

    public int getMachineControllerId()
    {
        return machineControllerId;
    }

    public String getMachineControllerName()
    {
        return machineControllerName;
    }

    public int getMachineMakeId()
    {
        return machineMakeId;
    }

    public String getMachineMakeName()
    {
        return machineMakeName;
    }

    public int getMachineModelId()
    {
        return machineModelId;
    }

    public String getMachineModelName()
    {
        return machineModelName;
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

    public int getProductId()
    {
        return productId;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getProductSerialNo()
    {
        return productSerialNo;
    }

    public int getServiceProductId()
    {
        return serviceProductId;
    }

    public int getServiceRequestId()
    {
        return serviceRequestId;
    }

    public String getServiceRequestWithDate()
    {
        return serviceRequestWithDate;
    }

    public int getSrNo()
    {
        return srNo;
    }

    /**
     * Setters store values as given, accepting null names and any int id, negatives included.
     */
    public void setMachineControllerId(int machineControllerId)
    {
        this.machineControllerId = machineControllerId;
    }

    public void setMachineControllerName(String machineControllerName)
    {
        this.machineControllerName = machineControllerName;
    }

    public void setMachineMakeId(int machineMakeId)
    {
        this.machineMakeId = machineMakeId;
    }

    public void setMachineMakeName(String machineMakeName)
    {
        this.machineMakeName = machineMakeName;
    }

    public void setMachineModelId(int machineModelId)
    {
        this.machineModelId = machineModelId;
    }

    public void setMachineModelName(String machineModelName)
    {
        this.machineModelName = machineModelName;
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

    public void setProductId(int productId)
    {
        this.productId = productId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setProductSerialNo(String productSerialNo)
    {
        this.productSerialNo = productSerialNo;
    }

    public void setServiceProductId(int serviceProductId)
    {
        this.serviceProductId = serviceProductId;
    }

    public void setServiceRequestId(int serviceRequestId)
    {
        this.serviceRequestId = serviceRequestId;
    }

    public void setServiceRequestWithDate(String serviceRequestWithDate)
    {
        this.serviceRequestWithDate = serviceRequestWithDate;
    }

    public void setSrNo(int srNo)
    {
        this.srNo = srNo;
    }
}
