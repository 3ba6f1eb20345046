package com.calbebex.sales.model.visit;

import Q0.ApiField;
import Q0.ApiKey;

import java.util.List;

/**
 * Response wrapper holding visits and their contact links as separate lists under "visit" and
 * "staff_visit_to_contact".
 */
public class VisitResponse {


    @ApiField
    @ApiKey("min_id")
    private String minId;

    @ApiField
    @ApiKey("min_utp")
    private String minUtp;

    /**
     * Both lists start as null, so their getters return null until set.
     */
    @ApiField
    @ApiKey("visit")
    private List<StaffVisit> staffVisit = null;

    @ApiField
    @ApiKey("staff_visit_to_contact")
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
