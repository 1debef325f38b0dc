package com.misania.compliance.online.service;

import com.misania.compliance.common.ComplianceException;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultJob;

/**
 * 온라인 규제 처리 처리  
 * 
 *
 */
public interface AdminOnlineService {
	/**
	 * <pre>
	 * 규정점검 실행
	 * </pre>
	 * @param complParam
	 * @param resultJob
	 */
	void executeInspection(ComplianceParam complParam, ComplianceResultJob resultJob) throws ComplianceException, Exception;
	
	/**
	 * 실행 INSERT
	 * @return
	 */
	public ComplianceResultJob insertJobExecution(ComplianceResultJob resultJob);
}
