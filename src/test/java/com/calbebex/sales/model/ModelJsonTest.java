/*
 * Reads JSON shaped like the server's (snake_case keys) into four model classes with a plain Gson,
 * writes each back, and requires the tree to equal the parsed input, so every key maps to a field
 * and nothing is added or dropped. The single-quoted strings are accepted because both
 * Gson.fromJson and JsonParser parse leniently.
 */
package com.calbebex.sales.model;

import static org.junit.Assert.assertEquals;

import com.calbebex.sales.model.activity.TaskType;
import com.calbebex.sales.model.firstsync.Staff;
import com.calbebex.sales.model.login.Company;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    @Test
    public void gsonReadsAndWritesTheServersSnakeCaseNames() {
        String staff = "{'id':4,'name':'Ravi','email':'ravi@example.com','user_id':12,'status':0,'utp':'2024-01-02 10:00:00'}";
        String taskType = "{'id':2,'name':'Meeting','is_default':1,'status':0,'utp':'2024-01-02 10:00:00'}";
        String company = "{'id':1,'name':'Calbebex','address':'Pune','email':'info@example.com','website':'example.com'}";
        String serviceType = "{'id':3,'name':'Calibration','service_for':'zoller'}";
        Gson gson = new Gson();
        // Comparing JsonElement trees ignores key order. Gson omits null fields by default, so any
        // extra primitive field would appear with its default and break equality.
        assertEquals(JsonParser.parseString(staff), gson.toJsonTree(gson.fromJson(staff, Staff.class)));
        assertEquals(JsonParser.parseString(taskType), gson.toJsonTree(gson.fromJson(taskType, TaskType.class)));
        assertEquals(JsonParser.parseString(company), gson.toJsonTree(gson.fromJson(company, Company.class)));
        assertEquals(JsonParser.parseString(serviceType), gson.toJsonTree(gson.fromJson(serviceType, ServiceType.class)));
        // the same names reach the local columns
        assertEquals(Integer.valueOf(12), gson.fromJson(staff, Staff.class).getContentValues().getAsInteger("user_id"));
    }
}
