package com.misania.compliance.online.service;

import com.misania.compliance.common.ComplianceException;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultJob;

/**
 * 온라인 규제 처리 처리  
 * 
 *
 */
public interface ComplianceOnlineService {
	/**
	 * <pre>
	 * 온라인 규제 실행
	 * </pre>
	 * @param complParam
	 * @param resultJob
	 */
	void executeOnline(ComplianceParam complParam, ComplianceResultJob resultJob) throws ComplianceException,Exception;
	
}
