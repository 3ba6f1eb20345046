/*
 * Holds one tracked position of a staff member and moves it between three forms: JSON through the
 * Gson annotations, a SQLite row in the staff_track table, and the SQL strings that create and
 * fill that table. getContentValues turns one record into a row for a single insert.
 * getBulkInsertQuery gives a parameterised statement for batches, and its bindings must follow its
 * own column order. Neither insert path writes the local _id key, so SQLite assigns it.
 */
package com.calbebex.sales.model.tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class StaffTrack {


    /**
     * These column names match those in getCreateQuery, and getContentValues uses them as
     * ContentValues keys, so renaming one here without changing the SQL makes inserts name a
     * column the table lacks.
     */
    public static final String TABLE_STAFF_TRACK = "staff_track";
    public static final String STAFF_TRACK_STAFF_ID = "staff_id";
    public static final String STAFF_TRACK_LAT = "track_lat";
    public static final String STAFF_TRACK_LONG = "track_long";
    public static final String STAFF_TRACK_DATE = "date";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";
    public static final String ADDRESS = "address";
    public static final String TRACK_STATUS = "track_status";
    public static final String BATTERY_LEVEL = "battery_level";


    /**
     * Local row key from the _id column; getContentValues leaves it out, so AUTOINCREMENT supplies
     * it on insert.
     */
    @Expose
    @SerializedName("_id")
    private Integer mId;

    /**
     * Value for the id column, which is UNIQUE, so a second insert with the same non-null id is
     * rejected by the constraint.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("staffId")
    private Integer staffId;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("trackLat")
    private Double trackLat;

    @Expose
    @SerializedName("trackLong")
    private Double trackLong;

    @Expose
    @SerializedName("distance")
    private Double distance;

    @Expose
    @SerializedName("duration")
    private Integer duration;

    /**
     * Starts as an empty string rather than null, so a record whose JSON has no address key still
     * writes an empty string to the address column.
     */
    @Expose
    @SerializedName("address")
    private String address = "";

    @Expose
    @SerializedName("trackStatus")
    private String trackStatus;

    /**
     * Unlike the other JSON keys in this class, this one is snake case and matches the column
     * name.
     */
    @Expose
    @SerializedName("battery_level")
    private Integer batteryLevel;

    @Expose
    @SerializedName("itp")
    private String itp;

    @Expose
    @SerializedName("utp")
    private String utp;


    @Expose
    @SerializedName("mitp")
    private String mitp;


    public static String getTableUserTrack() {
        return TABLE_STAFF_TRACK;
    }

    /**
     * Returns an INSERT with 13 columns and 13 placeholders, and values must be bound in this
     * exact order. battery_level comes last here even though getCreateQuery declares it before
     * itp: binding index 10 is itp, 12 is mitp and 13 is battery_level.
     */
    public static String getBulkInsertQuery() {

        String sql = "INSERT INTO " + TABLE_STAFF_TRACK + "(" +
                "id" + "," +
                "staff_id" + "," +
                "date" + "," +
                "track_lat" + "," +
                "track_long" + "," +
                "distance" + "," +
                "duration" + "," +
                "address" + "," +
                "track_status" + "," +
                "itp" + "," +
                "utp" + "," +
                "mitp" + "," +
                "battery_level" +
                ") VALUES (" + "?,?,?,?,?,?,?,?,?,?,?,?,?);";
        return sql;
    }

    /**
     * track_lat and track_long are TEXT columns, so SQLite's affinity rules store the bound Double
     * coordinates as text. The mitp default applies only when an insert leaves mitp out; both
     * insert paths here name it, so a null mitp is stored as NULL.
     */
    public static String getCreateQuery() {
        String sql = "CREATE TABLE " + TABLE_STAFF_TRACK + "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "staff_id INTEGER, " +
                "date TIMESTAMP, " +
                "track_lat TEXT, " +
                "track_long TEXT, " +
                "distance DECIMAL, " +
                "duration INTEGER, " +
                "address TEXT, " +
                "track_status TEXT, " +
                "battery_level INTEGER, " +
                "itp TIMESTAMP, " +
                "utp TIMESTAMP, " +
                "mitp TIMESTAMP DEFAULT (datetime('now','localtime'))" +
                ")";
        return sql;
    }

    public String getAddress() {
        return address;
    }

    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Maps each persisted field except mId to its column, and null fields are put as null values.
     * The keys id, itp, utp and mitp are literals because no constant names them.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put(STAFF_TRACK_STAFF_ID, staffId);
        values.put(STAFF_TRACK_DATE, date);
        values.put(STAFF_TRACK_LAT, trackLat);
        values.put(STAFF_TRACK_LONG, trackLong);
        values.put(DISTANCE, distance);
        values.put(DURATION, duration);
        values.put(ADDRESS, address);
        values.put(TRACK_STATUS, trackStatus);
        values.put(BATTERY_LEVEL, batteryLevel);
        values.put("itp", itp);
        values.put("utp", utp);
        values.put("mitp", mitp);
        return values;
    }

    public String getDate() {
        return date;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    /**
     * getMid and getmId both return mId, and setMid and setmId both write it, so either pair
     * reaches the same field.
     */
    public Integer getMid() {
        return mId;
    }

    public String getMitp() {
        return mitp;
    }

    public Double getTrackLat() {
        return trackLat;
    }

    public Double getTrackLong() {
        return trackLong;
    }

    public String getTrackStatus() {
        return trackStatus;
    }

    /**
     * Returns staffId despite the name; setUserId writes the same field, which maps to the
     * staff_id column.
     */
    public Integer getUserId() {
        return staffId;
    }

    public String getUtp() {
        return utp;
    }

    public Integer getmId() {
        return mId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBatteryLevel(Integer batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setMid(Integer mId) {
        this.mId = mId;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setTrackLat(Double trackLat) {
        this.trackLat = trackLat;
    }

    public void setTrackLong(Double trackLong) {
        this.trackLong = trackLong;
    }

    public void setTrackStatus(String trackStatus) {
        this.trackStatus = trackStatus;
    }

    public void setUserId(Integer staffId) {
        this.staffId = staffId;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setmId(Integer mId) {
        this.mId = mId;
    }
}
