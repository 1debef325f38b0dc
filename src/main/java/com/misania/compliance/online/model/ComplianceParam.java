/*
 * Serializable, cloneable bean of string parameters for one compliance request, together with
 * RES_CODE, RES_MSG and VALID_MSG strings. Each field is reached through its own getter and
 * setter. clone gives a field-by-field copy, and toString renders every field by reflection.
 */
package com.misania.compliance.online.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ComplianceParam implements Serializable, Cloneable {

	/**
	 * All sixteen fields default to "", so an untouched getter never returns null. Only a setter
	 * called with null can make one null.
	 */
	private String I_Date = "";
	private String I_USERCO = "";
	private String I_JASANGN = "";
	private String I_CHKSTEP = "";
	private String I_USER = "";
	private String I_GSOMSNO = "";
	private String I_Producer = "";
	private String I_IP_ADDRESS = "";
	private String DOC_KEY = "";
	private String DOC_GUBUN = "";
	private String RES_CODE = "";
	private String RES_MSG = "";
	private String VALID_MSG = "";
	private String JOB_GUBUN = "";
	private String I_CONTRACT_GB = "";
	private String I_COMPL_CODE = "";

	public String getVALID_MSG() {
		return VALID_MSG;
	}

	public void setVALID_MSG(String vALID_MSG) {
		VALID_MSG = vALID_MSG;
	}

	public String getDOC_KEY() {
		return DOC_KEY;
	}

	public void setDOC_KEY(String dOC_KEY) {
		DOC_KEY = dOC_KEY;
	}

	public String getDOC_GUBUN() {
		return DOC_GUBUN;
	}

	public void setDOC_GUBUN(String dOC_GUBUN) {
		DOC_GUBUN = dOC_GUBUN;
	}

	public String getRES_CODE() {
		return RES_CODE;
	}

	public void setRES_CODE(String rES_CODE) {
		RES_CODE = rES_CODE;
	}

	public String getRES_MSG() {
		return RES_MSG;
	}

	public void setRES_MSG(String rES_MSG) {
		RES_MSG = rES_MSG;
	}

	public String getJOB_GUBUN() {
		return JOB_GUBUN;
	}

	public void setJOB_GUBUN(String jOB_GUBUN) {
		JOB_GUBUN = jOB_GUBUN;
	}

	public String getI_Date() {
		return I_Date;
	}

	public void setI_Date(String i_Date) {
		I_Date = i_Date;
	}

	public String getI_USERCO() {
		return I_USERCO;
	}

	public void setI_USERCO(String i_USERCO) {
		I_USERCO = i_USERCO;
	}

	public String getI_JASANGN() {
		return I_JASANGN;
	}

	public void setI_JASANGN(String i_JASANGN) {
		I_JASANGN = i_JASANGN;
	}

	public String getI_CHKSTEP() {
		return I_CHKSTEP;
	}

	public void setI_CHKSTEP(String i_CHKSTEP) {
		I_CHKSTEP = i_CHKSTEP;
	}

	public String getI_USER() {
		return I_USER;
	}

	public void setI_USER(String i_USER) {
		I_USER = i_USER;
	}

	public String getI_GSOMSNO() {
		return I_GSOMSNO;
	}

	public void setI_GSOMSNO(String i_GSOMSNO) {
		I_GSOMSNO = i_GSOMSNO;
	}

	public String getI_Producer() {
		return I_Producer;
	}

	public void setI_Producer(String i_Producer) {
		I_Producer = i_Producer;
	}

	public String getI_IP_ADDRESS() {
		return I_IP_ADDRESS;
	}

	public void setI_IP_ADDRESS(String i_IP_ADDRESS) {
		I_IP_ADDRESS = i_IP_ADDRESS;
	}

	public String getI_COMPL_CODE() {
		return I_COMPL_CODE;
	}

	public void setI_COMPL_CODE(String i_COMPL_CODE) {
		I_COMPL_CODE = i_COMPL_CODE;
	}

	public String getI_CONTRACT_GB() {
		return I_CONTRACT_GB;
	}

	public void setI_CONTRACT_GB(String i_CONTRACT_GB) {
		I_CONTRACT_GB = i_CONTRACT_GB;
	}

	@Override
	public Object clone() {
		Object o = null;
		// The class implements Cloneable, so super.clone normally succeeds. If it does throw, the
		// message is printed to standard output and null is returned, so callers have to check the
		// result before casting and using it.
		try {
			o = super.clone();
		} catch (Exception e) {
			System.out.println("can't clone object");
		}
		return o;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
