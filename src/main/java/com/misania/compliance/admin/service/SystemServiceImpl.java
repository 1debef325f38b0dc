/*
 * Implements SystemService as a thin layer over the SystemMapper bean named "systemMapper". Each
 * method passes the caller's map to the matching mapper method unchanged. Read methods wrap the
 * result in a new HashMap, and write methods return the mapper's int as it is. The account lookup
 * stores its result under "loginModel", and every other read stores it under "resultList". No
 * checks or extra steps happen here, so the calls are independent and need no set order.
 */
package com.misania.compliance.admin.service;

import com.misania.compliance.admin.mapper.SystemMapper;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 사용자 관리 관련 등 미들웨어 관련 java 영역
 *
 */
@Service("systemService")
public class SystemServiceImpl implements SystemService
{

	/**
	 * Injected by name; every method in this class calls through this one mapper and nothing else.
	 */
	@Resource(name = "systemMapper")
	private SystemMapper systemMapper;

	@Override
	public Map<String, Object> getUserAccount(Map systemMap) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		// Callers read the account under "loginModel". A null mapper result is still put, so the
		// key exists with a null value.
		resultMap.put("loginModel", systemMapper.getUserAccount(systemMap));

		return resultMap;

	}

	@Override
	public Map<String, Object> selectUserList(Map systemMap) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", systemMapper.selectUserList(systemMap));

		return resultMap;

	}



	@Override
	public int insertUser(Map systemMap) {

		// Returns the mapper's int without checking it; callers decide what zero or a negative
		// number means.
		int result = systemMapper.insertUser(systemMap);

		return result;
	}

	@Override
	public int updateUser(Map systemMap) {

		int result = systemMapper.updateUser(systemMap);

		return result;
	}

	@Override
	public int deleteUser(Map systemMap) {

		int result = systemMapper.deleteUser(systemMap);

		return result;
	}

	@Override
	public Map<String, Object> selectScheduleList(Map systemMap) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", systemMapper.selectScheduleList(systemMap));

		return resultMap;
	}

	@Override
	public int insertSchedule(Map systemMap) {

		int result = systemMapper.insertSchedule(systemMap);

		return result;
	}

	@Override
	public int updateSchedule(Map systemMap) {

		int result = systemMapper.updateSchedule(systemMap);

		return result;
	}

	@Override
	public int deleteSchedule(Map systemMap) {

		int result = systemMapper.deleteSchedule(systemMap);

		return result;
	}

	@Override
	public Map<String, Object> selectCodeList(Map systemMap) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", systemMapper.selectCodeList(systemMap));

		return resultMap;
	}

	@Override
	public int insertCode(Map systemMap) {

		int result = systemMapper.insertCode(systemMap);

		return result;

	}

	@Override
	public int updateCode(Map systemMap) {

		int result = systemMapper.updateCode(systemMap);

		return result;

	}

	@Override
	public int deleteCode(Map systemMap) {

		int result = systemMapper.deleteCode(systemMap);

		return result;

	}

	@Override
	public Map<String, Object> selectBatchCodeGroup(Map systemMap) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		// The semicolon after this method's closing brace is an empty declaration, which Java
		// allows and ignores.
		resultMap.put("resultList", systemMapper.selectBatchCodeGroup(systemMap));

		return resultMap;

	};

	@Override
	public Map<String, Object> selectCodeGroupList(Map systemMap) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", systemMapper.selectCodeGroupList(systemMap));

		return resultMap;
	}

	@Override
	public int insertCodeGroup(Map systemMap) {

		int result = systemMapper.insertCodeGroup(systemMap);

		return result;
	}

	@Override
	public int updateCodeGroup(Map systemMap) {

		int result = systemMapper.updateCodeGroup(systemMap);

		return result;
	}

	@Override
	public int deleteCodeGroup(Map systemMap) {

		int result = systemMapper.deleteCodeGroup(systemMap);

		return result;
	}

}
