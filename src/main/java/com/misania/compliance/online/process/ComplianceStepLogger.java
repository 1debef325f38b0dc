/*
 * Inserts a batch of step-execution records for one job through the frameworkOnlineMapper bean,
 * then logs the elapsed time and the batch size. Each step gets the job's prefix before its
 * insert, and call returns how many inserts finished before any failure.
 */
package com.misania.compliance.online.process;

import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.online.mapper.framework.FrameworkOnlineMapper;
import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;

import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class ComplianceStepLogger implements Callable<Integer>, ComplianceConstants {
	private static final Logger log = LoggerFactory.getLogger(ComplianceStepLogger.class);

	private final ApplicationContext context;
	private final ComplianceResultJob resultJob;
	/**
	 * A string literal is interned, so every instance synchronizes on the same object and batches
	 * from different loggers are written one at a time.
	 */
	private String STEP_MONITOR = "ORACLE_THREAD_ENABLE";
	public  String prefix = "";
	private final List<ComplianceResultStep> resultList;

	public ComplianceStepLogger(ApplicationContext context, ComplianceResultJob resultJob, List<ComplianceResultStep> resultList) {
		this.context = context;
		this.resultJob = resultJob;
		this.resultList = resultList;
		this.prefix = resultJob.getPrefix();
	}

	@Override
	public Integer call() throws Exception {
		int updatecnt = 0;
		long joblogStartTm = System.currentTimeMillis();

		FrameworkOnlineMapper frameworkOnlineMapper = (FrameworkOnlineMapper)this.context.getBean("frameworkOnlineMapper");
		try {
			synchronized(STEP_MONITOR) {
				for (ComplianceResultStep resultStep : resultList) {
					resultStep.setPrefix(prefix);
					frameworkOnlineMapper.insertStepExecution(resultStep);
					updatecnt++;
				}	
			}
		} catch (Exception ex2) {
			// A failure stops the loop and is only printed; the returned count then reflects the
			// rows inserted before it, e.g. 2 when the third of five steps fails.
			ex2.printStackTrace();
		}

		long joblogEndTm = System.currentTimeMillis();
		
		log.info("[MESSAGE]RESPONSE END STEP INSERT LOGGING["+resultJob.getJob_name()+"]:["+resultJob.getJob_id()+"]:["+(joblogEndTm-joblogStartTm) + " milisec]:STEP_CNT[" + resultList.size() + "]");
		

		return updatecnt;
	}

}
