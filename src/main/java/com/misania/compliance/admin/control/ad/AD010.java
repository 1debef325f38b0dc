/*
 * Serves the admin screens that report batch and online job execution results: a main search page,
 * a paged job summary list and three detail tabs for one job execution (step summary, step
 * parameters, per-key statistics). Each list handler copies request values into a parameter map,
 * picks a table prefix from the online code, calls one AdminService query, and puts its
 * "resultList" and a count into the model for the named view. In the tabs that sort, the sort
 * field, the sort direction and any caller-supplied prefix go through sqlName before reaching the
 * query map.
 */
package com.misania.compliance.admin.control.ad;

import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.JobSummaryVO;
import com.misania.compliance.admin.model.StepKeyStatVO;
import com.misania.compliance.admin.model.StepParamVO;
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
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

@Controller
public class AD010 implements ComplianceConstants
{
	private static final Logger log = LoggerFactory.getLogger(AD010.class);

	@Autowired
	AdminService adminService;

	@Resource
	MappingJacksonJsonView ajaxMainView;

	// 테이블 접두어, 정렬 컬럼/방향은 SQL 식별자 문자만 허용한다.
	private static String sqlName(String value)
	{
		if( value != null && !value.matches("[A-Za-z0-9_.]*") ) {
			throw new IllegalArgumentException("invalid name");
		}
		return value;
	}

	@RequestMapping("/admin/AD010M.do")
	public String MainAD010(ModelMap map) throws Exception
	{
		try
		{
		  String toDay = DateUtil.toDateString(DateUtil.getToday());
		  String beforeday = DateUtil.toDateString(DateUtil.getBeforeDay(1,DateUtil.getToday()));

		  Map<String, Object> paramMap = new HashMap<String, Object>();
		  paramMap.put("orderBy","code asc");

		  Map<String, Object> resultMap = adminService.selectCompUserlist(null);
		  List<CodeVO> resultList = (List<CodeVO>)resultMap.get("resultList");

		  // Model 에 조회된 데이터 담음
	      map.put("to_day", toDay);
	      map.put("before_day", toDay);
	      map.put("codeList", resultList);

		  return "admin/AD010M";
		}
		catch( Exception e )
		{
		  e.printStackTrace();
		  throw e;
		}
	}

	@RequestMapping("/admin/AD011L.do")
	public String ListAD011(Map hubsMap,
                          String  tabName,
			      ModelMap map)
	{
		log.info("PARAM "+hubsMap);

		int totCnt = 0;
        int page = 1;
        String onlineGb = "";

        page = Integer.parseInt((String)hubsMap.get("page"));

        onlineGb = (String)hubsMap.get("s_online_gb");

        // Dates arrive as YYYY-MM-DD. Stripping the dashes and appending a time widens the search
        // to whole days: the start becomes YYYYMMDD000000 and the end YYYYMMDD235959.
        hubsMap.put("st_dt",StringUtil.null2void(((String)hubsMap.get("st_dt")).replaceAll("-","")+"000000"));    // 조회 from Date
        hubsMap.put("en_dt",StringUtil.null2void(((String)hubsMap.get("en_dt")).replaceAll("-","")+"235959"));    // 조회 to Date
        // The query reads unprefixed keys, so the s_ search form fields are copied across under
        // the names it expects.
        hubsMap.put("job_name",hubsMap.get("s_job_name"));
        hubsMap.put("exit_code",hubsMap.get("s_exit_code"));
        hubsMap.put("online_gb",onlineGb);
        if( onlineGb.equals("B1") ) {
            hubsMap.put("prefix","fb");
        } else if( onlineGb.equals("O1") ){
            hubsMap.put("prefix","fo");
        }

		Map<String, Object> resultMap = null;
        // Only B1 and O1 select a service query, and each uses its own prefix set just above.
        if( onlineGb.equals("B1") ) {
		    resultMap = adminService.selectBatchJobSummary(hubsMap);   // 배치 전체(정상/시스템에러) 실행결과 요약 건수 조회
        } else if( onlineGb.equals("O1") ){
		    resultMap = adminService.selectBatchJobSummaryOnline(hubsMap);   // 온라인 실행결과 요약 건수 조회
        }
		List<JobSummaryVO> resultList = (List<JobSummaryVO>)resultMap.get("resultList");

        // Every row carries the overall total and the effective page, so the first row supplies
        // both. With no rows, totCnt stays 0 and the requested page is kept.
        if( resultList.size() > 0 ){
            totCnt = resultList.get(0).getTotcnt();
            page = resultList.get(0).getPage();
        }

        /** paging */
        PaginationInfo paginationInfo = new PaginationInfo();
        paginationInfo.setTotalRecordCount(totCnt);
        paginationInfo.setCurrentPageNo(page);
        // SIZE_PER_PAGE and PAGE_SIZE come from ComplianceConstants, which this class implements.
        paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE); // 한 페이지에 게시되는 게시물 건수
        paginationInfo.setPageSize(PAGE_SIZE);

        map.addAttribute("resultList", resultMap.get("resultList"));
        map.addAttribute("resultCnt", totCnt );
        map.addAttribute("paginationInfo", paginationInfo);

