/*
 * Bean recording one step of a job: ids, names, read and write counts with their status strings,
 * exit code, error message and an error flag. Unlike ComplianceResultJob, it keeps each timestamp
 * as a raw long and formats it with DateUtil.longToTimeString only when a getter is called. The
 * same stored value can therefore be shown as text or, for the read phase, taken back as a number.
 * toString reflects over the fields and so shows the unformatted longs.
 */
package com.misania.compliance.online.model;

import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.DateUtil;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ComplianceResultStep implements ComplianceConstants {
	private long job_id = 0L;
	private long step_id = 0L;
	private String online_gb = "";
	private String job_name = "";
	private String step_name = "";
	private String prog_name = "";	
	/**
	 * Timestamps default to 0L, so a getter called before its setter formats 0 rather than
	 * returning an empty string.
	 */
	private long start_tm = 0L;
	private long end_tm = 0L;
	private long r_start_tm = 0L;
	private long r_end_tm = 0L;
	private long w_start_tm = 0L;
	private long w_end_tm = 0L;
	private String status = "";
	private int read_cnt = 0;
	private String readStatus = "";
	private int write_cnt = 0;
	private String writeStatus = "";
	private String exit_code = "";
	private String error_message = "";
	private String prefix = "";
	private boolean errorOccured = false; // 에러발생여부
	
	
	public long getJob_id() {
		return job_id;
	}
	public void setJob_id(long job_id) {
		this.job_id = job_id;
	}
	public long getStep_id() {
		return step_id;
	}
	public void setStep_id(long step_id) {
		this.step_id = step_id;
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
	public String getStep_name() {
		return step_name;
	}
	public void setStep_name(String step_name) {
		this.step_name = step_name;
	}
	public String getProg_name() {
		return prog_name;
	}
	public void setProg_name(String prog_name) {
		this.prog_name = prog_name;
	}
	/**
	 * Formatting runs on every call, so repeated reads redo the conversion. Reading never changes
	 * the stored long.
	 */
	public String getStart_tm() {
		return DateUtil.longToTimeString(start_tm);
	}
	public void setStart_tm(long start_tm) {
		this.start_tm = start_tm;
	}
	public String getEnd_tm() {
		return DateUtil.longToTimeString(end_tm);
	}
	public void setEnd_tm(long end_tm) {
		this.end_tm = end_tm;
	}
	public String getR_start_tm() {
		return DateUtil.longToTimeString(r_start_tm);
	}
	/**
	 * Only the read-phase times have a raw long getter. It lets a caller compute an elapsed time
	 * without parsing the formatted text, for example 1500 minus 1000 gives 500 in the stored
	 * unit.
	 */
	public long getR_start_tm_long() {
		return r_start_tm;
	}
	public void setR_start_tm(long r_start_tm) {
		this.r_start_tm = r_start_tm;
	}
	public String getR_end_tm() {
		return DateUtil.longToTimeString(r_end_tm);
	}
	public long getR_end_tm_long() {
		return r_end_tm;
	}
	public void setR_end_tm(long r_end_tm) {
		this.r_end_tm = r_end_tm;
	}
	/**
	 * The write-phase and overall times have no long getter, so outside this class their numbers
	 * are available only as formatted text.
	 */
	public String getW_start_tm() {
		return DateUtil.longToTimeString(w_start_tm);
	}
	public void setW_start_tm(long w_start_tm) {
		this.w_start_tm = w_start_tm;
	}
	public String getW_end_tm() {
		return DateUtil.longToTimeString(w_end_tm);
	}
	public void setW_end_tm(long w_end_tm) {
		this.w_end_tm = w_end_tm;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	public int getRead_cnt() {
		return read_cnt;
	}
	public void setRead_cnt(int read_cnt) {
		this.read_cnt = read_cnt;
	}
	public String getReadStatus() {
		return readStatus;
	}
	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}
	public int getWrite_cnt() {
		return write_cnt;
	}
	public void setWrite_cnt(int write_cnt) {
		this.write_cnt = write_cnt;
	}
	public String getWriteStatus() {
		return writeStatus;
	}
	public void setWriteStatus(String writeStatus) {
		this.writeStatus = writeStatus;
	}
	public String getExit_code() {
		return exit_code;
	}
	public void setExit_code(String exit_code) {
		this.exit_code = exit_code;
	}
	public String getError_message() {
		return error_message;
	}
	public void setError_message(String error_message) {
		this.error_message = error_message;
	}
	/**
	 * The flag is independent of status, exit_code and error_message. No setter here updates one
	 * from another, so a caller must keep them consistent.
	 */
	public boolean isErrorOccured() {
		return errorOccured;
	}
	public void setErrorOccured(boolean errorOccured) {
		this.errorOccured = errorOccured;
	}
	
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
