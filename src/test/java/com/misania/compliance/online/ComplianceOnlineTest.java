/*
 * Tests the online compliance path. A request XML sent through ComplianceMessageSender reaches the
 * request queue, and a listener in the context runs the rules stored for the user company, writes
 * violation, job and step rows, and replies with a result code. Rules are SQL statements added in
 * the @Before method. Log rows are written asynchronously, so reads go through a polling helper.
 * Other tests cover the logging switches, the blocking receiver, the web form screens, event
 * publishing, closing of the reply producer and the job log mappers.
 */
package com.misania.compliance.online;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.admin.messaging.ComplianceMessageReceiver;
import com.misania.compliance.admin.messaging.ComplianceMessageSender;
import com.misania.compliance.admin.messaging.ComplianceParamCreationEvent;
import com.misania.compliance.online.demon.MainForComplianceJmsSender;
import com.misania.compliance.online.mapper.framework.FrameworkOnlineMapper;
import com.misania.compliance.online.mapper.framework.FrameworkOnlineMapperImpl;
import com.misania.compliance.online.model.Compliance;
import com.misania.compliance.online.model.ComplianceParam;
import com.misania.compliance.online.model.ComplianceResultJob;
import com.misania.compliance.online.model.ComplianceResultStep;
import com.misania.compliance.online.process.ComplianceLoggingManager;
import com.misania.compliance.online.process.ComplianceTaskStep;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.region.Destination;
import org.apache.activemq.broker.region.Subscription;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.StaticApplicationContext;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 온라인 점검 : complianceMessageSender 로 요청 큐에 보내면 컨텍스트의 리스너가 점검하고 응답한다.
 */
public class ComplianceOnlineTest extends AbstractHubsWebTest {

	@Autowired
	private ComplianceMessageSender complianceMessageSender;

	/**
	 * OLTV_0 returns two rows, for stocks S1 and S2, that echo the request date, company, order
	 * number and rule code back. OLTN_0 returns no rows because of WHERE 1 = 0.
	 */
	@Before
	public void rules() {
		// 위반 2건 (종목 S1, S2) : 일자는 요청 DATE(YYYYMMDD)
		addRule("OLTV_0", "SELECT TO_CHAR(TO_DATE(#{I_Date}, 'YYYYMMDD'), 'YYYY-MM-DD HH24:MI:SS') AS 일자, #{I_USERCO} AS 사용기관코드,"
				+ " #{I_GSOMSNO} AS 가주문번호, #{I_COMPL_CODE} AS 규제코드, 'W1' AS 위탁사코드, 'F1' AS 펀드코드, C AS 종목코드,"
				+ " TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS') AS 컴플승인시간, TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS') AS 작업시간"
				+ " FROM (VALUES ('S1'), ('S2')) T(C)");
		addRule("OLTN_0", "SELECT #{I_Date} AS 일자 FROM DUAL WHERE 1 = 0");
	}

	/**
	 * Registers rule complCode for userCo with JASANGN 01 and CHKSTEP 1, the values every request
	 * below carries. The step later runs SQL named pgmNm followed by _0, as OLTV leads to OLTV_0.
	 */
	private void compliance(String userCo, String complCode, String pgmNm) {
		jdbc.update("INSERT INTO HUBS_COMPLIANCE (USER_CO, COMPL_CODE, JASANGN, CHKSTEP, COMPL_PGM_NM) VALUES (?, ?, '01', '1', ?)",
				userCo, complCode, pgmNm);
	}

	private String send(String docKey, String userCo, String docGubun) {
		return complianceMessageSender.sendMessage(request(docKey, userCo, docGubun));
	}

	/**
	 * DATE is fixed at 20240601. docKey fills both GSOMSNO and DOC_KEY, and the job row is later
	 * found by it as JOB_NAME.
	 */
	private static String request(String docKey, String userCo, String docGubun) {
		return "<Compliance><DATE>20240601</DATE><USERCO>" + userCo + "</USERCO><JASANGN>01</JASANGN><CHKSTEP>1</CHKSTEP>"
				+ "<USER>u1</USER><GSOMSNO>" + docKey + "</GSOMSNO><PRODUCER>p</PRODUCER><IP_ADDRESS>1.1.1.1</IP_ADDRESS>"
				+ "<DOC_KEY>" + docKey + "</DOC_KEY><DOC_GUBUN>" + docGubun + "</DOC_GUBUN></Compliance>";
	}

	/** 비동기로 기록되는 작업/스텝 행을 잠시 기다린다 */
	private List<Map<String, Object>> poll(int count, String sql, Object arg) throws InterruptedException {
		// Fails unless exactly count rows come back.
		List<Map<String, Object>> rows = logRows(count, sql, arg);
		assertEquals(count, rows.size());
		return rows;
	}

