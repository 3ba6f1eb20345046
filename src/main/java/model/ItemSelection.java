package model;

import android.util.SparseIntArray;

import json.Exposed;
import json.JsonName;

public class ItemSelection{

    @Exposed
    @JsonName("data_id")
    private Integer dataId;

    @Exposed
    @JsonName("item_id")
    private SparseIntArray itemIds = new SparseIntArray();

    public ItemSelection(Integer dataId, SparseIntArray itemIds) {
        this.dataId = dataId;
        this.itemIds = itemIds;
    }

    public SparseIntArray getItemIds() {
        return itemIds;
    }
}
