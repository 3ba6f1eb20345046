/*
 * Carries one expense entry for a staff member, from Gson parsing to a row of the SQLite
 * "expense_to_staff" table. The ETS_ constants name the columns, and the create query, the bulk
 * insert and getContentValues all use them. The fields "mid" (JSON "_id") and "name" are parsed
 * but written by none of these methods. The staff id is reached through getUserId and setUserId
 * rather than through a staffId accessor.
 */
package com.calbebex.sales.model.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class ExpenseToStaff {

	public static final String TABLE_EXPENSE_TO_STAFF = "expense_to_staff";

	public static final String ETS_STAFF_ID = "staff_id";

	public static final String ETS_EXPENSE_ID = "expense_id";

	public static final String ETS_DATE = "date";

	public static final String ETS_ATTACHMENT_URL = "attachment_url";

	/**
	 * Prefixing gives "_attachment_url", a second column beside "attachment_url", filled from
	 * attachmentMobileUrl.
	 */
	public static final String ETS_M_ATTACHMENT_URL = "_" + ETS_ATTACHMENT_URL;

	public static final String ETS_NOTE = "note";

	public static final String ETS_AMOUNT = "amount";

	@Expose
	@SerializedName("id")
	private Integer id;

	/**
	 * Maps the JSON "_id" key, but the local autoincrement _id column is never set from it.
	 */
	@Expose
	@SerializedName("_id")
	private Integer mid;

	@Expose
	@SerializedName("staff_id")
	private Integer staffId;

	@Expose
	@SerializedName("expense_id")
	private Integer expenseId;

	@Expose
	@SerializedName("date")
	private String date;

	@Expose
	@SerializedName("attachment_url")
	private String attachmentUrl;

	@Expose
	@SerializedName("_attachment_url")
	private String attachmentMobileUrl;

	@Expose
	@SerializedName("note")
	private String note;

	@Expose
	@SerializedName("amount")
	private Double amount;

	/**
	 * Has no "utp" counterpart in the constants and is written only by getContentValues.
	 */
	@Expose
	@SerializedName("mitp")
	private String mitp;

	@Expose
	@SerializedName("status")
	private Integer status;

	@Expose
	@SerializedName("utp")
	private String utp;

	@Expose
	@SerializedName("name")
	private String name;

	/**
	 * Placeholders bind in this order, where amount comes before the two attachment columns,
	 * unlike the create query. mitp is left out, so batch rows take its local-time default.
	 */
	public static String getBulkInsertQuery() {
		return "INSERT INTO " + TABLE_EXPENSE_TO_STAFF
				+ "(id,staff_id,expense_id,date,amount,attachment_url,_attachment_url,note,status,utp) VALUES (?,?,?,?,?,?,?,?,?,?);";
	}

	public static String getCreateQuery() {

		// mitp defaults to SQLite datetime('now','localtime'), giving a local "YYYY-MM-DD
		// HH:MM:SS" text when no value is supplied.
		return "CREATE TABLE " + TABLE_EXPENSE_TO_STAFF + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "id INTEGER UNIQUE, " + ETS_STAFF_ID + " INTEGER, " + ETS_EXPENSE_ID + " INTEGER, "
				+ ETS_DATE + " TIMESTAMP, " + ETS_ATTACHMENT_URL + " TEXT," + ETS_M_ATTACHMENT_URL + " TEXT,"
				+ ETS_AMOUNT + " REAL, " + ETS_NOTE + " TEXT, status INTEGER, utp TIMESTAMP, "
				+ "mitp TIMESTAMP DEFAULT (datetime('now','localtime')))";

	}

	public Double getAmount() {
		return amount;
	}

	public String getAttachmentMobileUrl() {
		return attachmentMobileUrl;
	}

	public String getAttachmentUrl() {
		return attachmentUrl;
	}

	/**
	 * mitp is put even when null, and an explicit NULL overrides the column DEFAULT, so rows
	 * written this way carry the field's value, not the current time.
	 */
	public ContentValues getContentValues() {

		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put(ETS_STAFF_ID, staffId);
		values.put(ETS_EXPENSE_ID, expenseId);
		values.put(ETS_DATE, date);
		values.put(ETS_AMOUNT, amount);
		values.put(ETS_ATTACHMENT_URL, attachmentUrl);
		values.put(ETS_M_ATTACHMENT_URL, attachmentMobileUrl);
		values.put(ETS_NOTE, note);
		values.put("status", status);
		values.put("utp", utp);
		values.put("mitp", mitp);
		return values;
	}

	public String getDate() {
		return date;
	}

	public Integer getExpenseId() {
		return expenseId;
	}

	public Integer getId() {
		return id;
	}

	public Integer getMid() {
		return mid;
	}

	public String getMitp() {
		return mitp;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Reads the staffId field, stored in the "staff_id" column.
	 */
	public Integer getUserId() {
		return staffId;
	}

	public String getUtp() {
		return utp;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setAttachmentMobileUrl(String attachmentMobileUrl) {
		this.attachmentMobileUrl = attachmentMobileUrl;
	}

	public void setAttachmentUrl(String attachmentUrl) {
		this.attachmentUrl = attachmentUrl;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setExpenseId(Integer expenseId) {
		this.expenseId = expenseId;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMid(Integer mid) {
		this.mid = mid;
	}

	public void setMitp(String mitp) {
		this.mitp = mitp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUserId(Integer user) {
		this.staffId = user;
	}

	public void setUtp(String utp) {
		this.utp = utp;
	}
}
