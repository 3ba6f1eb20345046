/*
 * Groups a set of selected item ids under one data id, with JSON names for Gson. FilterPrefs fills
 * the SparseIntArray with each id as both key and value.
 */
package model;

import android.util.SparseIntArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemSelection{

    @Expose
    @SerializedName("data_id")
    private Integer dataId;

    @Expose
    @SerializedName("item_id")
    private SparseIntArray itemIds = new SparseIntArray();

    /**
     * Stores the passed array by reference, replacing the default empty one.
     */
    public ItemSelection(Integer dataId, SparseIntArray itemIds) {
        this.dataId = dataId;
        this.itemIds = itemIds;
    }

    public SparseIntArray getItemIds() {
        return itemIds;
    }
}