	private Map<String, Object> jobRow(String docKey) throws InterruptedException {
		return poll(1, "SELECT * FROM FO9_JOB_EXECUTION WHERE JOB_NAME = ?", docKey).get(0);
	}

	private List<Map<String, Object>> stepRows(Map<String, Object> job, int count) throws InterruptedException {
		// Step rows are matched to their job by JOB_ID and limited to online rows, with ONLINE_GB
		// O1.
		return poll(count, "SELECT * FROM FO9_STEP_EXECUTION WHERE ONLINE_GB = 'O1' AND JOB_ID = ?", job.get("JOB_ID"));
	}

	@Test
	public void violationsWithGraceAndJobStepLog() throws Exception {
		compliance("OLT1", "R1", "OLTV");
		// This grace row for W1, F1, R1 and S1 matches only the first of the two violating stocks.
		jdbc.update("INSERT INTO 주문_사전컴플유예 VALUES ('W1', 'F1', 'R1', 'S1', 'G1', '20240101', '20241231')");

		assertThat(send("OLT-1", "OLT1", ""), containsString("<RES_CODE>000000</RES_CODE><RES_MSG>[F00007]  정상</RES_MSG>"));

		List<Map<String, Object>> rows = jdbc.queryForList("SELECT 종목코드, 유예구분, 유예시작일, 유예종료일, 규제코드 FROM 주문_사전컴플규제위반"
				+ " WHERE 가주문번호 = 'OLT-1' ORDER BY 종목코드");
		assertEquals(2, rows.size());
		assertEquals("[S1, G1, 20240101, 20241231, R1]", rows.get(0).values().toString());
		// S1 takes grace code G1 and its period; S2 has no grace entry and is stored with a
		// single-space code and null dates.
		assertEquals("[S2,  , null, null, R1]", rows.get(1).values().toString());

		Map<String, Object> job = jobRow("OLT-1");
		// Every job column except RES_MSG must be filled in.
		for (Map.Entry<String, Object> field : job.entrySet()) {
			if (!field.getKey().equals("RES_MSG")) {
				assertNotNull(field.getKey(), field.getValue());
			}
		}
		assertEquals("SUCCESS 1 1 O1", job.get("STATUS") + " " + job.get("STEP_CNT") + " " + job.get("READ_CNT") + " " + job.get("ONLINE_GB"));
		Map<String, Object> step = stepRows(job, 1).get(0);
		// The step reads and writes two rows, one for each violating stock.
		assertEquals("R1 OLTV_0 SUCCESS 2 2", step.get("STEP_NAME") + " " + step.get("PROG_NAME") + " " + step.get("STATUS") + " "
				+ step.get("READ_CNT") + " " + step.get("WRITE_CNT"));
	}

