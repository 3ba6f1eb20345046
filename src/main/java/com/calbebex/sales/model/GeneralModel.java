/*
 * Gson fills id and name from the "id" and "name" keys; there are no setters, so only
 * deserialization sets them.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An id and a name: the shape of every lookup list the server sends without a class of its own.
 */
public class GeneralModel {

    /**
     * Both fields stay null when the server leaves the key out.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Integer, not int: callers pass it to raw lists' remove, which must stay remove(Object).
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
