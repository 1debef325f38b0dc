/*
 * Checks the online job history screens against rows the test inserts itself: eleven T7 jobs dated
 * 2001-07-07, the last of which failed, and three steps of job 7011. The rows are deleted and
 * inserted again before every test, so each test starts from the same data. All jobs share one set
 * of timestamps, chosen so each interval on the detail screen comes out as a distinct number of
 * milliseconds.
 */
package com.misania.compliance.admin.control.ad;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.admin.model.JobOnlineMasterVO;
import com.misania.compliance.admin.model.StepSummaryVO;
import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** 온라인 작업 이력 : 2001-07-07 에 요청된 ONLINE_GB 'T7' 작업 (JOB_ID 7001~7011) 만 쓴다 */
public class AD070Test extends AbstractHubsWebTest {

	@Before
	public void insertJobs() {
		jdbc.update("DELETE FROM FO9_STEP_EXECUTION WHERE ONLINE_GB = 'T7'");
		jdbc.update("DELETE FROM FO9_JOB_EXECUTION WHERE ONLINE_GB = 'T7'");
		for (int i = 1; i <= 11; i++) {
			// Names AD070JOB1..AD070JOB11 let a name filter of JOB1 match jobs 1, 10 and 11; only
			// job 7011 is FAIL.
			jdbc.update("INSERT INTO FO9_JOB_EXECUTION (JOB_ID, ONLINE_GB, JOB_NAME, STATUS, REQ_TM, RES_TM, QSTART_TM, QEND_TM, START_TM, END_TM,"
					+ " ISTART_TM, IEND_TM, RSTART_TM, REND_TM, SERVER_NAME, JOB_PARAM) VALUES (?, 'T7', ?, ?, TIMESTAMP '2001-07-07 10:00:00.000',"
					+ " TIMESTAMP '2001-07-07 10:00:02.500', TIMESTAMP '2001-07-07 10:00:00.100', TIMESTAMP '2001-07-07 10:00:00.300',"
					+ " TIMESTAMP '2001-07-07 10:00:00.300', TIMESTAMP '2001-07-07 10:00:02.000', TIMESTAMP '2001-07-07 10:00:00.010',"
					+ " TIMESTAMP '2001-07-07 10:00:00.030', TIMESTAMP '2001-07-07 10:00:02.100', TIMESTAMP '2001-07-07 10:00:02.400', 'TEST',"
					+ " 'x.ComplianceParam@1[DOC_GUBUN=1,I_USERCO=001,I_CONTRACT_GB=,I_COMPL_CODE=C1,DOC_KEY=K7]')",
					7000 + i, "AD070JOB" + i, i == 11 ? "FAIL" : "SUCCESS");
		}
		// Job 7011's steps: B2 succeeds in 100 ms, A1 fails after 1000 ms, and C3 was not found
		// and has no times.
		jdbc.update("INSERT INTO FO9_STEP_EXECUTION (JOB_ID, STEP_ID, ONLINE_GB, STEP_NAME, STATUS, EXIT_CODE, START_TM, END_TM) VALUES"
				+ " (7011, 1, 'T7', 'B2', 'SUCCESS', '', TIMESTAMP '2001-07-07 10:00:00.300', TIMESTAMP '2001-07-07 10:00:00.400'),"
				+ " (7011, 2, 'T7', 'A1', 'FAIL', '', TIMESTAMP '2001-07-07 10:00:00.300', TIMESTAMP '2001-07-07 10:00:01.300'),"
				+ " (7011, 3, 'T7', 'C3', 'NOTFOUND', '', NULL, NULL)");
	}

	private Map<String, Object> model(String url, String... params) throws Exception {
		// Each param is already a key=value string, so they are joined with & into the query
		// string; the model of the handled request is returned.
		return mockMvc.perform(get(url + "?" + String.join("&", params))).andReturn().getModelAndView().getModel();
	}

	@Test
	public void jobListTenAPageFilteredByDateNameAndStatus() throws Exception {
		mockMvc.perform(get("/admin/AD070M.do")).andExpect(view().name("admin/AD070M"));
		String[] range = { "st_dt=2001-07-07", "en_dt=2001-07-07", "s_online_gb=T7" };
		// All eleven jobs match, so with ten per page the second page holds only the eleventh row.
		Map<String, Object> page2 = model("/admin/AD071L.do", range[0], range[1], range[2], "s_job_name=AD070JOB", "s_exit_code=", "page=2");
		assertEquals(1, ((List<?>) page2.get("resultList")).size());
		PaginationInfo paginationInfo = (PaginationInfo) page2.get("paginationInfo");
		assertEquals(11, paginationInfo.getTotalRecordCount());
		assertEquals(2, paginationInfo.getCurrentPageNo());

		// Of JOB1, JOB10 and JOB11, only job 7011 failed, so FAIL leaves one row.
		List<JobOnlineMasterVO> failed = (List<JobOnlineMasterVO>) model("/admin/AD071L.do", range[0], range[1], range[2],
				"s_job_name=JOB1", "s_exit_code=FAIL", "page=1").get("resultList");
		assertEquals(1, failed.size());
		assertEquals(7011, failed.get(0).getJob_id());
		// A date range after the seeded day finds nothing.
		assertEquals(0, ((List<?>) model("/admin/AD071L.do", "st_dt=2001-07-08", "en_dt=2001-07-09", range[2], "page=1").get("resultList")).size());
	}

	@Test
	public void jobDetailWorksOutIntervalsAndShowsParameters() throws Exception {
		JobOnlineMasterVO job = (JobOnlineMasterVO) model("/admin/AD072L.do", "jobId=7011", "onlineGb=T7").get("resultRow");
		// Intervals in ms from the seeded timestamps: request 0.000 to response 2.500 = 2500,
		// QSTART 0.100 to QEND 0.300 = 200, START 0.300 to END 2.000 = 1700, ISTART 0.010 to IEND
		// 0.030 = 20, RSTART 2.100 to REND 2.400 = 300.
		assertEquals("2001-07-07 10:00:00.000", job.getReq_tm());
		assertEquals("2500", job.getTrans_time());
		assertEquals("200", job.getCompl_time());
		assertEquals("1700", job.getJob_time());
		assertEquals("20", job.getKey_time());
		assertEquals("300", job.getReply_time());
		assertEquals("TEST", job.getServer_name());
		// Of the bracketed pairs in JOB_PARAM, only I_USERCO and DOC_KEY are expected to be shown,
		// each as "=> name=value<BR/>".
		assertEquals("=> I_USERCO=001<BR/>=> DOC_KEY=K7<BR/>", job.getJob_param());
	}

	@Test
	public void stepsSortableAndFailedStepsOnly() throws Exception {
		// complcode sorts by step name, so descending order is C3, B2, A1.
		List<StepSummaryVO> steps = (List<StepSummaryVO>) model("/admin/AD073L.do", "jobId=7011", "onlineGb=T7", "sortFld=complcode",
				"sortOpt=desc").get("resultList");
		assertEquals("C3", steps.get(0).getStep_name());
		assertEquals("A1", steps.get(2).getStep_name());
		// A1 ran from 0.300 to 1.300, which is 1000 ms.
		assertEquals("1000", steps.get(2).getInterval_time());

		// The failed-steps list keeps FAIL only; the NOTFOUND step C3 is left out.
		List<StepSummaryVO> failed = (List<StepSummaryVO>) model("/admin/AD074L.do", "jobId=7011", "onlineGb=T7").get("resultList");
		assertEquals(1, failed.size());
		assertEquals("A1", failed.get(0).getStep_name());
		assertEquals("FAIL", failed.get(0).getExit_codenm());
	}
}
