/*
 * Feeds the execution dashboard. The main page puts today's date in the model, and MonitorAD081
 * returns six statistic sets for a date range as a response body. That handler turns st_dt and
 * en_dt into full-day timestamps once, then passes the same map to each AdminService call in turn:
 * batch and online counts, batch and online times, and batch and online maximum lists.
 */
package com.misania.compliance.admin.control.ad;

import com.misania.compliance.admin.service.AdminService;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.DateUtil;
import com.misania.compliance.common.util.StringUtil;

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
* @subject : <p>대시보드</p>
* @Package Admin
*/
@Controller
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class AD080 implements ComplianceConstants {  
	private static final Logger log = LoggerFactory.getLogger(AD080.class);
	
	@Autowired AdminService adminService;
    @Resource MappingJacksonJsonView ajaxMainView;
    

	/**
	 * @subject :작업실행모니터링 메인
	 * @methodName MainAD080
	 * @param map
	 * @return String
	 * @throws Exception
	 */		
    @RequestMapping("/admin/AD080M.do")
	public String MainAD080(ModelMap map) throws Exception {
		    
	    try{
			String toDay 			= DateUtil.toDateString(DateUtil.getToday());
			String beforeDay 		= DateUtil.toDateString(DateUtil.getBeforeDay(1,DateUtil.getToday()));
			// Only toDay reaches the model, under both date keys.
			map.put("to_day",toDay);
			map.put("before_day",toDay);
		} catch (Exception e) { 
			// Printed and rethrown so the failure still reaches Spring's exception handling.
			e.printStackTrace();
			throw e;
		}			
		
		return "admin/AD080M";
	}

	/**
	 * @subject : 작업실행 모니터링 대시보드 필드 
	 * @return Model
	 */
    @RequestMapping("/admin/AD081L.do")
    public @ResponseBody Model MonitorAD081(Map hubsMap, Model map) {
		log.info("PARAM AD081"+hubsMap);
		
		hubsMap.put("st_dt"         , StringUtil.null2void( ((String)hubsMap.get("st_dt")).replaceAll("-","") + "000000" ) );
		// st_dt and en_dt must both be present, or a NullPointerException is thrown. For example,
		// YYYY-MM-DD becomes YYYYMMDD000000 at the start and YYYYMMDD235959 at the end, so both
		// boundary days are counted in full.
		hubsMap.put("en_dt"         , StringUtil.null2void( ((String)hubsMap.get("en_dt")).replaceAll("-","") + "235959" ) );

		// DB OBJECT CALL 
        Map<String, Object> batchCountResult = adminService.getBatchCountDashStat(hubsMap);
        Map<String, Object> onlineCountResult = adminService.getOnlineCountDashStat(hubsMap);
        Map<String, Object> batchTimeResult = adminService.getBatchTimeDashStat(hubsMap);
        Map<String, Object> onlineTimeResult = adminService.getOnlineTimeDashStat(hubsMap);
        
		Map<String, Object> batchMaxResult = adminService.selectBatchMaxDashStat(hubsMap);
		Map<String, Object> onlineMaxResult = adminService.selectOnlineMaxDashStat(hubsMap);

		// The count and time results go to the model as whole maps.
		map.addAttribute("batchCountResult", batchCountResult);
		map.addAttribute("onlineCountResult", onlineCountResult);

		map.addAttribute("batchTimeResult", batchTimeResult);
		map.addAttribute("onlineTimeResult", onlineTimeResult);

		// From each maximum result only the resultList entry reaches the view, as a separate
		// attribute.
		map.addAttribute("batchMaxResultList", batchMaxResult.get("resultList"));

		map.addAttribute("onlineMaxResultList", onlineMaxResult.get("resultList"));
		
	    return map;
    }
    
}
