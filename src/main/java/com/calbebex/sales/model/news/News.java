/*
 * A news item that Gson fills from JSON and that is then stored in the local SQLite table "news".
 * getCreateQuery gives the table definition, getBulkInsertQuery a positional INSERT for a prepared
 * statement, and getContentValues a column map for ContentValues-based writes. The JSON keys,
 * ContentValues keys and SQL column names are the same strings, so a parsed object maps to a row
 * without renaming.
 */
package com.calbebex.sales.model.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;
import android.provider.BaseColumns;

public class News {

    public static final String TABLE_NEWS = "news";
    public static final String NEWS_TITLE = "title";
    public static final String NEWS_TEXT = "text";
    public static final String NEWS_TO_DATE = "to_date";
    public static final String NEWS_CREATED_BY = "created_by";
    public static final String NEWS_FROM_DATE = "from_date";
    /**
     * Query projection that starts with the local autoincrement _ID, followed by the server id and
     * the other listed columns. It is public and not final, so any code can reassign it.
     */
    public static String[] NEWS_COLUMN = new String[]{
            BaseColumns._ID,
            "id",
            NEWS_TITLE,
            NEWS_TEXT,
            NEWS_TO_DATE,
            NEWS_CREATED_BY,
            "status",
            "itp",
            "utp",
    };

    /**
     * Nine placeholders bound by position in the order id, title, text, to_date, created_by,
     * from_date, status, itp, utp. _ID is left out so SQLite assigns it. Because id is UNIQUE and
     * this is a plain INSERT, a second item with the same id fails with a constraint error.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + TABLE_NEWS + "(id,title,text,to_date,created_by,from_date,status,itp,utp) VALUES (?,?,?,?,?,?,?,?,?);";
    }

    /**
     * _ID is the local key and id the UNIQUE server id. TIMESTAMP columns get SQLite NUMERIC
     * affinity, so a date string that is not a well-formed number is kept as text. Without IF NOT
     * EXISTS, running this on a database that already has the table fails.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_NEWS + " ( " +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id" + " INTEGER UNIQUE, " +
                NEWS_TITLE + " TEXT, " +
                NEWS_TEXT + " TEXT, " +
                NEWS_TO_DATE + " TIMESTAMP, " +
                NEWS_CREATED_BY + " INTEGER, " +
                NEWS_FROM_DATE + " TIMESTAMP, " +
                "status" + " INTEGER, " +
                "itp" + " TIMESTAMP, " +
                "utp" + " TIMESTAMP" +
                " )";
    }

    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("created_by")
    private Integer createdBy;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Kept as the string received. No date parsing happens anywhere in this class.
     */
    @Expose
    @SerializedName("to_date")
    private String toDate;
    @Expose
    @SerializedName("from_date")
    private String fromDate;
    @Expose
    @SerializedName("itp")
    private String itp;
    @Expose
    @SerializedName("utp")
    private String utp;

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToDate() {
        return toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getItp() {
        return itp;
    }

    public String getUtp() {
        return utp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Puts one key per table column except _ID, using the same nine names as getBulkInsertQuery. A
     * null field is stored as SQL NULL. For example, id 5 with a null status yields a row with
     * status NULL.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(NEWS_TITLE, title);
        contentValues.put(NEWS_TEXT, text);
        contentValues.put(NEWS_TO_DATE, toDate);
        contentValues.put(NEWS_CREATED_BY, createdBy);
        contentValues.put(NEWS_FROM_DATE, fromDate);
        contentValues.put("status", status);
        contentValues.put("itp", itp);
        contentValues.put("utp", utp);
        return contentValues;
    }
}
