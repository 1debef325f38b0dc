/*
 * Serves job-schedule management with an empty main page, a paged schedule list and a save
 * endpoint. The list handler passes the whole request map to the service and takes the total
 * record count from the first returned row. The save handler uses sMODE to choose update, insert
 * or delete, and returns OK only when exactly one row was affected.
 */
package com.misania.compliance.admin.control.sy;

import com.misania.compliance.admin.model.JobScheduleVO;
import com.misania.compliance.admin.service.SystemService;
import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;
import com.misania.compliance.common.ComplianceConstants;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

/**
 * Function : 스케쥴작업
 */
@Controller
public class SY020 implements ComplianceConstants{
	/*Logge 객체*/
	private static final Logger log	= LoggerFactory.getLogger(SY020.class);
	@Autowired
	SystemService systemService;
	@Resource
	MappingJacksonJsonView ajaxMainView;

	@RequestMapping({"/sys/SY020M.do"})
	public String MainSY020(Map hubsMap, String tabName, ModelMap map) {
		
		return "sys/SY020M";
	}

	/*
	 * 리스트조회파라미터를 Map에 넣음.
	 * 결과셋을  Map에 담음.
	 */
	@RequestMapping(value={"/sys/SY021L.do"})
	public String ListSY021(Map hubsMap, String tabName, ModelMap map) {

		log.info("PARAM " + hubsMap);

		int	  totCnt		= 0;	//총레코드수
		int   page			= 1;	//현재페이지

		// "page" must be a numeric string, or parseInt throws before the schedule query runs.
		page				= Integer.parseInt((String) hubsMap.get("page"));
		
		Map<String, Object> resultMap	= systemService.selectScheduleList(hubsMap);
		List<JobScheduleVO> resultList  = (List<JobScheduleVO>) resultMap.get("resultList");


		// Only the first row's totcnt is read as the total, and an empty list leaves it at 0,
		// which gives a pagination with no records.
		if(resultList.size() > 0 ) {
			totCnt   = resultList.get(0).getTotcnt();
		}

		// The current page is the requested one, and record and link counts per page come from
		// SIZE_PER_PAGE and PAGE_SIZE.
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setTotalRecordCount(totCnt);
		paginationInfo.setCurrentPageNo(page);
		paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE);
		paginationInfo.setPageSize(PAGE_SIZE);

		map.addAttribute("resultList", resultMap.get("resultList"));
		map.addAttribute("resultCnt", totCnt);
		map.addAttribute("paginationInfo", paginationInfo);
		return "sys/SY021L";
	}

	/*
	 * 업데이트
	 */
	@RequestMapping(value={"/sys/SY022S.do"})
	@ResponseBody
	public Model SaveSY022(Map hubsMap, String jobName, Model map) {
		int saveResult = 0;
		String returnStr = "";
		String sMODE = (String) hubsMap.get("sMODE");

		if (sMODE.equals("U")) {
			// 스케쥴 Update
			saveResult	= systemService.updateSchedule(hubsMap);
		} else if (sMODE.equals("I")) {
			// 스케쥴 Insert
			saveResult	= systemService.insertSchedule(hubsMap);
		} else if (sMODE.equals("D")) {
			// 스케쥴 Delete
			saveResult	= systemService.deleteSchedule(hubsMap);
		}
		
		// Only a count of exactly 1 is OK, so a statement that touches no rows or several rows
		// answers FAIL.
		if (saveResult == 1) {
			returnStr	= "OK";
		} else {
			returnStr	= "FAIL";
		}
		
		map.addAttribute("saveResult", returnStr);
		return map;
	}
}
