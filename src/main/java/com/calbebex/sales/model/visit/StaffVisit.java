/*
 * Represents one staff visit to an account, with its feedback, task and check-in and check-out
 * track references, and carries it between JSON, the staff_visit SQLite table and the SQL that
 * creates and batch-fills that table. Nested contact links arrive as a list of StaffVisitToContact
 * objects that no method here persists. getContentValues and getBulkInsertQuery cover the same
 * fourteen columns, leaving _id to AUTOINCREMENT and mitp to its column default. Columns such as
 * _account_id and the underscore-prefixed track ids are in neither insert path, so a fresh row
 * holds NULL there.
 */
package com.calbebex.sales.model.visit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

import java.util.ArrayList;

public class StaffVisit {


    /**
     * The underscore-prefixed names are columns that getCreateQuery creates but neither insert
     * path writes. VISIT_FEEDBACK_TYPE_NAME, VISIT_ACCOUNT_NAME and VISIT_ACCOUNT_MITP are not
     * columns of this table's create query.
     */
    public static final String TABLE_STAFF_VISIT = "staff_visit";
    public static final String VISIT_STAFF_ID = "staff_id";
    public static final String VISIT_M_ACCOUNT_ID = "_account_id";
    public static final String VISIT_FEEDBACK_TYPE_ID = "visit_feedback_type_id";
    public static final String VISIT_FEEDBACK_TYPE_NAME = "feedback_type_name";
    public static final String VISIT_FEEDBACK = "feedback";
    public static final String VISIT_DEVICE_ID = "device_id";
    public static final String VISIT_DURATION = "duration";
    public static final String VISIT_RELATED_TO = "related_to";
    public static final String VISIT_DUE_DATE = "due_date";
    public static final String VISIT_TASK = "task";
    public static final String VISIT_CHECK_IN_M_TRACK_ID = "_checkin_track_id";
    public static final String VISIT_CHECK_OUT_M_TRACK_ID = "_checkout_track_id";
    public static final String VISIT_CHECK_IN_TRACK_ID = "checkin_track_id";
    public static final String VISIT_CHECK_OUT_TRACK_ID = "checkout_track_id";
    public static final String VISIT_CHECKIN_TRACK_MITP = "checkin_track_mitp";
    public static final String VISIT_CHECKOUT_TRACK_MITP = "checkout_track_mitp";
    public static final String VISIT_ACCOUNT_ID = "account_id";
    public static final String VISIT_ACCOUNT_NAME = "account_name";
    public static final String VISIT_ACCOUNT_MITP = "account_mitp";

    /**
     * Local row key from _id; it is not part of getContentValues, so SQLite assigns it.
     */
    @Expose
    @SerializedName("_id")
    private Integer mid;

    /**
     * Value for the UNIQUE id column, so a second insert with the same non-null id is rejected,
     * while several NULL ids are allowed by SQLite.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("staff_id")
    private Integer staffId;

    @Expose
    @SerializedName("account_id")
    private Integer accountId;

    @Expose
    @SerializedName("account_name")
    private String accountName;

    /**
     * Filled from JSON only; the table has no checkin_time column, and neither insert path writes
     * this field.
     */
    @Expose
    @SerializedName("checkin_time")
    private String checkinTime;

    @Expose
    @SerializedName("visit_feedback_type_id")
    private Integer visitFeedbackTypeId;

    /**
     * The JSON key is visit_feedback_type_name, while the VISIT_FEEDBACK_TYPE_NAME constant is
     * feedback_type_name, and this field is not written to the table.
     */
    @Expose
    @SerializedName("visit_feedback_type_name")
    private String visitFeedbackTypeName;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    @Expose
    @SerializedName("related_to")
    private String relatedTo;

    @Expose
    @SerializedName("task")
    private String task;

    @Expose
    @SerializedName("due_date")
    private String dueDate;

    /**
     * The checkout and checkin ids are written to checkout_track_id and checkin_track_id, and the
     * underscore-prefixed track columns are left unset.
     */
    @Expose
    @SerializedName("checkout_track_id")
    private Integer checkoutTrackId;

    @Expose
    @SerializedName("checkin_track_id")
    private Integer checkinTrackId;

    @Expose
    @SerializedName("feedback")
    private String feedback;

    /**
     * Because this is a primitive int, it reads 0 when the JSON has no duration key and is never
     * put as null, unlike the boxed fields.
     */
    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("itp")
    private String itp;

    @Expose
    @SerializedName("utp")
    private String utp;

    @Expose
    @SerializedName("mitp")
    private String mitp;

    /**
     * Holds a single string from JSON, separate from the staffVisitToContacts list, and is never
     * persisted here.
     */
    @Expose
    @SerializedName("visit_to_contact")
    private String visitToContact;

