/*
 * Serves the admin screens for batch step statistics over a date period. The main page handler
 * puts the company code list and today's date into the model for the search form. The list handler
 * turns the submitted form map into query parameters for AdminService.selectBatchStepStat and
 * hands the rows to the AD041L view. The select-box handler returns company codes as a JSON body
 * for the value it receives. The list handler needs page, st_dt, en_dt and s_online_gb as strings
 * in the form map, because it casts and parses them without null checks.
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
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

/**
* @subject : <p>작업실행 기간조회 작업별엔장</p>
* @Package Admin
*/
@Controller
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class AD040 implements ComplianceConstants {  
	private static final Logger log = LoggerFactory.getLogger(AD040.class);
	
	@Autowired AdminService adminService;
    @Resource MappingJacksonJsonView ajaxMainView;

	/**
	 * @subject :작업실행통계 메인 > 작업배치 기간통계
	 * @methodName MainAD040
	 * @param map
	 * @return String
	 * @throws Exception
	 */		
    @RequestMapping("/admin/AD040M.do")
	public String MainAD040(ModelMap map) throws Exception {
		    
	    try{
			String toDay 			= DateUtil.toDateString(DateUtil.getToday());
			String beforeDay 		= DateUtil.toDateString(DateUtil.getBeforeDay(1,DateUtil.getToday()));
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("orderBy", "code asc");
			
			// Company code rows, sorted by the orderBy value "code asc", become the codeList the
			// search form draws its choices from.
			Map result = adminService.selectCompUserlist(paramMap);
			List<CodeVO>   resultList   = (List)result.get("resultList"); 
			
			Map<String, Object> param2Map = new HashMap<String, Object>();
			param2Map.put("I_USERCO", "");

			map.put("to_day",toDay);
			map.put("before_day",toDay);
			map.put("codeList",resultList);

			
		} catch (Exception e) { 
			// The trace is printed and the exception rethrown, so the request still fails with the
			// original error.
			e.printStackTrace();
			throw e;
		}			
		
		return "admin/AD040M";
	}

	/**
	 * @subject : 작업실행 기간 통계 작업별 집계 group = type, contract, compcode
	 * @methodName ListAD041
	 * @param map
	 * @return String
	 */	
    @RequestMapping("/admin/AD041L.do")
    public String ListAD041(Map hubsMap,String tabName, ModelMap map) {
		log.info("PARAM 041"+hubsMap);
		//TABLE INFORMATION
		int totCnt     = 0;
		int page       = 1;
        String onlineGb	= "";
		
	    // page must be a numeric string; a missing or non-numeric value throws
	    // NumberFormatException before any query runs.
	    page = Integer.parseInt((String)hubsMap.get("page"));
		
		onlineGb    = (String)hubsMap.get("s_online_gb");

		//SEARCH CONDITION
		hubsMap.put("st_dt"         , StringUtil.null2void( ((String)hubsMap.get("st_dt")).replaceAll("-","") + "000000" ) );
		// Dates arrive with dashes, which are stripped before a time suffix is added so the range
		// covers whole days: a start of YYYY-MM-DD becomes YYYYMMDD000000 and an end becomes
		// YYYYMMDD235959. A missing st_dt or en_dt throws NullPointerException.
		hubsMap.put("en_dt"         , StringUtil.null2void( ((String)hubsMap.get("en_dt")).replaceAll("-","") + "235959" ) );
		hubsMap.put("job_name"      , hubsMap.get("s_job_name") );
		hubsMap.put("step_name"     , hubsMap.get("s_step_name") );
		hubsMap.put("online_gb"		, onlineGb);
        // B1 sets prefix fb and O1 sets fo. Any other value leaves whatever prefix the request map
        // already carried, and a null s_online_gb throws NullPointerException here.
        if ( onlineGb.equals("B1") ) {
			hubsMap.put("prefix"	, "fb");
        }
		else if ( onlineGb.equals("O1") ) {
				hubsMap.put("prefix"	, "fo");
		} 
		// The has_group, has_co and has_step flags pass through StringUtil.null2void before the
		// map goes to the query.
		hubsMap.put("has_group"      , StringUtil.null2void((String)hubsMap.get("has_group") ));
		hubsMap.put("has_co"      , StringUtil.null2void((String)hubsMap.get("has_co") ));
		hubsMap.put("has_step"      , StringUtil.null2void((String)hubsMap.get("has_step") ));

        //TABLE SELECT
	    Map result = adminService.selectBatchStepStat(hubsMap);
	    List<JobStatVO>   resultList   = (List)result.get("resultList"); 
		
		// resultCnt is the number of rows returned. This list has no PaginationInfo and is shown
		// in full.
		map.addAttribute("resultList", result.get("resultList"));
		map.addAttribute("resultCnt", resultList.size());
	        
        return "admin/AD041L";
    }
    
	/**
	 * @subject :작업실행통계 메인 > 작업실행기간 통계 > 업무 셀렉트_박스_로딩
	 * @param hubsMap
	 * @param jobName
	 * @param map  
	 * @return Model
	 */		 
    @RequestMapping("/admin/AD043L.do")
    public @ResponseBody Model SelBoxAD043(Map hubsMap, String jobName, Model map) {
	    // The incoming jobName is sent to selectCompCodeList under the key I_USERCO, and the model
	    // itself is returned as the response body.
	    Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("I_USERCO", jobName);
		map.addAttribute("resultList", adminService.selectCompCodeList(paramMap).get("resultList"));
		
	    return map;
    }    

}
