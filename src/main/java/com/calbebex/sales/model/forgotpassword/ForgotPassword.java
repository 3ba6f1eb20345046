/*
 * Gson-mapped reply holding success or error strings and, under error_data, a list of messages for
 * the old_password key. @SerializedName maps the snake_case JSON keys onto these fields. @Expose
 * matters only if the Gson instance is built to exclude fields without it.
 */
package com.calbebex.sales.model.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ForgotPassword {
    @Expose
    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("success_description")
    private String successDescription;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    public String getError() {
        return error;
    }

    /**
     * Returns null when the reply had no error_data object. The field is declared further down,
     * which Java allows.
     */
    public ErrorData getErrorData() {
        return errorData;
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

    @Expose
    @SerializedName("error_data")
    private ErrorData errorData;

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorData(ErrorData errorData) {
        this.errorData = errorData;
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

    /**
     * Non-static inner class, so each instance belongs to an enclosing ForgotPassword.
     */
    public class ErrorData{
        @Expose
        @SerializedName("old_password")
        private ArrayList<String> getOldPassword;

        public ArrayList<String> getGetOldPassword() {
            return getOldPassword;
        }

        public void setGetOldPassword(ArrayList<String> getOldPassword) {
            this.getOldPassword = getOldPassword;
        }
    }
}
