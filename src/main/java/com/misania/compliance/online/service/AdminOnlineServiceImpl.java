/*
 * Runs a compliance inspection for one request: it turns the requested code into a list of
 * Compliance entries, runs one inspection task per entry on a fixed thread pool, and folds the
 * step results into the job record and the request's result code and message. executeInspection
 * builds the list in one of three ways and times both list building and execution on resultJob.
 * Those ways are every XML file in the SQL directory for "ALL", a comma-separated list, or a
 * single code. start() waits on each task's future with a timeout and tallies write, read and
 * not-found errors while RES_CODE is still "000000", then passes the collected step results to a
 * logger task on its own executor. The ApplicationContext stored by setApplicationContext is
 * passed to every task and to the logger.
 */
package com.misania.compliance.online.service;

import com.misania.compliance.admin.process.ComplianceInspectTaskStep;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.online.mapper.framework.FrameworkOnlineMapper;
import com.misania.compliance.online.model.Compliance;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;
import com.misania.compliance.online.process.ComplianceStepLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

/**
 * 규정점검 실행  
 *
 * 
 */
@Service("adminOnlineService")
public class AdminOnlineServiceImpl implements AdminOnlineService,ComplianceConstants,ApplicationContextAware{

	/**
	 * 로그선언
	 */
	protected static final Logger log = LoggerFactory.getLogger(AdminOnlineServiceImpl.class);
	
	/** SQL XML 파일 경로 **/
	private static final String xmlRootPath = "/opt/hubs/hubs-sql/hubsSqlXml/sqlxml"; 
	
	/**  applicationContext  **/
	private ApplicationContext context = null;
	
	/**
	 * Framework Mybatis Mapper
	 */
	@Autowired
	FrameworkOnlineMapper frameworkOnlineMapper;
	
