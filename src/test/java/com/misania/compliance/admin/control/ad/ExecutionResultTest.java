/*
 * Checks the batch and online result, statistics, dashboard and schedule history screens against
 * rows for user company TA01 on 2001-02-03. The seed inserts twelve batch jobs, the two steps and
 * one skip of job 9101, one online job with two steps, and two schedule history rows. call puts
 * every request in that single-day range, with page 1 unless a page is given. Most expected
 * numbers follow from these rows: batch step A9001 runs 10 s and A9002 30 s; online A9001 runs 0.5
 * s and A9002 1.5 s.
 */
package com.misania.compliance.admin.control.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.admin.model.JobStatVO;
import com.misania.compliance.admin.model.JobSummaryVO;
import com.misania.compliance.admin.model.StepErrorVO;
import com.misania.compliance.admin.model.StepKeyStatVO;
import com.misania.compliance.admin.model.StepParamVO;
import com.misania.compliance.admin.model.StepStatVO;
import com.misania.compliance.admin.model.StepSummaryVO;
import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;
import com.misania.compliance.online.model.ComplianceParam;
import com.thoughtworks.xstream.XStream;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.junit.Test;
import org.slf4j.LoggerFactory;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

/**
 * 실행결과/통계/대시보드/스케쥴 이력 화면 : 2001-02-03 의 사용기관 TA01 행(배치 FB 작업 12개, 온라인 FO9 작업 1개)으로 확인한다.
 */
public class ExecutionResultTest extends AbstractHubsWebTest {

	/**
	 * Static because JUnit makes a new instance for each test while the shared context keeps the
	 * database, so the rows are inserted only once for this class.
	 */
	private static boolean seeded;

	@Before
	public void seed() {
		if (seeded) {
			return;
		}
		seeded = true;
		jdbc.update("INSERT INTO HUBS_CODE (CODE_GB, CODE, CODE_NAME) VALUES ('USERCO', 'TA01', '테스트기관')");
		jdbc.update("INSERT INTO HUBS_COMPLIANCE (USER_CO, COMPL_CODE, COMPL_NM, JASANGN, CHKSTEP, COMPL_GROUP) VALUES ('TA01', 'A9001', '규제1', '1', '1', 'G1'), ('TA01', 'A9002', '규제2', '1', '1', 'G2')");
		for (int id = 9101; id <= 9112; id++) {
			// Ids 9101..9112 give twelve jobs for the paging test; only 9101 has steps and is
			// marked completed with skips.
			jdbc.update("INSERT INTO FB_JOB_EXECUTION (JOB_EXECUTION_ID, JOB_NAME, START_TIME, END_TIME, STATUS, EXIT_CODE) VALUES (?, 'TA01', TIMESTAMP '2001-02-03 10:00:00', TIMESTAMP '2001-02-03 10:00:01', 'COMPLETED', ?)",
					id, id == 9101 ? "COMPLETED WITH SKIPS" : "COMPLETED");
		}
		ComplianceParam param = new ComplianceParam();
		param.setI_Date("20010203");
		param.setI_USERCO("TA01");
		param.setI_CONTRACT_GB("K");
		// The step context is the XStream XML of a ComplianceParam with three fields set, which
		// the parameter and error screens read back.
		String context = new XStream().toXML(param);
		String step = "INSERT INTO FB_STEP_EXECUTION (STEP_EXECUTION_ID, JOB_EXECUTION_ID, STEP_NAME, OSTEP_NAME, GROUP_NO, CO_NAME, PROG_NAME, START_TIME, END_TIME, EXIT_CODE, READ_COUNT, PROCESS_COUNT, WRITE_COUNT, READ_SKIP_COUNT, READ_TIME, SHORT_CONTEXT)"
				+ " VALUES (?, 9101, ?, ?, ?, '테스트기관', ?, TIMESTAMP '2001-02-03 10:00:00', ?, ?, ?, ?, ?, ?, 1.5, ?)";
		// A9001: 10 s, read 5, processed 5, written 2, no skips.
		jdbc.update(step, 91011, "A9001", "TA01:G1:A9001", "G1", "A9001_B", java.sql.Timestamp.valueOf("2001-02-03 10:00:10"), "COMPLETED", 5, 5, 2, 0, context);
		// A9002: 30 s, read 4, processed 3, written 1, one read skip, which is recorded below.
		jdbc.update(step, 91012, "A9002", "TA01:G2:A9002", "G2", "A9002_B", java.sql.Timestamp.valueOf("2001-02-03 10:00:30"), "COMPLETED WITH SKIPS", 4, 3, 1, 1, context);
		// The skip message holds a newline, which is expected to come back as <br> on the error
		// screen.
		jdbc.update("INSERT INTO FB_STEP_SKIP VALUES (91021, 9101, 91012, 'READ', 'line1\nline2', TIMESTAMP '2001-02-03 10:00:20')");
		// Online job 9101 answers 2.5 s after the request, the value behind every online time on
		// the dashboard.
		jdbc.update("INSERT INTO FO9_JOB_EXECUTION (JOB_ID, ONLINE_GB, JOB_NAME, REQ_TM, RES_TM, JOB_PARAM) VALUES (9101, 'O1', 'DOC9101', TIMESTAMP '2001-02-03 11:00:00', TIMESTAMP '2001-02-03 11:00:02.500', 'ComplianceParam@1[I_Date=20010203,I_USERCO=TA01,I_JASANGN=1]')");
		jdbc.update("INSERT INTO FO9_STEP_EXECUTION (JOB_ID, STEP_ID, ONLINE_GB, STEP_NAME, PROG_NAME, START_TM, END_TM, STATUS, WRITE_CNT) VALUES"
				+ " (9101, 1, 'O1', 'A9001', 'A9001_0', TIMESTAMP '2001-02-03 11:00:00', TIMESTAMP '2001-02-03 11:00:00.500', 'SUCCESS', 1),"
				+ " (9101, 2, 'O1', 'A9002', 'A9002_0', TIMESTAMP '2001-02-03 11:00:00', TIMESTAMP '2001-02-03 11:00:01.500', 'FAIL', 0)");
		// One RUN and one EDIT entry, so filtering by EDIT gives one row and no filter gives two.
		jdbc.update("INSERT INTO FB_SCHEDULE_HIST VALUES ('RUN', 'TA01', 'DAY', '0 0 1 * * ?', 'Y', '일 배치', '20010203010000'), ('EDIT', 'TA01', 'DAY', '0 0 2 * * ?', 'Y', '변경', '20010203020000')");
	}

