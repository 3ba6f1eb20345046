/*
 * Supplies the create and bulk insert SQL for the local account_notes table.
 */
package com.calbebex.sales.model.account;

/**
 * Notes kept on an account. Only the table is used here: nothing reads or writes an AccountNotes
 * object.
 */
public class AccountNotes {

    /**
     * Five placeholders in the order id, account_id, title, note, utp.
     */
    public static String getBulkInsertQuery() {
        return "INSERT INTO account_notes(id,account_id,title,note,utp) VALUES (?,?,?,?,?);";
    }

    public static String getCreateQuery() {
        // account_id is a plain INTEGER with no foreign key, so a note can name an account that is
        // not stored; id is UNIQUE, so re-inserting a note with the same id fails.
        return "CREATE TABLE account_notes(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER UNIQUE, account_id INTEGER, title TEXT, note TEXT, utp TIMESTAMP)";
    }
}
