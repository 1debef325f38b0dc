package com.misania.compliance.online.mapper.framework;

import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;

/**
 * Writes job and step execution rows. Jobs are numbered per online_gb, and steps per job within
 * it.
 */
public interface FrameworkOnlineMapper {

	public abstract ComplianceResultJob insertJobExecution_first(ComplianceResultJob jobResult);
	public abstract ComplianceResultJob insertJobExecution_last(ComplianceResultJob jobResult);
	public abstract int updateJobExection(ComplianceResultJob resultJob);

	public abstract Long getStepExecutionId(ComplianceResultJob jobResult);
	public abstract int insertStepExecution(ComplianceResultStep stepResult);
	
}
