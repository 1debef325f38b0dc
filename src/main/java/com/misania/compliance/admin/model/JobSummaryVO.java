/*
 * Holds one row of job execution summary data: an execution id, name fields, time strings, paired
 * status and exit fields, and integer counters, plus paging state. Each field passes through its
 * setter and getter unchanged, with no validation or derivation between related fields. toString
 * prints every field by reflection for logging.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class JobSummaryVO {


	/**
	 * Paging starts at page 1 with a total of 0. Either can be overwritten with any int, since no
	 * setter checks its input.
	 */
	private int page = 1; 
	private int totcnt = 0; 
	
	/**
	 * A long, so an unset id reads as 0, the same as a real id of 0.
	 */
	private long 		job_execution_id;
	private String		online_gbnm  ;
	private String		online_gb ;	
	private String 		job_name     ;
	/**
	 * Time values are Strings. Nothing here parses them or checks that interval_time matches the
	 * gap between start_time and end_time.
	 */
	private String		create_time         ;
	private String      start_time      ;
	private String		end_time        ;
	private String 		interval_time    ;
	/**
	 * status_nm and status are set independently, and so are exit_codenm and exit_code. This class
	 * does not keep either pair in step, so the filler must set both members.
	 */
	private String 		status_nm        ;
	private String 		status        ;
	private String 		exit_codenm     ;
	private String 		exit_code     ;
	private String 		exit_message  ;
	/**
	 * Like every String field here, instance_gb is null until set. Its accessors sit ahead of the
	 * paging ones, but that order has no effect.
	 */
	private String		instance_gb  ;
	/**
	 * The counters are primitive ints defaulting to 0, so a missing value and a real zero look
	 * identical.
	 */
	private int 		step_cnt        ;
	private int 		rw_success_cnt    ;
	private int 		rpass_cnt       ;
	private int 		rfail_cnt      ;
	private int 		step_perr_cnt     ;
	private int 		wfail_cnt ;

	public String getInstance_gb() {
		return instance_gb;
	}
	public void setInstance_gb(String instance_gb) {
		this.instance_gb = instance_gb;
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
	public long getJob_execution_id() {
		return job_execution_id;
	}
	public void setJob_execution_id(long job_execution_id) {
		this.job_execution_id = job_execution_id;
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
	public String getJob_name() {
		return job_name;
	}
	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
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
	public String getInterval_time() {
		return interval_time;
	}
	public void setInterval_time(String interval_time) {
		this.interval_time = interval_time;
	}
	public String getStatus_nm() {
		return status_nm;
	}
	public void setStatus_nm(String status_nm) {
		this.status_nm = status_nm;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getExit_codenm() {
		return exit_codenm;
	}
	public void setExit_codenm(String exit_codenm) {
		this.exit_codenm = exit_codenm;
	}
	public String getExit_code() {
		return exit_code;
	}
	public void setExit_code(String exit_code) {
		this.exit_code = exit_code;
	}
	public String getExit_message() {
		return exit_message;
	}
	public void setExit_message(String exit_message) {
		this.exit_message = exit_message;
	}
	public int getStep_cnt() {
		return step_cnt;
	}
	public void setStep_cnt(int step_cnt) {
		this.step_cnt = step_cnt;
	}
	public int getRw_success_cnt() {
		return rw_success_cnt;
	}
	public void setRw_success_cnt(int rw_success_cnt) {
		this.rw_success_cnt = rw_success_cnt;
	}
	public int getRpass_cnt() {
		return rpass_cnt;
	}
	public void setRpass_cnt(int rpass_cnt) {
		this.rpass_cnt = rpass_cnt;
	}
	public int getRfail_cnt() {
		return rfail_cnt;
	}
	public void setRfail_cnt(int rfail_cnt) {
		this.rfail_cnt = rfail_cnt;
	}
	public int getStep_perr_cnt() {
		return step_perr_cnt;
	}
	public void setStep_perr_cnt(int step_perr_cnt) {
		this.step_perr_cnt = step_perr_cnt;
	}
	public int getWfail_cnt() {
		return wfail_cnt;
	}
	public void setWfail_cnt(int wfail_cnt) {
		this.wfail_cnt = wfail_cnt;
	}

	
	/**
	 * Fields are read by reflection, not via the getters, so a getter that transformed its value
	 * would not change this output.
	 */
	@Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
