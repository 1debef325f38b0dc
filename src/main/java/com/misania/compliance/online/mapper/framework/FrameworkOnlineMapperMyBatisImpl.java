/*
 * Handles job and step persistence by passing each argument to the MyBatis statement whose id
 * matches the method name, so the SQL and any key assignment live in the mapping. The SqlSession
 * must be set through setSqlSession before any call.
 */
package com.misania.compliance.online.mapper.framework;

import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrameworkOnlineMapperMyBatisImpl implements FrameworkOnlineMapper{
    private static final Logger log = LoggerFactory.getLogger(FrameworkOnlineMapperMyBatisImpl.class);
    
    private SqlSession sqlSession;
    
	public void setSqlSession(SqlSession sqlSession){
		this.sqlSession = sqlSession;
	}

	/**
	 * Returns the object it was given rather than the insert count, so any properties the mapped
	 * statement sets on it reach the caller.
	 */
	public ComplianceResultJob insertJobExecution_first( ComplianceResultJob resultJob) {
		
		sqlSession.insert( "insertJobExecution_first" , resultJob);
		
		return resultJob;
	}
	public ComplianceResultJob insertJobExecution_last( ComplianceResultJob resultJob) {
		
		sqlSession.insert( "insertJobExecution_last" , resultJob);
		
		return resultJob;
	}
	
	public int updateJobExection(ComplianceResultJob complianceResultJob) {
		return sqlSession.update( "updateJobExection", complianceResultJob);
	}
	
	/**
	 * selectOne returns null when no row matches and throws when more than one does.
	 */
	public Long getStepExecutionId(ComplianceResultJob jobResult) {
		return sqlSession.selectOne("getStepExecutionId", jobResult);
	}
	
	public int insertStepExecution(ComplianceResultStep complianceResultStep) {
		return sqlSession.insert( "insertStepExecution", complianceResultStep );
	}
}
