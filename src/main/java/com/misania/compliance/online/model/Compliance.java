/*
 * Mutable bean pairing the identifying strings of one compliance entry with an error code and
 * message. Each field is read and written only through its own getter and setter, and toString
 * dumps all of them by reflection.
 */
package com.misania.compliance.online.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Compliance  {

	/**
	 * No field has an initializer, so every getter returns null until its setter has been called.
	 */
	private String userCo;
	private String complCode;
	private String I_JASANGN;
	private String contractGb;
	private String complGroup;
	private String complPgmNm;
	private String errCode;
	private String errMsg;

	public String getContractGb() {
		return contractGb;
	}

	public void setContractGb(String contractGb) {
		this.contractGb = contractGb;
	}

	public String getUserCo() {
		return userCo;
	}

	public void setUserCo(String userCo) {
		this.userCo = userCo;
	}

	public String getComplCode() {
		return complCode;
	}

	public void setComplCode(String complCode) {
		this.complCode = complCode;
	}

	public String getComplGroup() {
		return complGroup;
	}

	public void setComplGroup(String complGroup) {
		this.complGroup = complGroup;
	}

	public String getComplPgmNm() {
		return complPgmNm;
	}

	public void setComplPgmNm(String complPgmNm) {
		this.complPgmNm = complPgmNm;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
	
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	
	public String getI_JASANGN() {
		return I_JASANGN;
	}
	
	public void setI_JASANGN(String i_JASANGN) {
		// The parameter differs from the field only in the case of its first letter, so the bare
		// name on the left already refers to the field.
		I_JASANGN = i_JASANGN;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
