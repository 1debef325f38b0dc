/*
 * Declares two list queries, each taking its parameters as a string-keyed map.
 */
package com.misania.compliance.admin.mapper;

import java.util.List;
import java.util.Map;

public interface ETLMapper<T, V> {
    public List<T> selectLogSummary(Map<String, Object> hubsMap);
    public List<T> selectFolderNmList(Map<String, Object> hubsMap);

}
