/*
 * Manages common codes. The main page loads the code groups for the search form's selector. The
 * list handler queries a page of codes and builds pagination from the total carried on the first
 * row. The save handler uses sMODE to choose update, insert or delete of one code, and answers OK
 * only when exactly one row was affected.
 */
package com.misania.compliance.admin.control.sy;

import com.misania.compliance.admin.model.BatchCodeVO;
import com.misania.compliance.admin.model.CodeVO;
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
 * Function : 공통코드관리
 */
@Controller
public class SY030 implements ComplianceConstants{
	/*Logge 객체*/
	private static final Logger log	= LoggerFactory.getLogger(SY030.class);
	@Autowired
	SystemService systemService;
	@Resource
	MappingJacksonJsonView ajaxMainView;

	@RequestMapping({"/sys/SY030M.do"})
	public String MainSY030(Map hubsMap, String tabName, Map map) {

		// The group query is called with null instead of a parameter map, so no filter values are
		// handed to the service.
		Map<String,Object> resultMap		= systemService.selectBatchCodeGroup(null);
		List<CodeVO> resultList  			= (List<CodeVO>) resultMap.get("resultList");

		// Each group is logged through its toString before the whole list is exposed to the view
		// as codeList.
		for(int i=0; i<resultList.size(); i++) {
			log.info("resultList.get(i).toString()>>>>>>>>>>>>>>"+ resultList.get(i).toString());
		}
		map.put("codeList"	  , resultList);
		return "sys/SY030M";
	}

	/*
	 * 리스트조회파라미터를 Map에 넣음.
	 * 결과셋을  Map에 담음.
	 */
	@RequestMapping(value={"/sys/SY031L.do"})
	public String ListSY031(Map hubsMap, String tabName, ModelMap map) {

		log.info("PARAM " + hubsMap);

		int	  totCnt		= 0;	//총레코드수
		int   page			= 1;	//현재페이지

		// "page" must be a numeric string, or parseInt throws before the code query runs.
		page				= Integer.parseInt((String) hubsMap.get("page"));
		
		Map<String, Object> resultMap	= systemService.selectCodeList(hubsMap);
		List<BatchCodeVO> resultList  	= (List<BatchCodeVO>) resultMap.get("resultList");

		log.info("resultList.size() >>>>>>>>>>>>>>>>>>"+ resultList.size());
		log.info("hubsMap >>>>>>>>>>>>>>>>>>"+ hubsMap);
			log.info("resultList.size() >>>>>>>>>>>>>>>>>>"+ resultList.size());
		log.info("resultList.size() >>>>>>>>>>>>>>>>>>"+ resultList.size());
		log.info("resultList.size() >>>>>>>>>>>>>>>>>>"+ resultList.size());
		// Only the first row's totcnt is used as the total record count, and with no rows it stays
		// 0.
		if(resultList.size() > 0 ) {
			totCnt   = resultList.get(0).getTotcnt();
		}

		// Pagination combines that total with the requested page and the SIZE_PER_PAGE and
		// PAGE_SIZE constants.
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setTotalRecordCount(totCnt);
		paginationInfo.setCurrentPageNo(page);
		paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE);
		paginationInfo.setPageSize(PAGE_SIZE);

		map.addAttribute("resultList", resultMap.get("resultList"));
		map.addAttribute("resultCnt", totCnt);
		map.addAttribute("paginationInfo", paginationInfo);
		return "sys/SY031L";
	}

	/*
	 * 업데이트
	 */
	@RequestMapping(value={"/sys/SY032S.do"})
	@ResponseBody
	public Model SaveSY032(Map hubsMap, String jobName, Model map) {
		int saveResult = 0;
		String returnStr = "";
		String sMODE = (String) hubsMap.get("sMODE");

		if (sMODE.equals("U")) {
			// 코드 Update
			saveResult	= systemService.updateCode(hubsMap);
		} else if (sMODE.equals("I")) {
			// 코드 Insert
			saveResult	= systemService.insertCode(hubsMap);
		} else if (sMODE.equals("D")) {
			// 코드 Delete
			saveResult	= systemService.deleteCode(hubsMap);
		}
		
		// An affected-row count of exactly 1 is the only result reported as OK.
		if (saveResult == 1) {
			returnStr	= "OK";
		} else {
			returnStr	= "FAIL";
		}
		
		map.addAttribute("saveResult", returnStr);
		return map;
	}
}
