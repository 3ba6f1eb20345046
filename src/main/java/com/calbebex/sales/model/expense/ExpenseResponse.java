/*
 * Gson page of expense-to-staff records, plus "min_id" and "min_utp" kept as strings, which this
 * class never parses.
 */
package com.calbebex.sales.model.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseResponse {
	/**
	 * Stays null, not empty, when the response has no "expense_to_staff" key.
	 */
	@Expose
	@SerializedName("expense_to_staff")
	private ArrayList<ExpenseToStaff> expenseToStaff = null;
	
	@Expose
	@SerializedName("min_id")
	private String minId ;
	
	@Expose
	@SerializedName("min_utp")
	private String minUtp ;

	public ArrayList<ExpenseToStaff> getExpenseToStaff() {
		return expenseToStaff;
	}

	public String getMinId() {
		return minId;
	}

	public String getMinUtp() {
		return minUtp;
	}

	public void setExpenseToStaff(ArrayList<ExpenseToStaff> expenseToStaff) {
		this.expenseToStaff = expenseToStaff;
	}

	public void setMinId(String minId) {
		this.minId = minId;
	}

	public void setMinUtp(String minUtp) {
		this.minUtp = minUtp;
	}
}
