/*
 * Describes one task record moving between Gson-parsed JSON and the local SQLite table named by
 * TABLE_TASK. getCreateQuery defines the table, and getBulkInsertQuery and getContentValues both
 * write the same 13 columns, so a change to one list must be mirrored in the other. The columns
 * _related_to, is_edited, snooze_time, related_to_mitp and mitp are set by neither path, so on
 * insert they are NULL or take their defaults.
 */
package com.calbebex.sales.model.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class Task {

    public static final String TABLE_TASK = "task";
    public static final String TASK_POSITION = "task_position";
    public static final String TASK_TASK_TYPE = "task_type";
    public static final String TASK_TASK = "task";
    public static final String TASK_DESCRIPTION = "description";
    /**
     * The value is "assign_to", not "assigned_to"; the column, the JSON key and the ContentValues
     * key all use that spelling.
     */
    public static final String TASK_ASSIGNED_TO = "assign_to";
    public static final String TASK_RELATED_TO = "related_to";
    /**
     * A separate column from related_to; only the schema declares it, so inserts from this class
     * leave it NULL.
     */
    public static final String TASK_M_RELATED_TO = "_related_to";
    public static final String TASK_OWNER = "owner";
    public static final String TASK_DATE = "date";
    /**
     * duedate and donedate have no underscore, matching their JSON keys exactly.
     */
    public static final String TASK_DUE_DATE = "duedate";
    public static final String TASK_FEEDBACK = "feedback";
    public static final String TASK_DONE_DATE = "donedate";
    public static final String TASK_IS_EDITED = "is_edited";
    public static final String TASK_IS_PENDING = "is_task_pending";
    public static final String TASK_SNOOZE_TIME = "snooze_time";
    public static final String TASK_RELATED_TO_MITP = "related_to_mitp";
    
    /**
     * Same pattern as the activity table: no IF NOT EXISTS, a local autoincrement _id and a UNIQUE
     * server id. Here status is TEXT with no default, and there is no itp column. mitp is filled
     * with local "YYYY-MM-DD HH:MM:SS" time because both write paths omit it, and is_edited
     * becomes 0 the same way.
     */
    public static String getCreateQuery() {

        return "CREATE TABLE " + TABLE_TASK + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id INTEGER UNIQUE, "
                + TASK_TASK_TYPE + " INTEGER, "
                + TASK_TASK + " TEXT, "
                + TASK_DESCRIPTION + " TEXT, "
                + TASK_ASSIGNED_TO + " INTEGER, "
                + TASK_RELATED_TO + " INTEGER, "
                + TASK_M_RELATED_TO + " INTEGER, "
                + TASK_OWNER + " INTEGER, "
                + TASK_DATE + " TIMESTAMP, "
                + TASK_DUE_DATE + " TIMESTAMP, "
                + TASK_FEEDBACK + " TEXT, "
                + TASK_DONE_DATE + " TIMESTAMP, "
                + TASK_IS_EDITED + " INTEGER DEFAULT 0, "
                + "status TEXT, "
                + TASK_SNOOZE_TIME + " TIMESTAMP, "
                + "utp TIMESTAMP, "
                + TASK_RELATED_TO_MITP + " TIMESTAMP, "
                + "mitp TIMESTAMP DEFAULT (datetime('now','localtime')) ) ";
    }

    /**
     * Returns a statement with 13 positional placeholders, bound 1-based in column order: id at 1,
     * owner at 7, status at 12, utp at 13. Inserting a column shifts every later index.
     */
    public static String getBulkInsertQuery() {

        return "INSERT INTO " + TABLE_TASK + "(" +
                "id" + ", " +
                TASK_TASK_TYPE + ", " +
                TASK_TASK + ", " +
                TASK_DESCRIPTION + ", " +
                TASK_ASSIGNED_TO + ", " +
                TASK_RELATED_TO + ", " +
                TASK_OWNER + ", " +
                TASK_DATE + ", " +
                TASK_DUE_DATE + ", " +
                TASK_FEEDBACK + ", " +
                TASK_DONE_DATE + ", " +
                "status, " +
                "utp) VALUES " +

                "(?," + // id
                "?," + // task_type
                "?," + // task
                "?," + // description
                "?," + // assign_to
                "?," + // related_to
                "?," + // owner
                "?," + // date
                "?," + // duedate
                "?," + // feedback
                "?," + // donedate
                "?," + // status
                "?);"; // utp
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("_id")
    private Integer mId;
    @Expose
    @SerializedName("task_type")
    private Integer taskType;
    @Expose
    @SerializedName("task")
    private String task;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("assign_to")
    private Integer assignTo;
    @Expose
    @SerializedName("related_to")
    private Integer relatedTo;
    @Expose
    @SerializedName("owner")
    private Integer owner;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("duedate")
    private String duedate;
    @Expose
    @SerializedName("feedback")
    private String feedback;
    @Expose
    @SerializedName("donedate")
    private String donedate;
    /**
     * A String here, unlike the Integer status on Activity, to match this table's TEXT column.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Read from JSON key _related_to; neither write path stores it.
     */
    @Expose
    @SerializedName("_related_to")
    private Integer mRelatedTo;
    /**
     * The task table has no itp column and getContentValues omits this field, so the value lives
     * only on the object and in JSON.
     */
    @Expose
    @SerializedName("itp")
    private String itp;
    @Expose
    @SerializedName("utp")
    private String utp;

    public Integer getAssignTo() {

        return this.assignTo;
    }

    public void setAssignTo(final Integer assignTo) {

        this.assignTo = assignTo;
    }

    public String getDate() {

        return this.date;
    }

    public void setDate(final String date) {

        this.date = date;
    }

    public String getDescription() {

        return this.description;
    }

    public void setDescription(final String description) {

        this.description = description;
    }

    public String getDonedate() {

        return this.donedate;
    }

    public void setDonedate(final String donedate) {

        this.donedate = donedate;
    }

    public String getDuedate() {

        return this.duedate;
    }

    public void setDuedate(final String duedate) {

        this.duedate = duedate;
    }

    public String getFeedback() {

        return this.feedback;
    }

    public void setFeedback(final String feedback) {

        this.feedback = feedback;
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

    public Integer getMRelatedTo() {

        return this.mRelatedTo;
    }

    public void setMRelatedTo(final Integer mRelatedTo) {

        this.mRelatedTo = mRelatedTo;
    }

    public Integer getOwner() {

        return this.owner;
    }

    public void setOwner(final Integer owner) {

        this.owner = owner;
    }

    public Integer getRelatedTo() {

        return this.relatedTo;
    }

    public void setRelatedTo(final Integer relatedTo) {

        this.relatedTo = relatedTo;
    }

    public String getStatus() {

        return this.status;
    }

    public void setStatus(final String status) {

        this.status = status;
    }

    public String getTask() {

        return this.task;
    }

    public void setTask(final String task) {

        this.task = task;
    }

    public Integer getTaskType() {

        return this.taskType;
    }

    public void setTaskType(final Integer taskType) {

        this.taskType = taskType;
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

    /**
     * Maps the same 13 columns as getBulkInsertQuery by name. Each key is put even when null, so
     * an update with these values overwrites stored data with NULL instead of keeping it. mId,
     * mRelatedTo and itp have no entry.
     */
    public ContentValues getContentValues() {

        final ContentValues values = new ContentValues();
        values.put("id", this.id);
        values.put(TASK_TASK_TYPE, this.taskType);
        values.put(TASK_TASK, this.task);
        values.put(TASK_DESCRIPTION, this.description);
        values.put(TASK_ASSIGNED_TO, this.assignTo);
        values.put(TASK_RELATED_TO, this.relatedTo);
        values.put(TASK_OWNER, this.owner);
        values.put(TASK_DATE, this.date);
        values.put(TASK_DUE_DATE, this.duedate);
        values.put(TASK_FEEDBACK, this.feedback);
        values.put(TASK_DONE_DATE, this.donedate);
        values.put("status", this.status);
        values.put("utp", this.utp);

        return values;
    }
}