	/**
	 * 동기 방식 처리
	 */
	@Override
	public void executeInspection(ComplianceParam complParam, ComplianceResultJob resultJob) {
		long start = 0;
		long end = 0;
		long complStartTime = 0;
		long complEndTime = 0;
		String resCode = "000000";
		StringBuffer resMsg = new StringBuffer();
		StringBuffer resFullMsg = new StringBuffer();
		String jobPath = "";
		
		String jobGubun = complParam.getJOB_GUBUN();
		int result = 0;
		String[] resultArr = null;
		List<Compliance> complGroup = null;
		int complGroupCnt = 0;
		
		
		// Any exception in the three branches, including a NullPointerException when I_COMPL_CODE
		// or JOB_GUBUN is null, ends in the catch below, which marks the job FAIL.
		try {
			int exeCnt = 0;
			resMsg = new StringBuffer();
			// start() 는 RES_CODE 가 000000 일 때만 스텝 결과를 취합한다
			complParam.setRES_CODE(resCode);
			
			/**
			 * ALL 실행건이라면, xml 배치 화일 정보들을 구해와서 실행.
			 */
			if(complParam.getI_COMPL_CODE().equals("ALL")){
				// Qstart_tm and Qend_tm bracket only the building of the entry list, while
				// Start_tm and End_tm bracket the run inside start().
				start = System.currentTimeMillis();

				// Codes come from the XML file names on disk, not from the request; an empty or
				// unlistable directory yields an empty list, and start() then submits no tasks.
				complGroup = getComplCodeArrayALL(complParam);

				complGroupCnt = complGroup.size();
				end = System.currentTimeMillis();
				log.info("COMPL FILE COUNT : " + complGroupCnt  + " EXECUTED TIME : "+(end-start)/1000.0);

				
				//내역 저장
				resultJob.setStep_cnt(complGroupCnt);
				resultJob.setQstart_tm(start);
				resultJob.setQend_tm(end);
				
				//내역 실행 업데이트
				complStartTime = System.currentTimeMillis();
				resultJob.setStart_tm(complStartTime);
				
				start(complParam, complGroup,resultJob);
				
				complEndTime = System.currentTimeMillis();
				resultJob.setEnd_tm(complEndTime);
			
			//지명 된 배치 연속 실행 ','
			}else if((complParam.getI_COMPL_CODE() != null) && (complParam.getI_COMPL_CODE().indexOf(",") != -1)){//EACH 라면
					log.info("############ EACH");
					start = System.currentTimeMillis();
					// For example "ICCA1001, ICCA1002" gives two entries, each run as its own task
					// in start().
					complGroup = getComplCodeArrayEACH(complParam);
					complGroupCnt = complGroup.size();
					end = System.currentTimeMillis();
					log.info("COMPL EACH COUNT : " + complGroupCnt  + " EXECUTED TIME : "+(end-start)/1000.0);
					
					//내역 저장
					resultJob.setStep_cnt(complGroupCnt);
					resultJob.setQstart_tm(start);
					resultJob.setQend_tm(end);
					
					//규제 실행 업데이트
					complStartTime = System.currentTimeMillis();
					resultJob.setStart_tm(complStartTime);
					
					start(complParam, complGroup,resultJob);
					
					complEndTime = System.currentTimeMillis();
					resultJob.setEnd_tm(complEndTime);
			//단건 배치 실행
			}else {
					log.info("############ ONE ------------ ");
					start = System.currentTimeMillis();
					log.info("COMPL EACH COUNT : " + complGroupCnt  + " EXECUTED TIME : "+(end-start)/1000.0);
					// A single code is wrapped in a one-entry list so it goes through the same
					// start() path as the multi-code cases.
					complGroup = new ArrayList<Compliance>();
					Compliance compliance = new Compliance();
					// The suffix is "_0" for JOB_GUBUN "O1" and "_B" otherwise, as on the comma path.
					if(complParam.getJOB_GUBUN().equals("O1")){
						compliance.setComplCode(complParam.getI_COMPL_CODE()); 
						compliance.setComplPgmNm(complParam.getI_COMPL_CODE()+"_0");
					}else {
						compliance.setComplCode(complParam.getI_COMPL_CODE()); 
						compliance.setComplPgmNm(complParam.getI_COMPL_CODE()+"_B");
					}
					complGroup.add(compliance);
					complGroupCnt = complGroup.size();
					end = System.currentTimeMillis();
					log.info("COMPL EACH COUNT : " + complGroupCnt  + " EXECUTED TIME : "+(end-start)/1000.0);
					//내역 저장
					resultJob.setStep_cnt(complGroupCnt);
					resultJob.setQstart_tm(start);
					resultJob.setQend_tm(end);
					
					//규제 실행 업데이트
					complStartTime = System.currentTimeMillis();
					resultJob.setStart_tm(complStartTime);
					
					start(complParam, complGroup,resultJob);
					
					complEndTime = System.currentTimeMillis();
					resultJob.setEnd_tm(complEndTime);
				}
			
			
			log.info("executeInspection START  ====== onlineParam.toString()==============" + complParam.toString());
			
		} catch (Exception e) {
			
			// The method returns normally, so the failure is set on resultJob and RES_CODE for the
			// caller and the job log to see.
			e.printStackTrace();
			resultJob.setStatus("FAIL");
			complParam.setRES_CODE("800006");
			complParam.setRES_MSG("[F00008]Compliance Task Execution Error " + e.getMessage());
		
		}
		
		
	}
		
