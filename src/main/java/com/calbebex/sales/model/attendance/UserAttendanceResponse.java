package com.calbebex.sales.model.attendance;

import Q0.ApiField;
import Q0.ApiName;

/**
 * Envelope for the attendance call. The outcome fields arrive as strings, not booleans, so callers
 * compare text.
 */
public class UserAttendanceResponse {
	@ApiField
	@ApiName("error")
	private String error ;
	
	@ApiField
	@ApiName("error_description")
	private String errorDescription ;
	
	/**
	 * success and error are separate fields. Nothing in this class makes them exclusive, so both
	 * may be set at once.
	 */
	@ApiField
	@ApiName("success")
	private String success ;
	
	@ApiField
	@ApiName("success_description")
	private String successDescription ;
	
	/**
	 * Holds the "staff_attendance" object and is null until it is set.
	 */
	@ApiField
	@ApiName("staff_attendance")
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
