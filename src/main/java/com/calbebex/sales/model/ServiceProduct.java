package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each machine attribute arrives as an id plus a name: controller, make, model, type,
 * concentration and pH value. Each half is stored in its own field and no setter keeps a pair in
 * step. Changing an id without its name leaves the object describing two different things.
 */
public class ServiceProduct {

    @SerializedName("appearance")
    @Expose
    private String appearance;
    /**
     * concentrationId and concentrationName form one pair. An unset id reads 0 while the unset
     * name reads null, so callers must check each one separately.
     */
    @SerializedName("concentration_id")
    @Expose
    private int concentrationId;
    @SerializedName("concentration_name")
    @Expose
    private String concentrationName;
    /**
     * id, productId, serviceId and serviceRequestId are four separate ints. Each reads 0 until
     * set, and nothing here checks that they refer to related records.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The article, machine and serial numbers are Strings rather than ints. Leading zeros, letters
     * and separators are kept exactly as given, and none of them is parsed or validated.
     */
    @SerializedName("machine_article_no")
    @Expose
    private String machineArticleNo;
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
    @SerializedName("machine_no")
    @Expose
    private String machineNo;
    @SerializedName("machine_serial_no")
    @Expose
    private String machineSerialNo;
    @SerializedName("machine_type_id")
    @Expose
    private int machineTypeId;
    @SerializedName("machine_type_name")
    @Expose
    private String machineTypeName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ph_value_id")
    @Expose
    private int phValueId;
    @SerializedName("ph_value_name")
    @Expose
    private String phValueName;
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_serial_no")
    @Expose
    private String productSerialNo;
    @SerializedName("service_id")
    @Expose
    private int serviceId;
    @SerializedName("service_request_id")
    @Expose
    private int serviceRequestId;
    /**
     * serviceRequestWithDate is a single String. Nothing here splits it into a request and a date,
     * so any such split is up to the caller.
     */
    @SerializedName("service_request_with_date")
    @Expose
    private String serviceRequestWithDate;
    /**
     * srNo is an int that reads 0 when never set. Nothing here checks it for uniqueness or for a
     * gapless order across products.
     */
    @SerializedName("sr_no")
    @Expose
    private int srNo;
    /**
     * status is an int here, while ServiceRequest keeps its status as a String. There is no range
     * check, and the meaning of each value is not defined in this class.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * yearMfg is a String, so it is never checked as a year. Arithmetic on it needs parsing first,
     * and a null or non-numeric value must be handled at that point.
     */
    @SerializedName("year_mfg")
    @Expose
    private String yearMfg;

    /**
     * @return The appearance
     */
    public String getAppearance() {
        return appearance;
    }

    /**
     * @return The concentrationId
     */
    public int getConcentrationId() {
        return concentrationId;
    }