		return "admin/AD011L";
	}

	// 배치 실행결과 조회 - 단계별
	@RequestMapping("/admin/AD012L.do")
	public String reportBatchExecSearchTab1(String tabName,
                                            String jobId,
                                            String onlineGb,
                                            String sortFld,
                                            String sortOpt,
                                            String instanceGb,
                                            ModelMap map)
	{

		int totCnt = 0;

		Map<String, Object> resultMap = null;
		Map<String, Object> paramMap = new HashMap<String, Object>();

		// new Long throws NumberFormatException for a null or non-numeric jobId before any query
		// runs.
		paramMap.put("job_execution_id", new Long(jobId));
		paramMap.put("exit_code", "COMPLETED WITH SKIPS");
		paramMap.put("online_gb", onlineGb);
        if( onlineGb.equals("B1") ) {
            paramMap.put("prefix","fb");
        } else if( onlineGb.equals("O1") ){
            paramMap.put("prefix",sqlName(instanceGb));
        }
        paramMap.put("sortFld", sqlName(sortFld));
        paramMap.put("sortOpt", sqlName(sortOpt));

		log.debug("TAB NAME ["+tabName+"] JOB ID ["+jobId+"] sortFld ["+sortFld+"] sortOpt ["+sortOpt+"]");
		resultMap =  adminService.selectBatchStepSummary(paramMap); // 스탭별 실행결과 요약건수 조회

		List<StepSummaryVO> resultList = (List<StepSummaryVO>)resultMap.get("resultList");

		// This tab is not paged, so the count is simply the number of rows returned.
		if( resultList.size() > 0 ){
			totCnt = resultList.size();
		}

		map.addAttribute("resultList", resultMap.get("resultList"));
        map.addAttribute("resultCnt", totCnt );

		return "admin/AD012L";
	}

	@RequestMapping("/admin/AD013L.do")
	public String reportBatchExecSearchTab2(String tabName,
                                            String jobId,
                                            String onlineGb,
                                            String sortFld,
                                            String sortOpt,
                                            String instanceGb,
                                            ModelMap map)
	{

		int totCnt = 0;

		Map<String, Object> resultMap = null;
		Map<String, Object> paramMap = new HashMap<String, Object>();


		log.debug("TAB NAME ["+tabName+"] JOB ID ["+jobId+"]");

		paramMap.put("job_execution_id", new Long(jobId));
		paramMap.put("online_gb", onlineGb);
        if( onlineGb.equals("B1") ) {
            paramMap.put("prefix","fb");
        } else if( onlineGb.equals("O1") ){
            paramMap.put("prefix",sqlName(instanceGb));
        }
        paramMap.put("sortFld", sqlName(sortFld));
        paramMap.put("sortOpt", sqlName(sortOpt));

        log.debug("TAB NAME ["+tabName+"] JOB ID ["+jobId+"] sortFld ["+sortFld+"] sortOpt ["+sortOpt+"]");
		resultMap =  adminService.selectBatchStepSummary(paramMap); // 스탭별 실행결과 요약건수 조회

		List<StepSummaryVO> resultList = (List<StepSummaryVO>)resultMap.get("resultList");

		if( resultList.size() > 0 ){
			totCnt = resultList.size();
		}

		map.addAttribute("resultList", resultMap.get("resultList"));
        map.addAttribute("resultCnt", totCnt );

		return "admin/AD012L";
	}

	// 배치 실행결과 조회 - 파라미터별
	@RequestMapping("/admin/AD014L.do")
	public String reportBatchExecSearchTab3(String tabName,
                                            String jobId,
                                            String onlineGb,
                                            ModelMap map)
	{

		int totCnt = 0;

		Map<String, Object> resultMap = null;
		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("job_execution_id", new Long(jobId));
		paramMap.put("online_gb", onlineGb);
        if( onlineGb.equals("B1") ) {
            paramMap.put("prefix","fb");
        } else if( onlineGb.equals("O1") ){
            paramMap.put("prefix","fo");
        }

        log.info("TAB NAME ["+tabName+"] JOB ID ["+jobId+"]");
		resultMap =  adminService.selectBatchStepParam(paramMap); // 스탭별 파라미터 조회

		List<StepParamVO> resultList = (List<StepParamVO>)resultMap.get("resultList");

		if( resultList.size() > 0 ){
			totCnt = resultList.size();
		}

		// 파라미터(s_) 값이 있는 경우만 추출한다.
		try{
			// Each row's short_context is replaced in place. An exception stops the loop at that
			// row and leaves later rows unconverted, but the page still renders.
			for (StepParamVO vo: resultList) {
					vo.setShort_context(StringUtil.getComplianceParam(vo.getShort_context()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		map.addAttribute("resultList", resultMap.get("resultList"));
        map.addAttribute("resultCnt", totCnt );

		return "admin/AD014L";
	}

	// 배치 실행결과 조회 - 조치이력, 상세한 처리내역(건수, 시간, 결과 등 출력) 키별
	@RequestMapping("/admin/AD015L.do")
	public String reportBatchExecSearchTab4(String tabName,
                                            String jobId,
                                            String onlineGb,
                                            String sortFld,
                                            String sortOpt,
                                            String instanceGb,
                                            ModelMap map)
	{
		int totCnt = 0;

		Map<String, Object> resultMap = null;
		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("job_execution_id", new Long(jobId));
		paramMap.put("online_gb", onlineGb);
        if( onlineGb.equals("B1") ) {
            paramMap.put("prefix","fb");
        } else if( onlineGb.equals("O1") ){
            paramMap.put("prefix",sqlName(instanceGb));
        }
        paramMap.put("sortFld", sqlName(sortFld));
        paramMap.put("sortOpt", sqlName(sortOpt));

        log.debug("TAB NAME ["+tabName+"] JOB ID ["+jobId+"] sortFld ["+sortFld+"] sortOpt ["+sortOpt+"]");
        resultMap =  adminService.selectBatchStepStatByKey(paramMap); // 한건별 , 조치이력, 상세한 처리내역 조회

		List<StepKeyStatVO> resultList = (List<StepKeyStatVO>)resultMap.get("resultList");

		if( resultList.size() > 0 ){
			totCnt = resultList.size();
		}

		map.addAttribute("resultList", resultMap.get("resultList"));
        map.addAttribute("resultCnt", totCnt );

		return "admin/AD015L";
	}

}
