package model;

import java.util.ArrayList;

import json.Exposed;
import json.JsonName;

public class RightMenu {
    @Exposed
    @JsonName("id")
    private Integer id;
    @Exposed
    @JsonName("name")
    private String name;
    @Exposed
    @JsonName("type")
    private String type;
    @Exposed
    @JsonName("right_menu_list")
    private ArrayList<MenuLink> rightMenuList = new ArrayList<>();
    @Exposed
    @JsonName("count")
    private int count;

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
