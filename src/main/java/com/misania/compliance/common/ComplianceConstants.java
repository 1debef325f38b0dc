package com.misania.compliance.common;

public interface ComplianceConstants {
	/** Batch 실행 타임 아웃 */
	int COMPLIANCE_EXEC_TIMEOUT = 30;
	
	String SUCCESS = "SUCCESS";
	String FAIL = "FAIL";
	String NOTFOUND = "NOTFOUND";
	String TIMEOUT = "TIMEOUT";
	
	/** Job Context */
	String FRAMEWORK_LOGGING_MAPPER = "frameworkOnlineMapper";
	String ONLINE_JOB_PATH = "META-INF/spring/online/online-context.xml";
	String BATCH_JOB_PATH = "META-INF/spring/batch/batch-context.xml";
	
	/** Step Count Thread 수 **/
	int STEP_LOGGING_THREAD_COUNT = 10;
	
	/** 게시글 목록 */
	int PAGE_SIZE = 10;
	int SIZE_PER_PAGE = 10;
	
	/** TestInspect 스레드 수 */
	int TEST_INSPECT_THREAD_COUNT = 4;
	
	/** SQL Xml 의 Root Path 정보 */
	String xmlRootPath = "/opt/hubs/hubs-sql/hubsSqlXml/sqlxml";
}
