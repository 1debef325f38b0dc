/*
 * Bean recording the progress of one job run: its id and name, paired start and end times for
 * several phases, counters, memory figures and parameters. Each time setter takes a long and
 * stores the text produced by DateUtil.longToTimeString. The object therefore keeps only the
 * formatted string, and the getters return it unchanged. Counters and the other strings are stored
 * as given, and toString prints every field by reflection.
 */
package com.misania.compliance.online.model;

import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.DateUtil;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Implementing ComplianceConstants brings that interface's constants into scope without
 * qualification.
 */
public class ComplianceResultJob implements ComplianceConstants {
	private long job_id = 0L;
	private String online_gb = "";
	private String job_name = "";
	/**
	 * The ten *_tm fields hold already formatted text, initially the empty string, and are never
	 * stored as numbers here.
	 */
	private String req_tm = "";
	private String res_tm = "";
	private String start_tm = "";
	private String end_tm = "";
	private String qstart_tm = "";
	private String qend_tm = "";
	private String istart_tm = "";
	private String iend_tm = "";
	private String rstart_tm = "";
	private String rend_tm = "";
	/**
	 * The int counters start at 0 and are replaced, not added to, by their setters. A caller that
	 * counts must read the value, increment it and set it back.
	 */
	private int cur_user_cnt = 0;
	private String status = "";
	private int step_cnt = 0;
	private int read_cnt = 0;
	private int read_err_cnt = 0;
	private int write_err_cnt = 0;
	private int query_none_cnt = 0;
	/**
	 * Memory figures are stored as strings exactly as the caller formats them, and nothing here
	 * converts or checks them.
	 */
	private String tot_mem = "";
	private String free_mem = "";
	private String job_param = "";
	private String prefix = "";
	private String server_name = "";

	public long getJob_id() {
		return job_id;
	}

	public void setJob_id(long job_id) {
		this.job_id = job_id;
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

	public String getReq_tm() {
		return req_tm;
	}

	/**
	 * Conversion happens at set time: the long is formatted once and the original number is
	 * discarded, so it cannot be read back from this object. Because the setter takes long and the
	 * getter returns String, JavaBeans introspection does not pair them into one writable
	 * property.
	 */
	public void setReq_tm(long req_tm) {
		this.req_tm = DateUtil.longToTimeString(req_tm);
	}

	public String getRes_tm() {
		return res_tm;
	}

	public void setRes_tm(long res_tm) {
		this.res_tm = DateUtil.longToTimeString(res_tm);
	}

	public String getStart_tm() {
		return start_tm;
	}

	public void setStart_tm(long start_tm) {
		this.start_tm = DateUtil.longToTimeString(start_tm);
	}

	public String getEnd_tm() {
		return end_tm;
	}

	public void setEnd_tm(long end_tm) {
		this.end_tm = DateUtil.longToTimeString(end_tm);
	}

	public String getQstart_tm() {
		return qstart_tm;
	}

	public void setQstart_tm(long qstart_tm) {
		this.qstart_tm = DateUtil.longToTimeString(qstart_tm);
	}

	public String getQend_tm() {
		return qend_tm;
	}

	public void setQend_tm(long qend_tm) {
		this.qend_tm = DateUtil.longToTimeString(qend_tm);
	}

	public String getIstart_tm() {
		return istart_tm;
	}

	public void setIstart_tm(long istart_tm) {
		this.istart_tm = DateUtil.longToTimeString(istart_tm);
	}

	public String getIend_tm() {
		return iend_tm;
	}

	public void setIend_tm(long iend_tm) {
		this.iend_tm = DateUtil.longToTimeString(iend_tm);
	}

	public String getRstart_tm() {
		return rstart_tm;
	}

	public void setRstart_tm(long rstart_tm) {
		this.rstart_tm = DateUtil.longToTimeString(rstart_tm);
	}

	public String getRend_tm() {
		return rend_tm;
	}

	public void setRend_tm(long rend_tm) {
		this.rend_tm = DateUtil.longToTimeString(rend_tm);
	}

	public int getCur_user_cnt() {
		return cur_user_cnt;
	}

	public void setCur_user_cnt(int cur_user_cnt) {
		this.cur_user_cnt = cur_user_cnt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	/**
	 * The times are stored as strings, so this output already shows them formatted, unlike
	 * ComplianceResultStep, which keeps raw longs.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
