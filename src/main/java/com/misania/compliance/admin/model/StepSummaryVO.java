/*
 * Mutable holder for one step execution: its job and step execution ids, job, step and company
 * names, start, end and interval times, skip flags, exit code and message, and per-step counts. It
 * also carries a page number and total count and a skip id. Every value moves in and out through
 * plain getters and setters, and toString prints all fields by reflection.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StepSummaryVO {
	
	
	/**
	 * The defaults mean a fresh instance reads as page 1 with a total of 0 until the setters
	 * change them.
	 */
	private int page=1;
	private int totcnt=0;	
	
	/**
	 * Being a primitive int, an unset skip id reads as 0 rather than null, so 0 cannot be told
	 * apart from "not set" by looking at this field alone.
	 */
	private int skip_id;
	
	/**
	 * The job execution id is a long while the step execution id is an int, so a step id given to
	 * this class must fit in a 32-bit signed int.
	 */
	private long job_execution_id;
	private int step_execution_id;
	/**
	 * Both online_gbnm and online_gb are stored side by side; nothing in this class derives one
	 * from the other, so each has to be set on its own.
	 */
	private String online_gbnm;
	private String online_gb;
	private String job_name;
	private String group_no;	
	private String co_name;
	
	private String step_name;
	private String ostep_name;
	/**
	 * The interval, start and end times are plain Strings, so this class does no date parsing or
	 * ordering checks, and an end time earlier than the start time is accepted as given.
	 */
	private String interval_time;
	private String start_time;
	private String end_time;
	/**
	 * The read flag and the three skip values are free text; no setter here limits them to a fixed
	 * set of values.
	 */
	private String read_yn;
	private String read_skip;
	private String process_skip;
	private String write_skip;
	private String exit_codenm;
	private String exit_message;
	
	/**
	 * These counts are primitive ints and start at 0, so a step whose counts were never set looks
	 * the same as one that handled zero items.
	 */
	private int step_dread_cnt;
	private int step_dproc_cnt;
	private int step_dwrite_cnt;
	
	
	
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
		
	public String getStep_name() {
		return step_name;
	}
	public void setStep_name(String step_name) {
		this.step_name = step_name;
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
	public String getInterval_time() {
		return interval_time;
	}
	public void setInterval_time(String interval_time) {
		this.interval_time = interval_time;
	}
	
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	
	public String getRead_yn() {
		return read_yn;
	}
	public void setRead_yn(String read_yn) {
		this.read_yn = read_yn;
	}
	public String getRead_skip() {
		return read_skip;
	}
	public void setRead_skip(String read_skip) {
		this.read_skip = read_skip;
	}
	
	public String getProcess_skip() {
		return process_skip;
	}
	public void setProcess_skip(String process_skip) {
		this.process_skip = process_skip;
	}
	public String getWrite_skip() {
		return write_skip;
	}
	public void setWrite_skip(String write_skip) {
		this.write_skip = write_skip;
	}
	
	public String getExit_codenm() {
		return exit_codenm;
	}
	public void setExit_codenm(String exit_codenm) {
		this.exit_codenm = exit_codenm;
	}
	
	public String getExit_message() {
		return exit_message;
	}
	public void setExit_message(String exit_message) {
		this.exit_message = exit_message;
	}
	
	public int getStep_dread_cnt() {
		return step_dread_cnt;
	}
	public void setStep_dread_cnt(int step_dread_cnt) {
		this.step_dread_cnt = step_dread_cnt;
	}
	public int getStep_dproc_cnt() {
		return step_dproc_cnt;
	}
	public void setStep_dproc_cnt(int step_dproc_cnt) {
		this.step_dproc_cnt = step_dproc_cnt;
	}
	
	public int getStep_dwrite_cnt() {
		return step_dwrite_cnt;
	}
	public void setStep_dwrite_cnt(int step_dwrite_cnt) {
		this.step_dwrite_cnt = step_dwrite_cnt;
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
	
	public int getSkip_id() {
		return skip_id;
	}
	public void setSkip_id(int skip_id) {
		this.skip_id = skip_id;
	}
	@Override
	public String toString() {
		
		// Reflection walks every non-static field, so the page, total and all step values appear
		// in the string without this method listing them.
		return ToStringBuilder.reflectionToString(this);
	}

}
