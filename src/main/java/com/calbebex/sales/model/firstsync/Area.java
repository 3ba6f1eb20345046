/*
 * Maps an area record between Gson data and the SQLite "area" table. getCreateQuery defines the
 * columns, getBulkInsertQuery gives a positional batch insert, and getContentValues fills the same
 * eight columns by name. Parent holds another area's id, and path and bit are kept as text without
 * being read here. The "itp" value is parsed but has no column, so it never reaches the database.
 */
package com.calbebex.sales.model.firstsync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.ContentValues;

public class Area {

	public static final String TABLE_AREA = "area";

	/**
	 * The create and insert queries write this column as literal "name", so "area_name" is not a
	 * column of this table.
	 */
	public static final String AREA_NAME = "area_name";

	public static final String AREA_CODE = "code";

	public static final String AREA_PARENT = "parent";

	public static final String AREA_PATH = "path";

	public static final String AREA_BIT = "bit";

	@Expose
	@SerializedName("id")
	private Integer id;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("code")
	private String code;

	@Expose
	@SerializedName("parent")
	private Integer parent;

	@Expose
	@SerializedName("path")
	private String path;

	@Expose
	@SerializedName("bit")
	private String bit;

	@Expose
	@SerializedName("status")
	private Integer status;

	@Expose
	@SerializedName("utp")
	private String utp;

	@Expose
	@SerializedName("itp")
	private String itp;

	/**
	 * Bound by position as id, name, code, parent, path, bit, status, utp, matching the create
	 * query's column order after _id.
	 */
	public static String getBulkInsertQuery() {
		return "INSERT INTO " + TABLE_AREA + "(id,name,code,parent,path,bit,status,utp ) VALUES (?,?,?,?,?,?,?,?);";
	}

	public static String getCreateQuery() {

		// id is UNIQUE beside the local _id key, so a repeated server id fails the insert rather
		// than adding a duplicate row.
		return "CREATE TABLE " + TABLE_AREA + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT, id"
				+ " INTEGER UNIQUE, name TEXT, " + AREA_CODE + " TEXT, " + AREA_PARENT + " INTEGER, "
				+ AREA_PATH + " TEXT, " + AREA_BIT + " TEXT, status INTEGER, utp TIMESTAMP)";

	}

	public String getBit() {
		return bit;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Keys match the bulk insert's eight columns, with null fields stored as SQL NULL and itp not
	 * put.
	 */
	public ContentValues getContentValues() {

		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put(AREA_CODE, code);
		values.put(AREA_PARENT, parent);
		values.put(AREA_PATH, path);
		values.put(AREA_BIT, bit);
		values.put("status", status);
		values.put("utp", utp);
		return values;
	}

	public Integer getId() {
		return id;
	}

	public String getItp() {
		return itp;
	}

	public String getName() {
		return name;
	}

	public Integer getParent() {
		return parent;
	}

	public String getPath() {
		return path;
	}

	public Integer getStatus() {
		return status;
	}

	public String getUtp() {
		return utp;
	}

	public void setBit(String bit) {
		this.bit = bit;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setItp(String itp) {
		this.itp = itp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParent(Integer parent) {
		this.parent = parent;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUtp(String utp) {
		this.utp = utp;
	}

}
