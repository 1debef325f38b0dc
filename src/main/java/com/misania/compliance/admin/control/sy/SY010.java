/*
 * Handles user management with an empty main page, a paged user list and a save endpoint that
 * inserts, updates or deletes one user. The list handler blanks the password on every returned row
 * before the rows reach the view. The save handler replaces the submitted password with an
 * encrypted, Base64-encoded form, using a key read from the compliance.pwd.key system property. A
 * save is reported as OK only when the service reports exactly one affected row.
 */
package com.misania.compliance.admin.control.sy;

import com.daetoo.encrypt.axEncrypt;
import com.misania.compliance.admin.model.LoginModel;
import com.misania.compliance.admin.service.SystemService;
import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.Base64;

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

/**
 * Function : 사용자관리
 */
@Controller
public class SY010 implements ComplianceConstants{
	/*Logge 객체*/
	private static final Logger log	= LoggerFactory.getLogger(SY010.class);
	@Autowired
	SystemService systemService;
	@Resource
	MappingJacksonJsonView ajaxMainView;
	/* 비밀번호 암호화 키 : 소스가 아닌 기동 옵션(시스템 속성)으로 받는다 */
	@Value("#{systemProperties['compliance.pwd.key']}")
	String pwdKey = "";
	
	@RequestMapping({"/sys/SY010M.do"})
	public String MainSY010(Map hubsMap, String tabName, ModelMap map) {
		
		return "sys/SY010M";
	}
	
	/*
	 * 리스트조회파라미터를 Map에 넣음.
	 * 결과셋을  Map에 담음.
	 */
	@RequestMapping(value={"/sys/SY011L.do"})
	public String ListSY011(Map hubsMap, String tabName, ModelMap map) throws Exception{
		log.info("PARAM " + hubsMap);

		int	  totCnt		= 0;	//총레코드수
		int   page			= 1;	//현재페이지

		// "page" must be a numeric string, or parseInt throws before the user query runs.
		page				= Integer.parseInt((String) hubsMap.get("page"));
		// Puts pUSER_NM back under its own key; if it was absent, this adds an entry with a null
		// value.
		hubsMap.put("pUSER_NM"	, hubsMap.get("pUSER_NM"));
		
		Map<String, Object> resultMap	= systemService.selectUserList(hubsMap);
		List<LoginModel> resultList  	= (List<LoginModel>) resultMap.get("resultList");
		// Only the first row's totcnt is read as the total record count, and with an empty list
		// totCnt stays 0.
		if(resultList.size() > 0 ) {
			totCnt   = resultList.get(0).getTotcnt();

			//비밀번호는 복호화하지 않고 화면에 보내지 않음
			for(int i=0; i < resultList.size(); i++) {
				// Each row is changed in place, and this same list object is the one placed in the
				// model below, so no stored password value reaches the view.
				resultList.get(i).setUSER_PWD("");
			}
		}

		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setTotalRecordCount(totCnt);
		paginationInfo.setCurrentPageNo(page);
		paginationInfo.setRecordCountPerPage(SIZE_PER_PAGE);
		paginationInfo.setPageSize(PAGE_SIZE);

		map.addAttribute("resultList", resultMap.get("resultList"));
		map.addAttribute("resultCnt", totCnt);
		map.addAttribute("paginationInfo", paginationInfo);

		return "sys/SY011L";
	}

	/*
	 * 업데이트
	 */
	@RequestMapping(value={"/sys/SY012S.do"})
	@ResponseBody
	public Model SaveSY012(Map hubsMap, String jobName, Model map) {
		int saveResult = 0;
		String returnStr = "";
		String sMODE = (String) hubsMap.get("sMODE");
		
		String vUSER_PWD = (String) hubsMap.get("vUSER_PWD");

		axEncrypt enc = new axEncrypt();
		enc.setEncryptStr(vUSER_PWD, pwdKey, 0);
	    
		// The encrypted string's bytes are Base64-encoded and written over vUSER_PWD, so the
		// service receives only the encoded form; this runs for every sMODE, including delete.
		String encUserPWD =  Base64.encodeBytes(enc.getEncryptStr().getBytes());
		hubsMap.put("vUSER_PWD", encUserPWD);

		if (sMODE.equals("U")) {
			// 사용자 Update
			saveResult	= systemService.updateUser(hubsMap);
		} else if (sMODE.equals("I")) {
			// 사용자 Insert
			saveResult	= systemService.insertUser(hubsMap);
		} else if (sMODE.equals("D")) {
			// 사용자 Delete
			saveResult	= systemService.deleteUser(hubsMap);
		}
		
		// Any count other than exactly 1, including 0 or several rows, is reported as FAIL.
		if (saveResult == 1) {
			returnStr	= "OK";
		} else {
			returnStr	= "FAIL";
		}
		
		map.addAttribute("saveResult", returnStr);
		return map;
	}
}
