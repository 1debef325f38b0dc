/*
 * Holds one row of job run figures plus paging state, with no logic between setter and getter, so
 * whatever a caller stores is returned unchanged. Every time-related value, meaning the request,
 * response, start/end pairs and the durations, is a String, so callers must do any parsing,
 * formatting or arithmetic themselves. Counters are ints and the job id is a long. The toString
 * override dumps every field at once by reflection, which makes a whole row loggable in one call.
 */
package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class JobOnlineMasterVO {

	/**
	 * Paging position, starting at 1 rather than 0. The setter accepts any int, including 0 or
	 * negatives, so range checks belong to the caller.
	 */
	private int page = 1; 
	/**
	 * Total row count, 0 until a caller stores one. Nothing here keeps it consistent with page;
	 * for example, page 5 with totcnt 0 is stored as is.
	 */
	private int totcnt = 0;
	
	/**
	 * None of the String fields in this class has an initializer, so each reads as null, not "",
	 * until its setter runs.
	 */
	private String		online_gbnm  ;
	private String		online_gb ;	
    private String 		job_name     ;
    /**
     * A primitive long, so an id that was never set reads as 0. A caller cannot tell that apart
     * from a real id of 0.
     */
    private long        job_id;
    private String 		status       ;
    /**
     * The time values carry no format check. Comparing two of them as strings orders them
     * correctly only if every producer writes the same fixed-width layout.
     */
    private String 		req_tm      ; 
    private String 		res_tm      ; 
    private String 		qstart_tm   ; 
    private String 		qend_tm     ; 
    private String 		istart_tm   ; 
    private String 		iend_tm     ; 
    private String 		rstart_tm   ; 
    private String 		rend_tm     ; 
    private String 		start_tm    ; 
    private String 		end_tm      ; 
    private String 		trans_time  ; 
    private String 		compl_time  ; 
    private String 		job_time    ; 
    private String 		key_time    ; 
    private String 		reply_time  ; 
    /**
     * Counters are primitive ints defaulting to 0, so a row whose count was never set looks the
     * same as one with a true count of zero.
     */
    private int		 	cur_user_cnt ; 
    private int 		step_cnt     ; 
    private int 		read_cnt     ; 
    private int 		read_err_cnt ; 
    private int 		write_err_cnt; 
    private int 		query_none_cnt     ; 
    private String 		prefix  ; 
    /**
     * Memory figures are Strings too, so computing used memory from tot_mem and free_mem needs
     * both parsed first, and an unset one is null.
     */
    private String		tot_mem ;
    private String 		free_mem;
    private String 		job_param;   
    private String 		server_name  ; 
    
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
	public long getJob_id() {
		return job_id;
	}
	public void setJob_id(long job_id) {
		this.job_id = job_id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getReq_tm() {
		return req_tm;
	}
	public void setReq_tm(String req_tm) {
		this.req_tm = req_tm;
	}
	public String getRes_tm() {
		return res_tm;
	}
	public void setRes_tm(String res_tm) {
		this.res_tm = res_tm;
	}
	public String getQstart_tm() {
		return qstart_tm;
	}
	public void setQstart_tm(String qstart_tm) {
		this.qstart_tm = qstart_tm;
	}
	public String getQend_tm() {
		return qend_tm;
	}
	public void setQend_tm(String qend_tm) {
		this.qend_tm = qend_tm;
	}
	
	public String getStart_tm() {
		return start_tm;
	}
	public void setStart_tm(String start_tm) {
		this.start_tm = start_tm;
	}
	public String getEnd_tm() {
		return end_tm;
	}
	public void setEnd_tm(String end_tm) {
		this.end_tm = end_tm;
	}
	public String getIstart_tm() {
		return istart_tm;
	}
	public void setIstart_tm(String istart_tm) {
		this.istart_tm = istart_tm;
	}
	public String getIend_tm() {
		return iend_tm;
	}
	public void setIend_tm(String iend_tm) {
		this.iend_tm = iend_tm;
	}
	public String getRstart_tm() {
		return rstart_tm;
	}
	public void setRstart_tm(String rstart_tm) {
		this.rstart_tm = rstart_tm;
	}
	public String getRend_tm() {
		return rend_tm;
	}
	public void setRend_tm(String rend_tm) {
		this.rend_tm = rend_tm;
	}
	public String getTrans_time() {
		return trans_time;
	}
	public void setTrans_time(String trans_time) {
		this.trans_time = trans_time;
	}
	public String getCompl_time() {
		return compl_time;
	}
	public void setCompl_time(String compl_time) {
		this.compl_time = compl_time;
	}
	public String getJob_time() {
		return job_time;
	}
	public void setJob_time(String job_time) {
		this.job_time = job_time;
	}
	public String getKey_time() {
		return key_time;
	}
	public void setKey_time(String key_time) {
		this.key_time = key_time;
	}
	public String getReply_time() {
		return reply_time;
	}
	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}
	public int getCur_user_cnt() {
		return cur_user_cnt;
	}
	public void setCur_user_cnt(int cur_user_cnt) {
		this.cur_user_cnt = cur_user_cnt;
	}
	public int getStep_cnt() {
		return step_cnt;
	}
	public void setStep_cnt(int step_cnt) {
		this.step_cnt = step_cnt;
	}
	public int getRead_cnt() {
		return read_cnt;
	}
	public void setRead_cnt(int read_cnt) {
		this.read_cnt = read_cnt;
	}
	public int getRead_err_cnt() {
		return read_err_cnt;
	}
	public void setRead_err_cnt(int read_err_cnt) {
		this.read_err_cnt = read_err_cnt;
	}
	public int getWrite_err_cnt() {
		return write_err_cnt;
	}
	public void setWrite_err_cnt(int write_err_cnt) {
		this.write_err_cnt = write_err_cnt;
	}
	public int getQuery_none_cnt() {
		return query_none_cnt;
	}
	public void setQuery_none_cnt(int query_none_cnt) {
		this.query_none_cnt = query_none_cnt;
	}
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String getServer_name() {
		return server_name;
	}
	public void setServer_name(String server_name) {
		this.server_name = server_name;
	}
	public String getTot_mem() {
		return tot_mem;
	}
	public void setTot_mem(String tot_mem) {
		this.tot_mem = tot_mem;
	}
	public String getFree_mem() {
		return free_mem;
	}
	public void setFree_mem(String free_mem) {
		this.free_mem = free_mem;
	}
	public String getJob_param() {
		return job_param;
	}
	public void setJob_param(String job_param) {
		this.job_param = job_param;
	}    

	/**
	 * Commons Lang reads the fields by reflection rather than through the getters. A fresh
	 * instance prints as the qualified class name, @, the identity hash, then
	 * [page=1,totcnt=0,online_gbnm=<null>,...]. A newly added field appears in the output without
	 * touching this method.
	 */
	@Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
