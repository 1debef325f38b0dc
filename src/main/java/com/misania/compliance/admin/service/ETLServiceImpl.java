/*
 * Implements ETLService by passing the caller's map unchanged to the ETLMapper bean named
 * "etlMapper". The mapper's result comes back in a fresh HashMap under the key "resultList". Both
 * methods follow this same shape, and the mapper is the only state kept between calls.
 */
package com.misania.compliance.admin.service;

import com.misania.compliance.admin.mapper.ETLMapper;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * ETL 관련 java 영역
 *
 */
@Service("etlService")
public class ETLServiceImpl implements ETLService {

	@Resource(name = "etlMapper")
	private ETLMapper etlMapper;

	@Override
	public Map<String, Object> selectLogSummary(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", etlMapper.selectLogSummary(hubsMap));

		return resultMap;
	}

	@Override
	public Map<String, Object> selectFolderNmList(Map hubsMap) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		resultMap.put("resultList", etlMapper.selectFolderNmList(hubsMap));

		return resultMap;
	}

}
