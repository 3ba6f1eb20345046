/*
 * Gson-mapped user profile nested in the login reply under "profile", carrying email, name,
 * staff_id and user_id.
 */
package com.calbebex.sales.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Keeps the snake_case name staff_id, so the accessors are getStaff_id and setStaff_id. Boxed,
     * so it is null when the key is missing.
     */
    @Expose
    @SerializedName("staff_id")
    private Integer staff_id;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("name")
    private String name;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public Integer getStaff_id() {
        return staff_id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStaff_id(Integer staff_id) {
        this.staff_id = staff_id;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Table name "profile". This class defines no schema, insert or ContentValues for it.
     */
    public static final String TABLE_PROFILE = "profile";
}
