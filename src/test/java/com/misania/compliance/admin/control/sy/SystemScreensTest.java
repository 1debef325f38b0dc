/*
 * Exercises the system administration screens end to end through MockMvc: users, job schedules,
 * code groups with their codes, and the job and step logging switches. Each save handler is posted
 * with sMODE I, U or D and answers JSON, from which saveResult is read back. List handlers are
 * read through the resultList entry of the model. Test data is confined to user ids starting with
 * sy_, schedule owner SYT and code group SYT_G, so each test can clear its own rows and run again.
 */
package com.misania.compliance.admin.control.sy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.admin.model.BatchCodeVO;
import com.misania.compliance.admin.model.JobScheduleVO;
import com.misania.compliance.admin.model.LoginModel;

import java.util.List;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** 사용자 sy_*, 스케쥴 사용기관 SYT, 코드그룹 SYT_* 만 쓴다 */
public class SystemScreensTest extends AbstractHubsWebTest {

	/** 저장 처리기에 "이름=값" 들을 보내고 saveResult 를 돌려준다 */
	private String save(String url, String... params) throws Exception {
		// Each param is split at its first '=', so a value may itself contain '=', and
		// 'vUSER_PWD=' is sent as an empty value. A param without '=' makes substring throw.
		MockHttpServletRequestBuilder request = post(url);
		for (String param : params) {
			request.param(param.substring(0, param.indexOf('=')), param.substring(param.indexOf('=') + 1));
		}
		// The regex keeps only the word characters of saveResult, such as OK or FAIL. If the body
		// has no saveResult, replaceAll changes nothing and the whole body is returned.
		return mockMvc.perform(request).andReturn().getResponse().getContentAsString().replaceAll(".*\"saveResult\":\"(\\w+)\".*", "$1");
	}

	private List<?> list(String url) throws Exception {
		return (List<?>) mockMvc.perform(get(url)).andReturn().getModelAndView().getModel().get("resultList");
	}

	/**
	 * Posts the login form and returns the result entry of the model, which is OK or NODATA in the
	 * cases below.
	 */
	private String login(String id, String password) throws Exception {
		return (String) mockMvc.perform(post("/loginCheck.do").param("pUSER_ID", id).param("pUSER_PWD", password)).andReturn()
				.getModelAndView().getModel().get("result");
	}

	@Test
	public void usersAddChangeRemoveWithPasswordThatSignsIn() throws Exception {
		mockMvc.perform(get("/sys/SY010M.do")).andExpect(view().name("sys/SY010M"));
		// Starts with no sy_ users and then adds one directly, so the name search below expects
		// two matches.
		jdbc.update("DELETE FROM HUBS_USER WHERE USER_ID LIKE 'sy\\_%' ESCAPE '\\'");
		jdbc.update("INSERT INTO HUBS_USER (USER_ID, USER_PWD, USER_NM) VALUES ('sy_one', '1', 'SY010사용자')");
		assertEquals("OK", save("/sys/SY012S.do", "sMODE=I", "vUSER_ID=sy_u", "vUSER_PWD=pw1!", "vUSER_NM=SY010사용자", "vUSER_DEPT_NM=", "vUSER_GROUP=USER"));
		// The stored password must still sign in when the same plain value is sent.
		assertEquals("OK", login("sy_u", "pw1!"));
		// Both users share the name prefix SY010, which the pUSER_NM filter matches.
		List<LoginModel> users = (List<LoginModel>) list("/sys/SY011L.do?pUSER_NM=SY010&page=1");
		// 목록에는 비밀번호를 보내지 않는다
		assertEquals(2, users.size());
		assertEquals("", users.get(0).getUSER_PWD());
		assertEquals("", users.get(1).getUSER_PWD());

		// An update replaces the password: after it the old password gets NODATA and the new one
		// gets OK.
		assertEquals("OK", save("/sys/SY012S.do", "sMODE=U", "vUSER_ID=sy_u", "vUSER_PWD=pw2", "vUSER_NM=SY010사용자", "vUSER_DEPT_NM=", "vUSER_GROUP="));
		assertEquals("NODATA", login("sy_u", "pw1!"));
		assertEquals("OK", login("sy_u", "pw2"));
		// A delete needs only the id, and afterwards the user cannot sign in.
		assertEquals("OK", save("/sys/SY012S.do", "sMODE=D", "vUSER_ID=sy_u", "vUSER_PWD="));
		assertEquals("NODATA", login("sy_u", "pw2"));
		// Updating or deleting a user that no longer exists reports FAIL rather than OK.
		assertEquals("FAIL", save("/sys/SY012S.do", "sMODE=U", "vUSER_ID=sy_u", "vUSER_PWD=pw3"));
		assertEquals("FAIL", save("/sys/SY012S.do", "sMODE=D", "vUSER_ID=sy_u", "vUSER_PWD="));
		// 빈 암호는 Oracle 처럼 NULL 로 저장되어 빈 암호로는 로그인하지 못한다
		assertEquals("OK", save("/sys/SY012S.do", "sMODE=I", "vUSER_ID=sy_u", "vUSER_PWD=", "vUSER_NM=SY010사용자", "vUSER_DEPT_NM=", "vUSER_GROUP="));
		assertEquals("NODATA", login("sy_u", ""));
		// The user added again brings the count back to two.
		assertEquals(2, list("/sys/SY011L.do?pUSER_NM=SY010&page=1").size());
	}

