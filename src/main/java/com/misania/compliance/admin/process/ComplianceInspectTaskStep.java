/*
 * Callable that runs the read for one compliance configuration and reports it as a
 * ComplianceResultStep. On each call it fetches the mapper bean from the BeanFactory, selects the
 * target list by the config's program name and the request parameter, and records start, read and
 * end times, the read count and a status. Any exception inside the try block is turned into a FAIL
 * or NOTFOUND result instead of being thrown, so the caller learns the outcome only from the
 * returned object.
 */
package com.misania.compliance.admin.process;

import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.StringUtil;
import com.misania.compliance.online.mapper.ComplianceMapper;
import com.misania.compliance.online.model.Compliance;
import com.misania.compliance.online.model.ComplianceModel;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultStep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.transaction.annotation.Transactional;

public class ComplianceInspectTaskStep implements Callable<ComplianceResultStep>, ComplianceConstants {

	/** Log. */
	private static final Logger log = LoggerFactory.getLogger(ComplianceInspectTaskStep.class);
	/**
	 * Used only to look up the mapper bean by name each time call runs.
	 */
	private final BeanFactory context;
	private final ComplianceParam complParam;
	private final Compliance complConfig;
	private final String online_gb;
	/**
	 * Copied unchanged into the result so the caller can match it to its job.
	 */
	private final long job_id;

	public ComplianceInspectTaskStep(BeanFactory context,
			final ComplianceParam complParam, final Compliance complConfig, final String online_gb, final long job_id) {
		this.context = context;
		this.complParam = complParam;
		this.complConfig = complConfig;
		this.online_gb = online_gb;
		this.job_id = job_id;
	}

