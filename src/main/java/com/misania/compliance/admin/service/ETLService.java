/*
 * Declares two ETL lookups, selectLogSummary and selectFolderNmList, each taking and returning a
 * Map.
 */
package com.misania.compliance.admin.service;

import java.util.Map;

public interface ETLService {

	Map<String, Object> selectLogSummary(Map hubsMap);

	Map<String, Object> selectFolderNmList(Map hubsMap);
}
