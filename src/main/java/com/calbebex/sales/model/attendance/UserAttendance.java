/*
 * Gson model of one staff attendance record, with each field filled from the JSON key in its
 * SerializedName. The class has only the implicit no-argument constructor, so a key missing from
 * the payload leaves its field at 0, false or null.
 */
package com.calbebex.sales.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAttendance {
	@Expose
	@SerializedName("staff_track_id")
	private int userTrackId ;
	
	/**
	 * Filled from "_staff_track_id", a key separate from "staff_track_id", so the two ids can
	 * differ and are read and written through their own accessors.
	 */
	@Expose
	@SerializedName("_staff_track_id")
	private int mUserTrackId ;
	
	@Expose
	@SerializedName("staff_track_utp")
	private String staffTrackUtp ;
	
	/**
	 * A primitive boolean, so an absent "punch_in" reads as false, not null.
	 */
	@Expose
	@SerializedName("punch_in")
	private boolean punchIn ;
	
	@Expose
	@SerializedName("punch_in_date")
	private String punchInDate;
	
	
	public String getPunchInDate() {
		return punchInDate;
	}

	public String getStaffTrackUtp() {
		return staffTrackUtp;
	}

	public int getUserTrackId() {
		return userTrackId;
	}

	public int getmUserTrackId() {
		return mUserTrackId;
	}

	public boolean isPunchIn() {
		return punchIn;
	}

	public void setPunchIn(boolean punchIn) {
		this.punchIn = punchIn;
	}

	public void setPunchInDate(String punchInDate) {
		this.punchInDate = punchInDate;
	}

	public void setStaffTrackUtp(String staffTrackUtp) {
		this.staffTrackUtp = staffTrackUtp;
	}

	public void setUserTrackId(int userTrackId) {
		this.userTrackId = userTrackId;
	}

	public void setmUserTrackId(int mUserTrackId) {
		this.mUserTrackId = mUserTrackId;
	}
}
