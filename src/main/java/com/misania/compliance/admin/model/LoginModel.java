/*
 * Holds a user's identity fields, a second name field, and paging state. Every String starts as ""
 * rather than null, so an unset field reads as empty text. The accessors store and return values
 * unchanged.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class LoginModel {
	/**
	 * Upper-case field names give upper-case JavaBeans property names: getUSER_ID exposes USER_ID,
	 * because its first two letters are capitals.
	 */
	private String USER_ID			= "";
	private String USER_PWD			= "";
	private String USER_NM			= "";
	private String USER_DEPT_NM		= "";
	private String USER_GROUP 		= "";
	
	private String pUSER_NM			= "";
	

	private int page = 1; 
	private int totcnt = 0; 

	public String getUSER_GROUP() {
		return USER_GROUP;
	}
	public void setUSER_GROUP(String uSER_GROUP) {
		USER_GROUP = uSER_GROUP;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getTotcnt() {
		return totcnt;
	}
	public void setTotcnt(int totcnt) {
		this.totcnt = totcnt;
	}
	/**
	 * Under JavaBeans naming this getter exposes the property pUSER_NM. Renaming it getPUSER_NM
	 * would change that property to PUSER_NM.
	 */
	public String getpUSER_NM() {
		return pUSER_NM;
	}
	public void setpUSER_NM(String pUSER_NM) {
		this.pUSER_NM = pUSER_NM;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getUSER_PWD() {
		return USER_PWD;
	}
	public void setUSER_PWD(String uSER_PWD) {
		USER_PWD = uSER_PWD;
	}
	public String getUSER_NM() {
		return USER_NM;
	}
	public void setUSER_NM(String uSER_NM) {
		USER_NM = uSER_NM;
	}
	public String getUSER_DEPT_NM() {
		return USER_DEPT_NM;
	}
	public void setUSER_DEPT_NM(String uSER_DEPT_NM) {
		USER_DEPT_NM = uSER_DEPT_NM;
	}
	
	/**
	 * Prints every field, including each one that still holds its "" default.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
