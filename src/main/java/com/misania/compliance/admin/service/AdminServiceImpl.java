/*
 * Implements AdminService by passing each caller's parameter map straight to the injected
 * AdminMapper and wrapping what it returns in a new HashMap. The mapper is the only state kept
 * between calls. No method reads, checks or changes the parameters, so any validation of keys
 * happens outside this class. The result key depends on the method: list queries use "resultList",
 * getOnlineJobByKey uses "resultRow", and the four count and time dashboard methods use "result".
 */
package com.misania.compliance.admin.service;

import com.misania.compliance.admin.mapper.AdminMapper;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 일 배치, 온라인 관련 등 미들웨어 관련 java 영역
 *
 */
@Service("adminService")
public class AdminServiceImpl implements AdminService {

	/**
	 * Injected by bean name, so a bean named "adminMapper" must exist; every method below calls
	 * through it.
	 */
	@Resource(name = "adminMapper")
	private AdminMapper adminMapper;

	@Override
	public Map<String, Object> selectOnlineJobList(Map hubsMap) {
		// A new map on each call lets callers add their own entries without affecting other
		// requests.
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// The mapper's return value is stored as it is. A HashMap accepts null, so a null result
		// still leaves the key present with a null value.
		resultMap.put("resultList", adminMapper.selectOnlineJobList(hubsMap));

		return resultMap;
	}
	
	@Override
	public Map<String, Object> selectOnlineStepList(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectOnlineStepList(hubsMap));

		return resultMap;
	}
	
	/**
	 * Declares a raw Map while the interface uses Map<String,Object>; this compiles as an override
	 * because the two signatures match after erasure.
	 */
	@Override
	public Map<String,Object> getOnlineJobByKey(Map hubsMap){
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// Stored under "resultRow" rather than "resultList", so callers of this method must read
		// that key.
		resultMap.put("resultRow", adminMapper.getOnlineJobByKey(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchJobSummary(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchJobSummary(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchJobSummaryOnline(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchJobSummaryOnline(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchStepSummary(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchStepSummary(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchStepParam(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchStepParam(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchStepStatByKey(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchStepStatByKey(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectCompUserlist(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectCompUserlist(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchErrorStep(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchErrorStep(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectCompCodeList(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// Delegates to the mapper's selectComplianceGroupList, so the mapper method carries a
		// different name from this one; look for that name when tracing the query.
		resultMap.put("resultList", adminMapper.selectComplianceGroupList(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchJobStat(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchJobStat(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchHistoryList(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchHistoryList(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectBatchStepStat(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectBatchStepStat(hubsMap));

		return resultMap;
	}
	
	@Override
	public Map<String,Object> getBatchCountDashStat(Map hubsMap){
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// Count and time dashboard results go under "result", while the max dashboard methods
		// further down use "resultList"; callers must match the key to the method.
		resultMap.put("result",adminMapper.getBatchCountDashStat(hubsMap));
		
		return resultMap;
	}
	
	@Override
	public Map<String,Object> getOnlineCountDashStat(Map hubsMap){
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("result", adminMapper.getOnlineCountDashStat(hubsMap));
		
		return resultMap;
	}

	@Override
	public Map<String,Object> getBatchTimeDashStat(Map hubsMap){
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("result", adminMapper.getBatchTimeDashStat(hubsMap));
		
		return resultMap;
	}
	
	
	@Override
	public Map<String,Object> getOnlineTimeDashStat(Map hubsMap){
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("result", adminMapper.getOnlineTimeDashStat(hubsMap));
		
		return resultMap;
	}
	
	@Override
	public Map<String,Object> selectBatchMaxDashStat(Map hubsMap){
		Map<String, Object> resultMap = new HashMap<String, Object>();

		// Returned under "resultList" like the list queries, not under "result" like the other
		// dashboard methods.
		resultMap.put("resultList", adminMapper.selectBatchMaxDashStat(hubsMap));
		
		return resultMap;
	}
	
	@Override
	public Map<String,Object> selectOnlineMaxDashStat(Map hubsMap){
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", adminMapper.selectOnlineMaxDashStat(hubsMap));
		
		return resultMap;
	}

}
