/*
 * Checks that a select run with its own timeout puts the session's default statement timeout back
 * when the statement fails, and checks two DateUtil conversions.
 */
package com.misania.compliance.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.common.util.DateUtil;

import org.junit.Test;

/**
 * 공통 부분 : 타임아웃 조회(ComplianceSqlSessionDaoSupport), 날짜 도구(DateUtil).
 */
public class CommonPartTest extends AbstractHubsWebTest {

	@Test
	public void timeoutSelectPutsTheDefaultTimeoutBackAfterAFailure() {
		// The default is read before the call so the catch block can compare against it; an
		// unknown statement id makes the call throw.
		ComplianceSqlSessionDaoSupport mapper = (ComplianceSqlSessionDaoSupport) wac.getBean("adminMapper");
		Integer before = mapper.getSqlSession().getConfiguration().getDefaultStatementTimeout();
		try {
			mapper.selectOneWithTimeout("없는구문", null, 5);
			fail();
		} catch (RuntimeException e) {
			assertEquals(before, mapper.getSqlSession().getConfiguration().getDefaultStatementTimeout());
		}
	}

	@Test
	public void timeFormatAndNextYear() throws Exception {
		assertEquals("23:59:01", DateUtil.toTimeString("235901"));
		// Adding one year to a date in 2024 gives the year 2025 as a string.
		assertEquals("2025", DateUtil.getNextYear(1, "20240615"));
	}
}