	private MvcResult call(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = get(url).param("st_dt", "2001-02-03").param("en_dt", "2001-02-03");
		// contains checks every element, keys and values alike, so a value equal to "page" also
		// suppresses the default.
		if (!Arrays.asList(params).contains("page")) {
			request.param("page", "1");
		}
		// params are read as key, value pairs, so an odd count ends in an index error.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mockMvc.perform(request).andReturn();
	}

	private Map<?, ?> json(String url, String... params) throws Exception {
		// Reads the JSON body into a Map, whose toString the tests compare.
		return new ObjectMapper().readValue(call(url, params).getResponse().getContentAsString(), Map.class);
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> rows(MvcResult result) {
		return (List<T>) result.getModelAndView().getModel().get("resultList");
	}

	@Test
	public void jobRunsTenAPageWithLinks() throws Exception {
		mockMvc.perform(get("/admin/AD010M.do")).andExpect(view().name("admin/AD010M"));
		MvcResult first = call("/admin/AD011L.do", "s_online_gb", "B1", "s_job_name", "TA01", "s_exit_code", "");
		assertEquals("admin/AD011L", first.getModelAndView().getViewName());
		// Twelve jobs at ten per page: (12 + 10 - 1) / 10 = 2 pages, with ten rows on the first.
		assertEquals(10, rows(first).size());
		PaginationInfo paging = (PaginationInfo) first.getModelAndView().getModel().get("paginationInfo");
		assertEquals(12, paging.getTotalRecordCount());
		assertEquals(2, paging.getTotalPageCount());

		List<JobSummaryVO> second = rows(call("/admin/AD011L.do", "s_online_gb", "B1", "s_job_name", "TA01", "page", "2"));
		assertEquals(2, second.size());
		// Job 9101 comes last on page two; its two steps wrote 2 + 1 = 3 records.
		assertEquals(9101, second.get(1).getJob_execution_id());
		assertEquals(2, second.get(1).getStep_cnt());
		assertEquals(3, second.get(1).getRw_success_cnt());
		assertEquals("fb", second.get(1).getInstance_gb());
		assertEquals(2, second.get(0).getPage());
	}

	@Test
	public void stepTabsOfOneRun() throws Exception {
		// Only A9002 has a skip, so the skipped-steps tab lists it alone.
		List<StepSummaryVO> skipped = rows(call("/admin/AD012L.do", "jobId", "9101", "onlineGb", "B1"));
		assertEquals(1, skipped.size());
		assertEquals("A9002", skipped.get(0).getStep_name());

		MvcResult all = call("/admin/AD013L.do", "jobId", "9101", "onlineGb", "B1", "sortFld", "step_name", "sortOpt", "desc");
		// The all-steps tab reuses the skipped-steps view; intervals are seconds with three
		// decimals, 30 s for A9002.
		assertEquals("admin/AD012L", all.getModelAndView().getViewName());
		List<StepSummaryVO> steps = rows(all);
		assertEquals("A9002", steps.get(0).getStep_name());
		assertEquals("30.000", steps.get(0).getInterval_time());

		List<StepParamVO> params = rows(call("/admin/AD014L.do", "jobId", "9101", "onlineGb", "B1"));
		// The XStream context comes back as "name : value" lines with single underscores, one line
		// per field that has a value.
		assertEquals("I_Date : 20010203\nI_USERCO : TA01\nI_CONTRACT_GB : K\n", params.get(0).getShort_context());

		List<StepKeyStatVO> keys = rows(call("/admin/AD015L.do", "jobId", "9101", "onlineGb", "B1", "sortFld", "rcnt", "sortOpt", "asc"));
		assertEquals("4", keys.get(0).getRcnt());
		// A9002 sorts first by its read count of 4; the expected 7.500 equals its 30 s divided by
		// 4 reads, and READ_TIME 1.5 shows as 1.500.
		assertEquals("7.500", keys.get(0).getAvg_time());
		assertEquals("1.500", keys.get(0).getRtm());
	}

	@Test
	public void sortNameWithSqlIsRefused() throws Exception {
		try {
			// A sort field that is not a bare column name is expected to be refused with
			// IllegalArgumentException, which MockMvc rethrows wrapped in NestedServletException.
			call("/admin/AD013L.do", "jobId", "9101", "onlineGb", "B1", "sortFld", "step_name; drop");
			// Reached only if the request was accepted.
			fail();
		} catch (NestedServletException e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
		}
	}

	@Test
	public void errorStepsWithContextSummaryAndLog() throws Exception {
		mockMvc.perform(get("/admin/AD020M.do")).andExpect(view().name("admin/AD020M"));
		MvcResult result = call("/admin/AD021L.do", "s_online_gb", "B1", "s_job_name", "TA01", "s_proc_type", "READ");
		List<StepErrorVO> errors = rows(result);
		assertEquals(1, errors.size());
		assertEquals("line1<br>line2", errors.get(0).getStep_msg());
		// The summary lays the context out as tab-aligned pairs separated by a tab, a slash and a
		// tab; it includes the rule code A9002, which the seeded context did not set, and empty
		// fields such as I_Producer.
		assertTrue(errors.get(0).getShort_context().startsWith("I_Date\t\t\t\t: 20010203\t/\tI_USERCO\t\t  : TA01"));
		assertTrue(errors.get(0).getShort_context().contains("I_규제코드\t  : A9002\t/\tI_체결구분\t  : K\t/\tI_Producer\t  : \t"));
		assertEquals(1, ((PaginationInfo) result.getModelAndView().getModel().get("paginationInfo")).getTotalRecordCount());

		// These lines go to the application log; the error-log screen is expected to return the
		// marker line for job 9101, step 91012, together with the line logged before it.
		LoggerFactory.getLogger(getClass()).error("before the skip of 91012");
		LoggerFactory.getLogger(getClass()).error("[SKIPERROR_END_B1_9101_91012] PROGRAM[A9002_B]");
		String log = (String) call("/admin/AD022L.do", "jobId", "9101", "stepId", "91012", "onlineGb", "B1").getModelAndView().getModel().get("errorLog");
		assertTrue(log.contains("before the skip of 91012\n"));
		assertTrue(log.contains("[SKIPERROR_END_B1_9101_91012] PROGRAM[A9002_B]\n"));

		// 공백이 든 스텝도 검색어 하나로 찾는다 (나뉘면 grep 이 뒷부분을 파일로 알고 오류를 낸다)
		LoggerFactory.getLogger(getClass()).error("[SKIPERROR_END_B1_9101_9 1] PROGRAM[A9001_B]");
		log = (String) call("/admin/AD022L.do", "jobId", "9101", "stepId", "9 1", "onlineGb", "B1").getModelAndView().getModel().get("errorLog");
		assertTrue(log.contains("[SKIPERROR_END_B1_9101_9 1] PROGRAM[A9001_B]\n"));
		assertFalse(log.contains("grep:"));
	}

	@Test
	public void complianceStepsOfTheCompany() throws Exception {
		// Both rule lists for TA01 return the two seeded rules as code and name pairs, in code
		// order.
		String steps = "{resultList=[{code=A9001, name=규제1}, {code=A9002, name=규제2}]}";
		assertEquals(steps, json("/admin/AD023L.do", "jobName", "TA01").toString());
		assertEquals(steps, json("/admin/AD043L.do", "jobName", "TA01").toString());
	}

	@Test
	public void runStatisticsByFlags() throws Exception {
		mockMvc.perform(get("/admin/AD030M.do")).andExpect(view().name("admin/AD030M"));
		// has_step gives one row per step name, so one each for A9001 and A9002.
		List<JobStatVO> batch = rows(call("/admin/AD031L.do", "s_online_gb", "B1", "s_job_name", "TA01", "has_step", "Y"));
		assertEquals(2, batch.size());
		assertEquals("A9002", batch.get(1).getStep_name());
		assertEquals("30.000", batch.get(1).getMax_time());
		// A9002's only run ended with skips and is expected to count as failed, giving 100.0.
		assertEquals("100.0", batch.get(1).getFail_rate());

		// has_co and has_group split the online rows by company and group, one per rule here;
		// A9001 took 0.5 s, and the failed A9002 gives 100.0.
		List<JobStatVO> online = rows(call("/admin/AD031L.do", "s_online_gb", "O1", "s_job_name", "TA01", "has_co", "Y", "has_group", "Y"));
		assertEquals(2, online.size());
		assertEquals("테스트기관", online.get(0).getCo_name());
		assertEquals("G1", online.get(0).getGroup_no());
		assertEquals("0.500", online.get(0).getAvg_time());
		assertEquals("100.0", online.get(1).getFail_rate());
	}

	@Test
	public void stepStatistics() throws Exception {
		mockMvc.perform(get("/admin/AD040M.do")).andExpect(view().name("admin/AD040M"));
		List<StepStatVO> steps = rows(call("/admin/AD041L.do", "s_online_gb", "B1", "s_job_name", "TA01", "s_step_name", "A9001", "has_group", "Y"));
		assertEquals(1, steps.size());
		assertEquals("G1", steps.get(0).getGroup_no());
		assertEquals("10.000", steps.get(0).getAvg_time());
		// A9001 alone: one 10 s run that read 5 records.
		assertEquals("5.0", steps.get(0).getAvg_rcnt());
	}

	@Test
	public void scheduleHistory() throws Exception {
		mockMvc.perform(get("/admin/AD090M.do")).andExpect(view().name("admin/AD090M"));
		MvcResult result = call("/admin/AD091L.do", "s_hist_gb", "EDIT");
		// resultCnt counts only the EDIT entry; an empty s_hist_gb lists both entries.
		assertEquals(1, result.getModelAndView().getModel().get("resultCnt"));
		assertEquals(2, ((List<?>) rows(call("/admin/AD091L.do", "s_hist_gb", ""))).size());
	}

	@Test
	public void dashboardOfBatchAndOnline() throws Exception {
		mockMvc.perform(get("/admin/AD080M.do")).andExpect(view().name("admin/AD080M"));
		Map<?, ?> dash = json("/admin/AD081L.do");
		// Batch: 12 jobs, 2 steps, 3 records written, 1 step with errors, so 1 of 2 steps gives
		// 50.0 errors.
		assertEquals("{result={job_cnt=12, step_cnt=2, write_cnt=3, err_cnt=1, per_step_cnt=50.0, per_write_cnt=75.0, per_err_cnt=50.0}}",
				dash.get("batchCountResult").toString());
		// Online: 1 job, 2 steps, 1 record written, 1 failed step, again 50.0 errors.
		assertEquals("{result={job_cnt=1, step_cnt=2, write_cnt=1, err_cnt=1, per_step_cnt=50.0, per_write_cnt=25.0, per_err_cnt=50.0}}",
				dash.get("onlineCountResult").toString());
		// The single online job's 2.5 s response is at once its total, minimum, maximum and
		// average.
		assertEquals("{result={job_cnt=1, job_time=2.500, min_time=2.500, max_time=2.500, avg_time=2.500}}", dash.get("onlineTimeResult").toString());
		// The slowest batch step is A9002 at 30 s, and the slowest online step is A9002 at 1.5 s,
		// each with its own program name.
		assertEquals("{max_time=30.000, gigwan_name=테스트기관, step_name=A9002, prog_name=A9002_B}", ((List<?>) dash.get("batchMaxResultList")).get(0).toString());
		assertEquals("{max_time=1.500, gigwan_name=테스트기관, step_name=A9002, prog_name=A9002_0}", ((List<?>) dash.get("onlineMaxResultList")).get(0).toString());
	}
}
