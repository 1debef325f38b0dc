/*
 * Serves the admin screens for steps that ended in error: a main search page, a paged error-step
 * list, a log excerpt view and a JSON code lookup for a select box. The list handler normalises
 * request values into the query map and uses the online code to choose both the table prefix and
 * the target. It then rewrites each returned row's message and context for HTML display. The log
 * view builds a marker string from the job and step ids and passes it to GrepUtil together with
 * errorLogPath.
 */
package com.misania.compliance.admin.control.ad;

import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.StepErrorVO;
import com.misania.compliance.admin.service.AdminService;
import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.DateUtil;
import com.misania.compliance.common.util.GrepUtil;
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
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

@Controller
public class AD020 implements ComplianceConstants
{
	private static final Logger log = LoggerFactory.getLogger(AD020.class);

	@Autowired
	AdminService adminService;

	@Resource
	MappingJacksonJsonView ajaxMainView;

	/**
	 * Path handed to GrepUtil.getLog, injected from the compliance.errorlog.path JVM system
	 * property.
	 */
	@Value("#{systemProperties['compliance.errorlog.path']}")
    private String errorLogPath = "";

	// 테이블 접두어는 SQL 식별자 문자만 허용한다.
	private static String sqlName(String value)
	{
		if( value != null && !value.matches("[A-Za-z0-9_.]*") ) {
			throw new IllegalArgumentException("invalid name");
		}
		return value;
	}

	@RequestMapping("/admin/AD020M.do")
	public String MainAD020(ModelMap map) throws Exception
	{
		try
		{
		  String toDay = DateUtil.toDateString(DateUtil.getToday());
		  String beforeday = DateUtil.toDateString(DateUtil.getBeforeDay(1,DateUtil.getToday()));

		  Map<String, Object> paramMap = new HashMap<String, Object>();
		  paramMap.put("orderBy","code asc");

		  Map<String, Object> resultMap = adminService.selectCompUserlist(paramMap);
		  List<CodeVO> resultList = (List<CodeVO>)resultMap.get("resultList");

		  Map<String, Object> param2Map = new HashMap<String, Object>();
          param2Map.put("I_USERCO","");

		  List<CodeVO> stepList = null;

		  // Model 에 조회된 데이터 담음
	      map.put("to_day", toDay);
	      map.put("before_day", toDay);
	      map.put("codeList", resultList);
	      map.put("stepList", stepList);

		  return "admin/AD020M";
		}
		catch( Exception e )
		{
		  e.printStackTrace();
		  throw e;
		}
	}

