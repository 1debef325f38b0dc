/*
 * Declares read, insert, update and delete calls for users, schedules, codes and code groups, each
 * taking its parameters in one map. Results are typed with concrete value classes rather than with
 * T.
 */
package com.misania.compliance.admin.mapper;

import com.misania.compliance.admin.model.BatchCodeVO;
import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.JobScheduleVO;
import com.misania.compliance.admin.model.LoginModel;

import java.util.List;
import java.util.Map;

public interface SystemMapper<T, V> {
    /**
     * This is the one lookup that returns a single row; the others return lists or the int from a
     * write.
     */
    public LoginModel getUserAccount(Map<String, Object> hubsMap);
    public List<LoginModel> selectUserList(Map<String, Object> hubsMap);
    public int insertUser(Map<String, Object> hubsMap);
    public int updateUser(Map<String, Object> hubsMap);
    public int deleteUser(Map<String, Object> hubsMap);

    public List<JobScheduleVO> selectScheduleList(Map<String, Object> hubsMap);
    public int insertSchedule(Map<String, Object> hubsMap);
    public int updateSchedule(Map<String, Object> hubsMap);
    public int deleteSchedule(Map<String, Object> hubsMap);

    /**
     * Code lists come back as BatchCodeVO, while the code group selection below uses CodeVO.
     */
    public List<BatchCodeVO> selectCodeList(Map<String, Object> hubsMap);
    public int insertCode(Map<String, Object> hubsMap);
    public int updateCode(Map<String, Object> hubsMap);
    public int deleteCode(Map<String, Object> hubsMap);

    public List<CodeVO> selectBatchCodeGroup(Map<String, Object> hubsMap);
    public List<BatchCodeVO> selectCodeGroupList(Map<String, Object> hubsMap);
    public int insertCodeGroup(Map<String, Object> hubsMap);
    public int updateCodeGroup(Map<String, Object> hubsMap);
    public int deleteCodeGroup(Map<String, Object> hubsMap);
}
