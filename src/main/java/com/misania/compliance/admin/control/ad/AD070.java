/*
 * Backs the online job history screens: a main page with the company list and today's date, a
 * paged job list, and three detail tabs for a single job. Each query handler adds the prefix from
 * the compliance.prefix system property to its parameter map before calling AdminService. The list
 * handler builds PaginationInfo from the total count and page carried on the first returned row.
 * The detail handlers parse the job id as a decimal string and fail with NumberFormatException
 * when it is missing or not numeric.
 */
package com.misania.compliance.admin.control.ad;

import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.JobOnlineMasterVO;
import com.misania.compliance.admin.model.StepSummaryVO;
import com.misania.compliance.admin.service.AdminService;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

/**
* @subject : <p>온라인 통계 이력</p>
* @Package Admin
*/
@Controller
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class AD070 implements ComplianceConstants {  
	private static final Logger log = LoggerFactory.getLogger(AD070.class);
	
	@Autowired AdminService adminService;
    @Resource MappingJacksonJsonView ajaxMainView;
    
    // Prefix sent with every query in this controller, instead of the fb/fo value that the batch
    // statistics list derives from s_online_gb.
    @Value("#{systemProperties['compliance.prefix']}")
	public String prefix="";
	/**
	 * @subject : 온라인업무 실행 통계 Main
	 * @methodName MainAD070
	 * @param map
	 * @return String
	 * @throws Exception
	 */		
    @RequestMapping("/admin/AD070M.do")
	public String MainAD070(ModelMap map) throws Exception {
		    
	    try{
			String toDay 			= DateUtil.toDateString(DateUtil.getToday());
			String beforeDay 		= DateUtil.toDateString(DateUtil.getBeforeDay(1,DateUtil.getToday()));
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("orderBy", "code asc");
		
			Map result = adminService.selectCompUserlist(null);
			List<CodeVO>   resultList   = (List)result.get("resultList"); 

			map.put("to_day",toDay);
			map.put("before_day",toDay);
			
			map.put("codeList",resultList);
			
		} catch (Exception e) { 
			e.printStackTrace();
			throw e;
		}			
		
		return "admin/AD070M";
	}
	
	/**
	 * @subject : 온라인 작업 실행 목록 조회 (페이징)
	 * @methodName ListAD071
	 * @param map
	 * @return String
	 */	
    @RequestMapping("/admin/AD071L.do")
    public String ListAD071(Map hubsMap,String tabName, ModelMap map) {
		log.info("PARAM "+hubsMap);
		//TABLE INFORMATION
		int totCnt     = 0;
		int page       = 1;
        String onlineGb	= "";
		
	    // page must be a numeric string. It is only a fallback: when rows come back, the page
	    // number returned by the query replaces it.
	    page = Integer.parseInt((String)hubsMap.get("page"));
		
		onlineGb    = (String)hubsMap.get("s_online_gb");

		//SEARCH CONDITION
		hubsMap.put("st_dt"         , StringUtil.null2void( ((String)hubsMap.get("st_dt")).replaceAll("-","") + "000000" ) );
		// Dashes are stripped and time suffixes added, so YYYY-MM-DD becomes YYYYMMDD000000 for
		// the start and YYYYMMDD235959 for the end, covering both days in full.
		hubsMap.put("en_dt"         , StringUtil.null2void( ((String)hubsMap.get("en_dt")).replaceAll("-","") + "235959" ) );
		hubsMap.put("job_name"      , hubsMap.get("s_job_name") );
		hubsMap.put("exit_code"      , hubsMap.get("s_exit_code") );
		hubsMap.put("online_gb"		, onlineGb);
		hubsMap.put("prefix", prefix);
		// DB OBJECT CALL
		Map<String, Object> resultMap            = null;
        resultMap = adminService.selectOnlineJobList(hubsMap);
        
		List<JobOnlineMasterVO>   resultList   = (List)resultMap.get("resultList"); 
  
		// The first row carries the total match count and the effective page. With no rows, totCnt
		// stays 0 and page keeps the requested value.
		if (resultList.size()>0) {
			totCnt = resultList.get(0).getTotcnt();
			page = resultList.get(0).getPage();
		}
		PaginationInfo paginationInfo = new PaginationInfo();
		
		paginationInfo.setTotalRecordCount(totCnt);
		paginationInfo.setCurrentPageNo(page);
		// SIZE_PER_PAGE and PAGE_SIZE come from ComplianceConstants, which this class implements.
		paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE);
		paginationInfo.setPageSize(PAGE_SIZE);
		
		map.addAttribute("resultList", resultMap.get("resultList"));
		// resultCnt is the total from the first row, so it counts matches across all pages, not
		// the rows on this page.
		map.addAttribute("resultCnt", totCnt);
		map.addAttribute("paginationInfo", paginationInfo);

        return "admin/AD071L";
    }
    
	/**
	 * @subject :작업실행 메인 > 온라인 작업 조회 > 기본요약정보
	 * @methodName reportBatchExecSearchTab3
	 * @param jobId, 
	 * @return String
	 */
    @RequestMapping("/admin/AD072L.do")
    public String reportBatchExecSearchTab3(String tabName, String jobId, String onlineGb, String sortFld, String sortOpt, String instanceGb, ModelMap map){
 		
        int totCnt     = 0;
        
        Map<String, Object> resultMap            	 	   = null;
		Map<String, Object> paramMap            = new HashMap<String, Object>();

		paramMap.put("job_id"   , new Long(jobId) );

		paramMap.put("online_gb", onlineGb);
		paramMap.put("prefix", prefix);
        
     	log.debug("TAB NAME [" + tabName + "] JOB ID [" + jobId + "] sortFld ["+sortFld+"] sortOpt ["+sortOpt+"]") ;
     	
     	// The basic summary tab looks the job up by job_id, while the two step tabs below key on
     	// job_execution_id.
     	resultMap = adminService.getOnlineJobByKey(paramMap);
		
		// The row is used right away without a null check, so the lookup must find the job.
		JobOnlineMasterVO resultRow   = (JobOnlineMasterVO)resultMap.get("resultRow");  

		/**
		 * 작업파라메타값 재조정 ( 화면 표시용 )
		 */
		String jobParam = resultRow.getJob_param();
		if ( jobParam != null ) {
			// Keeps the text between the first "[" and the last character. If there is no "[",
			// only the last character is dropped. For example, "p[A=1,DOC_GUBUN=X,B=2]" becomes
			// "A=1,DOC_GUBUN=X,B=2", which is split on commas.
			String newJobParam = jobParam.substring(jobParam.indexOf("[")+1,jobParam.length()-1);
			String splitStr[] = newJobParam.split(",");
			StringBuffer sb = new StringBuffer();
			for (  int i = 0 ; i < splitStr.length ; i++ ) {
				String row = splitStr[i];
				// Entries starting with these three keys fall into the empty branch and are left
				// out. In the example, the output is "=> A=1<BR/>=> B=2<BR/>".
				if ( row.startsWith("DOC_GUBUN") || row.startsWith("I_CONTRACT_GB") || row.startsWith("I_COMPL_CODE") ) {

				}
				else {
					sb.append("=> " + splitStr[i] + "<BR/>");
				}
			}
			
			// The VO is changed in place, so the view gets HTML markup instead of the stored
			// parameter text.
			resultRow.setJob_param(sb.toString());
			
		}

		map.addAttribute("resultRow", resultRow);
		
		return "admin/AD072L";
    }
    

    
	/**
	 * @subject :작업실행 메인 > 온라인 작업 조회 > 전체스텝 정보
	 * @methodName reportBatchExecSearchTab2
	 * @param jobId, 
	 * @return String
	 */
    @RequestMapping("/admin/AD073L.do")
    public String reportBatchExecSearchTab2(String tabName, String jobId, String onlineGb, String sortFld, String sortOpt, String instanceGb, ModelMap map){
 		
        int totCnt     = 0;
        
        Map<String, Object> resultMap            	 	   = null;
		Map<String, Object> paramMap            = new HashMap<String, Object>();

		log.debug("TAB NAME [" + tabName + "] JOB ID [" + jobId + "]") ;
		
		// The all-steps tab passes the caller's sortFld and sortOpt straight into the query
		// parameters.
		paramMap.put("job_execution_id", new Long(jobId));
		paramMap.put("online_gb", onlineGb);
		paramMap.put("prefix", prefix);
		paramMap.put("sortFld", sortFld);
		paramMap.put("sortOpt", sortOpt);
		
		log.debug("TAB NAME [" + tabName + "] JOB ID [" + jobId + "] sortFld ["+sortFld+"] sortOpt ["+sortOpt+"]") ;
		
		resultMap = adminService.selectOnlineStepList(paramMap);
		
		List<StepSummaryVO>   resultList   = (List)resultMap.get("resultList");  
		// totCnt is just the row count, because these tabs are not paged.
		if (resultList.size()>0) {
			totCnt = resultList.size();
		}
 
		map.addAttribute("resultList", resultMap.get("resultList"));
		map.addAttribute("resultCnt", totCnt);

        return "admin/AD073L";
    }
    
	/**
	 * @subject :작업실행 메인 > 작업 조회 > 에러 업무 목록
	 * @methodName reportBatchExecSearchTab1
	 * @param jobId, 
	 * @return String
	 */
    @RequestMapping("/admin/AD074L.do")
    public String reportBatchExecSearchTab1(String tabName, String jobId, String onlineGb, String sortFld, String sortOpt, String instanceGb, ModelMap map){
 		
        int totCnt     = 0;
        
        Map<String, Object> resultMap            	 	   = null;
		Map<String, Object> paramMap            = new HashMap<String, Object>();

		log.debug("TAB NAME [" + tabName + "] JOB ID [" + jobId + "]") ;
		
		paramMap.put("job_execution_id", new Long(jobId) );
		paramMap.put("online_gb", onlineGb);
		// The error tab reuses the step list query with exit_code FAIL and a fixed sort of
		// complcode ascending. The sortFld and sortOpt arguments only appear in the log line
		// below.
		paramMap.put("exit_code", "FAIL");
		paramMap.put("prefix", prefix);
		paramMap.put("sortFld", "complcode");
		paramMap.put("sortOpt", " asc");
		
		log.debug("TAB NAME [" + tabName + "] JOB ID [" + jobId + "] sortFld ["+sortFld+"] sortOpt ["+sortOpt+"]") ;

		resultMap = adminService.selectOnlineStepList(paramMap);
		
		List<StepSummaryVO>   resultList   = (List)resultMap.get("resultList");  
		if (resultList.size()>0) {
			totCnt = resultList.size();
		}
		
		map.addAttribute("resultList", resultMap.get("resultList"));
		map.addAttribute("resultCnt", totCnt);

        return "admin/AD074L";
    }
    
}
