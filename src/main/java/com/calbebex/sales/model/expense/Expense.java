/*
 * Holds an expense type both as Gson data and as a row of the local SQLite "expense" table.
 * getCreateQuery builds the table, getBulkInsertQuery gives a positional insert for batches, and
 * getContentValues gives the same five columns by name for single inserts.
 */
package com.calbebex.sales.model.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class Expense {

	public static final String TABLE_EXPENSE = "expense" ;

	public static final String EXPENSE_FIXED_EXPENSE = "fixed_expense" ;
	
	@Expose
	@SerializedName("id")
	private Integer id;
	
	@Expose
	@SerializedName("name")
	private String name;
	
	@Expose
	@SerializedName("fixed_expense")
	private String fixedExpense;
	
	@Expose
	@SerializedName("status")
	private Integer status;
	
	@Expose
	@SerializedName("utp")
	private String utp;

	/**
	 * The placeholders are bound by position in the order id, name, fixed_expense, status, utp, so
	 * a caller's binding order must match this list.
	 */
	public static String getBulkInsertQuery() {
		return "INSERT INTO " + TABLE_EXPENSE + "(id,name,fixed_expense,status,utp) VALUES (?,?,?,?,?);";
	}

	public static String getCreateQuery() {

		// _id is a local auto key, while the server id is UNIQUE, so inserting the same id twice
		// fails on the constraint.
		return "CREATE TABLE " + TABLE_EXPENSE + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, id"
				+ " INTEGER UNIQUE, name TEXT, " + EXPENSE_FIXED_EXPENSE + " INTEGER, status"
				+ " INTEGER, utp TIMESTAMP )";

	}
	/**
	 * Keys match the create query's columns, and a null field is put as SQL NULL.
	 */
	public ContentValues getContentValues(){
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put(EXPENSE_FIXED_EXPENSE, fixedExpense);
		values.put("status", status);
		values.put("utp", utp);
		
		return values;
	}

	public String getFixedExpense() {
		return fixedExpense;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getStatus() {
		return status;
	}

	public String getUtp() {
		return utp;
	}

	public void setFixedExpense(String fixedExpense) {
		this.fixedExpense = fixedExpense;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUtp(String utp) {
		this.utp = utp;
	}

}
