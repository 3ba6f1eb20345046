/*
 * Serves as one shared Gson target for many server replies: each reply can carry "result" and
 * "message", plus whichever lookup lists or payload it returns. Most lists hold GeneralModel under
 * different keys, such as "account", "company", "machine_type" or "product", while services,
 * service requests, service types and account contacts use their own model classes. The "data" key
 * maps to the firstsync Data type, not to the nested Data class of InsertedServerResponse. No
 * field has an initializer, so any key absent from a reply stays null, and callers must null-check
 * the list they expect before iterating.
 */
package com.calbebex.sales.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.GeneralModel;
import com.calbebex.sales.model.Service;
import com.calbebex.sales.model.ServiceRequest;
import com.calbebex.sales.model.ServiceType;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.firstsync.Data;

import java.util.ArrayList;

public class CommonResponse {
    /**
     * result and message are plain strings; nothing here checks or interprets them, so callers
     * decide what counts as success.
     */
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * serviceList and serviceRequestList hold full Service and ServiceRequest records, while the
     * "service_no" and "service_request_no" keys further down carry GeneralModel entries.
     */
    @SerializedName("service_all")
    @Expose
    private ArrayList<Service> serviceList;
    @SerializedName("service_request_all")
    @Expose
    private ArrayList<ServiceRequest> serviceRequestList;
    /**
     * Uses the same key as the account_contacts list in InsertedServerResponse.Data, but here
     * there is no initializer, so it can be null.
     */
    @SerializedName("account_contacts")
    @Expose
    private ArrayList<AccountContacts> accountContacts;
    @SerializedName("account")
    @Expose
    private ArrayList<GeneralModel> accountList;
    /**
     * Here "company" is a list of GeneralModel, whereas OutstandingResponse maps the same key to a
     * list of Company, so the class the entries become depends on which response type the caller
     * deserializes into.
     */
    @SerializedName("company")
    @Expose
    private ArrayList<GeneralModel> companyList;
    @SerializedName("machine_type")
    @Expose
    private ArrayList<GeneralModel> machineTypeList;
    @SerializedName("machine_model")
    @Expose
    private ArrayList<GeneralModel> machineModelList;
    @SerializedName("machine_make")
    @Expose
    private ArrayList<GeneralModel> machineMakeList;
    @SerializedName("machine_controller")
    @Expose
    private ArrayList<GeneralModel> machineControllerList;
    /**
     * Getter and setter names follow the Java field names, not the JSON keys; e.g. the key
     * "product" is reached through getProductNameList().
     */
    @SerializedName("product")
    @Expose
    private ArrayList<GeneralModel> productNameList;
    @SerializedName("product_category")
    @Expose
    private ArrayList<GeneralModel> productCategoryList;
    @SerializedName("service_person")
    @Expose
    private ArrayList<GeneralModel> servicePersonList;
    @SerializedName("concentration")
    @Expose
    private ArrayList<GeneralModel> concentrationList;
    @SerializedName("ph_value")
    @Expose
    private ArrayList<GeneralModel> phValueList;
    /**
     * serviceTypeList uses ServiceType rather than GeneralModel, so its entries carry whatever
     * fields that class declares.
     */
    @SerializedName("service_type")
    @Expose
    private ArrayList<ServiceType> serviceTypeList;
    /**
     * serviceRequestNo has a singular name but holds a GeneralModel list, just like serviceNoList
     * under "service_no".
     */
    @SerializedName("service_request_no")
    @Expose
    private ArrayList<GeneralModel> serviceRequestNo;
    @SerializedName("service_no")
    @Expose
    private ArrayList<GeneralModel> serviceNoList;
    @SerializedName("product_group")
    @Expose
    private ArrayList<GeneralModel> productGroupList;
    /**
     * data is a single object, not a list, and shares its type with TableResponse's data, so one
     * class describes that payload in both responses.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Getters hand back the stored list itself, so adding to it changes this response object.
     */
    public ArrayList<AccountContacts> getAccountContacts() {
        return accountContacts;
    }

