/*
 * Gson envelope for an attendance call. Besides the record, it carries an error pair and a success
 * pair, all kept as plain strings. The object under "staff_attendance" is parsed into a
 * UserAttendance. When that key is absent, getUserAttendance returns null, so callers should check
 * it before reading the record.
 */
package com.calbebex.sales.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAttendanceResponse {
	/**
	 * Both status flags are strings, not booleans, and the class never checks them against each
	 * other, so either pair may be filled, or neither.
	 */
	@Expose
	@SerializedName("error")
	private String error ;
	
	@Expose
	@SerializedName("error_description")
	private String errorDescription ;
	
	@Expose
	@SerializedName("success")
	private String success ;
	
	@Expose
	@SerializedName("success_description")
	private String successDescription ;
	
	@Expose
	@SerializedName("staff_attendance")
	private UserAttendance userAttendance ;

	public String getError() {
		return error;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getSuccess() {
		return success;
	}

	public String getSuccessDescription() {
		return successDescription;
	}

	public UserAttendance getUserAttendance() {
		return userAttendance;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setSuccessDescription(String successDescription) {
		this.successDescription = successDescription;
	}

	public void setUserAttendance(UserAttendance userAttendance) {
		this.userAttendance = userAttendance;
	}
}