	@Override
	@Transactional
	public ComplianceResultStep call() throws Exception {

		int readCnt = 0;
		int deleteCnt = 0;
		int insertCnt = 0;
		long dStart = 0;
		long dEnd = 0;
		long rStart = 0;
		long rEnd = 0;
		long iStart = 0;
		long iEnd = 0;

		// The job name is the parameter's DOC_KEY and the step name is the config code; both label
		// every log line and the result.
		String jobName = complParam.getDOC_KEY();
		String stepName = complConfig.getComplCode();
		String progName = complConfig.getComplPgmNm();

		ComplianceResultStep complResult = new ComplianceResultStep();
		// Stamped before the mapper lookup and the query, so the total duration also covers bean
		// lookup and logging.
		complResult.setStart_tm(System.currentTimeMillis());
		List<ComplianceModel> complResultList = new ArrayList<ComplianceModel>();

		complResult.setJob_id(job_id);
		complResult.setOnline_gb(online_gb);
		complResult.setJob_name(jobName);
		complResult.setStep_name(stepName);
		complResult.setProg_name(progName);
		// Status begins as SUCCESS and is changed only in the catch block.
		complResult.setStatus("SUCCESS");
		
		if (log.isDebugEnabled()) {
			log.debug("COMPL PARAM  [" + complParam.toString() + "]");
			log.debug("COMPL CONFIG [" + complConfig.toString() + "]");
		}
		
		try {

			log.info("01A:## READING BEFORE ########## JOB[" + jobName +"] STEP["+ stepName + "] PROG["+ progName + "] ONLINE PARAM [" + complParam +  "]");
			
			rStart = System.currentTimeMillis();
			// Thread.interrupted clears the interrupt flag; if it was set, the query is skipped,
			// the list stays empty, the read count is 0 and the step returns SUCCESS with no rows.
			if (!Thread.interrupted()) {
				ComplianceMapper complianceMapper = createComplianceMapper();
				// The program name chooses the mapped statement; if no statement has that id, the
				// exception message falls into the NOTFOUND branch below.
				complResultList = complianceMapper.selectComplianceTargetList(progName, complParam);
			}
			rEnd = System.currentTimeMillis();
			
			complResult.setR_start_tm(rStart);
			complResult.setR_end_tm(rEnd);

			// A null list from the mapper would throw here and be reported through the catch block
			// as FAIL.
			if (complResultList.size() > 0) {
				complResult.setRead_cnt(complResultList.size());
			}else {
				complResult.setRead_cnt(0);
			}
			
			complResult.setReadStatus("SUCCESS");
			
			log.info("01B: ##### READING AFTER JOB["+ jobName+ "] STEP["+ stepName + "] CNT["
					+ complResult.getRead_cnt() + "] SQLTIME ["+ (rEnd - rStart) +"]");
			
			complResult.setReadStatus("SUCCESS");
			

			if (complResult.getRead_cnt() > 0 ) {
				
			}
			else {
				// With zero rows the end time is stamped and the result returned here; with rows,
				// control reaches the same stamping after the try block.
				complResult.setEnd_tm(System.currentTimeMillis());
				return complResult;
			}

		} catch (Exception ex) {			
			// Read end is taken again because the failure may come before the normal read end was
			// recorded.
			rEnd = System.currentTimeMillis();
			// The read count is forced to 0 even if rows were already read before the exception.
			complResult.setErrorOccured(true);
			complResult.setR_start_tm(rStart);
			complResult.setR_end_tm(rEnd);
			complResult.setRead_cnt(0);
			complResult.setReadStatus("FAIL");
			complResult.setStatus("FAIL");			
			ex.printStackTrace();
			log.error("01D: ##### READING ERROR JOB[" + jobName
						+ "] STEP["+ stepName+ "] CNT["
						+ complResult.getRead_cnt()
						+ "] SQLTIME ["+ (rEnd - rStart) + "]");		
			
			//SQL EXEXUTE ERROR  
			String errMessage = StringUtil.null2void((ex.getCause() != null ? ex.getCause() : ex).getMessage());
			// The message is taken from the wrapped cause, or from the exception itself when it has
			// none. Both the Korean and the English driver text for a column-index error are
			// matched, and a match only adds the root cause's stack trace to the log.
			if (errMessage.indexOf("부적합한 열 인덱스") >= 0 || errMessage.indexOf("Invalid column index") >= 0) {
				log.error("01E: ##### READING  JOB[" + jobName
						+ "] STEP["+ stepName + "] XML Convert Error" 
						+ " 70% " + StringUtil.getStackTrace(ExceptionUtils.getRootCause(ex)));
			}
			else if (errMessage.indexOf("Mapped Statements collection does not contain value") >= 0) {
				log.error("01E: ##### READING  JOB[" + jobName
						+ "] STEP["+ stepName + "] QUERY NOT FOUND");
				// NOTFOUND replaces FAIL in both status fields, while the error flag set above
				// stays true.
				complResult.setReadStatus("NOTFOUND");
				complResult.setStatus("NOTFOUND");
			}
			
			// Stored whichever branch matched, including when neither did.
			complResult.setError_message(errMessage);
			// With online_gb "B", job id 42, job "DOC1" and step "C01", this logs
			// "[SKIPERROR_END_B_42_DOC1_C01] PROGRAM[...]".
			log.error("[SKIPERROR_END_" + complResult.getOnline_gb() + "_" 
						+ complResult.getJob_id() + "_" + jobName + "_" + stepName + "]"
						+ " PROGRAM[" + progName + "]");

			complResult.setEnd_tm(System.currentTimeMillis());
			// Returning instead of rethrowing means a Future's get() yields this result rather
			// than an ExecutionException, so callers must check the status and error flag.
			return complResult;
		}

		complResult.setEnd_tm(System.currentTimeMillis());

		return complResult;
	}

	/**
	 * Called inside the try block, so a missing bean or a failed cast is caught there and reported
	 * as FAIL.
	 */
	private ComplianceMapper createComplianceMapper() {
		return (ComplianceMapper) context.getBean("complianceMapper");
	}	

}