	/**
	 * Runs every entry of complGroup in parallel and writes the outcome into resultJob and
	 * complParam; a future that fails switches RES_CODE to "800006", and that switch decides
	 * whether the tallying below runs.
	 */
	void start(ComplianceParam complParam, List<Compliance> complGroup,ComplianceResultJob resultJob) throws Exception {
        StringBuffer resMsg = new StringBuffer();
        String resCode = "ERR000";
        List<Future<ComplianceResultStep>> callBackList = new ArrayList<Future<ComplianceResultStep>>();
        List<ComplianceResultStep> resultList = new ArrayList<ComplianceResultStep>();

        try {
            /**
             thread pool size = 4
             */
            ExecutorService executor = Executors.newFixedThreadPool(TEST_INSPECT_THREAD_COUNT);
            /**
             ComplianceTask enqueue를 한다.
             */
            for(Compliance complConfig : complGroup) {

                // Each task gets the shared context and complParam plus the job's Online_gb and
                // Job_id values, and the ComplianceResultStep it returns is read back through its
                // Future.
                ComplianceInspectTaskStep complianceTaskStep = new ComplianceInspectTaskStep(context,complParam,complConfig,resultJob.getOnline_gb(),resultJob.getJob_id());

                Future<ComplianceResultStep> submit = executor.submit(complianceTaskStep);

                callBackList.add(submit);
            }
            // shutdown() refuses new submissions but lets the queued tasks run to completion, so
            // the pool's threads end after the last task.
            executor.shutdown();

            /**
             ComplianceTask 처리결과를 Queue에서 얻어와, 처리건별 결과를 확인한다.
             */
            for(Future<ComplianceResultStep> future : callBackList) {
            	
                ComplianceResultStep complResult = null;

                /**
                 * ComplianceTask Call-back Thread Timeout 30 seconds
                 */
                try {
                    // The timeout applies to each get separately, starting when that get begins,
                    // so the total wait can reach COMPLIANCE_EXEC_TIMEOUT seconds times the number
                    // of entries.
                    complResult = future.get(COMPLIANCE_EXEC_TIMEOUT, TimeUnit.SECONDS);
                    resMsg.append("● 규제코드["+complResult.getStep_name()+"] : elapsed ["+(complResult.getR_end_tm_long()-complResult.getR_start_tm_long())+" milisec] : \n")
                   .append("> 처리결과코드 "+complResult.getStatus()+"\n")
                   .append("> 처리결과메시지 : "+complResult.getError_message()+"------------\n\n");
                	// Only results obtained in time are added, so resultList, and with it the step
                	// log, can hold fewer entries than complGroup.
                	resultList.add(complResult);
                } catch (Exception e) {
                    // A timeout, interruption or task exception sets the failure code; the loop
                    // still waits on the remaining futures, but the tallying is then skipped and
                    // the job is marked FAIL.
                    complParam.setRES_CODE("800006");
                    complParam.setRES_MSG("[F00004-4]Compliance Task Error "+e.getMessage());
                    log.error("[F00004-4]Compliance Task Error:"+e.getMessage()+" : Param["+complParam.toString()+"]");
                }
            }
            
            int writeErrCnt = 0;
            int readErrCnt = 0;
            int totalErrCnt = 0;
            int notFoundErrCnt = 0;
            int complTargetCnt = 0;
            /**
             * 규제 플럭 결과 검증
             */
            if(complParam.getRES_CODE().equals("000000")) {
                //정상이면  규제결과 취합
            	StringBuffer resWriteMsg = new StringBuffer();
            	StringBuffer resReadMsg = new StringBuffer();
                // Each failed step counts toward at most one error kind: a write failure wins over
                // a read failure, and NOTFOUND counts only when neither failed; steps A (write
                // FAIL), B (read FAIL) and C (read NOTFOUND) give writeErrCnt 1, readErrCnt 1,
                // notFoundErrCnt 1 and totalErrCnt 2.
                for(ComplianceResultStep result : resultList) {
                    //규제에러여부 확인
                    if (result.isErrorOccured()) {
                        log.debug("[STEP]Compliance Step Error Exists JOB["+result.getJob_name()+"] STEP["+result.getStep_name()+"]"+result.getError_message());
                        //어느단계에서 오류여부 확인
                        if(result.getWriteStatus().equals("FAIL")){

                        	resWriteMsg.append(result.getStep_name()).append("|");	
                            	writeErrCnt++;
                            	totalErrCnt++;
                            	
                        } else if(result.getReadStatus().equals("FAIL")){
                        	resReadMsg.append(result.getStep_name()).append("|");	
                            	readErrCnt++;
                            	totalErrCnt++;
                            	
                        }else if(result.getReadStatus().equals("NOTFOUND")){
                             notFoundErrCnt++;
                        }
                    }
                    //규제대상건수 취합
                    if(result.getRead_cnt() > 0){
                    	// The target count includes every step with Read_cnt above zero, whether
                    	// or not it reported an error.
                    	complTargetCnt++;
                    }
                    
                }
                
                //규제 대상 건수
                resultJob.setRead_cnt(complTargetCnt);
                resultJob.setRead_err_cnt(readErrCnt);
                resultJob.setWrite_err_cnt(writeErrCnt);
                resultJob.setQuery_none_cnt(notFoundErrCnt);
                // Not-found steps alone do not fail the job; only read or write errors set FAIL.
                if(resultJob.getRead_err_cnt() > 0 || resultJob.getWrite_err_cnt() > 0){
                	resultJob.setStatus("FAIL");
                }
                log.info("[RESPONSE]"+complParam.getDOC_KEY()+":TOTAL_STEP["+resultList.size()+"]WRITE_ERR["+writeErrCnt+"]READ_ERR["+readErrCnt+"]QUERY_NOTFOUND["+notFoundErrCnt+"]");
                 //update된 건이 있으면 에러처리
                if(writeErrCnt > 0){
                    // RES_CODE stays "000000" in all three outcomes, which differ only by the
                    // RES_MSG prefix F00005, F00006 or F00007; when write errors exist, the
                    // read-error list is not reported.
                    complParam.setRES_CODE("000000");
                    complParam.setRES_MSG("[F00005]"+resWriteMsg.toString());
                    log.error("[F00005]"+complParam.getDOC_KEY()+":Compliance Step Write Error : "+resWriteMsg.toString()+"]");
                }else if(readErrCnt > 0){
                	complParam.setRES_CODE("000000");
                    complParam.setRES_MSG("[F00006]"+resReadMsg.toString());
                    log.error("[F00006]"+complParam.getDOC_KEY()+":Compliance Step Read Error : "+resReadMsg.toString()+"]");
                }else {
                    complParam.setRES_CODE("000000");
                    complParam.setRES_MSG("[F00007]  정상");
                }
            } else{
            		// Compliance Job Error
            		resultJob.setStatus("FAIL");
                log.info("[RESPONSE] Compliance Job Error Exists ["+complParam.getDOC_KEY()+"]");
            }

        } catch (Exception ex) {
            // An error outside the per-future handling, such as while creating the pool or
            // tallying, is reported like a failed task but does not set resultJob's status here.
            complParam.setRES_CODE("800006");
            complParam.setRES_MSG("[F00008]Compliance Task Execution Error "+ex.getMessage());
        }

        /**
         * 실행 step 별 현황을 기록한다.
         */
        System.out.println("JOB_ID["+resultJob.getJob_id()+"] JOB_NAME["+resultJob.getJob_name()+"] >>>>>>>>>>>>>>>>>> STEP DB LOGGING START ");
        System.out.println("JOB_ID["+resultJob.getJob_id()+"] JOB_NAME["+resultJob.getJob_name()+"] >>>>>>>>>>>>>>>>>> STEP DB LOGGING START ");
		// Step logging sits after the try so it runs on success and on failure; start() returns
		// without waiting for it, so the logger may still be running when executeInspection sets
		// End_tm.
		ExecutorService executor = Executors.newSingleThreadExecutor(); //single process (no-parallell)
        ComplianceStepLogger complianceStepLogger = new ComplianceStepLogger(context, resultJob, resultList);
        executor.submit(complianceStepLogger);
        executor.shutdown();

    }
	
