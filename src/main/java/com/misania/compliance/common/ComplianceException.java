package com.misania.compliance.common;

/**
 * 
 *
 * <pre>
 * Compliance 프로젝트에서 사용할 독특한 Exception
 * </pre>
 */
public class ComplianceException extends RuntimeException {
	public ComplianceException() {
		super();
	}

	public ComplianceException(String msg) {
		super(msg);
	}

	public ComplianceException(Throwable throwable) {
		super(throwable);
	}
}
