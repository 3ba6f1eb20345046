package com.calbebex.sales.utils.searchablespinner;

import Q0.a_2;
import Q0.c_2;

/**
 * Holder for one selectable row. With the two-argument constructor displayName stays null, and the
 * dialog then falls back to name.
 */
public class SpinnerItem {

    @c_2("item_id")
    @a_2
    private long id;

    @c_2("item_name")
    @a_2
    private String name;

    @c_2("display_item_name")
    @a_2
    private String displayName;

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
