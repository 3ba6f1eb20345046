/*
 * Wraps one JSON response of visit data: the visits, their contact links as a separate top-level
 * list, and the min_id and min_utp strings. Both lists start as null, so a getter returns null
 * when its key is missing from the JSON.
 */
package com.calbebex.sales.model.visit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitResponse {


    @Expose
    @SerializedName("min_id")
    private String minId;

    @Expose
    @SerializedName("min_utp")
    private String minUtp;

    /**
     * The JSON key is visit, not staff_visit.
     */
    @Expose
    @SerializedName("visit")
    private List<StaffVisit> staffVisit = null;

    /**
     * This top-level list uses the same key name as StaffVisit's nested list, but the two are
     * filled separately.
     */
    @Expose
    @SerializedName("staff_visit_to_contact")
    private List<StaffVisitToContact> staffVisitToContact = null;

    public String getMinId() {
        return minId;
    }

    public String getMinUtp() {
        return minUtp;
    }

    public List<StaffVisit> getStaffVisit() {
        return staffVisit;
    }

    public List<StaffVisitToContact> getStaffVisitToContact() {
        return staffVisitToContact;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    public void setMinUtp(String minUtp) {
        this.minUtp = minUtp;
    }

    public void setStaffVisit(List<StaffVisit> staffVisit) {
        this.staffVisit = staffVisit;
    }

    public void setStaffVisitToContact(List<StaffVisitToContact> staffVisitToContact) {
        this.staffVisitToContact = staffVisitToContact;
    }
}
