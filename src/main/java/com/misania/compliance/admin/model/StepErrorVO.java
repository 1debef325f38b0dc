/*
 * Holds one row describing a step-level error entry: numeric ids, name fields, message texts, a
 * date string, and paging state. The setters and getters pass values through unchanged, and
 * toString dumps all fields by reflection.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class StepErrorVO {
	
	/**
	 * Paging defaults to page 1 and a total of 0, and neither setter enforces a range.
	 */
	private int page = 1; 
	private int totcnt = 0;
	
    /**
     * skip_id and step_id are ints while job_id is a long. Values from a source wider than
     * 2,147,483,647 therefore fit only the job id. All three read as 0 when unset.
     */
    private int 		skip_id      ;
    private long 		job_id       ;
    private int 		step_id      ;
    /**
     * Every String field here lacks an initializer and reads as null until set.
     */
    private String 		online_gbnm  ;
	private String		online_gb ;	
    private String 		job_name     ;
    private String 		group_no     ; 
    private String 		co_name      ;
    /**
     * step_name and ostep_name are separate values. Nothing derives one from the other.
     */
    private String 		step_name     ;
    private String 		ostep_name   ;
    private String 		proc_type    ;
    /**
     * step_msg, step_shortmsg and short_context are stored independently. The class does not
     * shorten or truncate step_msg to fill the short forms.
     */
    private String 		step_msg     ;
    /**
     * The date is kept as a String, so date ordering or arithmetic needs parsing by the caller.
     */
    private String 		reg_date     ;
    private String 		step_shortmsg; 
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
	public int getSkip_id() {
		return skip_id;
	}
	public void setSkip_id(int skip_id) {
		this.skip_id = skip_id;
	}
	public long getJob_id() {
		return job_id;
	}
	public void setJob_id(long job_id) {
		this.job_id = job_id;
	}
	public int getStep_id() {
		return step_id;
	}
	public void setStep_id(int step_id) {
		this.step_id = step_id;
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
	public String getProc_type() {
		return proc_type;
	}
	public void setProc_type(String proc_type) {
		this.proc_type = proc_type;
	}
	public String getStep_msg() {
		return step_msg;
	}
	public void setStep_msg(String step_msg) {
		this.step_msg = step_msg;
	}
	public String getReg_date() {
		return reg_date;
	}
	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}
	public String getStep_shortmsg() {
		return step_shortmsg;
	}
	public void setStep_shortmsg(String step_shortmsg) {
		this.step_shortmsg = step_shortmsg;
	}
	public String getShort_context() {
		return short_context;
	}
	public void setShort_context(String short_context) {
		this.short_context = short_context;
	}
	public String getOstep_name() {
		return ostep_name;
	}
	public void setOstep_name(String ostep_name) {
		this.ostep_name = ostep_name;
	}

	
	
    
    
	/**
	 * Output follows field declaration order rather than accessor order, so ostep_name appears
	 * before proc_type even though its accessors come last.
	 */
	@Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
