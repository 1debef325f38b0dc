/*
 * Writes one job-execution record through the frameworkOnlineMapper bean and logs how long that
 * took, as a Callable so it can run on another thread. call returns 1 when the insert succeeds and
 * 0 when it throws; the error is logged and not rethrown.
 */
package com.misania.compliance.online.process;

import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.online.mapper.framework.FrameworkOnlineMapper;
import com.misania.compliance.online.model.ComplianceResultJob;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class ComplianceJobLogger implements Callable<Integer>, ComplianceConstants {

	private static final Logger log = LoggerFactory.getLogger(ComplianceJobLogger.class);

	private ApplicationContext context;
	private ComplianceResultJob resultJob;

	public ComplianceJobLogger() {
	}

	public ComplianceJobLogger(ApplicationContext context, ComplianceResultJob resultJob) {
		this.context = context;
		this.resultJob = resultJob;
	}

	@Override
	public Integer call() throws Exception {
		int insertcnt = 0;
		long joblogStartTm = System.currentTimeMillis();

		// The bean lookup sits outside the try, so a missing bean or a null context ends call by
		// exception instead of returning 0.
		FrameworkOnlineMapper frameworkOnlineMapper = (FrameworkOnlineMapper)this.context.getBean("frameworkOnlineMapper");
		try {
			frameworkOnlineMapper.insertJobExecution_last(resultJob);
			insertcnt = 1;
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("ComplianceJobLogger Error " + ex.getMessage());
		}
		long joblogEndTm = System.currentTimeMillis();
		
		log.info("[MESSAGE] RESPONSE & JOB INSERT JOB_NAME[" + resultJob.getJob_name() + "] JOB_ID["+resultJob.getJob_id()+"]:["+(joblogEndTm-joblogStartTm) + " milisec] COMPLETE");
		

		return insertcnt;
	}
}
