package com.calbebex.sales.model;

import Q0.Serialized;
import Q0.SerializedKey;

/**
 * trackUser is an int, not a boolean, so any value passes through unchanged, not only 0 or 1.
 */
public class CompanySettings {
    /**
     * Any query that names this table takes its name from this constant, so changing it changes
     * the table those queries use.
     */
    public static final String TABLE_COMPANY_SETTINGS = "company_settings";

    @SerializedKey("id")
    @Serialized
    private int id;

    @SerializedKey("track_user")
    @Serialized
    private int trackUser;

    @SerializedKey("utp")
    @Serialized
    private String utp;

    @SerializedKey("company_id")
    @Serialized
    private int companyId;

    /**
     * The work times are plain Strings, and no format is checked here.
     */
    @SerializedKey("work_time_start")
    @Serialized
    private String workTimeStart;

    @SerializedKey("work_time_end")
    @Serialized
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
