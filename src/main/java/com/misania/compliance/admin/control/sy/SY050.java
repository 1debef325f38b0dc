/*
 * Serves an admin page and five JSON endpoints that read or switch two logging flags, job logging
 * and step logging, kept by ComplianceLoggingManager. SY051 only reports them; SY052 and SY053
 * turn job logging on and off, and SY054 and SY055 do the same for step logging. The flags are
 * reached through static calls, so all endpoints share whatever state that class holds. Each
 * endpoint replies with both flags as they stand after its own change.
 */
package com.misania.compliance.admin.control.sy;

import com.misania.compliance.admin.service.AdminService;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.online.process.ComplianceLoggingManager;

import java.util.HashMap;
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

@Controller
public class SY050 implements ComplianceConstants{
    private static final Logger log = LoggerFactory.getLogger(SY050.class);

    @Autowired
    AdminService adminService;

    @Resource
    MappingJacksonJsonView ajaxMainView;

    /**
     * Returns only a view name; the view resolver turns "sys/SY050M" into the page.
     */
    @RequestMapping("/sys/SY050M.do")
    public String MainSY050(ModelMap map) throws Exception {
        return "sys/SY050M";
    }

    @RequestMapping("/sys/SY051L.do")
    @ResponseBody
    public Model MonitorSY051(Map hubsMap, Model map){
        Map<String,Object> resultMap = new HashMap<String, Object>();

        // Writes both flags to standard output, outside the slf4j logger, before putting them in
        // the reply.
        System.out.println(" IS_JOB_LOGGING " + ComplianceLoggingManager.getIS_JOB_LOGGING());
        System.out.println(" IS_STEP_LOGGING " + ComplianceLoggingManager.getIS_STEP_LOGGING());

        resultMap.put("IS_JOB_LOGGING",ComplianceLoggingManager.getIS_JOB_LOGGING());
        resultMap.put("IS_STEP_LOGGING",ComplianceLoggingManager.getIS_STEP_LOGGING());
        // With @ResponseBody Spring serializes the returned Model, so the client finds both flags
        // inside the "codeList" entry.
        map.addAttribute("codeList",resultMap);
        return map;
    }

    @RequestMapping("/sys/SY052L.do")
    @ResponseBody
    public Model MonitorSY052(Map hubsMap, Model map){
        Map<String,Object> resultMap = new HashMap<String, Object>();

        // The flag is set before both values are read back, so the reply confirms the new job
        // setting, true here, next to the step setting this call leaves alone.
        ComplianceLoggingManager.setIS_JOB_LOGGING(true);

        resultMap.put("IS_JOB_LOGGING",ComplianceLoggingManager.getIS_JOB_LOGGING());
        resultMap.put("IS_STEP_LOGGING",ComplianceLoggingManager.getIS_STEP_LOGGING());
        map.addAttribute("codeList",resultMap);
        return map;
    }

    @RequestMapping("/sys/SY053L.do")
    @ResponseBody
    public Model MonitorSY053(Map hubsMap, Model map){
        Map<String,Object> resultMap = new HashMap<String, Object>();

        // Same order as SY052, so the reply shows IS_JOB_LOGGING false beside the step flag as it
        // stood.
        ComplianceLoggingManager.setIS_JOB_LOGGING(false);

        resultMap.put("IS_JOB_LOGGING",ComplianceLoggingManager.getIS_JOB_LOGGING());
        resultMap.put("IS_STEP_LOGGING",ComplianceLoggingManager.getIS_STEP_LOGGING());
        map.addAttribute("codeList",resultMap);
        return map;
    }


    @RequestMapping("/sys/SY054L.do")
    @ResponseBody
    public Model MonitorSY054(Map hubsMap, Model map){
        Map<String,Object> resultMap = new HashMap<String, Object>();

        // Step flag set to true before both are read back; the job flag is reported unchanged.
        ComplianceLoggingManager.setIS_STEP_LOGGING(true);

        resultMap.put("IS_JOB_LOGGING",ComplianceLoggingManager.getIS_JOB_LOGGING());
        resultMap.put("IS_STEP_LOGGING",ComplianceLoggingManager.getIS_STEP_LOGGING());
        map.addAttribute("codeList",resultMap);
        return map;
    }

    @RequestMapping("/sys/SY055L.do")
    @ResponseBody
    public Model MonitorSY055(Map hubsMap, Model map){
        Map<String,Object> resultMap = new HashMap<String, Object>();

        // Reverse of SY054: the reply shows IS_STEP_LOGGING false and the job flag as it was.
        ComplianceLoggingManager.setIS_STEP_LOGGING(false);

        resultMap.put("IS_JOB_LOGGING",ComplianceLoggingManager.getIS_JOB_LOGGING());
        resultMap.put("IS_STEP_LOGGING",ComplianceLoggingManager.getIS_STEP_LOGGING());
        map.addAttribute("codeList",resultMap);
        return map;
    }
}
