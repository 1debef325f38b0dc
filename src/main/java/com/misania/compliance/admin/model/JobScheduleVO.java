/*
 * Carries six string columns plus paging state through paired accessors with no checks. Unlike
 * most sibling beans, it has no toString override, so it prints as Object's class-and-hash form.
 */
package com.misania.compliance.admin.model;

public class JobScheduleVO {
	
	/**
	 * These fields have package access, so code in the same package can bypass the accessors. Each
	 * starts as "" rather than null.
	 */
	String USER_CO		=	""; 
	String JOB_GB		=	""; 
	String JOB_SCHEDULE	=	""; 
	String JOB_YN		=	""; 
	String JOB_CONTENT	=	""; 
	String REG_DT		=	""; 
	
	private int page = 1; 
	private int totcnt = 0; 
	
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
	public String getUSER_CO() {
		return USER_CO;
	}
	/**
	 * The parameter's lower-case first letter keeps it distinct from the field, so the assignment
	 * needs no this prefix.
	 */
	public void setUSER_CO(String uSER_CO) {
		USER_CO = uSER_CO;
	}
	public String getJOB_GB() {
		return JOB_GB;
	}
	public void setJOB_GB(String jOB_GB) {
		JOB_GB = jOB_GB;
	}
	public String getJOB_SCHEDULE() {
		return JOB_SCHEDULE;
	}
	public void setJOB_SCHEDULE(String jOB_SCHEDULE) {
		JOB_SCHEDULE = jOB_SCHEDULE;
	}
	public String getJOB_YN() {
		return JOB_YN;
	}
	public void setJOB_YN(String jOB_YN) {
		JOB_YN = jOB_YN;
	}
	public String getJOB_CONTENT() {
		return JOB_CONTENT;
	}
	public void setJOB_CONTENT(String jOB_CONTENT) {
		JOB_CONTENT = jOB_CONTENT;
	}
	public String getREG_DT() {
		return REG_DT;
	}
	public void setREG_DT(String rEG_DT) {
		REG_DT = rEG_DT;
	}

}