	@Test
	public void schedulesAddChangeRemove() throws Exception {
		mockMvc.perform(get("/sys/SY020M.do")).andExpect(view().name("sys/SY020M"));
		jdbc.update("DELETE FROM HUBS_SCHEDULE WHERE USER_CO = 'SYT'");
		// A schedule is keyed by USER_CO and JOB_GB; the update below keeps that key and changes
		// the schedule, the flag, the content and the date.
		assertEquals("OK", save("/sys/SY022S.do", "sMODE=I", "USER_CO=SYT", "JOB_GB=B1", "JOB_SCHEDULE=0 1 * * *", "JOB_YN=Y", "JOB_CONTENT=일배치", "REG_DT=20010707"));
		assertEquals("OK", save("/sys/SY022S.do", "sMODE=U", "USER_CO=SYT", "JOB_GB=B1", "JOB_SCHEDULE=0 2 * * *", "JOB_YN=N", "JOB_CONTENT=", "REG_DT=20010708"));
		JobScheduleVO schedule = null;
		// The list may also hold other owners' schedules, so the loop keeps the last SYT row it
		// finds.
		for (JobScheduleVO row : (List<JobScheduleVO>) list("/sys/SY021L.do?page=1")) {
			schedule = row.getUSER_CO().equals("SYT") ? row : schedule;
		}
		assertEquals("0 2 * * *", schedule.getJOB_SCHEDULE());
		assertEquals("N", schedule.getJOB_YN());
		assertEquals("20010708", schedule.getREG_DT());
		// A delete by key alone must leave no SYT rows, which is checked directly in the table.
		assertEquals("OK", save("/sys/SY022S.do", "sMODE=D", "USER_CO=SYT", "JOB_GB=B1"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM HUBS_SCHEDULE WHERE USER_CO = 'SYT'", Integer.class).intValue());
	}

	@Test
	public void codeGroupsAndTheirCodes() throws Exception {
		// The group's codes are removed before the group itself.
		jdbc.update("DELETE FROM HUBS_CODE WHERE CODE_GB = 'SYT_G'");
		jdbc.update("DELETE FROM HUBS_CODE_GROUP WHERE CODE_GB = 'SYT_G'");
		assertEquals("OK", save("/sys/SY042S.do", "sMODE=I", "CODE_GB=SYT_G", "CODE_GB_NAME=테스트그룹", "USE_YN=Y", "CODE_DESC="));
		assertEquals("OK", save("/sys/SY042S.do", "sMODE=U", "CODE_GB=SYT_G", "CODE_GB_NAME=시험그룹", "USE_YN=Y", "CODE_DESC=설명"));
		// Each group row shows its name as b_code_gb_name in its toString, so the updated name
		// must appear.
		assertTrue(list("/sys/SY041L.do?page=1").toString().contains("b_code_gb_name=시험그룹"));
		mockMvc.perform(get("/sys/SY040M.do")).andExpect(view().name("sys/SY040M"));
		// The codeList on SY030M also shows the group under its updated name.
		assertTrue(mockMvc.perform(get("/sys/SY030M.do")).andExpect(view().name("sys/SY030M")).andReturn().getModelAndView()
				.getModel().get("codeList").toString().contains("code=SYT_G,name=시험그룹"));

		assertEquals("OK", save("/sys/SY032S.do", "sMODE=I", "CODE_GB=SYT_G", "CODE=01", "CODE_NAME=하나", "USE_YN=Y", "CODE_DESC="));
		assertEquals("OK", save("/sys/SY032S.do", "sMODE=U", "CODE_GB=SYT_G", "CODE=01", "CODE_NAME=첫째", "USE_YN=N", "CODE_DESC="));
		List<BatchCodeVO> codes = (List<BatchCodeVO>) list("/sys/SY031L.do?pCODE_GB=SYT_G&page=1");
		assertEquals(1, codes.size());
		assertEquals("첫째", codes.get(0).getB_name());
		// Each code row carries its group's name next to its own name.
		assertEquals("시험그룹", codes.get(0).getB_code_gb_name());
		// The code is deleted before its group, and afterwards the code list for the group is
		// empty.
		assertEquals("OK", save("/sys/SY032S.do", "sMODE=D", "CODE_GB=SYT_G", "CODE=01"));
		assertEquals("OK", save("/sys/SY042S.do", "sMODE=D", "CODE_GB=SYT_G"));
		assertEquals(0, list("/sys/SY031L.do?pCODE_GB=SYT_G&page=1").size());
	}

	@Test
	public void loggingSwitches() throws Exception {
		mockMvc.perform(get("/sys/SY050M.do")).andExpect(view().name("sys/SY050M"));
		try {
			// Each row names a handler and the IS_JOB_LOGGING and IS_STEP_LOGGING values its JSON
			// must show after it runs. The calls change shared state, so each expectation depends
			// on the rows before it.
			String[][] answers = { { "SY053L", "false", "true" }, { "SY055L", "false", "false" }, { "SY051L", "false", "false" },
					{ "SY052L", "true", "false" }, { "SY054L", "true", "true" } };
			for (String[] answer : answers) {
				String json = mockMvc.perform(get("/sys/" + answer[0] + ".do")).andReturn().getResponse().getContentAsString();
				assertTrue(answer[0] + json, json.contains("\"IS_JOB_LOGGING\":" + answer[1]) && json.contains("\"IS_STEP_LOGGING\":" + answer[2]));
			}
		} finally {
			// The last two rows of the table show these calls leaving both flags true, and
			// repeating them here restores that state even when an assertion above fails.
			mockMvc.perform(get("/sys/SY052L.do"));
			mockMvc.perform(get("/sys/SY054L.do"));
		}
	}
}
