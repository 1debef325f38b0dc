/*
 * Declares the persistence operations for job execution records and the step records logged under
 * a job. A job row is created first, then updated with its results. Both a JdbcTemplate version
 * and a MyBatis version implement it here.
 */
package com.misania.compliance.online.mapper.framework;

import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;

public interface FrameworkOnlineMapper {

	public ComplianceResultJob insertJobExecution_first(ComplianceResultJob jobResult);
	public ComplianceResultJob insertJobExecution_last(ComplianceResultJob jobResult);
	public int updateJobExection(ComplianceResultJob resultJob);

	public Long getStepExecutionId(ComplianceResultJob jobResult);
	public int insertStepExecution(ComplianceResultStep stepResult);
	
}
