/*
 * Runs an online compliance check for one request. executeOnline loads the check list through the
 * mapper bean, and isContinueCompliance decides from the list's size and first row whether any
 * check should run. start then submits one ComplianceTaskStep per row to the shared
 * threadPoolTaskExecutor bean, waits on each Future in submission order, tallies step failures
 * into the ComplianceResultJob, and writes the response code and message onto the caller's
 * ComplianceParam. When step logging is on, the results go to a private pool that shutdownExecutor
 * closes with the context. The Spring context must be injected before executeOnline runs, since
 * every bean lookup goes through it.
 */
package com.misania.compliance.online.service;

import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.ComplianceException;
import com.misania.compliance.online.mapper.ComplianceMapper;
import com.misania.compliance.online.model.Compliance;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;
import com.misania.compliance.online.process.ComplianceLoggingManager;
import com.misania.compliance.online.process.ComplianceStepLogger;
import com.misania.compliance.online.process.ComplianceTaskStep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * 메인 실행 미들웨어 OnlineService 
 */
@Service("onlineService")
public class ComplianceOnlineServiceImpl implements ComplianceOnlineService, ComplianceConstants, ApplicationContextAware {

	protected static final Logger log = LoggerFactory.getLogger(ComplianceOnlineServiceImpl.class);
	
	private ApplicationContext context = null;
	
	/**
	 * Fixed pool of STEP_LOGGING_THREAD_COUNT threads used only for ComplianceStepLogger jobs, so
	 * start hands off step logging without waiting for it.
	 */
	ExecutorService executor = Executors.newFixedThreadPool(STEP_LOGGING_THREAD_COUNT);

	/** 스텝 로그 스레드를 컨텍스트와 함께 끝낸다 (남은 스레드 때문에 데몬 main 이 끝나지 않던 것) */
	@PreDestroy
	public void shutdownExecutor() {
		// shutdown lets queued logger jobs finish but accepts no new submissions afterwards.
		executor.shutdown();
	}
	/**
	 * 심사를 계속 진행할지 판단하고 응답코드/메시지를 설정한다. 
	 * @param complParam
	 * @param complGroup
	 * @return 심사 진행 여부
	 */
	private boolean isContinueCompliance(ComplianceParam complParam, List<Compliance> complGroup) {
		/*
		*   유효성검사 
		*/
		int complGroupCnt = complGroup.size();
		// LINETEST is checked before the list size, so a line test answers success and runs no
		// step even when the check list has rows.
		if(complParam.getDOC_GUBUN().equals("LINETEST")) {
			complParam.setRES_CODE("000000");
			complParam.setRES_MSG("정상응답(LINETEST)");
			log.info("정상응답(LINETEST) : Param[" + complParam.toString() + "]");
			return false;
		}else if(complGroupCnt == 0) {
			complParam.setRES_CODE("000000");
			complParam.setRES_MSG("정상응답[NO Compliance List]");
			return false;
		}else if(complGroupCnt == 1) {
			// A single row may be a marker rather than a real check: error code 800006 means the
			// list query failed, and 000000 with a trimmed compl code of "정상" means nothing
			// applies; any other single row runs as one step.
			String errCode = complGroup.get(0).getErrCode();
			if(errCode != null && errCode.equals("800006")) {
				complParam.setRES_CODE("800006");
				complParam.setRES_MSG("[F00002]Compliance CheckList Select Error : " + complGroup.get(0).getErrMsg());
				log.error("[F00002]Compliance CheckList Select Error : " + complGroup.get(0).getErrMsg() + " : Param[" + complParam.toString() + "]");
				return false;
			}else if(errCode != null && errCode.equals("000000") 
					&& complGroup.get(0).getComplCode() != null 
					&& complGroup.get(0).getComplCode().trim().equals("정상")) {
				complParam.setRES_CODE("000000");
				complParam.setRES_MSG("정상응답[NO Compliance List]");
				return false;
			}else {
				complParam.setRES_CODE("000000");
				complParam.setRES_MSG("정상응답");
				log.info("Compliance Execution STARTING[1]: Param[" + complParam.toString() + "]");
				return true;
			}
		}else {
			// Two or more rows always run, and the row count is written into the log line.
			complParam.setRES_CODE("000000");
			complParam.setRES_MSG("정상응답");
			log.info("Compliance Execution STARTING["+complGroupCnt+"]: Param[" + complParam.toString() + "]");
			return true;
		}
	}
	
