/*
 * Holds one row tying a step execution id to name fields and a short_context text, with paging
 * state. The accessors store and return values as given, and toString prints each field by
 * reflection.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StepParamVO {
	
	/**
	 * Page starts at 1 and totcnt at 0. Neither setter validates its input.
	 */
	private int page = 1; 
	private int totcnt = 0;
	
	/**
	 * An int id, read as 0 when unset, so 0 cannot be told apart from a missing value.
	 */
	private int step_execution_id;
	private String 		job_name;
	private String 		group_no;
	private String 		co_name;
	private String 		step_name;
	private String 		ostep_name;
	/**
	 * Like the other Strings here, this is null until set. It is stored exactly as passed, with no
	 * trimming or length limit.
	 */
	private String 		short_context;

	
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
	public int getStep_execution_id() {
		return step_execution_id;
	}
	public void setStep_execution_id(int step_execution_id) {
		this.step_execution_id = step_execution_id;
	}
	public String getJob_name() {
		return job_name;
	}
	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}
	public String getGroup_no() {
		return group_no;
	}
	public void setGroup_no(String group_no) {
		this.group_no = group_no;
	}
	public String getCo_name() {
		return co_name;
	}
	public void setCo_name(String co_name) {
		this.co_name = co_name;
	}
	public String getOstep_name() {
		return ostep_name;
	}
	public void setOstep_name(String ostep_name) {
		this.ostep_name = ostep_name;
	}
	public String getStep_name() {
		return step_name;
	}
	public void setStep_name(String step_name) {
		this.step_name = step_name;
	}

	public String getShort_context() {
		return short_context;
	}
	public void setShort_context(String short_context) {
		this.short_context = short_context;
	}
	/**
	 * Reflection output prints unset Strings as <null>, which makes missing columns visible in
	 * logs.
	 */
	@Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
