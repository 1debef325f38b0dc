/*
 * Serializable holder for a maximum time together with the gigwan, step and program names that go
 * with it, all kept as Strings.
 */
package com.misania.compliance.admin.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DashStatMaxVO implements Serializable {
	
	private String max_time;
	private String gigwan_name;
	private String step_name;
	private String prog_name;
	public String getMax_time() {
		return max_time;
	}
	public void setMax_time(String max_time) {
		this.max_time = max_time;
	}
	public String getGigwan_name() {
		return gigwan_name;
	}
	public void setGigwan_name(String gigwan_name) {
		this.gigwan_name = gigwan_name;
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
	 * Builds the text from all fields by reflection.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
