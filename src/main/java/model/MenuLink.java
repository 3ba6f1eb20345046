package model;

import json.Exposed;
import json.JsonName;

public class MenuLink {

    @Exposed
    @JsonName("left_id")
    private Integer leftId;

    @Exposed
    @JsonName("id")
    private Integer id;

    @Exposed
    @JsonName("name")
    private String name;

    public MenuLink(Integer leftId, Integer id, String name) {
        this.leftId = leftId;
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLeftId() {
        return leftId;
    }

    public String getName() {
        return name;
    }
}
