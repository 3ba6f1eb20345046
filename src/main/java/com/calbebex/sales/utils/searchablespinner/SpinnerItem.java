/*
 * Holds one selectable row: an id, a name and an optional display name. Gson maps the JSON keys
 * item_id, item_name and display_item_name onto these fields. The dialog shows displayName when it
 * is non-empty and name otherwise.
 */
package com.calbebex.sales.utils.searchablespinner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpinnerItem {

    @SerializedName("item_id")
    @Expose
    private long id;

    @SerializedName("item_name")
    @Expose
    private String name;

    @SerializedName("display_item_name")
    @Expose
    private String displayName;

    /**
     * This form leaves displayName null, so the name is what gets displayed.
     */
    public SpinnerItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SpinnerItem(long id, String name, String displayName) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
