/*
 * Implements ETLMapper by passing the caller's map to the inherited selectList helper, under a
 * statement id equal to the method name. The casts are unchecked, so element types are not
 * verified here.
 */
package com.misania.compliance.admin.mapper;

import com.misania.compliance.common.ComplianceSqlSessionDaoSupport;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ETLMapperImpl<T, V> extends ComplianceSqlSessionDaoSupport implements ETLMapper<T, V> {
    private static final Logger log = LoggerFactory.getLogger(ETLMapperImpl.class);

    @Override
    public List<T> selectLogSummary(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectLogSummary", (V)hubsMap);
    }

    @Override
    public List<T> selectFolderNmList(Map<String, Object> hubsMap) {
        return (List<T>) selectList("selectFolderNmList", (V)hubsMap);
    }

}
