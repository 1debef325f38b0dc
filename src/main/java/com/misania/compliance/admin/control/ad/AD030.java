/*
 * Serves the execution statistics screens: a main search page with the code list, and a list
 * handler that turns the search form into query parameters for selectBatchJobStat. Unlike the
 * other list screens, this one builds no pagination. The model gets every returned row and their
 * count.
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

@Controller
public class AD030 implements ComplianceConstants
{
	private static final Logger log = LoggerFactory.getLogger(AD030.class);

	@Autowired
	AdminService adminService;

	@Resource
	MappingJacksonJsonView ajaxMainView;

	@RequestMapping("/admin/AD030M.do")
	public String MainAD030(ModelMap map) throws Exception
	{
		try
		{
		  String toDay = DateUtil.toDateString(DateUtil.getToday());
		  String beforeday = DateUtil.toDateString(DateUtil.getBeforeDay(1,DateUtil.getToday()));

		  Map<String, Object> paramMap = new HashMap<String, Object>();
		  paramMap.put("orderBy","code asc");

		  Map<String, Object> resultMap = adminService.selectCompUserlist(paramMap);
		  List<CodeVO> resultList = (List<CodeVO>)resultMap.get("resultList");

		  // Model 에 조회된 데이터 담음
	      map.put("to_day", toDay);
	      map.put("before_day", toDay);
	      map.put("codeList", resultList);

		  return "admin/AD030M";
		}
		catch( Exception e )
		{
		  e.printStackTrace();
		  throw e;
		}
	}

	@RequestMapping("/admin/AD031L.do")
	public String ListAD031(Map hubsMap,
                          String  tabName,
			      ModelMap map)
	{
		log.info("PARAM 031"+hubsMap);

		int totCnt = 0;
        int page = 1;
        String onlineGb = "";

        page = Integer.parseInt((String)hubsMap.get("page"));

        onlineGb = (String)hubsMap.get("s_online_gb");

        // The date range is widened to whole days in the same way as in the other list screens.
        hubsMap.put("st_dt",StringUtil.null2void(((String)hubsMap.get("st_dt")).replaceAll("-","")+"000000"));    // 조회 from Date
        hubsMap.put("en_dt",StringUtil.null2void(((String)hubsMap.get("en_dt")).replaceAll("-","")+"235959"));    // 조회 to Date
        hubsMap.put("job_name",hubsMap.get("s_job_name"));
        hubsMap.put("exec_time",hubsMap.get("s_exec_time"));
        hubsMap.put("online_gb",onlineGb);
        if( onlineGb.equals("B1") ) {
            hubsMap.put("prefix","fb");
        } else if( onlineGb.equals("O1") ){
            // For O1 the prefix here is fo9, not the fo used by the summary screens.
            hubsMap.put("prefix","fo9");
        }

        // The has_group, has_co and has_step flags are normalised with StringUtil.null2void before
        // the query reads them.
        hubsMap.put("has_group",StringUtil.null2void((String)hubsMap.get("has_group")));
        hubsMap.put("has_co",StringUtil.null2void((String)hubsMap.get("has_co")));
        hubsMap.put("has_step",StringUtil.null2void((String)hubsMap.get("has_step")));

		Map<String, Object> resultMap = adminService.selectBatchJobStat(hubsMap);   // 실행결과 통계 조회

		List<JobStatVO> resultList = (List<JobStatVO>)resultMap.get("resultList");

        // resultCnt is the row count of this single result, with no paging applied.
        map.addAttribute("resultList", resultList);
        map.addAttribute("resultCnt", resultList.size() );

		return "admin/AD031L";
	}

}
