/*
 * Checks sign-in and the session guard of the main pages. login posts the admin id with a given
 * password and returns the session the request ended with. That is the session the login handler
 * left behind, not the one it started with.
 */
package com.misania.compliance.admin.control;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

public class MainControllerTest extends AbstractHubsWebTest {

	private MockHttpSession login(String password) throws Exception {
		MvcResult result = mockMvc.perform(post("/loginCheck.do").param("pUSER_ID", "admin").param("pUSER_PWD", password))
				.andExpect(view().name("loginCheck")).andReturn();
		// The session is read from the request after the call, so a session replaced during login
		// is the one returned.
		return (MockHttpSession) result.getRequest().getSession();
	}

	@Test
	public void signInPageAndSeededAdminLogin() throws Exception {
		// The root path is forwarded straight to the index JSP instead of being resolved from a
		// view name.
		mockMvc.perform(get("/")).andExpect(forwardedUrl("/WEB-INF/jsp/index.jsp"));
		mockMvc.perform(get("/index.do")).andExpect(view().name("login"));

		// The admin account with password admin is expected to exist in the seeded database.
		mockMvc.perform(post("/loginCheck.do").param("pUSER_ID", "admin").param("pUSER_PWD", "admin"))
				.andExpect(model().attribute("result", "OK"));
		assertNotNull(login("admin").getAttribute("loginModel"));

		// 로그인 전 세션은 버리고 새 세션에 로그인 정보를 담는다
		MockHttpSession before = new MockHttpSession();
		MockHttpSession after = (MockHttpSession) mockMvc.perform(post("/loginCheck.do").session(before).param("pUSER_ID", "admin")
				.param("pUSER_PWD", "admin")).andReturn().getRequest().getSession();
		// The pre-login session is expected to be invalidated, and the login data to sit only in
		// the new session.
		assertTrue(before.isInvalid());
		assertNotNull(after.getAttribute("loginModel"));
	}

	@Test
	public void wrongOrEmptyPasswordAnswersNodata() throws Exception {
		// A wrong password and an empty one both answer NODATA.
		mockMvc.perform(post("/loginCheck.do").param("pUSER_ID", "admin").param("pUSER_PWD", "admin1"))
				.andExpect(model().attribute("result", "NODATA"));
		mockMvc.perform(post("/loginCheck.do").param("pUSER_ID", "admin").param("pUSER_PWD", ""))
				.andExpect(model().attribute("result", "NODATA"));
		// A failed login stores no login data in the session.
		assertNull(login("").getAttribute("loginModel"));
	}

	@Test
	public void mainPagesNeedTheSession() throws Exception {
		MockHttpSession session = login("admin");
		// With a session, each section path renders main with sys_id naming that section's content
		// page; reqPage takes the page from pageUrl instead.
		mockMvc.perform(get("/admin").session(session)).andExpect(view().name("main"))
				.andExpect(model().attribute("sys_id", "admin/AD070M"));
		mockMvc.perform(get("/etl").session(session)).andExpect(model().attribute("sys_id", "etl/ET010M"));
		mockMvc.perform(get("/sys").session(session)).andExpect(model().attribute("sys_id", "sys/SY010M"));
		mockMvc.perform(get("/reqPage").param("pageUrl", "admin/AD010M").session(session))
				.andExpect(view().name("main")).andExpect(model().attribute("sys_id", "admin/AD010M"));
		// The .do forms render a view named after the section itself.
		mockMvc.perform(get("/admin.do").session(session)).andExpect(view().name("admin"));
		mockMvc.perform(get("/etl.do").session(session)).andExpect(view().name("etl"));
		mockMvc.perform(get("/sys.do").session(session)).andExpect(view().name("sys"));

		// Without a session, every one of these paths is expected to fall back to the login view.
		for (String url : new String[] { "/admin", "/etl", "/sys", "/reqPage?pageUrl=admin/AD010M", "/admin.do", "/etl.do", "/sys.do" }) {
			mockMvc.perform(get(url)).andExpect(view().name("login"));
		}
	}

	@Test
	public void etlTestPageShowsHello() throws Exception {
		// Unlike /etl, this path answers without a session.
		mockMvc.perform(get("/etl/test").param("name", "x")).andExpect(view().name("hello"));
	}
}
