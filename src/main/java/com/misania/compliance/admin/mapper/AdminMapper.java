/*
 * Declares the data-access calls the admin layer makes, each taking its parameters as one map. T
 * is the element type of every list result and is fixed by whoever creates the mapper. Methods
 * that return a single row name a concrete value class instead of T. AdminMapperImpl carries out
 * each call by passing the map to a named SQL statement.
 */
package com.misania.compliance.admin.mapper;

import com.misania.compliance.admin.model.BatchCodeVO;
import com.misania.compliance.admin.model.DashStatCountVO;
import com.misania.compliance.admin.model.DashStatTimeVO;
import com.misania.compliance.admin.model.JobOnlineMasterVO;

import java.util.List;
import java.util.Map;

public interface AdminMapper<T, V> {
    public List<T> selectOnlineJobList(Map<String, Object> hubsMap);
    public List<T> selectOnlineStepList(Map<String, Object> hubsMap);
    public JobOnlineMasterVO getOnlineJobByKey(Map<String, Object> hubsMap);
    /**
     * Unlike the others this one takes a Map<String, String>, so callers cannot put non-string
     * values into it.
     */
    public List<T> selectComplianceGroupList(Map<String, String> hubsMap);

    public int insertJobFbExecSummary(Map hubsSummary);
    public int insertStepFbExecSummary(Map hubsSummary);
    /**
     * Overload of the line above for many rows at once; a List argument selects this one, a single
     * Map selects the other.
     */
    public int insertStepFbExecSummary(List<Map> hubsSummaryList) throws Exception ;
    public List<T> selectBatchJobSummary(Map<String, Object> hubsMap);
    public List<T> selectBatchJobSummaryOnline(Map<String, Object> hubsMap);
    public List<T> selectBatchStepSummary(Map<String, Object> hubsMap);
    public List<T> selectBatchStepParam(Map<String, Object> hubsMap);
    public List<T> selectBatchStepStatByKey(Map<String, Object> hubsMap);
    public List<T> selectCompUserlist(Map<String, Object> hubsMap);
    public List<T> selectBatchErrorStep(Map<String, Object> hubsMap);
    public List<T> selectBatchJobStat(Map<String, Object> hubsMap);
    public List<T> selectBatchHistoryList(Map<String, Object> hubsMap);
    public List<T> selectBatchStepStat(Map<String, Object> hubsMap);
    public BatchCodeVO getBatchCodeByKey(Map<String, Object> hubsMap);
    public List<T> selectBatchCode(Map<String, Object> hubsMap);

    public DashStatCountVO getBatchCountDashStat(Map<String, Object> hubsMap);
    public DashStatCountVO getOnlineCountDashStat(Map<String, Object> hubsMap);
    public DashStatTimeVO getBatchTimeDashStat(Map<String, Object> hubsMap);
    public DashStatTimeVO getOnlineTimeDashStat(Map<String, Object> hubsMap);

    public List<T> selectBatchMaxDashStat(Map<String, Object> hubsMap);
    public List<T> selectOnlineMaxDashStat(Map<String, Object> hubsMap);
}
