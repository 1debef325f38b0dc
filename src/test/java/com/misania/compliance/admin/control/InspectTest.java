/*
 * Runs the compliance inspection end to end. Rules are either added as MyBatis statements or
 * uploaded, converted and applied through the admin screens; then IN011EXE is posted and the job
 * and step log rows are read back. Log rows are written asynchronously, so every check goes
 * through logRow, which polls for up to ten seconds. Files the tests may leave under /opt/hubs are
 * listed in MADE and removed after each test.
 */
package com.misania.compliance.admin.control;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.admin.process.ComplianceInspectTaskStep;
import com.misania.compliance.online.model.Compliance;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultStep;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.support.StaticListableBeanFactory;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

public class InspectTest extends AbstractHubsWebTest {

	private static final String HUBS = "/opt/hubs/";
	/**
	 * MADE[1] and MADE[3] are used by index in the tests below, so the order of entries matters.
	 */
	private static final String[] MADE = { "hubs-sql/hubsSqlXml/sqlsrc/zin04_0.sql", "hubs-sql/hubsSqlXml/sqlxml/ZIN04_0.xml",
			"jboss-eap-5.1/domains/hubs/deploy/HUBS_ADMIN.war", "hubs-sql/hubsSqlXml/sqlxml/ZIN06_0.xml" };

	@After
	public void removeMadeFiles() {
		for (String made : MADE) {
			new File(HUBS + made).delete();
		}
		// war 를 지웠으니 규제 설정을 지금 다시 읽어, 다음 테스트가 addRule 한 뒤에 바뀌지 않게 한다
		wac.getBean(SqlSessionFactory.class).getConfiguration();
	}

	/**
	 * Posts one inspection for the given rule codes and job kind, with a fixed date and user
	 * company ZCO.
	 */
	private ResultActions inspect(String code, String jobGubun) throws Exception {
		return mockMvc.perform(post("/inspect/IN011EXE.do").param("I_COMPL_CODE", code).param("JOB_GUBUN", jobGubun)
				.param("I_DATE", "2024-01-02").param("I_USERCO", "ZCO"));
	}

	/** 작업/스텝 로그는 비동기로 기록되므로 잠시 기다린다 */
	private Map<String, Object> logRow(String sql, Object... args) throws InterruptedException {
		// Waits for at least one row; an empty result after the wait fails here with the SQL, not
		// with an index error later.
		List<Map<String, Object>> rows = logRows(1, sql, args);
		if (rows.isEmpty()) {
			throw new AssertionError("no log row : " + sql);
		}
		return rows.get(0);
	}

	/**
	 * Returns the first step row logged under stepName; each test uses its own rule codes, so the
	 * name picks out the intended step.
	 */
	private Map<String, Object> step(String stepName) throws InterruptedException {
		return logRow("SELECT * FROM FO9_STEP_EXECUTION WHERE STEP_NAME = ?", stepName);
	}

	@Test
	public void inspectionRunsEachRuleAndLogsJobAndSteps() throws Exception {
		mockMvc.perform(get("/inspect/IN010M.do")).andExpect(view().name("inspect/IN010M"));
		// The UNION makes this rule return two rows, so its step is expected to log READ_CNT 2.
		addRule("ZIN01_0", "SELECT #{I_Date} AS 일자, #{I_USERCO} AS 사용기관코드 FROM DUAL UNION ALL SELECT '1', '2' FROM DUAL");
		// The selected column does not exist, so running this rule is expected to fail.
		addRule("ZIN05_0", "SELECT 없는열 FROM DUAL");
		// ZIN02 has no statement at all; the code list mixes ", " and "," and all three codes are
		// expected to be executed.
		inspect("ZIN01, ZIN02,ZIN05", "O1").andExpect(content().string(containsString("\"exeCnt\":3")));

		Map<String, Object> found = step("ZIN01");
		assertEquals("SUCCESS", found.get("STATUS"));
		assertEquals(2, ((Number) found.get("READ_CNT")).intValue());
		assertEquals("NOTFOUND", step("ZIN02").get("STATUS"));
		assertEquals("FAIL", step("ZIN05").get("STATUS"));
		// END_TM IS NOT NULL makes the wait last until the job row is finished, not just started.
		Map<String, Object> job = logRow("SELECT * FROM FO9_JOB_EXECUTION WHERE ONLINE_GB = '00' AND JOB_ID = ? AND END_TM IS NOT NULL",
				found.get("JOB_ID"));
		assertEquals("FAIL", job.get("STATUS"));
		// Job counts are per step, not per row: three steps, one read (ZIN01, despite its two
		// rows), one read error (ZIN05) and one not found (ZIN02).
		assertEquals(3, ((Number) job.get("STEP_CNT")).intValue());
		assertEquals(1, ((Number) job.get("READ_CNT")).intValue());
		assertEquals(1, ((Number) job.get("READ_ERR_CNT")).intValue());
		assertEquals(1, ((Number) job.get("QUERY_NONE_CNT")).intValue());

		// 한 건, 배치 구분 : 규제코드_B 를 online_gb 99 로
		addRule("ZIN03_B", "SELECT '1' AS 일자 FROM DUAL");
		inspect("ZIN03", "B1").andExpect(content().string(containsString("\"exeCnt\":1")));
		Map<String, Object> batch = step("ZIN03");
		assertEquals("99", batch.get("ONLINE_GB"));
		assertEquals("ZIN03_B", batch.get("PROG_NAME"));
		assertEquals("SUCCESS", batch.get("STATUS"));
	}

