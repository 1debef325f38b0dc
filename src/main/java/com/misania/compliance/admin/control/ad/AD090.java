/*
 * Serves the batch-job history screen. The main handler puts today's date and a code list, sorted
 * by code, into the model for the search form. The list handler turns the form's date range into
 * full-day timestamps and queries batch history. That handler needs page, s_hist_gb, st_dt and
 * en_dt in the request map, and it reports the count of rows returned rather than a paged total.
 */
package com.misania.compliance.admin.control.ad;

import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.JobStatVO;
import com.misania.compliance.admin.service.AdminService;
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
 * Function : 스케쥴작업 이력 조회
 */
@Controller
public class AD090 implements ComplianceConstants{
	
	/*Logge 객체*/
	private static final Logger	log					= LoggerFactory.getLogger(AD090.class);
	@Autowired
	AdminService adminService;
	@Resource
	MappingJacksonJsonView ajaxMainView;

	
	@RequestMapping({"/admin/AD090M.do" })
	public String MainAD090(ModelMap map) throws Exception{
		try{

			String toDay			= DateUtil.toDateString(DateUtil.getToday());
			String yesterDay	= DateUtil.toDateString(DateUtil.getBeforeDay(1, DateUtil.getToday()));
			
			Map<String,Object> paramMap = new HashMap<String,Object>();
			paramMap.put("orderBy", "code asc");
			// The service gets only an ordering clause, and the "resultList" entry of its result
			// map is cast to a CodeVO list for the form's code selector.
			Map<String,Object> resultMap		= adminService.selectCompUserlist(paramMap);
			List<CodeVO> resultList  			= (List<CodeVO>) resultMap.get("resultList");
			map.put("to_day"      , toDay);
			map.put("before_day"  , toDay);
			map.put("codeList"	  , resultList);
		
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return "admin/AD090M";
	}
	
	/*
	 * 리스트조회파라미터를 Map에 넣음.
	 * 결과셋을  Map에 담음.
	 */
	@RequestMapping(value={"/admin/AD091L.do"})
	public String ListAD091(
			Map hubsMap, 
			String tabName, 
			ModelMap map) {
		
		log.info("PARAM 091" + hubsMap);
		
		int	  totCnt		= 0;
		int   page			= 1;	//현재페이지
		String histGb		= "";

		// "page" must be a numeric string, or parseInt throws before any query runs; the value is
		// not used further in this handler.
		page				= Integer.parseInt((String) hubsMap.get("page"));
		histGb				= (String) hubsMap.get("s_hist_gb");

		//파라미터 변환.
		hubsMap.put("st_dt", StringUtil.null2void(((String)hubsMap.get("st_dt")).replaceAll("-", "")+"000000"));
		// Dashes are stripped and a time suffix is added so the range covers whole days:
		// YYYY-MM-DD in st_dt becomes YYYYMMDDhhmmss with 000000 as the time, and in en_dt the
		// time is 235959.
		hubsMap.put("en_dt", StringUtil.null2void(((String)hubsMap.get("en_dt")).replaceAll("-", "")+"235959"));
		// The history type is copied from s_hist_gb to the hist_gb key that is handed to the
		// service.
		hubsMap.put("hist_gb", histGb);
		
		Map<String, Object> resultMap	= adminService.selectBatchHistoryList(hubsMap);
		List<JobStatVO> resultList  	= (List<JobStatVO>) resultMap.get("resultList");

		map.addAttribute("resultList", resultList);
		// resultCnt is the size of the returned list, unlike the other list screens, which read a
		// total from the first row.
		map.addAttribute("resultCnt", resultList.size());

		return "admin/AD091L";
	}
	
}
