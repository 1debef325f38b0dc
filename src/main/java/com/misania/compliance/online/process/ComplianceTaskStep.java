/*
 * Runs one compliance check for one document. It reads target rows through the complianceMapper
 * bean, writes them with the complianceOnlineWriter bean inside a transaction, and returns a
 * ComplianceResultStep carrying counts, read and write timings and statuses. Read and write
 * failures are not thrown out of call; they set status FAIL or NOTFOUND plus an error message and
 * end the step early. An empty read ends the step as SUCCESS with no write.
 */
package com.misania.compliance.online.process;

import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.StringUtil;
import com.misania.compliance.online.mapper.ComplianceMapper;
import com.misania.compliance.online.mapper.ComplianceOnlineWriter;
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
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class ComplianceTaskStep implements Callable<ComplianceResultStep>, ComplianceConstants {
	private static final Logger log = LoggerFactory.getLogger(ComplianceTaskStep.class);
	private final ApplicationContext context;
	private final ComplianceParam complParam;
	private final Compliance      complConfig;
	private final String online_gb;
	private final long job_id;

	public ComplianceTaskStep(ApplicationContext context, ComplianceParam complParam, Compliance complConfig, String online_gb, long job_id) {
		this.context = context;
		this.complParam = complParam;
		this.complConfig = complConfig;
		this.online_gb = online_gb;
		this.job_id = job_id;
	}

	@Override
	public ComplianceResultStep call() throws Exception {

		int readCnt  = 0;
		int deleteCnt = 0;
		int insertCnt = 0;

		long dStart=0, dEnd=0;
		long rStart=0, rEnd=0;
		long iStart=0, iEnd=0;
		String jobName  = complParam.getDOC_KEY();
		String stepName = complConfig.getComplCode();
		// The statement id is the configured program name with _0 appended, e.g. ABC becomes
		// ABC_0.
		String progName = complConfig.getComplPgmNm()+ "_0";

		ComplianceResultStep complResult  = new ComplianceResultStep();
		complResult.setStart_tm(System.currentTimeMillis());
		List<ComplianceModel> complResultList = new ArrayList<ComplianceModel>();

		complResult.setJob_id(this.job_id);
		complResult.setOnline_gb(this.online_gb);
		complResult.setJob_name(jobName);
		complResult.setStep_name(stepName);
		complResult.setProg_name(progName);
		// Status starts as SUCCESS and is overwritten only on the error paths below.
		complResult.setStatus("SUCCESS");

		try {
			log.debug("01A:## READING BEFORE ########## JOB["+jobName+"] STEP["+stepName+"] PROG[" + progName + "]" +" ONLINE PARAM [" +  complParam  + "]");
			// Read timing starts before the interrupt check, so a skipped read still records a
			// near-zero duration.
			rStart = System.currentTimeMillis();

			// an interrupted thread skips the read and ends up with an empty result
			if(!Thread.interrupted()) {
				// Thread.interrupted also clears the thread's interrupt flag, so later code in
				// this task no longer sees the interruption.
				ComplianceMapper complianceMapper = createComplianceMapper();
				// The step code is written into the parameter object before the query runs, so the
				// query sees this step's code.
				complParam.setI_COMPL_CODE(stepName);
				complResultList = complianceMapper.selectComplianceTargetList(progName, complParam);
			}

			rEnd = System.currentTimeMillis();


			complResult.setR_start_tm(rStart);
			complResult.setR_end_tm(rEnd);



			if(complResultList.size() > 0 ) {
				complResult.setRead_cnt(complResultList.size());
			} else {
				complResult.setRead_cnt(0);
			}

			log.info("01B: ##### READING AFTER JOB["+jobName+"] STEP["+stepName+"] CNT[" + complResult.getRead_cnt() + "] SQLTIME [" + (rEnd-rStart) + "]");
			complResult.setReadStatus("SUCCESS");			


			// With nothing read, the step ends here as a success, before any transaction is
			// opened.
			if(complResult.getRead_cnt() <=0) {
				complResult.setEnd_tm(System.currentTimeMillis());
				return complResult;	
			}



		}catch(Exception ex) {
			// Any exception from the read phase, including the bean lookup, lands here; the read
			// count is zeroed and both read and overall status become FAIL.
			rEnd = System.currentTimeMillis();
			complResult.setErrorOccured(true);
			complResult.setR_start_tm(rStart);
			complResult.setR_end_tm(rEnd);
			complResult.setRead_cnt(0);			
			complResult.setReadStatus("FAIL");
			complResult.setStatus("FAIL");
			ex.printStackTrace();
			
			log.error("01D: ##### READING ERROR JOB["+jobName+"] STEP["+stepName+"] CNT[" + complResult.getRead_cnt() + "] SQLTIME [" + (rEnd-rStart) + "]");
			
			// 원인 예외가 없으면 예외 자신의 메시지
			String errMessage = StringUtil.null2void((ex.getCause() != null ? ex.getCause() : ex).getMessage());
			// Only the error text is inspected: an invalid-column-index message, in Korean or
			// English, just adds a root-cause stack trace to the log, while a missing mapped
			// statement changes both statuses from FAIL to NOTFOUND.
			if(errMessage.indexOf("부적합한 열 인덱스") >= 0 || errMessage.indexOf("Invalid column index") >= 0) {
				log.error("01E: ##### READING  JOB["+jobName+"] STEP["+stepName+"] XML Convert Error 70% " + StringUtil.getStackTrace(ExceptionUtils.getRootCause(ex)));
			} else if(errMessage.indexOf("Mapped Statements collection does not contain value") >= 0) {
				log.error("01E: ##### READING  JOB["+jobName+"] STEP["+stepName+"] QUERY NOT FOUND");
				complResult.setReadStatus("NOTFOUND");
				complResult.setStatus("NOTFOUND");
			}
			complResult.setError_message(errMessage);
			// The SKIPERROR_END line tags the failed step with online type, job id, job name, step
			// name and program.
			log.error("[SKIPERROR_END_" + complResult.getOnline_gb() + "_" + complResult.getJob_id() + "_" + jobName +"_"+stepName+"] PROGRAM[" + progName + "]" );
			
			complResult.setEnd_tm(System.currentTimeMillis());
			return complResult;
		}




		if(complResultList.size() > 0 ) {

			// The write joins a transaction already bound to the thread or else starts a new one,
			// with read-committed isolation and a 120-second timeout.
			DefaultTransactionDefinition def = new DefaultTransactionDefinition();
			def.setName("targetWrite" + Thread.currentThread().toString());	// 트랙젝션 이름 설정
			def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
			def.setIsolationLevel(DefaultTransactionDefinition.ISOLATION_READ_COMMITTED);

			def.setTimeout(120);	// 초 단위 (2분)
			DataSourceTransactionManager transactionManager = createTransactionManager();
			// The transaction is opened before the writer bean is fetched, so a failed lookup is
			// also rolled back in the catch below.
			TransactionStatus status = transactionManager.getTransaction(def);

			try {
				log.debug("02A: ##### WRITE BEFORE JOB["+jobName+"] STEP["+stepName+"] PROG[" + progName + "] ");
				iStart = System.currentTimeMillis();

				ComplianceOnlineWriter complianceOnlineWriter = createComplianceOnlineWriter();
				// The write count is whatever the writer reports, not derived from the list size.
				insertCnt = complianceOnlineWriter.insertComplianceTarget(complResultList);

				iEnd = System.currentTimeMillis();

				complResult.setW_start_tm(iStart);
				complResult.setW_end_tm(iEnd);
				complResult.setWrite_cnt(insertCnt);
				complResult.setWriteStatus("SUCCESS");

				log.debug("02B: ##### WRITE AFTER JOB["+jobName+"] STEP["+stepName+"] PROG[" + progName + "] CNT[" + complResult.getWrite_cnt() + "] SQLTIME [" + (iEnd-iStart) + "]");


			}catch(Exception ex) {
				// Rollback comes first so the partial insert is undone; the step then returns with
				// write and overall status FAIL and the exception's own message, not its cause's.
				transactionManager.rollback(status);
				iEnd = System.currentTimeMillis();
				complResult.setErrorOccured(true);
				complResult.setW_start_tm(iStart);
				complResult.setW_end_tm(iEnd);				
				complResult.setWrite_cnt(0);
				complResult.setWriteStatus("FAIL");
				complResult.setStatus("FAIL");
				
				complResult.setError_message(ex.getMessage());
				
				log.error("02C: ##### WRITE ERROR JOB["+jobName+"] STEP["+stepName+"] PROG[" + progName + "] CNT[" + complResult.getWrite_cnt() + "] SQLTIME [" + (iEnd-iStart) + "]");

				ex.printStackTrace();
				log.error("[SKIPERROR_END_" + complResult.getOnline_gb() + "_" + complResult.getJob_id() + "_" + jobName +"_"+stepName+"] PROGRAM[" + progName + "]" );
				complResult.setEnd_tm(System.currentTimeMillis());
				return complResult;
			}
			// Commit runs only after a successful write; an exception from commit itself is not
			// caught here and leaves call.
			transactionManager.commit(status);
		} else {
			iEnd = System.currentTimeMillis();
			complResult.setW_start_tm(iStart);
			complResult.setW_end_tm(iEnd);
			complResult.setWrite_cnt(0);
			log.debug("02D: ##### WRITE NONE JOB["+jobName+"] STEP["+stepName+"] PROG[" + progName + "] CNT[" + complResult.getW_end_tm() + "] SQLTIME [" + (iEnd-iStart) + "]");
		}

		// End time is stamped on every return path, so end minus start covers both read and write.
		complResult.setEnd_tm(System.currentTimeMillis());
		return complResult;
	}


	private ComplianceOnlineWriter createComplianceOnlineWriter() {
		return (ComplianceOnlineWriter) this.context.getBean("complianceOnlineWriter");
	}

	private ComplianceMapper createComplianceMapper() {
		return (ComplianceMapper) this.context.getBean("complianceMapper");
	}

	private DataSourceTransactionManager createTransactionManager() {
		return (DataSourceTransactionManager) this.context.getBean("transactionManager");
	}

}
