/*
 * Processes one compliance request message from start to reply. run() counts itself in the shared
 * job_cnt and has the context's converter bean parse and validate the XML into a ComplianceParam.
 * Valid requests go to ComplianceOnlineService, and every path ends by answering on the request's
 * reply-to queue through a ComplianceMessageReplyer. A validation failure and any other exception
 * each get their own reply. message, session and the application context must all be set before
 * run(); when job logging is on, the filled ComplianceResultJob is handed to the static executor
 * for asynchronous storage.
 */
package com.misania.compliance.online.messaging;

import com.misania.compliance.common.ComplianceException;
import com.misania.compliance.online.mapper.framework.FrameworkOnlineMapper;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.process.ComplianceJobLogger;
import com.misania.compliance.online.process.ComplianceLoggingManager;
import com.misania.compliance.online.service.ComplianceOnlineService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * <pre>
 *
 *
 *  Business : Online 공시 가능 체크
 *
 *
 *  Description :
 *	1. 전체처리 : 문서 Compliance 처리
 *    	    메시지 큐에서 DATA VALID CHECK & 파라미터 셋팅
 *             	complianceOnlineService 호출 후 응답 메시지 송신
 *             	작업 로그는 비동기로 저장
 *
 * </pre>
 */

public class ComplianceMessageAgent implements ApplicationContextAware {
	
	private static final Logger log = LoggerFactory.getLogger(ComplianceMessageAgent.class);
	/**
	 * Shared by all agents; the cached pool adds threads as logging tasks arrive, so run() returns
	 * without waiting for the job log write.
	 */
	private static ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Counts runs in progress across all agents: raised at the start of run and lowered in its
	 * finally. With two runs overlapping, the second records cur_user_cnt 2.
	 */
	public static final AtomicInteger job_cnt = new AtomicInteger(0);
	
	// IOC Container
	private ApplicationContext context = null;
	
	@Autowired private ComplianceOnlineService  complianceOnlineService;
	@Autowired private FrameworkOnlineMapper    frameworkOnlineMapper;
	@Autowired	@Qualifier("repositoryTransactionManager") private DataSourceTransactionManager transactionManager;

	// properties
	@Value("#{systemProperties['compliance.prefix']}"    ) public String prefix = "";
    @Value("#{systemProperties['compliance.serverName']}") public String serverName = "";
	
	/**
	 * Set by the listener before run; the reply goes to this message's JMSReplyTo queue through
	 * session.
	 */
	private Message           message              ;
	private Session           session              ;

	/**
	 * Assigned from System.nanoTime only when job logging is on.
	 */
	private volatile Long jobId = 0l ;

	/**
	 * Per-run state; complParam remains null when conversion throws, a case the generic catch
	 * handles.
	 */
	ComplianceParam complParam;
	ComplianceMessageConverter messageConverter;
	
