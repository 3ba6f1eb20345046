/*
 * Top-level object of a first sync response, mapped by Gson through SerializedName keys. The table
 * lists sit in a Data under "data", beside a current_utp string, a Boolean flag, a software_table
 * list of strings and a tables list of Table entries.
 */
package com.calbebex.sales.model.firstsync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FirstSync {

    @Expose
    @SerializedName("current_utp")
    private String currentUtp;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("flag")
    private Boolean flag;
    @Expose
    @SerializedName("software_table")
    private ArrayList<String> softwareTable;
    /**
     * All fields here start null, unlike Data's lists, so each getter can return null when its key
     * is absent.
     */
    @Expose
    @SerializedName("tables")
    private List<Table> tables = null;


    public String getCurrentUtp() {
        return currentUtp;
    }

    /**
     * Its setter is named setData, not setFirstSyncData.
     */
    public Data getFirstSyncData() {
        return data;
    }

    public Boolean getFlag() {
        return flag;
    }

    public ArrayList<String> getSoftwareTable() {
        return softwareTable;
    }

    public List<Table> getTables() {
        return tables;
    }

    public void setCurrentUtp(String currentUtp) {
        this.currentUtp = currentUtp;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setSoftwareTable(ArrayList<String> softwareTable) {
        this.softwareTable = softwareTable;
    }

    public void setTables(List<Table> tables) {
        this.tables = tables;
    }
}