	/**
	 * 
	 * 초기 실행 정보 Insert
	 */
	@Override
	public ComplianceResultJob insertJobExecution(ComplianceResultJob resultJob) {
		// Delegates to the mapper and returns the record it gives back for the new job execution.
		return	frameworkOnlineMapper.insertJobExecution_first(resultJob);
		
	}
	
	/**
	 * 배치 수행  정보별 조회
	 * @param complParam
	 * @return 규제 목록
	 * @throws Exception
	 */
	public List<Compliance> getComplCodeArrayALL(ComplianceParam complParam) throws Exception {
		// complParam is not read here, and the entries follow the order of File.listFiles, which
		// is not guaranteed to be sorted.
		List<Compliance> complGroup = new ArrayList<Compliance>();
		/**
		 * SQL XML 경로에서 .xml 파일 정보를 모두 조회 (디렉토리 제외)
		 * 
		 */
		File sqlFiles = new File(xmlRootPath);
		
		/** 경로 내 파일 목록 조회 **/
		File[] fileList = sqlFiles.listFiles();

		// listFiles returns null when the path is not a directory or cannot be read; that case is
		// logged and an empty list is returned.
		if(fileList != null && fileList.length > 0){
			for(File sqlFile : fileList){
	
				// Subdirectories are skipped, and the extension test is case-insensitive because
				// the name is upper-cased first.
				if(sqlFile.isFile() && sqlFile.getName().toUpperCase().indexOf(".XML") != -1){
					
					Compliance compliance = new Compliance();
					
					/**파일 NAME */
					String sqlFileName = sqlFile.getName().toUpperCase();
					
					/**groupcode 추출 */
					String compleCode = sqlFileName.substring(0,sqlFileName.indexOf(".XML")-2);
					
					/**batch prog name 추출 */
					String compleProg = sqlFileName.substring(0,sqlFileName.indexOf(".XML"));
					// The program name is the upper-cased file name before ".XML", and the code
					// drops its last two characters: "icca1001_b.xml" gives program "ICCA1001_B"
					// and code "ICCA1001"; a name with fewer than two characters before ".XML"
					// makes substring throw, ending the request in executeInspection's catch.
					compliance.setComplCode(compleCode); 
					compliance.setComplPgmNm(compleProg);
					complGroup.add(compliance);
				}
			}
		}else{
			log.error("대상파일이 없습니다.");
		}
		log.info("complCodeArr.length================"+complGroup.toString());
		
		return complGroup;
	}
	
