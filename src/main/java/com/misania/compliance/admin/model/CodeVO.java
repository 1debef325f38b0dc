package com.misania.compliance.admin.model;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 선택 목록(회사, 코드그룹, 규제, ETL 폴더)의 한 행 : 코드와 명칭
 */
public class CodeVO {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
