/*
 * Supplies the create and bulk insert SQL for the local terms table.
 */
package com.calbebex.sales.model;

/**
 * Terms and conditions texts. Only the table is used here: nothing reads or writes a Terms object.
 */
public class Terms {

    /**
     * Five placeholders in the order id, title, description, status, utp.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO terms(id,title,description,status,utp) VALUES (?,?,?,?,?);";
    }

    public static String getCreateQuery() {
        // _id is the local row key and id is the server's; UNIQUE makes a second plain INSERT with
        // the same id fail.
        return "CREATE TABLE terms(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, title TEXT, description TEXT, status INTEGER, utp TIMESTAMP)";
    }
}