	/*
	 * 온라인 타입 실행 서비스 
	 */
	@Override
	public void executeOnline(ComplianceParam complParam,ComplianceResultJob resultJob) throws ComplianceException,Exception {
		long start = 0,end = 0,complStartTime = 0, complEndTime = 0;
		String resCode = "000000";
		StringBuffer resLogMesg = new StringBuffer(); 
		StringBuffer resReadMesg = new StringBuffer();
		ComplianceMapper complianceMapper = createComplianceMapper();
		try {
			
			log.info("[SERVICE]ONLINE SERVICE JOBNAME [" + complParam.getDOC_KEY() + "] GIJUN DATE [" + complParam.getI_Date() + "]");
			// Qstart and Qend bracket only the list query, while Start and End bracket the step
			// run, so an early return leaves the step times unset.
			resultJob.setQstart_tm(System.currentTimeMillis());
			List<Compliance> complGroup = complianceMapper.selectComplianceSource("selectComplianceSourceOnline",complParam);
			int complGroupCnt  = complGroup.size();
			resultJob.setQend_tm(System.currentTimeMillis());
			// step_cnt is set before the continue check, so it counts loaded rows even when no
			// step runs, for example 1 for a single marker row.
			resultJob.setStep_cnt(complGroupCnt);
			log.info("COMPL GROUP COUNT : " + complGroupCnt + " EXECUTED TIME : " +resultJob.getQstart_tm() + " " + resultJob.getQend_tm());
			// isContinueCompliance has already set RES_CODE and RES_MSG, so returning here still
			// leaves a complete response on the param.
			if(!isContinueCompliance(complParam,complGroup)) {
				return;
			}
			resultJob.setStart_tm(System.currentTimeMillis());
			start(complParam, complGroup, resultJob);
			resultJob.setEnd_tm(System.currentTimeMillis());
		}catch(ComplianceException ex) {
			// A ComplianceException is rethrown unchanged, while any other exception first sets
			// 800006 and F00003 on the param and is then wrapped, so the caller gets both the code
			// and an exception.
			ex.printStackTrace();
			throw ex;
		}catch(Exception ex) {
			ex.printStackTrace();
			complParam.setRES_CODE("800006");
			complParam.setRES_MSG("[F00003]Compliance Exection Online Error : " + complParam.getDOC_KEY());
			log.error("[F00003]Compliance Exection Error : [" + complParam.getDOC_KEY() + "] "+ ex.getMessage() + ": Param[" + complParam.toString() + "]");
			throw new ComplianceException(ex);
		}
	}
	
