/*
 * Read-only holder that Gson fills from the "id", "name" and "service_for" keys.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service type. serviceFor (e.g. "blaser", "zoller") picks the layout of a service's product rows.
 */
public class ServiceType {

    /**
     * A primitive int, so a missing "id" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Null when the server omits "service_for".
     */
    @Expose
    @SerializedName("service_for")
    private String serviceFor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServiceFor() {
        return serviceFor;
    }
}
