/*
 * Holds one row of step-level figures keyed by job and step execution ids, with name fields and
 * paging state. Every value passes through its setter and getter unchanged, and toString prints
 * all fields by reflection. The figures themselves are Strings, so any numeric handling belongs to
 * the caller.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StepKeyStatVO {

	
	/**
	 * Starts at page 1 with totcnt 0. Neither is range-checked.
	 */
	private int page = 1; 
	private int totcnt = 0; 
	
	/**
	 * The job execution id is a long but the step execution id is an int, so the two have
	 * different ranges. Both read as 0 when unset.
	 */
	private long 		job_execution_id;
	private int 		step_execution_id;
	/**
	 * No String field is initialized, so each is null until its setter runs.
	 */
	private String 		job_name;
	private String 		group_no;
	private String 		co_name;
	private String 		step_name;
	/**
	 * ostep_name and step_name are independent values, and neither accessor pair affects the
	 * other.
	 */
	private String 		ostep_name;
	private String 		online_gbnm;
	private String 		exit_codenm;
	/**
	 * avg_time and the six fields from rcnt through wtm are all Strings. Adding or comparing them
	 * across rows needs parsing first, and "100" sorts before "20" as text. An unset one reads as
	 * null, not 0.
	 */
	private String 		avg_time;
	private String 		rcnt;
	private String 		pcnt;
	private String 		wcnt;
	private String 		rtm;
	private String 		ptm;
	private String 		wtm;
	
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
	public long getJob_execution_id() {
		return job_execution_id;
	}
	public void setJob_execution_id(long job_execution_id) {
		this.job_execution_id = job_execution_id;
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
	public String getOnline_gbnm() {
		return online_gbnm;
	}
	public void setOnline_gbnm(String online_gbnm) {
		this.online_gbnm = online_gbnm;
	}
	public String getExit_codenm() {
		return exit_codenm;
	}
	public void setExit_codenm(String exit_codenm) {
		this.exit_codenm = exit_codenm;
	}
	public String getAvg_time() {
		return avg_time;
	}
	public void setAvg_time(String avg_time) {
		this.avg_time = avg_time;
	}
	public String getRcnt() {
		return rcnt;
	}
	public void setRcnt(String rcnt) {
		this.rcnt = rcnt;
	}
	public String getPcnt() {
		return pcnt;
	}
	public void setPcnt(String pcnt) {
		this.pcnt = pcnt;
	}
	public String getWcnt() {
		return wcnt;
	}
	public void setWcnt(String wcnt) {
		this.wcnt = wcnt;
	}
	public String getRtm() {
		return rtm;
	}
	public void setRtm(String rtm) {
		this.rtm = rtm;
	}
	public String getPtm() {
		return ptm;
	}
	public void setPtm(String ptm) {
		this.ptm = ptm;
	}
	public String getWtm() {
		return wtm;
	}
	public void setWtm(String wtm) {
		this.wtm = wtm;
	}
	
	/**
	 * Because it uses reflection, fields added to this class show up in the output with no change
	 * here.
	 */
	@Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
