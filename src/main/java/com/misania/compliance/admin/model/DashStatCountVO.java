/*
 * Serializable holder for dashboard count values, all kept as Strings. Callers fill it through
 * setters and read it through getters; nothing here computes or checks a value.
 */
package com.misania.compliance.admin.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DashStatCountVO implements Serializable {

	/**
	 * The counts are Strings, so callers must parse them before doing any arithmetic; a field
	 * reads null until it is set.
	 */
	private String job_cnt;
	private String step_cnt;
	private String write_cnt;
	private String err_cnt;
		
	/**
	 * The per_ fields are set independently of the totals above. Nothing in this class derives
	 * them from those totals.
	 */
	private String per_step_cnt;
	private String per_write_cnt;
	private String per_err_cnt;
	
	public String getJob_cnt() {
		return job_cnt;
	}
	public void setJob_cnt(String job_cnt) {
		this.job_cnt = job_cnt;
	}
	public String getStep_cnt() {
		return step_cnt;
	}
	public void setStep_cnt(String step_cnt) {
		this.step_cnt = step_cnt;
	}
	public String getWrite_cnt() {
		return write_cnt;
	}
	public void setWrite_cnt(String write_cnt) {
		this.write_cnt = write_cnt;
	}
	public String getErr_cnt() {
		return err_cnt;
	}
	public void setErr_cnt(String err_cnt) {
		this.err_cnt = err_cnt;
	}
	public String getPer_step_cnt() {
		return per_step_cnt;
	}
	public void setPer_step_cnt(String per_step_cnt) {
		this.per_step_cnt = per_step_cnt;
	}
	public String getPer_write_cnt() {
		return per_write_cnt;
	}
	public void setPer_write_cnt(String per_write_cnt) {
		this.per_write_cnt = per_write_cnt;
	}
	public String getPer_err_cnt() {
		return per_err_cnt;
	}
	public void setPer_err_cnt(String per_err_cnt) {
		this.per_err_cnt = per_err_cnt;
	}
	
	/**
	 * Reflection-based, so every field, including ones added later, appears in the output.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