	@RequestMapping("/admin/AD021L.do")
	public String ListAD021(Map hubsMap,
                          String  tabName,
			      ModelMap map)
	{
		log.info("PARAM 021"+hubsMap);

		int totCnt = 0;
        int page = 1;
        String onlineGb = "";

        page = Integer.parseInt((String)hubsMap.get("page"));

        onlineGb = (String)hubsMap.get("s_online_gb");
        String skip_id = (String)hubsMap.get("skip_id");
        hubsMap.put("st_dt",StringUtil.null2void(((String)hubsMap.get("st_dt")).replaceAll("-","")+"000000"));    // 조회 from Date
        hubsMap.put("en_dt",StringUtil.null2void(((String)hubsMap.get("en_dt")).replaceAll("-","")+"235959"));    // 조회 to Date
        hubsMap.put("job_name",hubsMap.get("s_job_name"));
        hubsMap.put("step_name",hubsMap.get("s_step_name"));
        hubsMap.put("proc_type",hubsMap.get("s_proc_type"));
        hubsMap.put("online_gb",onlineGb);
        hubsMap.put("skip_id", skip_id);
        // Any code other than B1 is treated as online, and the code itself becomes the table
        // prefix, so it must pass sqlName. For example, O1 gives prefix O1 with target O1.
        if( onlineGb.equals("B1") ) {
            hubsMap.put("prefix","fb"); // 배치
            hubsMap.put("target","B1"); // 배치
        } else {
          hubsMap.put("prefix",sqlName(onlineGb)); // 온라인은 구분값을 테이블 접두어로 사용
          hubsMap.put("target","O1"); // 온라인
        }

		Map<String, Object> resultMap =  adminService.selectBatchErrorStep(hubsMap); // 에러 스텝 목록 조회

		List<StepErrorVO> resultList = (List<StepErrorVO>)resultMap.get("resultList");

		// The total and the effective page come from the first row, as in the other paged lists.
		if( resultList.size() > 0 ){
			totCnt = resultList.get(0).getTotcnt();
			page = resultList.get(0).getPage();
		}

		String I_Date = "";
		String I_USERCO = "";
		String I_JASANGN = "";
		String I_CHKSTEP = "";
		String I_USER = "";
		String I_GSOMSNO = "";
		String I_규제코드 = "";
		String I_체결구분 = "";
		String I_Producer = "";
		String I_IP_ADDRESS = "";

		String[] tokenStr = new String[10];

		for (StepErrorVO row: resultList) {
		    // Newlines in the step message become <br> tags so the HTML view shows the line
		    // breaks.
		    row.setStep_msg(row.getStep_msg().replaceAll("\\n", "<br>"));
            // ostep_name is split on colons and its third field becomes the regulation code, so
            // each name needs at least three parts. For example, a:b:R01 yields R01.
            tokenStr = row.getOstep_name().split(":");

            // Each I__ key is pulled from short_context separately and then reassembled into one
            // tab-aligned summary per row.
            I_Date = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__Date");
            I_USERCO = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__USERCO");
            I_JASANGN = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__JASANGN");
            I_CHKSTEP = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__CHKSTEP");
            I_USER = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__USER");
            I_GSOMSNO = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__GSOMSNO");
            I_규제코드 = tokenStr[2];
            I_체결구분 = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__CONTRACT__GB");
            I_Producer = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__Producer");
            I_IP_ADDRESS = StringUtil.getComplianceParamOnly(row.getShort_context(), "I__IP__ADDRESS");

            StringBuffer sb=new StringBuffer();

            sb.append("I_Date\t\t\t\t: "+I_Date+"\t/\t");
            sb.append("I_USERCO\t\t  : "+I_USERCO+"\t/\t");
            sb.append("I_JASANGN\t\t: "+I_JASANGN+"\t/\t");
            sb.append("I_CHKSTEP\t  : "+I_CHKSTEP+"\t/\t");
            sb.append("I_USER\t\t\t  : "+I_USER+"\t/\t");
            sb.append("I_GSOMSNO\t\t: "+I_GSOMSNO+"\t/\n");
            sb.append("I_"+"규제코드"+"\t  : " + I_규제코드+"\t/\t");
            sb.append("I_"+"체결구분"+"\t  : " + I_체결구분+"\t/\t");
            sb.append("I_Producer\t  : "+I_Producer+"\t/\t");
            sb.append("I_IP_ADDRESS : "+I_IP_ADDRESS+"\t");

            // short_context is overwritten with this summary, so the view gets the formatted text
            // instead of the raw context string.
            row.setShort_context(sb.toString());
    }

        /** paging */
        PaginationInfo paginationInfo = new PaginationInfo();
        paginationInfo.setTotalRecordCount(totCnt);
        paginationInfo.setCurrentPageNo(page);
        paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE); // 한 페이지에 게시되는 게시물 건수
        paginationInfo.setPageSize(PAGE_SIZE);

        map.addAttribute("resultList", resultMap.get("resultList"));
        map.addAttribute("resultCnt", totCnt );
        map.addAttribute("paginationInfo", paginationInfo);

		return "admin/AD021L";
	}


	// 실행로그 상세보기 (로그 Grep)
	@RequestMapping("/admin/AD022L.do")
	public String DetailAD022(String jobId,
                                     String stepId,
                                     String onlineGb,
                                     ModelMap map)
	{
        String findLogStr = "SKIPERROR_END_"+onlineGb+"_"+jobId+"_"+stepId;
        StringBuffer sb = GrepUtil.getLog(findLogStr, errorLogPath, "1000");
        map.put("errorLog", sb.toString());

        return "admin/AD022L";
	}


	@RequestMapping("/admin/AD023L.do")
	@ResponseBody
	public Model SelBoxAD023(Map hubsMap,
            String  jobName,
            Model map)
	{
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("I_USERCO", jobName);
        map.addAttribute("resultList", adminService.selectCompCodeList(paramMap).get("resultList"));

        return map;
	}

}
