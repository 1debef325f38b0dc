package com.misania.compliance;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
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

	/** 비동기로 기록되는 작업/스텝 로그 행이 count 건이 될 때까지 잠시(10초까지) 기다린다 */
	protected List<Map<String, Object>> logRows(int count, String sql, Object... args) throws InterruptedException {
		List<Map<String, Object>> rows = jdbc.queryForList(sql, args);
		for (int i = 0; i < 100 && rows.size() < count; i++) {
			Thread.sleep(100);
			rows = jdbc.queryForList(sql, args);
		}
		return rows;
	}

	/**
	 * 규제 SQL 하나를 실행 중인 MyBatis 설정에 더한다. 규제 폴더(/opt/hubs/hubs-sql/hubsSqlXml/sqlxml)의
	 * 파일과 같은 형식 : 구문 하나, ComplianceParam 을 받아 ComplianceModel 행을 돌려준다.
	 */
	protected void addRule(String statementId, String select) {
		Configuration configuration = wac.getBean(SqlSessionFactory.class).getConfiguration();
		if (configuration.hasStatement(statementId)) {
			return;
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\" \"http://mybatis.org/dtd/mybatis-3-mapper.dtd\">"
				+ "<mapper namespace=\"rule." + statementId + "\"><select id=\"" + statementId
				+ "\" parameterType=\"ComplianceParam\" resultType=\"ComplianceModel\">" + select + "</select></mapper>";
		new XMLMapperBuilder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), configuration,
				"test-rule:" + statementId, configuration.getSqlFragments()).parse();
	}
}
