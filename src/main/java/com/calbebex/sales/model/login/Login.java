/*
 * Gson-mapped login reply. On success it carries access_token, refresh_token, token_type,
 * expires_in, the nested Profile and the latest_version/version_desc pair. On failure it carries
 * error, error_description and error_data, whose lists hold messages for password, username and
 * device_id. Every field is plain data with no checks, so callers decide which group is filled by
 * testing for null.
 */
package com.calbebex.sales.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Login {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("profile")
    private Profile profile;
    @Expose
    @SerializedName("error_description")
    private String errorDescription;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Boxed Integer, so a missing expires_in key leaves null.
     */
    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;
    /**
     * latest_version is stored as appVersion. Because it is a primitive int, a reply without that
     * key leaves 0, not null.
     */
    @Expose
    @SerializedName("latest_version")
    private int appVersion;
    @Expose
    @SerializedName("version_desc")
    private String versionDescription;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    /**
     * Null when the reply carries no error_data object.
     */
    @Expose
    @SerializedName("error_data")
    private ErrorData errorData;

    public class ErrorData {
        @Expose
        @SerializedName("password")
        private List<String> password = new ArrayList<>();
        @Expose
        @SerializedName("username")
        private List<String> username = new ArrayList<>();
        @Expose
        @SerializedName("device_id")
        private List<String> deviceId = new ArrayList<>();

        public List<String> getDeviceId() {
            return deviceId;
        }

        public List<String> getPassword() {
            return password;
        }

        public List<String> getUsername() {
            return username;
        }

        public void setDeviceId(List<String> deviceId) {
            this.deviceId = deviceId;
        }

        public void setPassword(List<String> password) {
            this.password = password;
        }

        public void setUsername(List<String> username) {
            this.username = username;
        }
    }


    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * May return null. Unboxing it straight into an int throws NullPointerException, for example
     * when a failed login has no expires_in.
     */
    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Null on replies without error_data, so check it before reading the per-field lists.
     */
    public ErrorData getErrorData() {
        return errorData;
    }

    public void setErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }


}
