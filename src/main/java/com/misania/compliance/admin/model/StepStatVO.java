/*
 * Mutable holder for one row of step statistics: a page number and total count next to job, group,
 * company, step and online-label fields, plus seven averaged figures kept as text. Every field is
 * read and written through plain getters and setters, and toString dumps the whole object by
 * reflection.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StepStatVO {
	/**
	 * Starts at 1 and totcnt starts at 0, so an instance built without calling these setters
	 * reports the first page and a zero total.
	 */
	private int page=1;
	private int totcnt=0;	
	private String job_name;
	private String group_no;	
	private String co_name;
	private String step_name;
	private String online_gbnm;
	
	/**
	 * All the averages are Strings, not numbers, so any formatting, rounding or parsing happens
	 * outside this class; the setters store whatever text they receive, null included.
	 */
	private String avg_time;
	private String avg_rcnt;
	private String avg_pcnt;
	private String avg_wcnt;

	private String avg_rtm;
	private String avg_ptm;
	private String avg_wtm;
	
	
	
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
	
	public String getAvg_time() {
		return avg_time;
	}
	public void setAvg_time(String avg_time) {
		this.avg_time = avg_time;
	}
	
	public String getAvg_rcnt() {
		return avg_rcnt;
	}
	public void setAvg_rcnt(String avg_rcnt) {
		this.avg_rcnt = avg_rcnt;
	}
	
	public String getAvg_pcnt() {
		return avg_pcnt;
	}
	public void setAvg_pcnt(String avg_pcnt) {
		this.avg_pcnt = avg_pcnt;
	}
		
    public String getAvg_wcnt() {
		return avg_wcnt;
	}
	public void setAvg_wcnt(String avg_wcnt) {
		this.avg_wcnt = avg_wcnt;
	}
    
	public String getAvg_rtm() {
		return avg_rtm;
	}
	public void setAvg_rtm(String avg_rtm) {
		this.avg_rtm = avg_rtm;
	}
	
	public String getAvg_ptm() {
		return avg_ptm;
	}
	public void setAvg_ptm(String avg_ptm) {
		this.avg_ptm = avg_ptm;
	}
	
	public String getAvg_wtm() {
		return avg_wtm;
	}
	public void setAvg_wtm(String avg_wtm) {
		this.avg_wtm = avg_wtm;
	}
	@Override
	public String toString() {
		
		// Reflection picks up every non-static field with its current value, so a field added to
		// this class shows up in the log output without touching this method.
		return ToStringBuilder.reflectionToString(this);
	}

}