	@Test
	public void lineTestAndNoComplianceRunNoStep() throws Exception {
		compliance("OLT2", "R2", "OLTV");
		// A LINETEST request gets its own reply message and writes no violation rows.
		assertThat(send("OLT-2A", "OLT2", "LINETEST"), containsString("<RES_MSG>정상응답(LINETEST)</RES_MSG>"));
		// Company OLT2X has no rule rows, so the reply is a success code with the NO Compliance
		// List message.
		assertThat(send("OLT-2B", "OLT2X", ""), containsString("<RES_CODE>000000</RES_CODE><RES_MSG>정상응답[NO Compliance List]</RES_MSG>"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM 주문_사전컴플규제위반 WHERE 가주문번호 = 'OLT-2A'", Integer.class).intValue());
	}

	@Test
	public void missingTagsAnswer800006AndLeaveTheJobCountRight() throws Exception {
		// With DATE and USER removed, the reply code is 800006 and the message lists the missing
		// tags, separated by |.
		String reply = complianceMessageSender.sendMessage(request("OLT-3", "OLT3", "").replace("<DATE>20240601</DATE>", "")
				.replace("<USER>u1</USER>", ""));
		assertThat(reply, containsString("<RES_CODE>800006</RES_CODE><RES_MSG>[F00001]DATE|USER| Parameter Required</RES_MSG>"));
		// The job row of the next request must show CUR_USER_CNT 1, so the rejected request is no
		// longer counted.
		send("OLT-3B", "OLT3", "LINETEST");
		assertEquals("1", String.valueOf(jobRow("OLT-3B").get("CUR_USER_CNT")));
	}

	@Test
	public void missingRuleCountsAsNotFound() throws Exception {
		// No SQL is registered for program OLTMISSING, yet the reply is still normal; the job
		// counts one QUERY_NONE and the step status is NOTFOUND.
		compliance("OLT4", "R4", "OLTMISSING");
		assertThat(send("OLT-4", "OLT4", ""), containsString("<RES_MSG>[F00007]  정상</RES_MSG>"));
		Map<String, Object> job = jobRow("OLT-4");
		assertEquals("1", String.valueOf(job.get("QUERY_NONE_CNT")));
		assertEquals("NOTFOUND", stepRows(job, 1).get(0).get("STATUS"));
	}

	@Test
	public void loggingSwitchedOffStillReplies() throws Exception {
		compliance("OLT5", "R5", "OLTV");
		// The switches are static and shared by the whole context, so the finally block turns both
		// back on for the other tests.
		ComplianceLoggingManager.setIS_JOB_LOGGING(false);
		ComplianceLoggingManager.setIS_STEP_LOGGING(false);
		try {
			assertThat(send("OLT-5A", "OLT5", ""), containsString("<RES_MSG>[F00007]  정상</RES_MSG>"));
		} finally {
			ComplianceLoggingManager.setIS_JOB_LOGGING(true);
			ComplianceLoggingManager.setIS_STEP_LOGGING(true);
		}
		// 기록이 켜진 다음 요청의 작업 행이 보일 때면 앞 요청의 기록도 끝났을 것이다
		send("OLT-5B", "OLT5", "LINETEST");
		jobRow("OLT-5B");
		// With logging off, OLT-5A leaves no job row and no step row under JOB_ID 0.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM FO9_JOB_EXECUTION WHERE JOB_NAME = 'OLT-5A'", Integer.class).intValue());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM FO9_STEP_EXECUTION WHERE JOB_ID = 0", Integer.class).intValue());
	}

	@Test
	public void senderMainBodyAnswered800006AndReceiverTakesWaitingMessage() throws Exception {
		// The sample body from MainForComplianceJmsSender gets reply code 800006 with message
		// F00009.
		assertThat(complianceMessageSender.sendMessage(MainForComplianceJmsSender.testXML()),
				containsString("<RES_CODE>800006</RES_CODE><RES_MSG>[F00009]"));

		// receive blocks until a message arrives, so it runs on its own thread and its result is
		// collected through the Future.
		final ComplianceMessageReceiver receiver = wac.getBean(ComplianceMessageReceiver.class);
		Future<String> received = Executors.newSingleThreadExecutor().submit(new Callable<String>() {
			public String call() {
				return receiver.receive();
			}
		});
		// 받는 쪽(독점 소비자)이 붙을 때까지 기다렸다가 보낸다 : 리스너보다 먼저 가져가야 한다
		Destination queue = wac.getBean(BrokerService.class).getDestination(new ActiveMQQueue("COMM.EAI.COMPL.SERVICE.RR"));
		// Polls at most 100 times, 50 ms apart, about five seconds in all, and then sends whether
		// or not the receiver has attached.
		for (int i = 0; i < 100 && !exclusiveConsumer(queue); i++) {
			Thread.sleep(50);
		}
		// The body OLT-6 is not a compliance request; the test only checks that the receiver
		// returns it unchanged.
		wac.getBean(JmsTemplate.class).convertAndSend(new ActiveMQQueue("COMM.EAI.COMPL.SERVICE.RR"), "OLT-6");
		assertEquals("OLT-6", received.get());
	}

	/**
	 * Returns true if any consumer on the queue was opened as exclusive, which is taken as the
	 * sign that the receiver has attached.
	 */
	private static boolean exclusiveConsumer(Destination queue) {
		for (Subscription consumer : queue.getConsumers()) {
			if (consumer.getConsumerInfo().isExclusive()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void onlineScreensSendTheFormAndShowTheReply() throws Exception {
		mockMvc.perform(get("/online/OL010M.do")).andExpect(view().name("online/OL010M"));
		mockMvc.perform(get("/online/OL020M.do")).andExpect(view().name("online/OL020M"));
		mockMvc.perform(post("/online/OL011L.do").param("I_DATE", "2024-06-01").param("I_USERCO", "OLT7").param("I_JASANGN", "01")
				.param("I_CHKSTEP", "1").param("I_USER", "u1").param("I_GSOMSNO", "G7").param("I_Producer", "p")
				.param("I_DOC_GUBUN", "LINETEST").param("I_COMPL_CODE", "").param("I_CONTRACT_GB", ""))
				.andExpect(content().string(containsString("\"sendMessage\":\"<?xml")))
				.andExpect(content().string(containsString("<DATE>20240601</DATE>")))
				.andExpect(content().string(containsString("\"replyMessage\":\"<?xml")))
				.andExpect(content().string(containsString("<RES_CODE>000000</RES_CODE>")));
	}

	@Test
	public void publishedParamEventIsSent() throws Exception {
		wac.publishEvent(new ComplianceParamCreationEvent(this, request("OLT-8", "OLT8", "LINETEST")));
		assertEquals("O1", jobRow("OLT-8").get("ONLINE_GB"));
	}

	@Test
	public void moreChecksAfterFewerStillRun() {
		compliance("OLT9A", "R9", "OLTN");
		for (String code : new String[] { "R91", "R92", "R93" }) {
			compliance("OLT9B", code, "OLTN");
		}
		assertThat(send("OLT-9A", "OLT9A", ""), containsString("<RES_MSG>[F00007]  정상</RES_MSG>"));
		assertThat(send("OLT-9B", "OLT9B", ""), containsString("<RES_MSG>[F00007]  정상</RES_MSG>"));
		assertThat(send("OLT-9C", "OLT9A", ""), containsString("<RES_MSG>[F00007]  정상</RES_MSG>"));
		// 스텝이 적은 요청이 함께 쓰는 풀을 줄이지 않는다 (동시에 도는 큰 요청의 스텝이 밀리지 않게)
		assertTrue(wac.getBean("threadPoolTaskExecutor", ThreadPoolTaskExecutor.class).getCorePoolSize() >= 3);
	}

	@Test
	public void replyProducerIsClosedAndStepFailureWithoutCauseIsAResult() throws Exception {
		// Sends directly through JmsTemplate with a reply-to queue, so the listener's reply
		// arrives on OLT.REPLY.
		final ActiveMQQueue replyTo = new ActiveMQQueue("OLT.REPLY");
		JmsTemplate jms = wac.getBean(JmsTemplate.class);
		jms.send(new ActiveMQQueue("COMM.EAI.COMPL.SERVICE.RR"), new MessageCreator() {
			public Message createMessage(Session session) throws JMSException {
				Message message = session.createTextMessage(request("OLT-10", "OLT10", "LINETEST"));
				message.setJMSReplyTo(replyTo);
				return message;
			}
		});
		assertNotNull(jms.receive(replyTo));
		Destination queue = wac.getBean(BrokerService.class).getDestination(replyTo);
		// The broker lowers its producer count asynchronously, so this waits up to about five
		// seconds before requiring zero producers on the reply queue.
		for (int i = 0; i < 100 && queue.getDestinationStatistics().getProducers().getCount() > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, queue.getDestinationStatistics().getProducers().getCount());

		// 원인 예외가 없는 실패(매퍼를 찾지 못함)도 FAIL 결과로 돌아온다
		StaticApplicationContext empty = new StaticApplicationContext();
		empty.refresh();
		Compliance rule = new Compliance();
		rule.setComplCode("R10");
		rule.setComplPgmNm("OLTV");
		ComplianceResultStep step = new ComplianceTaskStep(empty, new ComplianceParam(), rule, "O1", 1L).call();
		assertEquals("FAIL", step.getStatus());
		assertThat(step.getError_message(), containsString("complianceMapper"));
	}

	@Test
	public void jobRowGetsTheNextIdAndIsUpdatedByBothMappers() throws Exception {
		// Builds the JDBC mapper by hand on the test data source, so that it and the context's
		// frameworkOnlineMapper bean can both update the same row.
		FrameworkOnlineMapperImpl jdbcMapper = new FrameworkOnlineMapperImpl();
		jdbcMapper.setDataSource(dataSource);
		ComplianceResultJob job = new ComplianceResultJob();
		// Online flag 77 keeps this row apart from the O1 rows of other tests, and all six times
		// are set so that none is left null.
		job.setOnline_gb("77");
		job.setJob_name("OLT-11");
		long now = System.currentTimeMillis();
		job.setReq_tm(now);
		job.setRes_tm(now);
		job.setStart_tm(now);
		job.setEnd_tm(now);
		job.setQstart_tm(now);
		job.setQend_tm(now);
		// The insert must assign one more than the current highest JOB_ID for flag 77, or 1 when
		// there is none.
		long next = jdbc.queryForObject("SELECT NVL(MAX(JOB_ID), 0) + 1 FROM FO9_JOB_EXECUTION WHERE ONLINE_GB = '77'", Long.class);
		assertEquals(next, jdbcMapper.insertJobExecution_first(job).getJob_id());
		job.setStatus("SUCCESS");
		// Each update must change exactly one row. The second one, through the context mapper,
		// overwrites the first, so the stored status ends as FAIL.
		assertEquals(1, jdbcMapper.updateJobExection(job));
		job.setStatus("FAIL");
		assertEquals(1, wac.getBean("frameworkOnlineMapper", FrameworkOnlineMapper.class).updateJobExection(job));
		assertEquals("FAIL", jdbc.queryForObject("SELECT STATUS FROM FO9_JOB_EXECUTION WHERE ONLINE_GB = '77' AND JOB_ID = ?", String.class, next));
	}
}
