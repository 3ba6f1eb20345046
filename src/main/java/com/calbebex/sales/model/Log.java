/*
 * Models one log entry, both as parsed from JSON by Gson and as a row of the local log table.
 * getCreateQuery builds the table schema, and getBulkInsertQuery builds a positional insert over
 * the same eight data columns. getContentValues gives those same columns keyed by name for a
 * ContentValues-based insert. The three must list the same columns, and account_name, log_by_name
 * and service_id are parsed from JSON but never reach the table.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

import java.io.Serializable;

public class Log implements Serializable
{

    /**
     * These column names are used by the schema and by both insert paths, so changing one here
     * renames the column in all three. The JSON keys for date, log, log_by and log_type are
     * separate literals and do not change with them.
     */
    public static final String LOG_DATE = "date";

    public static final String LOG_LOG = "log";

    public static final String LOG_LOG_BY = "log_by";

    public static final String LOG_LOG_TYPE = "log_type";

    public static final String TABLE_LOG = "log";

    @Expose
    @SerializedName("account_name")
    private String accountName;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The numeric fields are boxed Integers, so a missing or null JSON value stays null instead of
     * turning into 0. That null passes through getContentValues as a NULL column value.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("log")
    @Expose
    private String log;

    @SerializedName("log_by")
    @Expose
    private Integer logBy;

    @SerializedName("log_by_name")
    @Expose
    private String logByName;

    @SerializedName("log_type")
    @Expose
    private String logType;

    /**
     * These two constants also serve as the JSON keys below, so renaming either changes both the
     * column and the key Gson reads.
     */
    public static final String LOG_ORDER_ID = "order_id";

    public static final String LOG_QUOTATION_ID = "quotation_id";

    @SerializedName(LOG_ORDER_ID)
    @Expose
    private Integer orderId;

    @SerializedName(LOG_QUOTATION_ID)
    @Expose
    private Integer quotationId;

    @SerializedName("service_id")
    @Expose
    private Integer serviceId;

    @SerializedName("utp")
    @Expose
    private String utp;

    /**
     * The column order here must match the order in which the caller binds the eight placeholders.
     * For example, binding index 1 fills id and index 8 fills utp. Adding a column means adding
     * both its name and one more question mark.
     */
    public static String getBulkInsertQuery()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO ");
        sb.append(TABLE_LOG);
        sb.append("(");
        sb.append("id");
        sb.append(",");
        sb.append(LOG_QUOTATION_ID);
        sb.append(",");
        sb.append(LOG_ORDER_ID);
        sb.append(",");
        sb.append(LOG_DATE);
        sb.append(",");
        sb.append(LOG_LOG_TYPE);
        sb.append(",");
        sb.append(LOG_LOG);
        sb.append(",");
        sb.append(LOG_LOG_BY);
        sb.append(",");
        sb.append("utp");
        sb.append(")");
        sb.append(" VALUES (?,?,?,?,?,?,?,?);");
        return sb.toString();
    }

    /**
     * _id is a local autoincrement key, while id holds the JSON id under a UNIQUE constraint.
     * Inserting a second row with an id already present therefore violates that constraint.
     * Several rows with a NULL id are still allowed, because SQLite treats NULLs as distinct.
     */
    public static String getCreateQuery()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_LOG);
        sb.append("(");
        sb.append("_id");
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT , ");
        sb.append("id");
        sb.append(" INTEGER UNIQUE");
        sb.append(", ");
        sb.append(LOG_QUOTATION_ID);
        sb.append(" INTEGER");
        sb.append(", ");
        sb.append(LOG_ORDER_ID);
        sb.append(" INTEGER");
        sb.append(", ");
        sb.append(LOG_DATE);
        sb.append(" TIMESTAMP");
        sb.append(", ");
        sb.append(LOG_LOG_TYPE);
        sb.append(" TEXT");
        sb.append(", ");
        sb.append(LOG_LOG);
        sb.append(" TEXT");
        sb.append(", ");
        sb.append(LOG_LOG_BY);
        sb.append(" INTEGER");
        sb.append(", ");
        sb.append("utp");
        sb.append(" TIMESTAMP");
        sb.append(" )");
        return sb.toString();
    }

    public String getAccountName()
    {
        return accountName;
    }

    /**
     * Puts the same eight columns as getBulkInsertQuery, keyed by name so their order doesn't
     * matter. Null fields are stored as NULL values rather than being left out.
     */
    public ContentValues getContentValues()
    {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put(LOG_QUOTATION_ID, quotationId);
        values.put(LOG_ORDER_ID, orderId);
        values.put(LOG_DATE, date);
        values.put(LOG_LOG_TYPE, logType);
        values.put(LOG_LOG, log);
        values.put(LOG_LOG_BY, logBy);
        values.put("utp", utp);
        return values;
    }

    public String getDate()
    {
        return date;
    }

    public Integer getId()
    {
        return id;
    }

    public String getLog()
    {
        return log;
    }

    public Integer getLogBy()
    {
        return logBy;
    }

    public String getLogByName()
    {
        return logByName;
    }

    public String getLogType()
    {
        return logType;
    }

    public Integer getOrderId()
    {
        return orderId;
    }

    public Integer getQuotationId()
    {
        return quotationId;
    }

    public Integer getServiceId()
    {
        return serviceId;
    }

    public String getUtp()
    {
        return utp;
    }

    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setLog(String log)
    {
        this.log = log;
    }

    public void setLogBy(Integer logBy)
    {
        this.logBy = logBy;
    }

    public void setLogByName(String logByName)
    {
        this.logByName = logByName;
    }

    public void setLogType(String logType)
    {
        this.logType = logType;
    }

    public void setOrderId(Integer orderId)
    {
        this.orderId = orderId;
    }

    public void setQuotationId(Integer quotationId)
    {
        this.quotationId = quotationId;
    }

    public void setServiceId(Integer serviceId)
    {
        this.serviceId = serviceId;
    }

    public void setUtp(String utp)
    {
        this.utp = utp;
    }
}
