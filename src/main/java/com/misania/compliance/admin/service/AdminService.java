/*
 * Declares the admin queries for online jobs and steps, batch jobs and steps, users, codes and
 * dashboard statistics. Each method takes a Map of query parameters and returns a Map that wraps
 * the result under a fixed key, which the implementing class chooses per method.
 */
package com.misania.compliance.admin.service;

import java.util.Map;

public interface AdminService {

	/**
	 * Most methods here take a raw Map, so the compiler checks neither the key types nor the value
	 * types of the parameters.
	 */
	Map<String, Object> selectOnlineJobList(Map hubsMap);

	Map<String, Object> selectOnlineStepList(Map hubsMap);
	
	Map<String,Object> getOnlineJobByKey(Map<String,Object> hubsMap);

	Map<String, Object> selectBatchJobSummary(Map hubsMap);

	Map<String, Object> selectBatchJobSummaryOnline(Map hubsMap);

	Map<String, Object> selectBatchStepSummary(Map hubsMap);

	Map<String, Object> selectBatchStepParam(Map hubsMap);

	Map<String, Object> selectBatchStepStatByKey(Map hubsMap);

	Map<String, Object> selectCompUserlist(Map hubsMap);

	Map<String, Object> selectBatchErrorStep(Map hubsMap);

	Map<String, Object> selectCompCodeList(Map hubsMap);

	Map<String, Object> selectBatchJobStat(Map hubsMap);

	Map<String, Object> selectBatchHistoryList(Map hubsMap);

	Map<String, Object> selectBatchStepStat(Map hubsMap);

	Map<String, Object> getBatchCountDashStat(Map hubsMap);
	
	Map<String, Object> getOnlineCountDashStat(Map hubsMap);
	
	Map<String, Object> getBatchTimeDashStat(Map hubsMap);
	
	Map<String, Object> getOnlineTimeDashStat(Map hubsMap);
	
	Map<String, Object> selectBatchMaxDashStat(Map hubsMap);
	
	Map<String,Object> selectOnlineMaxDashStat(Map hubsMap);

}
