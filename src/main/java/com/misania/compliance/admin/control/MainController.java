package com.misania.compliance.admin.control;

import com.daetoo.encrypt.axEncrypt;
import com.misania.compliance.admin.model.LoginModel;
import com.misania.compliance.admin.service.SystemService;
import com.misania.compliance.common.util.Base64;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Handles requests for the application home page.
 */
@Controller
public class MainController{

    @Autowired
    SystemService systemService;
    
  @Value("#{systemProperties['compliance.isdev']}")
  public String isDev = "";

  /* 비밀번호 암호화 키 : 소스가 아닌 기동 옵션(시스템 속성)으로 받는다 */
  @Value("#{systemProperties['compliance.pwd.key']}")
  public String pwdKey = "";
  
	private static final Logger logger = LoggerFactory.getLogger(MainController.class);
	
	/**
	 * Simply selects the home view to render by returning its name.
	 * @param map 
	 */
	@RequestMapping(value = "/", method = RequestMethod.GET)
	public String index(ModelMap map) {
		
		return "index";
	}

	/**
	 * Invalidates the session and selects the login view.
	 * @param map 
	 */
	@RequestMapping("/index.do")
	public String loginPage(ModelMap map, HttpServletRequest request) {
		logger.debug("Welcome Please SignIn ");
		request.getSession().invalidate();
		map.put("sys_id", "login");
		return "login";
	}

	/**
	 * Login User Check
	 * return Code ==> NODATA,OK
	 * @param hubsMap
	 * @param map
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/loginCheck.do")
	public String loginCheck(Map hubsMap, ModelMap map, HttpServletRequest request) throws Exception 
	{  
		logger.info("loginCheck ~~~~~~~~~~~~``");
		
		String returnTo = "loginCheck";
		try
		{
			
			Map<String, Object> paramMap = new HashMap<String, Object>();
			
			String pUSER_ID = hubsMap.get("pUSER_ID").toString();
			String pUSER_PWD = hubsMap.get("pUSER_PWD").toString();

			paramMap.put("USER_ID", pUSER_ID);
			/* 로그인 비밀번호 암호화 [서버사이드용] */ 
			axEncrypt enc = new axEncrypt(); 
			enc.setEncryptStr(pUSER_PWD, pwdKey, 0);
			String encUserPWD = Base64.encodeBytes(enc.getEncryptStr().getBytes());
			
			paramMap.put("USER_PWD", encUserPWD);
			Map<String, Object> resultMap = this.systemService.getUserAccount(paramMap);
			logger.info("resultMap====############\n"+resultMap );
			LoginModel loginModel = (LoginModel)resultMap.get("loginModel");
			if( loginModel != null )
			{
				
				map.addAttribute("result", "OK");
				map.addAttribute("loginModel", loginModel);
				
				//set login session : 로그인 전 세션은 버리고 새 세션을 만든다 (세션 고정 방지)
				HttpSession session = request.getSession(false);
				if (session != null) session.invalidate();
				session = request.getSession();
				session.setAttribute("loginModel", loginModel);
			}
			else
			{
				map.addAttribute("result", "NODATA");
			}
			
			return returnTo;

		}catch(Exception e){
	 		e.printStackTrace();
	 		throw e;
		}
	}
	
	/**
	 * Session Check
	 * @param map 
	 */
	public boolean isSessionOK(ModelMap map, HttpServletRequest request) {
		HttpSession session = request.getSession();
		logger.info("session..loginModel===="+session.getAttribute("loginModel") );
		logger.info("isSessionOK map============="+map);
		if( session.getAttribute("loginModel") == null )
			return false;
		else
			return true;
	}
	/**
	 * Selects the main view, or the login view when there is no login session.
	 * @param map
	 */
	@RequestMapping(value = "/admin", method = RequestMethod.GET)
	public String admin(ModelMap map, HttpServletRequest request) {
		logger.debug("Welcome Admin ");
		map.put("is_dev", isDev);
		map.put("sys_id", "admin/AD070M");
		if( isSessionOK(map, request) )
			return "main";
		else
			return "login";
	}
	
	/**
	 * Selects the main view, or the login view when there is no login session.
	 * @param map
	 */
	@RequestMapping(value = "/etl", method = RequestMethod.GET)
	public String etl(ModelMap map, HttpServletRequest request) {
		logger.debug("Welcome Root ");
		map.put("is_dev", isDev);
		map.put("sys_id", "etl/ET010M");
		if( isSessionOK(map, request) )
			return "main";
		else
			return "login";
	}
	
	/**
	 * Selects the main view, or the login view when there is no login session.
	 * @param map
	 */
	@RequestMapping(value = "/sys", method = RequestMethod.GET)
	public String sys(ModelMap map, HttpServletRequest request) {
		logger.debug("Welcome SYSTEM ");
		map.put("is_dev", isDev);
		map.put("sys_id", "sys/SY010M");
		if( isSessionOK(map, request) )
			return "main";
		else
			return "login";
	}

	/**
	 * Selects the main view for the requested page, or the login view when there is no login session.
	 * @param map
	 */
	@RequestMapping("/reqPage")
	public String reqPage(@RequestParam("pageUrl") String pageUrl, ModelMap map, HttpServletRequest request) {
		logger.info("Welcome reqPage [" + pageUrl + "]");
		
		map.put("is_dev", isDev);
		map.put("sys_id", pageUrl);
		if( isSessionOK(map, request) )
			return "main";
		else
			return "login";
	}

	/**
	 * Selects the admin view, or the login view when there is no login session.
	 * @param map
	 */
	@RequestMapping("/admin.do")
	public String adminPage(ModelMap map, HttpServletRequest request) {
		logger.debug("Welcome ADMIN ");
		if( isSessionOK(map, request) )
			return "admin";
		else
			return "login";
	}

	/**
	 * Selects the etl view, or the login view when there is no login session.
	 * @param map
	 */
	@RequestMapping("/etl.do")
	public String etlPage(ModelMap map, HttpServletRequest request) {
		logger.debug("Welcome ETL ");
		if( isSessionOK(map, request) )
			return "etl";
		else
			return "login";
	}

	/**
	 * Selects the sys view, or the login view when there is no login session.
	 * @param map
	 */
	@RequestMapping("/sys.do")
	public String sysPage(ModelMap map, HttpServletRequest request) {
		logger.debug("Welcome SYSTEM ");
		if( isSessionOK(map, request) )
			return "sys";
		else
			return "login";
	}

}
