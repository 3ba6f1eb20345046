/*
 * Holds a menu's id, name, type, its list of MenuLink entries and a count, mapped to JSON keys for
 * Gson. count is the only field that has a setter.
 */
package model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RightMenu {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("right_menu_list")
    private ArrayList<MenuLink> rightMenuList = new ArrayList<>();
    @Expose
    @SerializedName("count")
    private int count;

    /**
     * count arrives as an Integer and is unboxed into the int field, so passing null throws
     * NullPointerException. The list is kept by reference, so later changes by the caller show
     * through getRightMenuList.
     */
    public RightMenu(Integer id, String name, String type, ArrayList<MenuLink> rightMenuList, Integer count) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.rightMenuList = rightMenuList;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList getRightMenuList() {
        return rightMenuList;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