	@Test
	public void failuresComeBackAsFailResults() throws Exception {
		// 규제코드 없이 실행하면 작업이 FAIL 로 남는다
		mockMvc.perform(post("/inspect/IN011EXE.do").param("JOB_GUBUN", "O1").param("I_DATE", "2024-01-02"))
				.andExpect(content().string(containsString("\"exeCnt\":0")));
		assertEquals("FAIL", logRow("SELECT STATUS FROM FO9_JOB_EXECUTION WHERE ONLINE_GB = '00' AND STATUS IS NOT NULL"
				+ " AND JOB_ID = (SELECT MAX(JOB_ID) FROM FO9_JOB_EXECUTION WHERE ONLINE_GB = '00')").get("STATUS"));

		// 원인 예외가 없는 실패(매퍼를 찾지 못함)도 FAIL 결과로 돌아온다
		Compliance rule = new Compliance();
		rule.setComplCode("ZIN07");
		rule.setComplPgmNm("ZIN07_0");
		// Built directly with an empty bean factory, so no mapper bean exists; call() is expected
		// to return a FAIL step whose message names complianceMapper, rather than throw.
		ComplianceResultStep step = new ComplianceInspectTaskStep(new StaticListableBeanFactory(), new ComplianceParam(), rule, "00", 1L).call();
		assertEquals("FAIL", step.getStatus());
		assertThat(step.getError_message(), containsString("complianceMapper"));
	}

	@Test
	public void uploadedRuleRunsAfterConvAndApply() throws Exception {
		// The SQL holds a bare "<" and a trailing ";", which the conversion must turn into a
		// mapper file that still runs.
		mockMvc.perform(fileUpload("/admin/AD062F.do").file(new MockMultipartFile("fileData", "zin04_0.sql", "text/plain",
				"SELECT #{I_USERCO} AS 사용기관코드 FROM DUAL WHERE 1 < 2;\n".getBytes("UTF-8"))));
		// CONV is expected to write sqlxml/ZIN04_0.xml, with the name upper-cased from the
		// uploaded file.
		mockMvc.perform(post("/admin/AD061L.do").param("sh_job_gb", "CONV"))
				.andExpect(model().attribute("testLog", containsString("zin04_0.sql -> sqlxml/ZIN04_0.xml")));
		assertTrue(new File(HUBS + MADE[1]).isFile());

		// After APPLY, inspecting ALL is expected to include the new rule as step ZIN04, run by
		// statement ZIN04_0 and reading one row.
		mockMvc.perform(post("/admin/AD061L.do").param("sh_job_gb", "APPLY"));
		inspect("ALL", "O1");
		Map<String, Object> found = step("ZIN04");
		assertEquals("ZIN04_0", found.get("PROG_NAME"));
		assertEquals("SUCCESS", found.get("STATUS"));
		assertEquals(1, ((Number) found.get("READ_CNT")).intValue());
	}

	@Test
	public void ruleFolderIsReadOnlyAtStartAndApply() throws Exception {
		// A truncated mapper file placed in the rule folder; removeMadeFiles deletes it again.
		Files.write(new File(HUBS + MADE[3]).toPath(), "<mapper".getBytes());
		// 요청마다 설정을 새로 만들면 이 요청이 깨진 규제 파일을 읽다 실패한다
		mockMvc.perform(get("/inspect/IN010M.do")).andExpect(view().name("inspect/IN010M"));
	}
}
