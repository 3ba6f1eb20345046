/*
 * Holds one PDF template as parsed from JSON by Gson: a data string and a serial_no string, each
 * null when its key is absent and stored as given by the setters.
 */
package com.calbebex.sales.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdfTemplate
{
    @SerializedName("data")
    @Expose
    private String data;

    @SerializedName("serial_no")
    @Expose
    private String serialNo;

    public String getData()
    {
        return data;
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }
}
