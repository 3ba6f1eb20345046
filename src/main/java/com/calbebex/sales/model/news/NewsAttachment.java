/*
 * An attachment record that Gson fills from JSON and that is stored in the SQLite table
 * "news_attachment", carrying a news_id value plus name, url, type and date. It follows the News
 * pattern: getCreateQuery for the table, getBulkInsertQuery for positional binding and
 * getContentValues for a column map, all using the same column names.
 */
package com.calbebex.sales.model.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;
import android.provider.BaseColumns;

public class NewsAttachment {

    public static final String TABLE_NEWS_ATTACHMENT = "news_attachment";
    public static final String NEWS_ATTACHMENT_NEWS_ID = "news_id";
    public static final String NEWS_ATTACHMENT_DATE = "date";
    public static final String NEWS_ATTACHMENT_URL = "url";
    public static final String NEWS_ATTACHMENT_TYPE = "type";


    /**
     * The placeholder order is id, news_id, date, name, url, type, status, itp, utp. This differs
     * from the order the fields are declared in below, so values must be bound following this
     * list. A duplicate id fails on the UNIQUE constraint.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO " + TABLE_NEWS_ATTACHMENT + "(id,news_id,date,name,url,type,status,itp,utp) VALUES (?,?,?,?,?,?,?,?,?);";
    }

    /**
     * news_id is a plain INTEGER with no FOREIGN KEY clause, so SQLite does not check it against
     * any other table. The name column has no constant and is spelled inline, as in the insert and
     * getContentValues.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_NEWS_ATTACHMENT + " ( " +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id" + " INTEGER UNIQUE, " +
                NEWS_ATTACHMENT_NEWS_ID + " INTEGER, " +
                NEWS_ATTACHMENT_DATE + " TIMESTAMP, " +
                "name" + " TEXT, " +
                NEWS_ATTACHMENT_URL + " TEXT, " +
                NEWS_ATTACHMENT_TYPE + " TEXT, " +
                "status" + " INTEGER, " +
                "itp" + " TIMESTAMP, " +
                "utp" + " TIMESTAMP" +
                " )";
    }
    /**
     * Stored as TEXT exactly as received. Nothing here restricts its values.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Written to the news_id column. Nothing in this class ties it to a row of the news table.
     */
    @Expose
    @SerializedName("news_id")
    private Integer newsId;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * String kept unparsed. Its TIMESTAMP column has NUMERIC affinity, so non-numeric text stays
     * text.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("itp")
    private String itp;
    @Expose
    @SerializedName("utp")
    private String utp;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Integer getNewsId() {
        return newsId;
    }

    public Integer getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public Integer getStatus() {
        return status;
    }

    public String getItp() {
        return itp;
    }

    public String getUtp() {
        return utp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setItp(String itp) {
        this.itp = itp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Builds the same nine column keys as getBulkInsertQuery, leaving _ID to SQLite. Null fields
     * become SQL NULL, so an attachment parsed without a url is stored with url NULL.
     */
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put(NEWS_ATTACHMENT_NEWS_ID, newsId);
        contentValues.put(NEWS_ATTACHMENT_DATE, date);
        contentValues.put("name", name);
        contentValues.put(NEWS_ATTACHMENT_URL, url);
        contentValues.put(NEWS_ATTACHMENT_TYPE, type);
        contentValues.put("status", status);
        contentValues.put("itp", itp);
        contentValues.put("utp", utp);
        return contentValues;
    }
}