    /**
     * Starts empty, so a visit parsed from JSON without this key has an empty list rather than
     * null, because Gson builds the object through the implicit no-argument constructor.
     * setStaffVisitToContacts can still replace it with null.
     */
    @Expose
    @SerializedName("staff_visit_to_contact")
    private ArrayList<StaffVisitToContact> staffVisitToContacts = new ArrayList<>();

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * mitp defaults to the local current time, and since neither insert path names mitp, every row
     * inserted through them gets that timestamp. _account_id, _checkin_track_id and
     * checkin_track_mitp have no default and stay NULL after those inserts.
     */
    public static String getCreateQuery() {
        String sql = "CREATE TABLE " + TABLE_STAFF_VISIT + " ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER UNIQUE, " +
                "staff_id INTEGER, " +
                "account_id INTEGER, " +
                "_account_id INTEGER, " +
                "visit_feedback_type_id INTEGER, " +
                "checkin_track_id INTEGER, " +
                "checkout_track_id INTEGER, " +
                "_checkin_track_id INTEGER, " +
                "_checkout_track_id INTEGER, " +
                "duration INTEGER, " +
                "feedback TEXT, " +
                "device_id TEXT, " +
                "related_to TEXT, " +
                "due_date TIMESTAMP, " +
                "task TEXT, " +
                "itp TIMESTAMP, " +
                "utp TIMESTAMP, " +
                "checkin_track_mitp TIMESTAMP, " +
                "checkout_track_mitp TIMESTAMP, " +
                "mitp TIMESTAMP DEFAULT (datetime('now','localtime'))" +
                ") ";
        return sql;
    }

    /**
     * Parameterised insert with 14 columns and 14 placeholders, which must be bound in this order.
     * duration is index 12, after checkout_track_id: for example, index 10 is checkin_track_id, 13
     * is itp and 14 is utp.
     */
    public static String getBulkInsertQuery() {

        String sql = "INSERT INTO " + TABLE_STAFF_VISIT + "(" +
                "id" + "," +
                "staff_id" + "," +
                "account_id" + "," +
                "visit_feedback_type_id" + "," +
                "feedback" + "," +
                "device_id" + "," +
                "related_to" + "," +
                "due_date" + "," +
                "task" + "," +
                "checkin_track_id" + "," +
                "checkout_track_id" + "," +
                "duration" + "," +
                "itp" + "," +
                "utp" + ") VALUES (" +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

        return sql;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public Integer getCheckinTrackId() {
        return checkinTrackId;
    }

    public Integer getCheckoutTrackId() {
        return checkoutTrackId;
    }

    /**
     * Writes the same fourteen columns as getBulkInsertQuery. The values are keyed by name, so put
     * order does not matter; duration is always a number, and the other values may be null.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put(VISIT_STAFF_ID, staffId);
        values.put(VISIT_ACCOUNT_ID, accountId);
        values.put(VISIT_FEEDBACK_TYPE_ID, visitFeedbackTypeId);
        values.put(VISIT_FEEDBACK, feedback);
        values.put(VISIT_DEVICE_ID, deviceId);
        values.put(VISIT_DURATION, duration);
        values.put(VISIT_RELATED_TO, relatedTo);
        values.put(VISIT_DUE_DATE, dueDate);
        values.put(VISIT_TASK, task);
        values.put(VISIT_CHECK_IN_TRACK_ID, checkinTrackId);
        values.put(VISIT_CHECK_OUT_TRACK_ID, checkoutTrackId);
        values.put("itp", itp);
        values.put("utp", utp);
        return values;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getFeedback() {
        return feedback;
    }

    public Integer getId() {
        return id;
    }

    public String getItp() {
        return itp;
    }

    /**
     * Returns the local _id, which is distinct from the id column value returned by getId.
     */
    public Integer getMid() {
        return mid;
    }

    public String getMitp() {
        return mitp;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    /**
     * Returns the field's own list, so a caller that adds to it changes this visit's contacts.
     */
    public ArrayList<StaffVisitToContact> getStaffVisitToContacts() {
        return staffVisitToContacts;
    }

    public String getTask() {
        return task;
    }

    /**
     * Returns staffId despite the name; setUserId writes it, and it maps to staff_id in both JSON
     * and the table.
     */
    public Integer getUserId() {
        return staffId;
    }

    public String getUtp() {
        return utp;
    }

    public Integer getVisitFeedbackTypeId() {
        return visitFeedbackTypeId;
    }

    public String getVisitFeedbackTypeName() {
        return visitFeedbackTypeName;
    }

    public String getVisitToContact() {
        return visitToContact;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTrackId(Integer checkinTrackId) {
        this.checkinTrackId = checkinTrackId;
    }

    public void setCheckoutTrackId(Integer checkoutTrackId) {
        this.checkoutTrackId = checkoutTrackId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setMitp(String mitp) {
        this.mitp = mitp;
    }

    public void setRelatedTo(String relatedTo) {
        this.relatedTo = relatedTo;
    }

    public void setStaffVisitToContacts(ArrayList<StaffVisitToContact> staffVisitToContacts) {
        this.staffVisitToContacts = staffVisitToContacts;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setUserId(Integer staffId) {
        this.staffId = staffId;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    public void setVisitFeedbackTypeId(Integer visitFeedbackTypeId) {
        this.visitFeedbackTypeId = visitFeedbackTypeId;
    }

    public void setVisitFeedbackTypeName(String visitFeedbackTypeName) {
        this.visitFeedbackTypeName = visitFeedbackTypeName;
    }

    public void setVisitToContact(String visitToContact) {
        this.visitToContact = visitToContact;
    }
}
