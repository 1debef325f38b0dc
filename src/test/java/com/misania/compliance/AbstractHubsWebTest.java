package com.misania.compliance;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * 웹 애플리케이션과 같은 배선(root context + DispatcherServlet context)으로 요청을 보낸다.
 * root context 가 HSQLDB 서버와 ActiveMQ 브로커를 기동하고, 모든 테스트가 한 컨텍스트를 함께 쓴다.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
	@ContextConfiguration("classpath:META-INF/spring/root-context.xml"),
	@ContextConfiguration("file:src/main/webapp/WEB-INF/spring/servlet-context.xml")
})
public abstract class AbstractHubsWebTest {

	@Autowired
	protected WebApplicationContext wac;

	@Autowired
	protected DataSource dataSource;

	protected MockMvc mockMvc;

	protected JdbcTemplate jdbc;

	@Before
	public void setUpWeb() {
		mockMvc = MockMvcBuilders.webAppContextSetup(wac).build();
		jdbc = new JdbcTemplate(dataSource);
	}
}
