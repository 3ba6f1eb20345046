/*
 * Models a reply with a firstsync Data object, a list of Table entries under "tables", a Boolean
 * "flag", and a list of NTable entries under "n_tables", each NTable holding a name, a lastId and
 * a utp string.
 */
package com.calbebex.sales.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.calbebex.sales.model.firstsync.Data;
import com.calbebex.sales.model.firstsync.Table;

import java.util.ArrayList;
import java.util.List;

public class TableResponse {
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Gson builds this top-level class through its no-argument constructor, so these initializers
     * run: a reply without "tables" or "n_tables" leaves an empty list, while an explicit JSON
     * null sets the field to null.
     */
    @SerializedName("tables")
    @Expose
    private ArrayList<Table> tables = new ArrayList<>();
    /**
     * flag is a boxed Boolean, so when the key is absent it stays null and if (getFlag()) throws
     * NullPointerException.
     */
    @SerializedName("flag")
    @Expose
    private Boolean flag;
    @SerializedName("n_tables")
    @Expose
    private ArrayList<NTable> nTables = new ArrayList<>();

    public Data getData() {
        return data;
    }

    public Boolean getFlag() {
        return flag;
    }

    /**
     * Returns the same ArrayList typed only as List, while setNTables takes an ArrayList.
     */
    public List<NTable> getNTables() {
        return nTables;
    }

    public ArrayList<Table> getTables() {
        return tables;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setNTables(ArrayList<NTable> nTables) {
        this.nTables = nTables;
    }

    public void setTables(ArrayList<Table> tables) {
        this.tables = tables;
    }

    public class NTable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("last_id")
        @Expose
        private Integer lastId;
        @SerializedName("utp")
        @Expose
        private String utp;

        public Integer getLastId() {
            return lastId;
        }

        public String getName() {
            return name;
        }

        public String getUtp() {
            return utp;
        }

        public void setLastId(Integer lastId) {
            this.lastId = lastId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUtp(String utp) {
            this.utp = utp;
        }
    }
}
