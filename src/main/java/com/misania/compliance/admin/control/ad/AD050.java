/*
 * Serves the real-time monitoring screen. The main page handler loads company codes and today's
 * date for the form. Two response-body handlers report scheduler state through
 * HubsMonitorMBeanService: MonitorAD051 returns the status map from getServerStatus, while
 * MonitorAD052 checks only whether that call succeeds and turns the outcome into a result code. No
 * state is kept between requests apart from the injected services.
 */
package com.misania.compliance.admin.control.ad;

import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.service.AdminService;
import com.misania.compliance.admin.service.HubsMonitorMBeanService;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.DateUtil;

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
* @subject : <p>실시간 모니터링</p>
* @Package Admin
*/
@Controller
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class AD050 implements ComplianceConstants {  
	private static final Logger log = LoggerFactory.getLogger(AD050.class);
	
	@Autowired AdminService adminService;
	@Autowired HubsMonitorMBeanService hubsMonitorMBeanService;
    @Resource MappingJacksonJsonView ajaxMainView;

	/**
	 * @subject :실시간모니터링 메인
	 * @methodName MainAD050
	 * @param map
	 * @return String
	 * @throws Exception
	 */		
    @RequestMapping("/admin/AD050M.do")
	public String MainAD050(ModelMap map) throws Exception {
		    
	    try{
			// Only toDay is placed in the model below; it goes under both date keys.
			String toDay 			= DateUtil.toDateString(DateUtil.getToday());
			String beforeDay 		= DateUtil.toDateString(DateUtil.getBeforeDay(1,DateUtil.getToday()));
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("orderBy", "code asc");
			
			// set 업무 박스 ( 소속회사 단위 )	
			Map result = adminService.selectCompUserlist(paramMap);
			// The rows go to the view as codeList, the same key the AD040 main page uses.
			List<CodeVO>   resultList   = (List)result.get("resultList"); 

			map.put("to_day",toDay);
			map.put("before_day",toDay);
			map.put("codeList",resultList);
			
		} catch (Exception e) { 
			// Printed and rethrown, so Spring still sees the original exception.
			e.printStackTrace();
			throw e;
		}			
		
		return "admin/AD050M";
	}

	/**
	 * @subject : 스케줄러 구동 정보 표시
	 * @methodName MonitorAD051
	 * @param hubsMap
	 * @param map
	 * @return Model
	 */	
    @RequestMapping("/admin/AD051L.do")
    public @ResponseBody Model MonitorAD051(Map hubsMap, Model map) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
	    // The status map is returned as it is under codeList. This handler has no try block, so an
	    // exception from getServerStatus propagates out of it.
	    Map<String, Object> resultMap = hubsMonitorMBeanService.getServerStatus();
		
		log.info("GET SERVER STATUS 1 [" + resultMap +"]");
		log.info("GET SERVER STATUS 1 [" + resultMap +"]");

	    map.addAttribute("codeList", resultMap);

	    return map;
    }
    
	/**
	 * @subject : 작업배치 실행 상태 응답
	 * @methodName MonitorAD052
	 * @param hubsMap
	 * @param jobName
	 * @param map
	 * @return Model
	 */	
    @RequestMapping("/admin/AD052L.do")
    public @ResponseBody Model MonitorAD052(Map hubsMap, String jobName, Model map) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
	    Map<String, Object> resultMap = new HashMap<String, Object>();
	    
	    try {
            // The returned status is discarded; only whether the call throws decides the result
            // code.
            hubsMonitorMBeanService.getServerStatus();
            // resultCode 0 means the status call completed without an exception.
            resultMap.put("resultCode", "0");
	    }
	    catch(Exception e) {
            // Any exception, whatever its cause, gives code 1 and a message saying the job batch
            // is not running. The exception itself is neither logged nor rethrown.
            resultMap.put("resultCode", "1");
            resultMap.put("resultMsg", "작업배치가 실행중이 아닙니다.");
	    }

	    // Both monitor handlers answer under the same codeList key, so a page can read either
	    // response the same way.
	    map.addAttribute("codeList", resultMap);
	    return map;
    }
}