    /**
     * @return The concentrationName
     */
    public String getConcentrationName() {
        return concentrationName;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @return The machineArticleNo
     */
    public String getMachineArticleNo() {
        return machineArticleNo;
    }

    /**
     * @return The machineControllerId
     */
    public int getMachineControllerId() {
        return machineControllerId;
    }

    /**
     * @return The machineControllerName
     */
    public String getMachineControllerName() {
        return machineControllerName;
    }

    /**
     * @return The machineMakeId
     */
    public int getMachineMakeId() {
        return machineMakeId;
    }

    /**
     * @return The machineMakeName
     */
    public String getMachineMakeName() {
        return machineMakeName;
    }

    /**
     * @return The machineModelId
     */
    public int getMachineModelId() {
        return machineModelId;
    }

    /**
     * @return The machineModelName
     */
    public String getMachineModelName() {
        return machineModelName;
    }

    /**
     * @return The machineNo
     */
    public String getMachineNo() {
        return machineNo;
    }

    /**
     * @return The machineSerialNo
     */
    public String getMachineSerialNo() {
        return machineSerialNo;
    }

    /**
     * @return The machineTypeId
     */
    public int getMachineTypeId() {
        return machineTypeId;
    }

    /**
     * @return The machineTypeName
     */
    public String getMachineTypeName() {
        return machineTypeName;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The phValueId
     */
    public int getPhValueId() {
        return phValueId;
    }

    /**
     * @return The phValueName
     */
    public String getPhValueName() {
        return phValueName;
    }

    /**
     * @return The productId
     */
    public int getProductId() {
        return productId;
    }

    /**
     * @return The productSerialNo
     */
    public String getProductSerialNo() {
        return productSerialNo;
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
     * @return The serviceRequestWithDate
     */
    public String getServiceRequestWithDate() {
        return serviceRequestWithDate;
    }

    /**
     * @return The srNo
     */
    public int getSrNo() {
        return srNo;
    }

    /**
     * @return The status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @return The yearMfg
     */
    public String getYearMfg() {
        return yearMfg;
    }

    /**
     * @param appearance The appearance
     */
    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    /**
     * @param concentrationId The concentration_id
     */
    public void setConcentrationId(int concentrationId) {
        this.concentrationId = concentrationId;
    }

    /**
     * @param concentrationName The concentration_name
     */
    public void setConcentrationName(String concentrationName) {
        this.concentrationName = concentrationName;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param machineArticleNo The machine_article_no
     */
    public void setMachineArticleNo(String machineArticleNo) {
        this.machineArticleNo = machineArticleNo;
    }

    /**
     * @param machineControllerId The machine_controller_id
     */
    public void setMachineControllerId(int machineControllerId) {
        this.machineControllerId = machineControllerId;
    }

    /**
     * @param machineControllerName The machine_controller_name
     */
    public void setMachineControllerName(String machineControllerName) {
        this.machineControllerName = machineControllerName;
    }

    /**
     * @param machineMakeId The machine_make_id
     */
    public void setMachineMakeId(int machineMakeId) {
        this.machineMakeId = machineMakeId;
    }

    /**
     * @param machineMakeName The machine_make_name
     */
    public void setMachineMakeName(String machineMakeName) {
        this.machineMakeName = machineMakeName;
    }

    /**
     * @param machineModelId The machine_model_id
     */
    public void setMachineModelId(int machineModelId) {
        this.machineModelId = machineModelId;
    }

    /**
     * @param machineModelName The machine_model_name
     */
    public void setMachineModelName(String machineModelName) {
        this.machineModelName = machineModelName;
    }

    /**
     * @param machineNo The machine_no
     */
    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    /**
     * @param machineSerialNo The machine_serial_no
     */
    public void setMachineSerialNo(String machineSerialNo) {
        this.machineSerialNo = machineSerialNo;
    }

    /**
     * @param machineTypeId The machine_type_id
     */
    public void setMachineTypeId(int machineTypeId) {
        this.machineTypeId = machineTypeId;
    }

    /**
     * @param machineTypeName The machine_type_name
     */
    public void setMachineTypeName(String machineTypeName) {
        this.machineTypeName = machineTypeName;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param phValueId The ph_value_id
     */
    public void setPhValueId(int phValueId) {
        this.phValueId = phValueId;
    }

    /**
     * @param phValueName The ph_value_name
     */
    public void setPhValueName(String phValueName) {
        this.phValueName = phValueName;
    }

    /**
     * @param productId The product_id
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * @param productSerialNo The product_serial_no
     */
    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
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
     * @param serviceRequestWithDate The service_request_with_date
     */
    public void setServiceRequestWithDate(String serviceRequestWithDate) {
        this.serviceRequestWithDate = serviceRequestWithDate;
    }

    /**
     * @param srNo The sr_no
     */
    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    /**
     * @param status The status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @param yearMfg The year_mfg
     */
    public void setYearMfg(String yearMfg) {
        this.yearMfg = yearMfg;
    }
}