    /**
     * Exceptions raised inside the try are caught below; only those from the catch blocks
     * themselves or from the logging step after them reach the caller.
     */
    public final void run() throws Exception {

        // Timestamps on this job: req_tm at entry, istart/iend around job-id setup, rstart/rend
        // around the reply, res_tm at the end.
        ComplianceResultJob resultJob = new ComplianceResultJob();
        resultJob.setReq_tm(System.currentTimeMillis());
        
        resultJob.setPrefix(prefix);
        resultJob.setServer_name(serverName);
        // 동시작업 정보체크기능 : finally 가 모든 경로에서 내리므로 모든 경로 앞에서 올린다 (검증 실패마다 값이 하나씩 줄던 것)
        resultJob.setCur_user_cnt(job_cnt.incrementAndGet());
        try {
            // [메시지]REQUEST START ======================================================= //
            log.info("[MESSAGE]REQUEST START [" + (( TextMessage ) message).getText() + "]");
            
            // [업무1]JOB_OBJECT 가져오기 ====================================================== //
            // message 를 ComplianceMessageConverter 에서 valid check 및 ComplParam Object 로 return () - xml dom driver
            // Online 인 경우 beanId = complianceMessageConverter
            // ===============================================================================
            messageConverter = createMessageConverter();
            // Missing fields do not throw here; the converter records them in VALID_MSG, which the
            // next check turns into a ComplianceException.
            complParam = ( ComplianceParam ) messageConverter.fromMessage(message);
            
            if (!complParam.getVALID_MSG().equals("VALID")){
            	// Caught by the first catch, which replies with the converter's RES_CODE 800006
            	// and [F00001] message unchanged.
            	throw new ComplianceException("IN PARAMETER REQUIRED : " + complParam.getVALID_MSG());
            } else {
                // [메시지]GET JOBID START
				log.info("[MESSAGE]GET JOBID : JOBNAME[" + resultJob.getJob_name() + "] START");
                resultJob.setIstart_tm(System.currentTimeMillis());
                
                // Job id, job name and the online flag are assigned only when job logging is
                // enabled.
                if (ComplianceLoggingManager.getIS_JOB_LOGGING()) {
                	jobId = System.nanoTime();
                    resultJob.setJob_id(jobId);  
                 	resultJob.setJob_name(complParam.getDOC_KEY());     // JobName : DocKey
                    resultJob.setOnline_gb("O1");

					// [메시지]GET JOBID END
					log.info("[MESSAGE]GET JOBID : JOBNAME[" + resultJob.getJob_name() + "] JOBID[" + resultJob.getJob_id() + "] END");
                }
                // =============================================================================== 
                resultJob.setIend_tm(System.currentTimeMillis());

                // Any exception from here on other than ComplianceException goes to the generic
                // catch, which replaces the response code.
                complianceOnlineService.executeOnline( complParam, resultJob );
 
                // Heap figures in megabytes with two decimals: 268435456 bytes gives "256.00".
                resultJob.setTot_mem(String.format("%6.2f", (double)Runtime.getRuntime().totalMemory()/(1024*1024)));
                resultJob.setFree_mem(String.format("%6.2f", (double)Runtime.getRuntime().freeMemory()/(1024*1024)));
                  
              
                resultJob.setRstart_tm(System.currentTimeMillis());
                
                // To MessageReplyer Reply
                ComplianceMessageReplyer replyer = createMessageReplyer();
                // The reply echoes complParam as left by executeOnline, including its RES_CODE and
                // RES_MSG.
                replyer.replySend(message, session, messageConverter, complParam);
                
                resultJob.setRend_tm(System.currentTimeMillis());
				resultJob.setRes_tm(System.currentTimeMillis());
				
                // [메시지]RESPONSE SENDED END ALL COMPLETE !!!!! NOW LOGGING
                log.info("[MESSAGE]RESPONSE SENDED [" + complParam.getDOC_KEY() + "]:Param[" + complParam.toString() + "] END ALL COMPLETE !!!!! NOW LOGGING ");
            }
            
		} catch (ComplianceException e) {
                // Reply failures on this path are swallowed, so the counter still drops in finally
                // and the job can still be logged.
                resultJob.setRstart_tm(System.currentTimeMillis());
			   // 메시지 보내기
			   try {
                    ComplianceMessageReplyer replyer = createMessageReplyer();
                    replyer.replySend(message, session, messageConverter, complParam);
               } catch (Exception ex) {
                    //throws skip
               }
               resultJob.setRend_tm(System.currentTimeMillis());
			   resultJob.setRes_tm(System.currentTimeMillis());
			   e.printStackTrace();
			   // [메시지] COMPL ERROR OCCURED RESPONSE SENDED
			   log.error("[MESSAGE] COMPL ERROR OCCURED RESPONSE SENDED [" + complParam.getDOC_KEY() + "]: ERRMSG["+  e.getMessage() + "] Param[" + complParam.toString() + "] END ALL COMPLETE !!!!! NOW LOGGING ");             
		} catch (Exception e) {
               // Any non-validation failure replaces the response code and message before
               // replying.
               // 본문이 <Compliance> 문서가 아니면 변환에서 실패해 complParam 이 없으므로 빈 파라미터로 응답한다
               if (complParam == null) complParam = new ComplianceParam();
               // Example: DOC_KEY "D1" gives RES_MSG "[F00009]Compliance Messaging Error : D1".
               complParam.setRES_CODE("800006");
               complParam.setRES_MSG( "[F00009]Compliance Messaging Error : " +   complParam.getDOC_KEY()   );
			   // 메시지 보내기
			   resultJob.setRstart_tm(System.currentTimeMillis());
			   // As in the first catch, send failures are ignored.
			   try {
					ComplianceMessageReplyer replyer = createMessageReplyer();
					replyer.replySend(message, session, messageConverter, complParam);
               } catch (Exception ex) {
					//throws skip
			   }
               resultJob.setRend_tm(System.currentTimeMillis());
               resultJob.setRes_tm(System.currentTimeMillis());
			   e.printStackTrace();
			   
			   // [메시지] COMPL EXCEPTION ERROR OCCURED RESPONSE SENDED
			   log.info("[F00009] COMPL EXCEPTION ERROR OCCURED RESPONSE SENDED [" + complParam.getDOC_KEY() + "]: ERRMSG["+  e.getMessage() + "] Param[" + complParam.toString() + "] END ALL COMPLETE !!!!! NOW LOGGING ");
		} finally {
			 // Matches the increment before the try on every path, so job_cnt stays balanced.
			 job_cnt.decrementAndGet();
		}
        
        // Runs after all three paths, so failed requests are logged too; a status already set to
        // FAIL is kept and anything else becomes SUCCESS.
        if (ComplianceLoggingManager.getIS_JOB_LOGGING()) {
            if (!resultJob.getStatus().equals("FAIL")) {
                 resultJob.setStatus("SUCCESS");
            }
       		resultJob.setJob_param( complParam.toString() );
       		
       		// [메시지] JOB DB LOGGING START
       		log.info("[MESSAGE] JOB DB LOGGING JOB_NAME[" + resultJob.getJob_name() + "] JOB_ID[" + resultJob.getJob_id() + "] START ");
       		
	        // Submitted to the shared pool; the DB write happens on another thread after run
	        // returns.
	        ComplianceJobLogger complianceJobLogger = new ComplianceJobLogger (context, resultJob);
	        executor.submit(complianceJobLogger);
        }
    }
 

	
	private ComplianceMessageConverter createMessageConverter()
	{
		// Looked up by name on every run, so setApplicationContext must have been called first.
		return ( ComplianceMessageConverter ) context.getBean( "complianceMessageConverter" );
	}

	private ComplianceMessageReplyer createMessageReplyer()
	{
		// A fresh replyer for each reply; it keeps no fields between calls.
		return new ComplianceMessageReplyer();
	}


	// Context, Message, Session


	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public void setApplicationContext(ApplicationContext context)
			throws BeansException {
		// The converter lookup and the job logger both depend on this context.
		this.context = context;

	}
	
}
