/*
 * Implements AdminMapper by handing every call to the inherited statement helpers of
 * ComplianceSqlSessionDaoSupport, each time naming a SQL statement and passing the caller's
 * parameter map. No method adds logic of its own. Lists come back from selectList, single rows
 * from selectOne, and counts from insert and insertList. The string ids must match the statement
 * ids in the SQL mapping, and several differ from the method names, so a rename on either side has
 * to be made on both.
 */
package com.misania.compliance.admin.mapper;

import com.misania.compliance.admin.model.BatchCodeVO;
import com.misania.compliance.admin.model.DashStatCountVO;
import com.misania.compliance.admin.model.DashStatTimeVO;
import com.misania.compliance.admin.model.JobOnlineMasterVO;
import com.misania.compliance.common.ComplianceSqlSessionDaoSupport;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdminMapperImpl<T, V> extends ComplianceSqlSessionDaoSupport implements AdminMapper<T, V> {
    private static final Logger log = LoggerFactory.getLogger(AdminMapperImpl.class);

    @Override
    public List<T> selectComplianceGroupList(Map<String, String> paramMap) {
        // The (V) cast is erased and checks nothing at run time, and the (List<T>) cast does not
        // check elements either, so a wrong element type only fails where an element is used. The
        // id here ends in lowercase "list", unlike the method name.
        return (List<T>) selectList("selectComplianceGrouplist", (V)paramMap);
    }

    @Override
    public int insertJobFbExecSummary(Map hubsSummary){
        return insert("insertJobFbExecSummary", (V)hubsSummary);
    }

    @Override
    public int insertStepFbExecSummary(Map hubsSummary){
        return insert("insertStepFbExecSummary", (V)hubsSummary);
    }

    /**
     * Both overloads use the same statement id; this one passes the whole list to insertList, and
     * its result is whatever that helper returns.
     */
    @Override
    public int insertStepFbExecSummary(List<Map> hubsSummaryList) throws Exception{
        return insertList("insertStepFbExecSummary", hubsSummaryList);
    }

    @Override
    public List<T> selectBatchJobSummary(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectBatchJobSummary", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchJobSummaryOnline(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectBatchJobSummaryOnline", (V)hubsMap);
    }

    @Override
    public List<T> selectOnlineJobList(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectOnlineJobList", (V)hubsMap);
    }

    @Override
    public List<T> selectOnlineStepList(Map<String, Object> hubsMap){
        return (List<T>) selectList("selectOnlineStepList", (V)hubsMap);
    }

    @Override
    public JobOnlineMasterVO getOnlineJobByKey(Map<String, Object> hubsMap){
        // Unlike the list casts, this cast to JobOnlineMasterVO is checked at run time and throws
        // ClassCastException if the statement yields another type.
        return (JobOnlineMasterVO) selectOne("getOnlineJobByKey", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchStepSummary(Map<String, Object> hubsMap) {
        // The statement id differs from the method name: this runs selectBatchStepExecutionByKey.
        return (List<T>) selectList("selectBatchStepExecutionByKey", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchStepParam(Map<String, Object> hubsMap) {
        // Runs selectBatchStepParamByKey, again not the method's own name.
        return (List<T>) selectList("selectBatchStepParamByKey", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchStepStatByKey(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectBatchStepStatByKey", (V)hubsMap);

    }

    @Override
    public List<T> selectCompUserlist(Map<String, Object> hubsMap){
        return (List<T>) selectList("selectCompUserlist", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchErrorStep(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectBatchErrorStep", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchJobStat(Map<String, Object> hubsMap){
        return (List<T>) selectList("selectBatchJobStat", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchStepStat(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectBatchStepStat", (V)hubsMap);
    }

    @Override
    public BatchCodeVO getBatchCodeByKey(Map<String, Object> hubsMap){
        return (BatchCodeVO) selectOne("getBatchCodeByKey", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchCode(Map<String, Object> hubsMap){
        return (List<T>) selectList("selectBatchCode", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchHistoryList(Map<String, Object> hubsMap){
        return (List<T>) selectList("selectBatchHistoryList", (V)hubsMap);
    }

    @Override
    public DashStatCountVO getBatchCountDashStat(Map<String, Object> hubsMap){
        // The dashboard single-row calls cast to DashStatCountVO or DashStatTimeVO, and those
        // casts are checked at run time.
        return (DashStatCountVO) selectOne("getBatchCountDashStat", (V)hubsMap);
    }

    @Override
    public DashStatCountVO getOnlineCountDashStat(Map<String, Object> hubsMap){
        return (DashStatCountVO) selectOne("getOnlineCountDashStat", (V)hubsMap);
    }

    @Override
    public DashStatTimeVO getBatchTimeDashStat(Map<String, Object> hubsMap){
        return (DashStatTimeVO) selectOne("getBatchTimeDashStat", (V)hubsMap);
    }

    @Override
    public DashStatTimeVO getOnlineTimeDashStat(Map<String, Object> hubsMap){
        return (DashStatTimeVO) selectOne("getOnlineTimeDashStat", (V)hubsMap);
    }

    @Override
    public List<T> selectBatchMaxDashStat(Map<String, Object> hubsMap){
        return (List<T>) selectList("selectBatchMaxDashStat", (V)hubsMap);
    }

    @Override
    public List<T> selectOnlineMaxDashStat(Map<String, Object> hubsMap){
        return (List<T>) selectList("selectOnlineMaxDashStat", (V)hubsMap);
    }

}
