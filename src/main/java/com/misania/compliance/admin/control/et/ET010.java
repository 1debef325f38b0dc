/*
 * Backs two ETL result screens, ET010 and ET020. Each has a main page that loads the ETL
 * folder-name list and today's date for its search form, and a list fragment that takes a page
 * number and a date range. ET011 strips dashes from pDateFrom and pDateTo, queries the log
 * summary, and builds pagination from the total count and page number carried on the first
 * returned row. ET021 does the same parameter conversion and pagination setup but adds no rows to
 * the model, so its total stays zero.
 */
package com.misania.compliance.admin.control.et;

import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.ETLLogModel;
import com.misania.compliance.admin.service.ETLService;
import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.DateUtil;
import com.misania.compliance.common.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

/**
 * Function : ETL 수행결과 조회
 */
@Controller
public class ET010 implements ComplianceConstants{
	
	/*Logge 객체*/
	private static final Logger	log					= LoggerFactory.getLogger(ET010.class);
	@Autowired
	ETLService etlService;
	@Resource
	MappingJacksonJsonView ajaxMainView;

	
	@RequestMapping({"/etl/ET010M.do" })
	public String MainET010(ModelMap map) throws Exception{
		try{

			String toDay			= DateUtil.toDateString(DateUtil.getToday());
			String yesterDay	= DateUtil.toDateString(DateUtil.getBeforeDay(1, DateUtil.getToday()));
			
			//ETL 폴더명 목록.
			Map<String,Object> param2Map = new HashMap<String,Object>();
			// The folder-name query gets an empty parameter map, and its "resultList" entry goes
			// to the view as folderNmList.
			Map<String,Object> folerNmMap		= etlService.selectFolderNmList(param2Map);
			List<CodeVO> resultList  			= (List<CodeVO>) folerNmMap.get("resultList");
			
			map.put("to_day"      , toDay);
			map.put("folderNmList"	  , resultList);
		
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return "etl/ET010M";
	}
	
	/*
	 * 리스트조회파라미터를 Map에 넣음.
	 * 결과셋을  Map에 담음.
	 */
	@RequestMapping(value={"/etl/ET011L.do"})
	public String ListET011(
			Map hubsMap, 
			String tabName, 
			ModelMap map) {
		
		log.info("PARAM " + hubsMap);
		
		int	  totCnt		= 0;
		int   page			= 1;	//현재페이지
		String onlineGb		= "";

		// "page" must be a numeric string, or parseInt throws before the query runs.
		page				= Integer.parseInt((String) hubsMap.get("page"));

		//파라미터 변환.
		hubsMap.put("pDateFrom", StringUtil.null2void(((String)hubsMap.get("pDateFrom")).replaceAll("-", "")));
		// Dashes are removed so both dates reach the service in compact form, with YYYY-MM-DD
		// becoming YYYYMMDD; unlike the batch-history screen, no time-of-day suffix is added.
		hubsMap.put("pDateTo", StringUtil.null2void(((String)hubsMap.get("pDateTo")).replaceAll("-", "")));
		
		Map<String, Object> resultMap	= etlService.selectLogSummary(hubsMap);
		List<ETLLogModel> resultList  	= (List<ETLLogModel>) resultMap.get("resultList");

		log.info("resultList.size() >>>>>" + resultList.size());
		// With no rows, totCnt stays 0 and page keeps the value parsed from the request. Otherwise
		// both come from the first row, so the page shown is the one the query reports.
		if(resultList.size() > 0 ) {
			totCnt    = resultList.get(0).getTotcnt();
			page = resultList.get(0).getPage();
		}

		// Pagination takes its total from totCnt, its current page from page, and its sizes from
		// SIZE_PER_PAGE and PAGE_SIZE in ComplianceConstants.
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setTotalRecordCount(totCnt);
		paginationInfo.setCurrentPageNo(page);
		paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE);
		paginationInfo.setPageSize(PAGE_SIZE);

		// The rows are read again from resultMap; this is the same list object that was cast and
		// inspected above.
		map.addAttribute("resultList", resultMap.get("resultList"));
		map.addAttribute("resultCnt", totCnt);
		map.addAttribute("paginationInfo", paginationInfo);

		return "etl/ET011L";
	}	
	
	@RequestMapping({"/etl/ET020M.do" })
	public String MainET020(ModelMap map) throws Exception{
		try{

			String toDay			= DateUtil.toDateString(DateUtil.getToday());
			String yesterDay	= DateUtil.toDateString(DateUtil.getBeforeDay(1, DateUtil.getToday()));
			
			//ETL 폴더명 목록.
			Map<String,Object> param2Map = new HashMap<String,Object>();
			// Same folder-name lookup as the ET010 main page, with an empty parameter map, exposed
			// as folderNmList.
			Map<String,Object> folerNmMap		= etlService.selectFolderNmList(param2Map);
			List<CodeVO> resultList  			= (List<CodeVO>) folerNmMap.get("resultList");
			
			map.put("to_day"      , toDay);
			map.put("folderNmList"	  , resultList);
		
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return "etl/ET020M";
	}
	
	/*
	 * 리스트조회파라미터를 Map에 넣음.
	 */
	@RequestMapping(value={"/etl/ET021L.do"})
	public String ListET021(
			Map hubsMap, 
			String tabName, 
			ModelMap map) {
		
		log.info("PARAM " + hubsMap);
		
		int	  totCnt		= 0;
		int   page			= 1;	//현재페이지
		String onlineGb		= "";

		// "page" must be numeric, and it is the only page value this handler has because no rows
		// are fetched.
		page				= Integer.parseInt((String) hubsMap.get("page"));

		//파라미터 변환.
		hubsMap.put("pDateFrom", StringUtil.null2void(((String)hubsMap.get("pDateFrom")).replaceAll("-", "")));
		// The same dash stripping as ET011; the converted values stay in hubsMap, but no service
		// call follows.
		hubsMap.put("pDateTo", StringUtil.null2void(((String)hubsMap.get("pDateTo")).replaceAll("-", "")));
		
		

        // totCnt is still 0 here, so the pagination reports no records at the page parsed from the
        // request.
        PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setTotalRecordCount(totCnt);
		paginationInfo.setCurrentPageNo(page);
		paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE);
		paginationInfo.setPageSize(PAGE_SIZE);

		map.addAttribute("resultCnt", totCnt);
		map.addAttribute("paginationInfo", paginationInfo);

		return "etl/ET021L";
	}	
	
}