    public ArrayList<GeneralModel> getAccountList() {
        return accountList;
    }

    public ArrayList<GeneralModel> getCompanyList() {
        return companyList;
    }

    public ArrayList<GeneralModel> getConcentrationList() {
        return concentrationList;
    }

    public Data getData() {
        return data;
    }

    public ArrayList<GeneralModel> getMachineControllerList() {
        return machineControllerList;
    }

    public ArrayList<GeneralModel> getMachineMakeList() {
        return machineMakeList;
    }

    public ArrayList<GeneralModel> getMachineModelList() {
        return machineModelList;
    }

    public ArrayList<GeneralModel> getMachineTypeList() {
        return machineTypeList;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<GeneralModel> getPhValueList() {
        return phValueList;
    }

    public ArrayList<GeneralModel> getProductCategoryList() {
        return productCategoryList;
    }

    public ArrayList<GeneralModel> getProductGroupList() {
        return productGroupList;
    }

    public ArrayList<GeneralModel> getProductNameList() {
        return productNameList;
    }

    public String getResult() {
        return result;
    }

    public ArrayList<Service> getServiceList() {
        return serviceList;
    }

    public ArrayList<GeneralModel> getServiceNoList() {
        return serviceNoList;
    }

    public ArrayList<GeneralModel> getServicePersonList() {
        return servicePersonList;
    }

    public ArrayList<ServiceRequest> getServiceRequestList() {
        return serviceRequestList;
    }

    public ArrayList<GeneralModel> getServiceRequestNo() {
        return serviceRequestNo;
    }

    public ArrayList<ServiceType> getServiceTypeList() {
        return serviceTypeList;
    }

    /**
     * Setters replace the list reference outright rather than merging into an existing list, and
     * passing null clears it.
     */
    public void setAccountContacts(ArrayList<AccountContacts> accountContacts) {
        this.accountContacts = accountContacts;
    }

    public void setAccountList(ArrayList<GeneralModel> accountList) {
        this.accountList = accountList;
    }

    public void setCompanyList(ArrayList<GeneralModel> companyList) {
        this.companyList = companyList;
    }

    public void setConcentrationList(ArrayList<GeneralModel> concentrationList) {
        this.concentrationList = concentrationList;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMachineControllerList(ArrayList<GeneralModel> machineControllerList) {
        this.machineControllerList = machineControllerList;
    }

    public void setMachineMakeList(ArrayList<GeneralModel> machineMakeList) {
        this.machineMakeList = machineMakeList;
    }

    public void setMachineModelList(ArrayList<GeneralModel> machineModelList) {
        this.machineModelList = machineModelList;
    }

    public void setMachineTypeList(ArrayList<GeneralModel> machineTypeList) {
        this.machineTypeList = machineTypeList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhValueList(ArrayList<GeneralModel> phValueList) {
        this.phValueList = phValueList;
    }

    public void setProductCategoryList(ArrayList<GeneralModel> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }

    public void setProductGroupList(ArrayList<GeneralModel> productGroupList) {
        this.productGroupList = productGroupList;
    }

    public void setProductNameList(ArrayList<GeneralModel> productNameList) {
        this.productNameList = productNameList;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setServiceList(ArrayList<Service> serviceList) {
        this.serviceList = serviceList;
    }

    public void setServiceNoList(ArrayList<GeneralModel> serviceNoList) {
        this.serviceNoList = serviceNoList;
    }

    public void setServicePersonList(ArrayList<GeneralModel> servicePersonList) {
        this.servicePersonList = servicePersonList;
    }

    public void setServiceRequestList(ArrayList<ServiceRequest> serviceRequestList) {
        this.serviceRequestList = serviceRequestList;
    }

    public void setServiceRequestNo(ArrayList<GeneralModel> serviceRequestNo) {
        this.serviceRequestNo = serviceRequestNo;
    }

    public void setServiceTypeList(ArrayList<ServiceType> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }
}