	void start(ComplianceParam complParam, List<Compliance> complGroup, ComplianceResultJob resultJob) throws Exception 
	{
		int threadCoreSize = 0;
		int threadMaxSize  = 0;
		int complGroupCnt  = complGroup.size();
		// The shared executor bean is grown when this request's group is larger than it is, and
		// never shrunk under another request's steps. For example, 5 steps make core at least 5
		// and max at least 10.
		ThreadPoolTaskExecutor threadPoolTaskExecutor = (ThreadPoolTaskExecutor) this.context.getBean("threadPoolTaskExecutor");
		try {
			// Sizes follow the row count, for example 5 rows give core 5 and max 10, and only
			// raise the shared pool below.
			threadCoreSize = complGroup.size();
			threadMaxSize  = complGroup.size() * 2;
		}catch(Exception ex) {
			log.error("ONLINE THREAD INIT EXCEPTION ");
			threadCoreSize = 30;
			threadMaxSize  = 40;
		}
		// Java 9+ 의 ThreadPoolExecutor 는 최대보다 큰 core 를 거부하므로 최대를 먼저 잡고,
		// 동시에 도는 다른 요청의 스텝이 밀리지 않도록 모자랄 때 늘리기만 한다
		synchronized (threadPoolTaskExecutor) {
			if (threadMaxSize > threadPoolTaskExecutor.getMaxPoolSize()) threadPoolTaskExecutor.setMaxPoolSize(threadMaxSize);
			if (threadCoreSize > threadPoolTaskExecutor.getCorePoolSize()) threadPoolTaskExecutor.setCorePoolSize(threadCoreSize);
		}
		// Set again on every request because the pool is a shared bean rather than owned by this
		// method.
		threadPoolTaskExecutor.setWaitForTasksToCompleteOnShutdown(true);
		List<Future<ComplianceResultStep>> callBackList = new ArrayList<Future<ComplianceResultStep>>();
		List<ComplianceResultStep> resultList = new ArrayList<ComplianceResultStep>();
		for(Compliance complConfig : complGroup){
			/*
			 * 심사단계를 새로운 파라미터로 만든다. 
			 */
			ComplianceParam newParam = new ComplianceParam();
			// Each step gets its own param copied from the request plus the row's JASANGN,
			// contract type and compliance code, so no step is handed the caller's param object.
			newParam.setI_Date(complParam.getI_Date());
			newParam.setI_USERCO(complParam.getI_USERCO());
			newParam.setI_CHKSTEP(complParam.getI_CHKSTEP());
			newParam.setI_USER(complParam.getI_USER());
			newParam.setI_GSOMSNO(complParam.getI_GSOMSNO());
			newParam.setI_Producer(complParam.getI_Producer());
			newParam.setI_IP_ADDRESS(complParam.getI_IP_ADDRESS());
			newParam.setDOC_KEY(complParam.getDOC_KEY());
			newParam.setDOC_GUBUN(complParam.getDOC_GUBUN());
			newParam.setJOB_GUBUN(complParam.getJOB_GUBUN());
			newParam.setI_JASANGN(complConfig.getI_JASANGN());
			newParam.setI_CONTRACT_GB(complConfig.getContractGb());
			newParam.setI_COMPL_CODE(complConfig.getComplCode());
			ComplianceTaskStep complianceTaskStep = new ComplianceTaskStep(context,newParam,complConfig, resultJob.getOnline_gb(), resultJob.getJob_id());
			// Submission does not block, so every step is queued before any result is awaited.
			Future<ComplianceResultStep> submit = threadPoolTaskExecutor.submit(complianceTaskStep);
			callBackList.add(submit);
		}
		try {
			// Futures are read in submission order, and each get waits up to
			// COMPLIANCE_EXEC_TIMEOUT seconds from when that get starts. A failing future only
			// sets 800006 on the param and is left out of resultList, and the loop moves on. For
			// example, with 3 steps where the second times out, resultList holds 2 results and
			// RES_CODE is 800006.
			for( Future<ComplianceResultStep> future: callBackList ){
				ComplianceResultStep complResult = null;
				try {
					complResult = future.get(COMPLIANCE_EXEC_TIMEOUT, TimeUnit.SECONDS);
					resultList.add(complResult);
				}catch(InterruptedException e){
					complParam.setRES_CODE("800006");
					complParam.setRES_MSG("[F00004-1]Compliance Task Busy " + complParam.getDOC_KEY());
					log.error("[F00004-1]Compliance Task Busy: [" + complParam.getDOC_KEY() + "] "+ e.getMessage() + ": Param[" + complParam.toString() + "]");
					e.printStackTrace();
				}catch(ExecutionException e){
					complParam.setRES_CODE("800006");
					complParam.setRES_MSG("[F00004-2]Compliance Task Busy " + complParam.getDOC_KEY());
					log.error("[F00004-2]Compliance Task Busy: [" + complParam.getDOC_KEY() + "] "+ e.getMessage() + ": Param[" + complParam.toString() + "]");
					// cancel(true) interrupts the step's thread if it is still running; after an
					// ExecutionException the task has already ended.
					future.cancel(true);
					e.printStackTrace();
				}catch(TimeoutException e){
					complParam.setRES_CODE("800006");
					complParam.setRES_MSG("[F00004-3]Task Timeout " + complParam.getDOC_KEY());
					// Cancelling on timeout stops a late step from holding a pool thread after its
					// result is no longer read.
					future.cancel(true);
					log.error("[F00004-3]Compliance Task Timeout: [" + complParam.getDOC_KEY() + "] "+ e.getMessage() + ": Param[" + complParam.toString() + "]");
					e.printStackTrace();
				}catch(Exception e){
					complParam.setRES_CODE("800006");
					complParam.setRES_MSG("[F00004-4]Compliance Task Error " + e.getMessage());
					future.cancel(true);
					log.error("[F00004-4]Compliance Task Error:" + e.getMessage() + " : Param[" + complParam.toString() + "]");
				}
			}
			
			int writeErrCnt = 0; int readErrCnt = 0, totalErrCnt = 0, notFoundErrCnt = 0, complTargetCnt = 0;
			// The tally runs only when no future failed; any 800006 from the loop skips it and
			// marks the job FAIL instead.
			if(complParam.getRES_CODE().equals("000000")) {
				StringBuffer resWriteMsg = new StringBuffer();
				StringBuffer resReadMsg =  new StringBuffer();
				
				for(ComplianceResultStep result : resultList) {
					if(result.isErrorOccured()) {
						log.debug("[STEP]Compliance Step Error Exists JOB[" + result.getJob_name() + "] STEP[" + result.getStep_name()+"]" +  result.getError_message());
						// A step lands in at most one bucket, tested as write FAIL, then read
						// FAIL, then NOTFOUND. A step with both write and read FAIL counts only as
						// a write error, and NOTFOUND never adds to totalErrCnt.
						if(result.getWriteStatus().equals("FAIL")) {
							resWriteMsg.append(result.getStep_name()).append("|");;
							writeErrCnt++;
							totalErrCnt++;
						}else if(result.getReadStatus().equals("FAIL")) {
							resReadMsg.append(result.getStep_name()).append("|");;
							readErrCnt++;
							totalErrCnt++;
						}else if(result.getReadStatus().equals("NOTFOUND")) {
							notFoundErrCnt++;
						}
					}
					// A step counts as a target whenever it read at least one row, whether or not
					// it also reported an error.
					if(result.getRead_cnt() > 0) complTargetCnt++;
				}
				resultJob.setRead_cnt(complTargetCnt);
				resultJob.setRead_err_cnt(readErrCnt);
				resultJob.setWrite_err_cnt(writeErrCnt);
				resultJob.setQuery_none_cnt(notFoundErrCnt);
				// Only read or write errors fail the job; steps whose query found nothing leave
				// the status as it was.
				if(resultJob.getRead_err_cnt() > 0 || resultJob.getWrite_err_cnt() > 0 ) {
					resultJob.setStatus("FAIL");
				}
				log.info("[RESPONSE]" + complParam.getDOC_KEY() + ":TOTAL_STEP["+resultList.size()+"]WRITE_ERR[" + writeErrCnt + "]READ_ERR[" + readErrCnt + "]QUERY_NOTFOUND[" + notFoundErrCnt + "]");
				// RES_CODE stays 000000 even with step errors, and the failing step names go into
				// RES_MSG as a pipe-separated list, for example "[F00005]A|B|". Write errors take
				// precedence over read errors in the message.
				if(writeErrCnt > 0) {
					complParam.setRES_CODE("000000");
					complParam.setRES_MSG("[F00005]" + resWriteMsg.toString());
					log.error("[F00005]" + complParam.getDOC_KEY() + ":Compliance Step Write Error : " + resWriteMsg.toString() + "]");
				}else if(readErrCnt > 0) {
					complParam.setRES_CODE("000000");
					complParam.setRES_MSG("[F00006]" + resReadMsg.toString());
					log.error("[F00006]" + complParam.getDOC_KEY() + ":Compliance Step Read Error : " + resReadMsg.toString() + "]");
				}else {
					complParam.setRES_CODE("000000");
					complParam.setRES_MSG("[F00007]  정상");
				}
			}else {
				resultJob.setStatus("FAIL");
				log.info("[RESPONSE] Compliance Job Error Exists [" + complParam.getDOC_KEY() + "]");
			}
		}catch(Exception ex) {
			// An exception while waiting or tallying replaces any earlier code and message with
			// 800006 and F00008.
			complParam.setRES_CODE("800006");
			complParam.setRES_MSG("[F00008]Compliance Task Execution Error " + ex.getMessage());
		}
		
		// Logging runs whatever the outcome, with only the results collected so far, so after a
		// timeout or failure the logger receives a partial list.
		if(ComplianceLoggingManager.getIS_STEP_LOGGING()) {
			log.debug("JOB_ID[" + resultJob.getJob_id() + "] JOB_NAME[" + resultJob.getJob_name() + "] >>>>>>>>>>>>>>>>>> STEP DB LOGGING START ");
			ComplianceStepLogger complianceStepLogger = new ComplianceStepLogger(context,resultJob, resultList);
			executor.submit(complianceStepLogger);
		}
	}
	/**
	 * 컨텍스트에서 ComplianceMapper를 가져온다. 
	 * @return
	 */
	private ComplianceMapper createComplianceMapper() {
		// The mapper is looked up from the context on each call to executeOnline rather than kept
		// in a field.
		return (ComplianceMapper)context.getBean("complianceMapper");
	}
	public void setApplicationContext(ApplicationContext context)
			throws BeansException {
		// Spring calls this when it creates the bean; start and createComplianceMapper both rely
		// on the stored context.
		this.context = context;
	}
}
