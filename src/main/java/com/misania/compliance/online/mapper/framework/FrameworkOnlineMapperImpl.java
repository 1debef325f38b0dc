/*
 * Writes job and step execution records to Oracle tables through JdbcTemplate, numbering each new
 * record itself from the current maximum id plus one. A job row is inserted first with its request
 * time, and is later filled in with timings, counts and status, matched by job_id and online_gb.
 * Step rows are appended under a job with their own per-job step number. getJdbcTemplate() comes
 * from JdbcDaoSupport, so a DataSource or template must be set on it before any method runs; each
 * method prints a message on DataAccessException and rethrows it unchanged.
 */
package com.misania.compliance.online.mapper.framework;

import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;

public class FrameworkOnlineMapperImpl extends JdbcDaoSupport implements FrameworkOnlineMapper {
	private DataSource dataSource;
	private JdbcTemplate jdbcTemplateObject;
	private PlatformTransactionManager transactionManager;
	 
	private String MONITOR = "lock";
	private String MONITOR2 = "lock2";
	
	/**
	 * Gives the next job number within one online_gb: NVL turns the MAX of an empty set into 0, so
	 * the first job gets 1, and a highest job_id of 41 yields 42.
	 */
	private static final String findNextJob =
		"SELECT /*+ INDEX_DESC(FO9_JOB_EXECUTION FO9_JOB_EXECUTION_PK) */ "+
		"       NVL(MAX(job_id),0)+1 AS job_id  "+
		"  FROM FO9_JOB_EXECUTION "+
		" WHERE online_gb = ? ";

	
	/**
	 * REQ_TM is parsed from a string in the YYYY-MM-DD HH24:MI:SS.FF3 pattern, to millisecond
	 * precision; the four placeholders bind in column order.
	 */
	private static final String createNewJob =
		"INSERT INTO FO9_JOB_EXECUTION ("+
		"       JOB_ID, ONLINE_GB, JOB_NAME, REQ_TM "+
		") VALUES("+
		"       ?, ?, ?, TO_TIMESTAMP(?,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		") ";
	
	/**
	 * Takes fifteen placeholders: five timestamp strings, then eight status, count and text
	 * values, then job_id and online_gb for the WHERE clause. updateJobExection binds them in
	 * exactly this order.
	 */
	private static final String saveLogginJob =
		"UPDATE FO9_JOB_EXECUTION "+
		"   SET res_tm = TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , start_tm = TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , end_tm = TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , qstart_tm = TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , qend_tm = TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , status = ? "+
		"       , step_cnt = ? "+
		"       , read_cnt = ? "+
		"       , read_err_cnt = ? "+
		"       , write_err_cnt = ? "+
		"       , query_none_cnt = ? "+
		"       , job_param = ? "+
		"       , res_msg = ? "+
		" WHERE job_id = ? "+
		"   AND online_gb = ? ";
	
	/**
	 * Step numbers restart for each job: the MAX is taken within one online_gb and job_id, so a
	 * job's first step gets 1 and a job already holding steps 1 to 3 gets 4.
	 */
	private static final String findNextStep =
		"SELECT /*+ INDEX_DESC(FO9_STEP_EXECUTION FO9_STEP_EXECUTION_PK) */ "+
		"       NVL(MAX(step_id), 0) + 1 AS step_id "+
		"  FROM FO9_STEP_EXECUTION "+
		" WHERE online_gb = ? "+
		"   AND job_id = ? ";
	
	/**
	 * Takes sixteen placeholders: five key and name values, six timestamp strings, then status,
	 * read and write counts, exit code and error message, in the same order insertStepExecution
	 * passes its arguments.
	 */
	private static final String createLogginStep =
		"INSERT INTO FO9_STEP_EXECUTION ("+
		"       job_id, step_id, online_gb, step_name, prog_name "+
		"       , start_tm, end_tm, r_start_tm, r_end_tm, w_start_tm "+
		"       , w_end_tm, status, read_cnt, write_cnt, exit_code "+
		"       , error_message "+
		") VALUES ("+
		"       ?, ?, ?, ?, ? "+
		"       , TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , TO_TIMESTAMP( ? ,'YYYY-MM-DD HH24:MI:SS.FF3') "+
		"       , ?, ?, ?, ?, ? "+
		") ";

  public void setTransactionManager(PlatformTransactionManager transactionManager) {
       this.transactionManager = transactionManager;
   }

	/**
	 * Assigns the next job number for the record's online_gb, writes it onto the caller's object
	 * and inserts the row with req_tm, returning that same now-numbered object.
	 */
	@Transactional
	public ComplianceResultJob insertJobExecution_first(ComplianceResultJob resultJob) {
		
		ComplianceResultJob tempJob = null;
        try {

        	// next job id lookup is serialized across threads
        	synchronized (MONITOR) {
	    		// queryForObject requires exactly one row, and the aggregate query always returns
	    		// one, so tempJob is set whenever this call does not throw.
	    		tempJob = this.getJdbcTemplate().queryForObject( findNextJob, new FrameworkKeyJobHandler(), resultJob.getOnline_gb() );
        	}
        	// 새 작업번호로 기록하고 호출한 쪽에도 돌려준다
        	resultJob.setJob_id(tempJob.getJob_id());
        	
        	this.getJdbcTemplate().update(createNewJob, new Object[] { 
        			resultJob.getJob_id()
        			, resultJob.getOnline_gb()
        			, resultJob.getJob_name()
        			, resultJob.getReq_tm()
                });

            return resultJob;
        } catch (org.springframework.dao.DataAccessException e) {
        	System.out.println("Error in creating record, rolling back");
        	// DataAccessException is unchecked, so rethrowing it lets it leave the method and lets
        	// a surrounding Spring transaction roll back under the default rules.
        	throw e;
        }
        
	}

	
	/**
	 * Inserts a job row using the job_id already on the caller's object, with its start_tm stored
	 * as the request time, and returns that object unchanged.
	 */
	@Transactional
	public ComplianceResultJob insertJobExecution_last(ComplianceResultJob resultJob) {
		
		ComplianceResultJob tempJob = null;
        try {

        	// next job id lookup is serialized across threads
        	synchronized (MONITOR) {
	    		tempJob = this.getJdbcTemplate().queryForObject( findNextJob, new FrameworkKeyJobHandler(), resultJob.getOnline_gb() );
        	}
        	
        	this.getJdbcTemplate().update(createNewJob, new Object[] { 
        			resultJob.getJob_id()
        			, resultJob.getOnline_gb()
        			, resultJob.getJob_name()
        			, resultJob.getStart_tm()
                });

            return resultJob;
        } catch (org.springframework.dao.DataAccessException e) {
        	System.out.println("Error in creating record, rolling back");
        	throw e;
        }
        
	}

	
	/**
	 * Fills in a finished job's timings, counts, status and job_param on the row matched by job_id
	 * and online_gb. Returns the number of rows updated, which is 0 when no such job exists.
	 */
	@Transactional
	public int updateJobExection(ComplianceResultJob resultJob) {
		
		int updateCnt = 0;
        try {
        	updateCnt = this.getJdbcTemplate().update(saveLogginJob, new Object[] { 
        			resultJob.getRes_tm()
        			, resultJob.getStart_tm()
        			, resultJob.getEnd_tm()
        			, resultJob.getQstart_tm()
        			, resultJob.getQend_tm()
        			, resultJob.getStatus()
        			, resultJob.getStep_cnt()
        			, resultJob.getRead_cnt()
        			, resultJob.getRead_err_cnt()
        			, resultJob.getWrite_err_cnt()
        			, resultJob.getQuery_none_cnt()
        			, resultJob.getJob_param()
        			, null	// res_msg : 작업 결과에는 응답 메시지 항목이 없다
       				, resultJob.getJob_id()
       				, resultJob.getOnline_gb()
                });

            return updateCnt;
        } catch (DataAccessException e) {
        	e.printStackTrace();
        	System.out.println("Error in creating record, rolling back  ====================================>");
            throw e;
        }
        
	}

	
	/**
	 * Numbers the step within its job and then inserts its row. Returns 1 whenever the insert does
	 * not throw, rather than the JDBC update count.
	 */
	public int insertStepExecution(ComplianceResultStep stepResult) {
		
        try {

        	// The step id lives only in this local and is not written back to stepResult, so
        	// callers cannot read it afterwards.
        	Long stepId = this.getJdbcTemplate().queryForObject( findNextStep, new FrameworkKeyStepHandler(), new Object[] { stepResult.getOnline_gb(), stepResult.getJob_id() } );
        	
        	this.getJdbcTemplate().update(createLogginStep, new Object[] { 
        			stepResult.getJob_id()
        			, stepId
        			, stepResult.getOnline_gb()
        			, stepResult.getStep_name()
        			, stepResult.getProg_name()
        			, stepResult.getStart_tm()
        			, stepResult.getEnd_tm()
        			, stepResult.getR_start_tm()
        			, stepResult.getR_end_tm()
        			, stepResult.getW_start_tm()
        			, stepResult.getW_end_tm()
        			, stepResult.getStatus()
        			, stepResult.getRead_cnt()
        			, stepResult.getWrite_cnt()
        			, stepResult.getExit_code()
        			, stepResult.getError_message()
                });

            return 1;
        } catch (org.springframework.dao.DataAccessException e) {
        	System.out.println("Error in creating record, rolling back");
        	throw e;
        }
        
	}
	
	@Override
	public Long getStepExecutionId(ComplianceResultJob jobResult) {
		return null;
	}
}
