/*
 * Describes one activity record as it moves between JSON, where Gson fills the exposed fields by
 * their serialized names, and the local SQLite table named by TABLE_ACTIVITY. getCreateQuery
 * defines that table. getBulkInsertQuery and getContentValues both write the same 21 columns, one
 * through positional placeholders and one through a key/value map, so a change to either column
 * list must be mirrored in the other. The underscore-prefixed ids, the edit flag, the snooze time
 * and the mitp timestamps are left out of both write paths, so on insert they keep their defaults
 * or stay NULL.
 */
package com.calbebex.sales.model.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class Activity {

    /**
     * Table and column names shared by the SQL builders and by getContentValues, so renaming a
     * constant changes the schema and both write paths together; the columns "id", "status", "itp"
     * and "utp" are written as literals in each place and would not follow.
     */
    public static final String TABLE_ACTIVITY = "activity";
    public static final String ACTIVITY_POSITION = "activity_position";
    public static final String ACTIVITY_MODULE = "module";
    /**
     * A separate column from ACTIVITY_MODULE_ID; only the schema declares it, and neither write
     * path sets it, so it is NULL after an insert made through this class.
     */
    public static final String ACTIVITY_M_MODULE_ID = "_module_id";
    public static final String ACTIVITY_MODULE_ID = "module_id";
    public static final String ACTIVITY_MODULE_NAME = "module_name";
    public static final String ACTIVITY_REFERENCE = "reference";
    /**
     * Like ACTIVITY_M_REFERENCE_ID's module counterpart, this column appears only in the schema
     * and stays NULL after an insert from this class.
     */
    public static final String ACTIVITY_M_REFERENCE_ID = "_reference_id";
    public static final String ACTIVITY_REFERENCE_ID = "reference_id";
    public static final String ACTIVITY_ACTIVITY_TYPE_ID = "activity_type_id";
    public static final String ACTIVITY_ACTIVITY = "activity";
    public static final String ACTIVITY_DUE_DATE = "due_date";
    public static final String ACTIVITY_ALERT = "alert";
    public static final String ACTIVITY_ASSIGNED_TO = "assigned_to";
    public static final String ACTIVITY_CREATED_BY = "created_by";
    public static final String ACTIVITY_NOTE = "note";
    public static final String ACTIVITY_DETAIL = "detail";
    public static final String ACTIVITY_CALL_TYPE = "call_type";
    public static final String ACTIVITY_DURATION = "duration";
    public static final String ACTIVITY_DONE_STATUS = "done_status";
    public static final String ACTIVITY_DONE_DATE = "done_date";
    public static final String ACTIVITY_DONE_BY = "done_by";
    public static final String ACTIVITY_IS_UNDONE = "is_activity_undone";
    /**
     * Declared with DEFAULT 0 and left out of both write paths, so every row inserted through this
     * class starts with the value 0.
     */
    public static final String ACTIVITY_IS_EDITED = "is_edited";
    /**
     * snooze_time, module_mitp and reference_mitp are schema-only here: neither write path sets
     * them, so they are NULL on insert.
     */
    public static final String ACTIVITY_SNOOZE_TIME = "snooze_time";
    public static final String ACTIVITY_MODULE_MITP = "module_mitp";
    public static final String ACTIVITY_REFERENCE_MITP = "reference_mitp";

    /**
     * Builds the SQLite CREATE TABLE statement without IF NOT EXISTS, so it fails if the table
     * already exists and must run only against a fresh database. _id is the local autoincrement
     * key, while id is UNIQUE: a second insert with the same non-null id breaks the constraint,
     * but SQLite lets many rows hold NULL there.
     */
    public static String getCreateQuery() {

        // mitp's default, datetime('now','localtime'), stores the device's local time as
        // "YYYY-MM-DD HH:MM:SS" text whenever an insert omits the column, which both write paths
        // do. status DEFAULT 0 applies only when status is omitted; both write paths include it,
        // so a null status is stored as NULL, not 0.
        return "CREATE TABLE " + TABLE_ACTIVITY + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, "
                + "module TEXT, "
                + ACTIVITY_M_MODULE_ID + " INTEGER, "
                + ACTIVITY_MODULE_ID + " INTEGER, "
                + "reference TEXT, "
                + ACTIVITY_M_REFERENCE_ID + " INTEGER, "
                + ACTIVITY_REFERENCE_ID + " INTEGER, "
                + ACTIVITY_ACTIVITY_TYPE_ID + " INTEGER, "
                + ACTIVITY_ACTIVITY + " TEXT, "
                + ACTIVITY_DUE_DATE + " TIMESTAMP, "
                + ACTIVITY_ALERT + " TEXT, "
                + ACTIVITY_ASSIGNED_TO + " INTEGER, "
                + ACTIVITY_CREATED_BY + " INTEGER, "
                + ACTIVITY_NOTE + " TEXT, "
                + ACTIVITY_DETAIL + " TEXT, "
                + ACTIVITY_CALL_TYPE + " TEXT, "
                + ACTIVITY_DURATION + " TEXT, "
                + ACTIVITY_DONE_STATUS + " INTEGER, "
                + ACTIVITY_DONE_DATE + " TIMESTAMP, "
                + ACTIVITY_DONE_BY + " INTEGER, "
                + ACTIVITY_IS_EDITED + " INTEGER DEFAULT 0, "
                + "status INTEGER DEFAULT 0, "
                + "itp TIMESTAMP, "
                + "utp TIMESTAMP, "
                + ACTIVITY_MODULE_MITP + " TIMESTAMP, "
                + ACTIVITY_REFERENCE_MITP + " TIMESTAMP, "
                + "mitp TIMESTAMP DEFAULT (datetime('now','localtime')), "
                + ACTIVITY_SNOOZE_TIME + " TIMESTAMP)";
    }

    /**
     * Returns a statement with 21 positional placeholders for a compiled, reusable insert. Binding
     * is 1-based in column-list order, so id binds at 1, done_by at 18, status at 19 and utp at
     * 21. A new column needs its name and a placeholder at the same position, or every later
     * binding shifts by one.
     */
    public static String getBulkInsertQuery() {

        return "INSERT INTO " + TABLE_ACTIVITY + "(" +
                "id" + ", " +
                ACTIVITY_MODULE + ", " +
                ACTIVITY_MODULE_ID + ", " +
                ACTIVITY_REFERENCE + ", " +
                ACTIVITY_REFERENCE_ID + ", " +
                ACTIVITY_ACTIVITY_TYPE_ID + ", " +
                ACTIVITY_ACTIVITY + ", " +
                ACTIVITY_DUE_DATE + ", " +
                ACTIVITY_ALERT + ", " +
                ACTIVITY_ASSIGNED_TO + ", " +
                ACTIVITY_CREATED_BY + ", " +
                ACTIVITY_NOTE + ", " +
                ACTIVITY_DETAIL + ", " +
                ACTIVITY_CALL_TYPE + ", " +
                ACTIVITY_DURATION + ", " +
                ACTIVITY_DONE_STATUS + ", " +
                ACTIVITY_DONE_DATE + ", " +
                ACTIVITY_DONE_BY + ", " +
                "status, " +
                "itp, " +
                "utp) VALUES " +

                "(?," + // id
                "?," + // module
                "?," + // module_id
                "?," + // reference
                "?," + // reference_id
                "?," + // activity_type_id
                "?," + // activity
                "?," + // due_date
                "?," + // alert
                "?," + // assigned_to
                "?," + // created_by
                "?," + // note
                "?," + // detail
                "?," + // call_type
                "?," + // duration
                "?," + // done_status
                "?," + // done_date
                "?," + // done_by
                "?," + // status
                "?," + // itp
                "?);"; // utp
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Maps JSON key _id to the local autoincrement key; getContentValues never writes it, so it
     * only holds a value read back from elsewhere.
     */
    @Expose
    @SerializedName("_id")
    private Integer mId;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("module")
    private String module;
    /**
     * Mirrors the _module_id column; not included in getContentValues.
     */
    @Expose
    @SerializedName("_module_id")
    private Integer mModuleId;
    @Expose
    @SerializedName("module_id")
    private Integer moduleId;
    /**
     * JSON-only: the table built by getCreateQuery has no module_name column, and getContentValues
     * leaves this field out.
     */
    @Expose
    @SerializedName("module_name")
    private String moduleName;
    @Expose
    @SerializedName("reference")
    private String reference;
    @Expose
    @SerializedName("reference_id")
    private Integer referenceId;
    /**
     * JSON-only display value; the table keeps only activity_type_id.
     */
    @Expose
    @SerializedName("activity_type")
    private String activityType;
    @Expose
    @SerializedName("activity_type_id")
    private Integer activityTypeId;
    @Expose
    @SerializedName("activity")
    private String activity;
    /**
     * Stored as-is into a TIMESTAMP column; nothing here parses or formats it, so the row keeps
     * whatever text format the JSON or caller supplied.
     */
    @Expose
    @SerializedName("due_date")
    private String dueDate;
    @Expose
    @SerializedName("alert")
    private String alert;
    @Expose
    @SerializedName("assigned_to")
    private Integer assignedTo;
    /**
     * JSON-only; the table stores just the assigned_to id.
     */
    @Expose
    @SerializedName("assigned_to_name")
    private String assignedToUserName;
    @Expose
    @SerializedName("created_by")
    private Integer createdBy;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("call_type")
    private String callType;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("done_status")
    private Integer doneStatus;
    @Expose
    @SerializedName("done_date")
    private String doneDate;
    @Expose
    @SerializedName("done_by")
    private Integer doneBy;
    /**
     * JSON-only; the table stores just the done_by id.
     */
    @Expose
    @SerializedName("done_by_name")
    private String doneByName;
    @Expose
    @SerializedName("itp")
    private String itp;
    @Expose
    @SerializedName("utp")
    private String utp;

    public String getActivity() {

        return this.activity;
    }

    public void setActivity(final String activity) {

        this.activity = activity;
    }

    public String getActivityType() {

        return this.activityType;
    }

    public void setActivityType(final String activityType) {

        this.activityType = activityType;
    }

    public Integer getActivityTypeId() {

        return this.activityTypeId;
    }

    public void setActivityTypeId(final Integer activityTypeId) {

        this.activityTypeId = activityTypeId;
    }

    public String getAlert() {

        return this.alert;
    }

    public void setAlert(final String alert) {

        this.alert = alert;
    }

    public Integer getAssignedTo() {

        return this.assignedTo;
    }

    public void setAssignedTo(final Integer assignedTo) {

        this.assignedTo = assignedTo;
    }

    public String getAssignedToUserName() {

        return this.assignedToUserName;
    }

    public void setAssignedToUserName(final String assignedToUserName) {

        this.assignedToUserName = assignedToUserName;
    }

    public String getCallType() {

        return this.callType;
    }

    public void setCallType(final String callType) {

        this.callType = callType;
    }

    public Integer getCreatedBy() {

        return this.createdBy;
    }

    public void setCreatedBy(final Integer createdBy) {

        this.createdBy = createdBy;
    }

    public String getDetail() {

        return this.detail;
    }

    public void setDetail(final String detail) {

        this.detail = detail;
    }

    public Integer getDoneBy() {

        return this.doneBy;
    }

    public void setDoneBy(final Integer doneBy) {

        this.doneBy = doneBy;
    }

    public String getDoneByName() {

        return this.doneByName;
    }

    public void setDoneByName(final String doneByName) {

        this.doneByName = doneByName;
    }

    public String getDoneDate() {

        return this.doneDate;
    }

    public void setDoneDate(final String doneDate) {

        this.doneDate = doneDate;
    }

    public Integer getDoneStatus() {

        return this.doneStatus;
    }

    public void setDoneStatus(final Integer doneStatus) {

        this.doneStatus = doneStatus;
    }

    public String getDueDate() {
        return this.dueDate;
    }

    public void setDueDate(final String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getItp() {
        return this.itp;
    }

    public void setItp(final String itp) {
        this.itp = itp;
    }

    public String getModule() {
        return this.module;
    }

    public void setModule(final String module) {
        this.module = module;
    }

    public Integer getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(final Integer moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public void setModuleName(final String moduleName) {
        this.moduleName = moduleName;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public String getReference() {
        return this.reference;
    }

    public void setReference(final String reference) {
        this.reference = reference;
    }

    public Integer getReferenceId() {
        return this.referenceId;
    }

    public void setReferenceId(final Integer referenceId) {
        this.referenceId = referenceId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public String getUtp() {
        return this.utp;
    }

    public void setUtp(final String utp) {
        this.utp = utp;
    }

    public Integer getmId() {
        return this.mId;
    }

    public void setmId(final Integer mId) {
        this.mId = mId;
    }

    public Integer getmModuleId() {
        return this.mModuleId;
    }

    public void setmModuleId(final Integer mModuleId) {
        this.mModuleId = mModuleId;
    }

    /**
     * Maps the same 21 columns as getBulkInsertQuery by name, for insert or update calls. Every
     * key is put even when its field is null, so null becomes an explicit NULL: on insert this
     * overrides status DEFAULT 0, and on update it clears the stored value instead of keeping it.
     * mId, mModuleId, moduleName, activityType, assignedToUserName and doneByName have no entry.
     */
    public ContentValues getContentValues() {

        final ContentValues values = new ContentValues();
        values.put("id", this.id);
        values.put(Activity.ACTIVITY_MODULE, this.module);
        values.put(Activity.ACTIVITY_MODULE_ID, this.moduleId);
        values.put(Activity.ACTIVITY_REFERENCE, this.reference);
        values.put(Activity.ACTIVITY_REFERENCE_ID, this.referenceId);
        values.put(Activity.ACTIVITY_ACTIVITY_TYPE_ID, this.activityTypeId);
        values.put(Activity.ACTIVITY_ACTIVITY, this.activity);
        values.put(Activity.ACTIVITY_DUE_DATE, this.dueDate);
        values.put(Activity.ACTIVITY_ALERT, this.alert);
        values.put(Activity.ACTIVITY_ASSIGNED_TO, this.assignedTo);
        values.put(Activity.ACTIVITY_CREATED_BY, this.createdBy);
        values.put(Activity.ACTIVITY_NOTE, this.note);
        values.put(Activity.ACTIVITY_DETAIL, this.detail);
        values.put(Activity.ACTIVITY_CALL_TYPE, this.callType);
        values.put(Activity.ACTIVITY_DURATION, this.duration);
        values.put(Activity.ACTIVITY_DONE_STATUS, this.doneStatus);
        values.put(Activity.ACTIVITY_DONE_DATE, this.doneDate);
        values.put(Activity.ACTIVITY_DONE_BY, this.doneBy);
        values.put("status", this.status);
        values.put("itp", this.itp);
        values.put("utp", this.utp);

        return values;
    }
}
