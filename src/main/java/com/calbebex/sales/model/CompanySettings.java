/*
 * Carries a company's settings as parsed from JSON by Gson: an id, a track_user int, a utp string,
 * the company id and the work-time start and end strings, plus the name of the table these
 * settings map to.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySettings {
    /**
     * The table name sits beside the model so other code can refer to one constant instead of
     * repeating the string.
     */
    public static final String TABLE_COMPANY_SETTINGS = "company_settings";

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("track_user")
    @Expose
    private int trackUser;

    @SerializedName("utp")
    @Expose
    private String utp;

    @SerializedName("company_id")
    @Expose
    private int companyId;

    /**
     * Work times are kept as raw strings and nothing here parses or checks their format, so any
     * comparison with the clock must parse them first.
     */
    @SerializedName("work_time_start")
    @Expose
    private String workTimeStart;

    @SerializedName("work_time_end")
    @Expose
    private String workTimeEnd;

    public int getCompanyId() {
        return companyId;
    }

    public int getId() {
        return id;
    }

    public int getTrackUser() {
        return trackUser;
    }

    public String getUtp() {
        return utp;
    }

    public String getWorkTimeEnd() {
        return workTimeEnd;
    }

    public String getWorkTimeStart() {
        return workTimeStart;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTrackUser(int trackUser) {
        this.trackUser = trackUser;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setWorkTimeEnd(String workTimeEnd) {
        this.workTimeEnd = workTimeEnd;
    }

    public void setWorkTimeStart(String workTimeStart) {
        this.workTimeStart = workTimeStart;
    }
}
