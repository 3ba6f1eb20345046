/*
 * Read-only holder of an id, a leftId and a name, whose fields map to snake_case JSON keys for
 * Gson. All three fields are references and may be null.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuLink {

    @Expose
    @SerializedName("left_id")
    private Integer leftId;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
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
