/*
 * Plain holder for a set of string columns plus a total count. It is filled through setters and
 * read through getters, and has no logic beyond its default values.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class BatchCodeVO {
	private String b_code_gb_name;
	private String b_code_gb;
	private String b_code;
	private String b_name;
	private String b_use_yn;
	private String b_desc;
	/**
	 * Stays 0 until it is set, so an unset count reads as zero rather than failing.
	 */
	private int totcnt =0;
	
	
    public String getB_code_gb_name() {
		return b_code_gb_name;
	}
	public void setB_code_gb_name(String b_code_gb_name) {
		this.b_code_gb_name = b_code_gb_name;
	}
	public int getTotcnt() {
		return totcnt;
	}
	public void setTotcnt(int totcnt) {
		this.totcnt = totcnt;
	}
	public String getB_desc() {
		return b_desc;
	}
	public void setB_desc(String b_desc) {
		this.b_desc = b_desc;
	}
	public String getB_code_gb() {
		return b_code_gb;
	}
	public void setB_code_gb(String b_code_gb) {
		this.b_code_gb = b_code_gb;
	}
	public String getB_code() {
		return b_code;
	}
	public void setB_code(String b_code) {
		this.b_code = b_code;
	}
	public String getB_name() {
		return b_name;
	}
	public void setB_name(String b_name) {
		this.b_name = b_name;
	}
	public String getB_use_yn() {
		return b_use_yn;
	}
	public void setB_use_yn(String b_use_yn) {
		this.b_use_yn = b_use_yn;
	}
	/**
	 * Prints every field by reflection, so any field added later shows up in the output without
	 * editing this method.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

			
}
