/*
 * Holds six String filter values, a date range and several names, each defaulting to "". It offers
 * plain accessors and a hand-written toString that prints all six values.
 */
package com.misania.compliance.admin.model;

public class ETLParam {
	/**
	 * Every filter starts as "", so an unset filter reads as empty rather than null.
	 */
	private String pDateFrom	= "";
	private String pDateTo		= "";
	private String pFolderNm	= "";
	private String pOwner		= "";
	private String pSessionNm	= "";
	private String pWorkflowNm	= "";
	
	/**
	 * The accessor names keep the field's lower-case p, so JavaBeans introspection reports this
	 * property as pDateFrom.
	 */
	public String getpDateFrom() {
		return pDateFrom;
	}
	public void setpDateFrom(String pDateFrom) {
		this.pDateFrom = pDateFrom;
	}
	public String getpDateTo() {
		return pDateTo;
	}
	public void setpDateTo(String pDateTo) {
		this.pDateTo = pDateTo;
	}
	public String getpFolderNm() {
		return pFolderNm;
	}
	public void setpFolderNm(String pFolderNm) {
		this.pFolderNm = pFolderNm;
	}
	public String getpOwner() {
		return pOwner;
	}
	public void setpOwner(String pOwner) {
		this.pOwner = pOwner;
	}
	public String getpSessionNm() {
		return pSessionNm;
	}
	public void setpSessionNm(String pSessionNm) {
		this.pSessionNm = pSessionNm;
	}
	public String getpWorkflowNm() {
		return pWorkflowNm;
	}
	public void setpWorkflowNm(String pWorkflowNm) {
		this.pWorkflowNm = pWorkflowNm;
	}
	/**
	 * Lists the six fields by hand, so a field added later will not appear here unless it is
	 * written in.
	 */
	@Override
	public String toString() {
		return "ETLParam [pDateFrom=" + pDateFrom + ", pDateTo=" + pDateTo + ", pFolderNm=" + pFolderNm + ", pOwner="
				+ pOwner + ", pSessionNm=" + pSessionNm + ", pWorkflowNm=" + pWorkflowNm + "]";
	}
	
	
}