	/***
	 * 규제 수행  정보별 조회
	 * @param complParam (ex : I_COMPL_CODE = ICCA1001,ICCA1002)
	 * @return 규제 목록
	 * @throws Exception
	 */
	public List<Compliance> getComplCodeArrayEACH(ComplianceParam complParam) throws Exception {
		List<Compliance> complGroup = new ArrayList<Compliance>();
		/*
		 * ','구분자로 COMPL_CODE 들을 분리시킴
		 * */
		String[] complCodeArr = complParam.getI_COMPL_CODE().split(",");
		
		// Each part is trimmed, so with JOB_GUBUN "O1" the input "ICCA1001, ICCA1002" gives
		// programs ICCA1001_0 and ICCA1002_0, and with any other value ICCA1001_B and ICCA1002_B.
		for(int i=0; i<complCodeArr.length; i++){
			Compliance compliance = new Compliance();
			if(complParam.getJOB_GUBUN().equals("O1")){
				compliance.setComplCode(complCodeArr[i].trim()); 
				compliance.setComplPgmNm(complCodeArr[i].trim()+"_0");
				
			}else{
				compliance.setComplCode(complCodeArr[i].trim()); 
				compliance.setComplPgmNm(complCodeArr[i].trim()+"_B");
			}
			complGroup.add(compliance);
		}
		return complGroup;
	}
	

	/**
	 * 관리자 단말 호출시 업무 context 셋팅
	 */
	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		// Spring calls this when it creates the bean; start() passes the stored context to each
		// task step and to the step logger, so it must be set before executeInspection runs.
		this.context = context;
		
	}
}
