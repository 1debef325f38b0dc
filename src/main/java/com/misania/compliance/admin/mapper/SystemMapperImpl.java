/*
 * Implements SystemMapper by forwarding each call to the matching inherited helper of
 * ComplianceSqlSessionDaoSupport: selectOne for the account, selectList for lists, and insert,
 * update or delete for writes. Every statement id equals its method name, so the SQL mapping must
 * define a statement under each of these names. Parameter maps pass through unchanged apart from
 * an erased cast to V.
 */
package com.misania.compliance.admin.mapper;

import com.misania.compliance.admin.model.BatchCodeVO;
import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.JobScheduleVO;
import com.misania.compliance.admin.model.LoginModel;
import com.misania.compliance.common.ComplianceSqlSessionDaoSupport;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemMapperImpl<T, V>  extends ComplianceSqlSessionDaoSupport implements SystemMapper<T, V> {
    private static final Logger log = LoggerFactory.getLogger(SystemMapperImpl.class);
    @Override
    public LoginModel getUserAccount(Map<String, Object> hubsMap){
        // The cast to LoginModel is checked at run time, so a row mapped to another type fails
        // here with ClassCastException.
        return (LoginModel) selectOne("getUserAccount", (V)hubsMap);
    }

    @Override
    public List<LoginModel> selectUserList(Map<String, Object> hubsMap) {
        // This list cast is unchecked, so elements are only checked as LoginModel when a caller
        // reads them.
        return (List<LoginModel>) selectList("selectUserList", (V)hubsMap);
    }

    @Override
    public int insertUser(Map<String, Object> hubsMap){
        // Passes the helper's int straight back to the caller without inspecting it; the other
        // write calls below do the same.
        return insert("insertUser", (V)hubsMap);
    }

    @Override
    public int updateUser(Map<String, Object> hubsMap){
        return update("updateUser", (V)hubsMap);
    }

    @Override
    public int deleteUser(Map<String, Object> hubsMap){
        return delete("deleteUser", (V)hubsMap);
    }

    @Override
    public List<JobScheduleVO> selectScheduleList(Map<String, Object> hubsMap) {
        return (List<JobScheduleVO>) selectList("selectScheduleList", (V)hubsMap);
    }

    @Override
    public int insertSchedule(Map<String, Object> hubsMap){
        return insert("insertSchedule", (V)hubsMap);
    }

    @Override
    public int updateSchedule(Map<String, Object> hubsMap){
        return update("updateSchedule", (V)hubsMap);
    }

    @Override
    public int deleteSchedule(Map<String, Object> hubsMap){
        return delete("deleteSchedule", (V)hubsMap);
    }

    @Override
    public List<BatchCodeVO> selectCodeList(Map<String, Object> hubsMap) {
        return (List<BatchCodeVO>) selectList("selectCodeList", (V)hubsMap);
    }

    @Override
    public int insertCode(Map<String, Object> hubsMap){
        return insert("insertCode", (V)hubsMap);
    }

    @Override
    public int updateCode(Map<String, Object> hubsMap){
        return update("updateCode", (V)hubsMap);
    }

    @Override
    public int deleteCode(Map<String, Object> hubsMap){
        return delete("deleteCode", (V)hubsMap);
    }

    @Override
    public List<CodeVO> selectBatchCodeGroup(Map<String, Object> hubsMap) {
        // Returns CodeVO elements, while selectCodeGroupList below returns BatchCodeVO.
        return (List<CodeVO>) selectList("selectBatchCodeGroup", (V)hubsMap);
    }
    @Override
    public List<BatchCodeVO> selectCodeGroupList(Map<String, Object> hubsMap) {
        return (List<BatchCodeVO>) selectList("selectCodeGroupList", (V)hubsMap);
    }

    @Override
    public int insertCodeGroup(Map<String, Object> hubsMap){
        return insert("insertCodeGroup", (V)hubsMap);
    }

    @Override
    public int updateCodeGroup(Map<String, Object> hubsMap){
        return update("updateCodeGroup", (V)hubsMap);
    }

    @Override
    public int deleteCodeGroup(Map<String, Object> hubsMap){
        return delete("deleteCodeGroup", (V)hubsMap);
    }
}
