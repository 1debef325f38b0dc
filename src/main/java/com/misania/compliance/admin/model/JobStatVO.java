/*
 * Holds one row of per-job aggregate figures alongside name fields and paging state. Values pass
 * through the setters and getters unchanged, and toString prints every field by reflection.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class JobStatVO {

	/**
	 * Starts at 1 and totcnt at 0. Neither setter checks its range.
	 */
	private int page = 1; 
	private int totcnt = 0;
	
    /**
     * No String field here is initialized, so each reads as null until it is set.
     */
    private String 		job_name     ;
    private String 		group_no     ; 
    private String 		co_name      ;
    private String 		step_name ;
    private String		online_gbnm  ;
	private String		online_gb ;	
    /**
     * The average, extremes and fail rate are Strings, so any rounding or units come from whoever
     * fills them. Sorting rows numerically needs parsing, since "10" sorts before "9" as text.
     */
    private String 		avg_time          ; 
    private String 		max_time          ; 
    private String 		min_time          ;
    private String 		fail_rate          ; 
    
    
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
	public String getOnline_gb() {
		return online_gb;
	}
	public void setOnline_gb(String online_gb) {
		this.online_gb = online_gb;
	}
	public String getAvg_time() {
		return avg_time;
	}
	public void setAvg_time(String avg_time) {
		this.avg_time = avg_time;
	}
	public String getMax_time() {
		return max_time;
	}
	public void setMax_time(String max_time) {
		this.max_time = max_time;
	}
	public String getMin_time() {
		return min_time;
	}
	public void setMin_time(String min_time) {
		this.min_time = min_time;
	}
	public String getFail_rate() {
		return fail_rate;
	}
	public void setFail_rate(String fail_rate) {
		this.fail_rate = fail_rate;
	}
	
	
	/**
	 * Reflection-based output lists each field, printing unset Strings as <null>, so a row can be
	 * logged whole.
	 */
	@Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
