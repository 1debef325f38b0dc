/*
 * Serializable holder for one set of job timing figures, a count plus total, minimum, maximum and
 * average times, all kept as Strings.
 */
package com.misania.compliance.admin.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DashStatTimeVO implements Serializable {
	
	/**
	 * Each value is stored exactly as given. min_time, max_time and avg_time are not computed from
	 * one another or from job_time, and none is checked to be numeric.
	 */
	private String job_cnt;
	private String job_time;
	private String min_time;
	private String max_time;
	private String avg_time;
	
	public String getJob_cnt() {
		return job_cnt;
	}
	public void setJob_cnt(String job_cnt) {
		this.job_cnt = job_cnt;
	}
	public String getJob_time() {
		return job_time;
	}
	public void setJob_time(String job_time) {
		this.job_time = job_time;
	}
	public String getMin_time() {
		return min_time;
	}
	public void setMin_time(String min_time) {
		this.min_time = min_time;
	}
	public String getMax_time() {
		return max_time;
	}
	public void setMax_time(String max_time) {
		this.max_time = max_time;
	}
	public String getAvg_time() {
		return avg_time;
	}
	public void setAvg_time(String avg_time) {
		this.avg_time = avg_time;
	}
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
