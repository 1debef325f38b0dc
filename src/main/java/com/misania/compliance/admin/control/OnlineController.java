/*
 * Serves the online and inspection pages and two actions whose model is written straight into the
 * response body. The page handlers only put today's date under before_day and return a view name.
 * ProcOL011 builds an XML compliance request from request values, escaping each one, sends it
 * through ComplianceMessageSender and returns both the sent text and the reply. InspectExecute
 * copies the same values into a ComplianceParam, registers a job through insertJobExecution, runs
 * the inspection with that job, then hands the job to a ComplianceJobLogger on a background thread
 * and returns the job's step count.
 */
package com.misania.compliance.admin.control;

import com.misania.compliance.admin.messaging.ComplianceMessageSender;
import com.misania.compliance.common.ComplianceConstants;
import com.misania.compliance.common.util.DateUtil;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.process.ComplianceJobLogger;
import com.misania.compliance.online.service.AdminOnlineService;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class OnlineController implements ComplianceConstants, ApplicationContextAware {

	private static final Logger log = LoggerFactory.getLogger(OnlineController.class);
	/**
	 * Set by setApplicationContext during bean setup and null until then; passed to every
	 * ComplianceJobLogger built in InspectExecute.
	 */
	private ApplicationContext context = null;

	@Autowired
	AdminOnlineService adminOnlineService;

	/**
	 * Sends the XML built in ProcOL011 and returns the reply text that goes back to the caller.
	 */
	@Autowired
	ComplianceMessageSender complianceMessageSender;

	/**
	 * Online page OL020M
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/online/OL020M.do")
	public String MainOL020(ModelMap map) throws Exception {
		// Today's date, formatted by DateUtil, is the only model value this page gets.
		String toDay = DateUtil.toDateString(DateUtil.getToday());

		map.put("before_day", toDay);
		return "online/OL020M";
	}

	/**
	 * Message샘플 보내기
	 * @param hubsMap
	 * @param jobName
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/online/OL011L.do")
	public @ResponseBody Model ProcOL011(Map hubsMap, String jobName, Model map) throws Exception {
		// Any failure is printed and rethrown, so Spring's exception handling still sees it and no
		// partial model is returned.
		try {
			log.info("PARAM OL011L [" + hubsMap + "]");

			StringBuffer sb = new StringBuffer();

			String toDay = DateUtil.toDateString(DateUtil.getToday());
			// The server's own address, not the client's, goes into IP_ADDRESS; it is not escaped
			// because it does not come from the request.
			String localIp = InetAddress.getLocalHost().getHostAddress();

			sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			sb.append("\n");
			sb.append("<Compliance>");
			// Every request value passes through escapeXml so markup characters cannot break the
			// document; I_DATE must be present, since replaceAll on a missing value throws, and
			// its dashes are removed, turning yyyy-MM-dd into yyyyMMdd.
			sb.append("<DATE>" + escapeXml(((String) hubsMap.get("I_DATE")).replaceAll("-", "")) + "</DATE>");
			sb.append("<USERCO>" + escapeXml((String) hubsMap.get("I_USERCO")) + "</USERCO>");
			sb.append("<JASANGN>" + escapeXml((String) hubsMap.get("I_JASANGN")) + "</JASANGN>");
			sb.append("<CHKSTEP>" + escapeXml((String) hubsMap.get("I_CHKSTEP")) + "</CHKSTEP>");
			sb.append("<USER>" + escapeXml((String) hubsMap.get("I_USER")) + "</USER>");
			sb.append("<GSOMSNO>" + escapeXml((String) hubsMap.get("I_GSOMSNO")) + "</GSOMSNO>");
			sb.append("<PRODUCER>" + escapeXml((String) hubsMap.get("I_Producer")) + "</PRODUCER>");
			sb.append("<IP_ADDRESS>" + localIp + "</IP_ADDRESS>");
			// The document key is DOCKEY_ followed by the current epoch milliseconds.
			sb.append("<DOC_KEY>DOCKEY_" + System.currentTimeMillis()+"</DOC_KEY>");
			sb.append("<DOC_GUBUN>"+escapeXml((String) hubsMap.get("I_DOC_GUBUN"))+"</DOC_GUBUN>");
			// Response code and message are sent empty.
			sb.append("<RES_CODE></RES_CODE>");
			sb.append("<RES_MSG></RES_MSG>");
			sb.append("<COMPL_CODE>"+escapeXml((String) hubsMap.get("I_COMPL_CODE"))+"</COMPL_CODE>");
			sb.append("<CONTRACT_GB>"+escapeXml((String) hubsMap.get("I_CONTRACT_GB"))+"</CONTRACT_GB>");
			sb.append("</Compliance>");

			String replyMessage = this.complianceMessageSender.sendMessage(sb.toString());

			// Both the exact text sent and the reply are returned in the response body.
			map.addAttribute("sendMessage", sb.toString());
			map.addAttribute("replyMessage", replyMessage);

			log.debug("TODAY [" + toDay + "]");
			return map;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Online page OL010M
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/online/OL010M.do")
	public String MainOL010(ModelMap map) throws Exception {
		String toDay = DateUtil.toDateString(DateUtil.getToday());

		map.put("before_day", toDay);
		return "online/OL010M";
	}


	/**
	 * Inspect page
	 * @param hubsMap
	 * @param tabName
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/inspect/IN010M.do")
	public String InspectMain(Map hubsMap, String tabName, ModelMap map) throws Exception {
		String toDay = DateUtil.toDateString(DateUtil.getToday());

		map.put("before_day", toDay);
		return "inspect/IN010M";
	}


	/**
	 * Runs an inspection and logs the job in the background.
	 * @param hubsMap
	 * @param jobName
	 * @param map
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/inspect/IN011EXE.do")
	public @ResponseBody
	Model InspectExecute(Map hubsMap, String jobName, Model map) throws Exception {
		// Request time is captured first and stored on the job as req_tm.
		long reqMsgTime = System.currentTimeMillis();
		long resMsgTime = 0;

		long jobInsertStartTm = 0;
		long jobInsertEndTm = 0;

		int saveResult = 0;
		ComplianceJobLogger complianceJobLogger = null;
		String returnStr = "";
		String localIp = InetAddress.getLocalHost().getHostAddress();
		ComplianceParam complParam = new ComplianceParam();

		ComplianceResultJob resultJob = new ComplianceResultJob();

		log.debug("OnlineController.java.InspectExecute.hubsMap[" + hubsMap + "]");

		// Same fields as the sample message but unescaped, since they go into a ComplianceParam
		// rather than XML text; I_DATE again loses its dashes.
		complParam.setI_Date(((String) hubsMap.get("I_DATE")).replaceAll("-", ""));
		complParam.setI_USERCO((String) hubsMap.get("I_USERCO"));
		complParam.setI_JASANGN((String) hubsMap.get("I_JASANGN"));
		complParam.setI_CHKSTEP((String) hubsMap.get("I_CHKSTEP"));
		complParam.setI_USER((String) hubsMap.get("I_USER"));
		complParam.setI_GSOMSNO((String) hubsMap.get("I_GSOMSNO"));
		complParam.setI_COMPL_CODE((String) hubsMap.get("I_COMPL_CODE"));
		complParam.setI_CONTRACT_GB((String) hubsMap.get("I_CONTRACT_GB"));//contract_gb

		complParam.setI_Producer((String) hubsMap.get("I_Producer"));//producer
		complParam.setI_IP_ADDRESS(localIp);
		complParam.setJOB_GUBUN((String) hubsMap.get("JOB_GUBUN"));
		// This DOC_KEY also becomes the job name below: DOCINSPECT_ plus epoch milliseconds.
		complParam.setDOC_KEY("DOCINSPECT_" + System.currentTimeMillis());

		log.debug("InspectExecute.complianceParam[" + complParam.toString() + "]");

		jobInsertStartTm = System.currentTimeMillis();

		//START JOB_INSERT
		String jobGubun = complParam.getJOB_GUBUN();
		String groupCD = "";

		// JOB_GUBUN must be sent, since a null value throws here before any job is recorded; O1
		// maps to online group 00, and anything else, including lowercase o1, maps to 99.
		if (jobGubun.equals("O1")) {
			groupCD = "00";
		} else {
			groupCD = "99";
		}

		// A failed insert is only logged: execution continues with the unsaved resultJob, whose
		// job_id is whatever a new ComplianceResultJob holds.
		try {
			resultJob.setJob_name(complParam.getDOC_KEY());
			resultJob.setOnline_gb(groupCD);
			resultJob.setReq_tm(reqMsgTime);

			resultJob = this.adminOnlineService.insertJobExecution(resultJob);
		} catch (Exception e) {
			jobInsertEndTm = System.currentTimeMillis();

			log.error("[MESSAGE]REQUEST JOB INSERT ERROR[" + complParam.getDOC_KEY() + "]:["
					+ resultJob.getJob_id() + "]:[" + (jobInsertEndTm - jobInsertStartTm) + " milisec]");
		}
		// End time is taken again after the try, so the info log below is written on success and
		// failure alike and reports the insert's elapsed milliseconds.
		jobInsertEndTm = System.currentTimeMillis();
		log.info("[MESSAGE]REQUEST JOB INSERT LOGGING[" + resultJob.getJob_name() + "]:[" + resultJob.getJob_id()
				+ "]:[" + (jobInsertEndTm - jobInsertStartTm) + " milisec]");

		// The inspection runs on the request thread and receives the job returned by the insert.
		this.adminOnlineService.executeInspection(complParam, resultJob);

		// The logger is built only after the inspection call, so it gets the same job object that
		// call was given, together with the Spring context.
		complianceJobLogger = new ComplianceJobLogger(this.context,resultJob);
		// Each request gets its own single-thread executor; shutdown lets that thread end after
		// the logger finishes but does not wait, so the response can return while logging is still
		// running.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(complianceJobLogger);
		// let the worker thread end once the submitted logger has run
		executor.shutdown();

		// The step count is read from resultJob after executeInspection and the logger submission.
		int exeCnt = resultJob.getStep_cnt();
		StringBuffer resMsg = new StringBuffer();

		map.addAttribute("exeCnt", exeCnt);
		map.addAttribute("resMsg", resMsg);
		return map;
	}

	/**
	 * Spring calls this while setting up the bean, which fills the context field.
	 */
	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		this.context = context;
	}

	/**
	 * Replaces & first so the entities added for the other characters are not escaped twice; a
	 * null value becomes the text null through String.valueOf, giving for example
	 * <USER>null</USER>.
	 */
	private static String escapeXml(String value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
