/*
 * Declares user, schedule, code and code group operations. Read methods return a Map that wraps
 * the mapper result. Insert, update and delete methods return the int they get from the mapper,
 * with no further meaning given to it at this level.
 */
package com.misania.compliance.admin.service;

import java.util.Map;

public interface SystemService 
		{

	Map<String, Object> getUserAccount(Map systemMap);

	Map<String, Object> selectUserList(Map systemMap);

	int insertUser(Map systemMap);

	int updateUser(Map systemMap);

	int deleteUser(Map systemMap);

	Map<String, Object> selectScheduleList(Map systemMap);

	int insertSchedule(Map systemMap);

	int updateSchedule(Map systemMap);

	int deleteSchedule(Map systemMap);

	Map<String, Object> selectCodeList(Map systemMap);

	int insertCode(Map systemMap);

	int updateCode(Map systemMap);

	int deleteCode(Map systemMap);

	Map<String, Object> selectBatchCodeGroup(Map systemMap);

	Map<String, Object> selectCodeGroupList(Map systemMap);

	int insertCodeGroup(Map systemMap);

	int updateCodeGroup(Map systemMap);

	int deleteCodeGroup(Map systemMap);
}
