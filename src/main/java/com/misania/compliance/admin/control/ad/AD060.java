/*
 * Gives the admin page tools for running shell scripts and managing SQL files in an upload
 * directory set by the sql.upload.dir system property. Each action handler renders the AD061L view
 * with its text output in the testLog attribute. DetailAD061 runs a script named by the request,
 * FileUpAD062 stores an uploaded .sql file, FileDelete removes named files, and OneBatch starts a
 * batch through GrepUtil. Upload and delete both end by running the LS script, so the page shows a
 * directory listing after the change.
 */
package com.misania.compliance.admin.control.ad;

import com.misania.compliance.admin.service.AdminService;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.GrepUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.mvc.multiaction.MultiActionController;
import org.springframework.web.servlet.view.json.MappingJacksonJsonView;

/**
* @subject : <p>실시간 모니터링</p>
* @Package Admin
*/
@Controller
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class AD060 extends MultiActionController implements ComplianceConstants {  
	private static final Logger log = LoggerFactory.getLogger(AD060.class);
	
	@Autowired AdminService adminService;
    @Resource MappingJacksonJsonView ajaxMainView;
    
    // Directory that uploads are written to and deletions are taken from. Every path is built as
    // this value, then "/", then a bare file name.
    @Value("#{systemProperties['sql.upload.dir']}")private String sqlUploadDir = "";	// 화일 업로드 디렉토리

    /***
     * 쉘스크립트 실행 결과 조회
     * @Method Name : DetailAD061()
     * @param hubsMap, map
     * @return String
     */
    @RequestMapping("/admin/AD061L.do")
    public String DetailAD061(Map hubsMap,ModelMap map){
    	 
    	// The sh_job_gb request value chooses the script that GrepUtil runs; if the value is
    	// missing it reaches GrepUtil as null.
    	String gubun = (String)hubsMap.get("sh_job_gb");
    	System.out.println("gubun=================="+gubun);
    	StringBuffer sb = GrepUtil.execShellScript(gubun);	// 쉘이름을 넘겨준다.
    	
    	// The output goes to the view as plain text, while the upload handler wraps its output in
    	// a pre block.
    	map.put("testLog",sb.toString());
    	
    	
        return "admin/AD061L";
    }        

	/**
	 * @subject :실시간모니터링 메인
	 * @methodName MainAD060
	 * @param model
	 * @return String
	 */		
    @RequestMapping("/admin/AD060M.do")
	public String MainAD060(Model model){
		
		    
		// Only renders the page; no model data is added.
		return "admin/AD060M";
	}
    
    // Stores an uploaded file in sqlUploadDir when its name contains .sql, then shows a status
    // word and a directory listing. The status starts as NONE and stays NONE if anything throws,
    // because the catch only prints the trace. A request that is not multipart fails the cast, and
    // a missing fileData part fails at getOriginalFilename.
    @RequestMapping("/admin/AD062F.do")
    public String FileUpAD062(HttpServletRequest request, HttpServletResponse response, ModelMap map) {
		    
		    log.info("FileUpAD062 START");
            
            String rtnString = "NONE";
            try {
                    String contentType = request.getContentType();
                    log.info("contentType"+"===="+contentType);
                    
                    log.info("getParameterNames"+"===="+request.getParameterNames());	
                    log.info("getParameterMap"+"===="+request.getParameterMap());
                    
                    MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
                    
                    // 업로드된 파일을 받는다
                    MultipartFile file = multipartRequest.getFile("fileData");
                    System.out.println("file[" + file+"]");
                    // Any name with .sql anywhere in it is accepted; every other name gets the NO
                    // SQL FILE status and is not written.
                    if (file.getOriginalFilename().indexOf(".sql")>-1) {
                    	
                    	// 경로 부분은 버리고 파일명만 사용한다
                    	String fileName = new File(file.getOriginalFilename()).getName();
						// A file of the same name already in the directory is overwritten, because
						// FileOutputStream truncates it before the copy.
						File destination = new File(sqlUploadDir + "/" + fileName);
						FileCopyUtils.copy(file.getInputStream(), new FileOutputStream(destination));
                    	
                            log.info("destination.getAbsolutePath()"+"============"+destination.getAbsolutePath());
                            log.info("file.getOriginalFilename()"+"============"+file.getOriginalFilename());
                            log.info("file.getSize()"+"============"+file.getSize());
                            rtnString = "SUCCESS";
                    }
                    else {
                    	rtnString = "NO SQL FILE !!! ";
                    }
            } catch (Exception e) {
            	e.printStackTrace();
            }
            
            log.info("rtnString"+"========="+rtnString);
            
    		// The listing runs whether the upload succeeded, was refused or failed.
    		StringBuffer sb = GrepUtil.execShellScript("LS");	// 쉘이름을 넘겨준다.
	    	
	    	map.put("testLog","<pre>" + rtnString + "\n" + sb.toString() + "</pre>");	// 업로드 결과(실패면 NONE)와 폴더 목록
            return "admin/AD061L";
    }
    
    // Deletes the comma-separated file names given in the delfiles parameter from sqlUploadDir,
    // then shows the LS listing. A missing delfiles parameter throws NullPointerException at the
    // split.
    @RequestMapping("/admin/AD063D.do")
    public String FileDelete(HttpServletRequest request, HttpServletResponse response, ModelMap map) {
		    
        String delfiles = request.getParameter("delfiles");
	    log.info("delfiles" + "[" + delfiles + "]" );
	    String deltarget = "";
	    
	    String[] delfileArray = delfiles.split(",");
	    for (int i = 0; i < delfileArray.length; i++) {
	    	// 경로 부분은 버리고 파일명만 사용한다
	    	String fileName = new File(delfileArray[i].trim()).getName();
	    	// Blank entries are skipped. For example, "a.sql, ,dir/b.sql" deletes a.sql and b.sql
	    	// from sqlUploadDir and ignores the middle entry.
	    	if (fileName.length() == 0) {
	    		continue;
	    	}
	    	File target = new File(sqlUploadDir + "/" + fileName);
	    	// deltarget collects every path tried, whether or not it was deleted, and is used only
	    	// for the log line after the loop.
	    	deltarget += (target.getPath() + " ");
	    	// Only regular files are deleted, so missing names and directories are passed over. A
	    	// failed delete is logged and the loop carries on.
	    	if (target.isFile() && !target.delete()) {
	    		log.info("delete failed[" + target.getPath() + "]");
	    	}
	    }
	    log.info("deltarget[" + deltarget + "]" );

	    StringBuffer sb2 = GrepUtil.execShellScript("LS");	// 쉘이름을 넘겨준다.
	    map.put("testLog",sb2.toString());

	    return "admin/AD061L";
    }
    
    @RequestMapping("/admin/AD064P.do")
    public String OneBatch(HttpServletRequest request, HttpServletResponse response, ModelMap map) {
    	
    	// The text GrepUtil.oneBatch returns is shown in brackets after a fixed message that tells
    	// the user where to check progress.
    	StringBuffer sb = GrepUtil.oneBatch();
    	map.put("testLog","배치가 수행되었습니다 !! \n"
    			+ "프로세스확인버튼 또는 실행결과조회 메뉴에서 진행사항 확인바랍니다.\n[" + sb.toString() + "]");
    	
    	
    	return "admin/AD061L";
    }
    
}
