package com.calbebex.sales.model;

import Q0.Serialized;
import Q0.SerializedKey;

/**
 * Both fields are Strings, including serialNo, and data is held as given with no decoding here.
 */
public class PdfTemplate
{
    @SerializedKey("data")
    @Serialized
    private String data;

    @SerializedKey("serial_no")
    @Serialized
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
