/*
 * Checks the scheduler status screens while the batch monitor runs inside the test JVM. The
 * monitor is started on its own thread, and the status is polled until it reports running. Then
 * the monitor is stopped through its JMX bean, and the not-running message is checked.
 */
package com.misania.compliance.admin.control.ad;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;

import hubs.monitor.HubsMonitorServer;

import javax.management.ObjectName;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.Test;

public class AD050Test extends AbstractHubsWebTest {

	private String monitorStatus() throws Exception {
		return mockMvc.perform(get("/admin/AD052L.do")).andReturn().getResponse().getContentAsString();
	}

	@Test
	public void schedulerStatusWhileRunningAndAfterStop() throws Exception {
		mockMvc.perform(get("/admin/AD050M.do")).andExpect(view().name("admin/AD050M"));
		// Before the monitor starts, the status screen reports resultCode 1.
		mockMvc.perform(get("/admin/AD052L.do")).andExpect(content().string(containsString("\"resultCode\":\"1\"")));

		Thread scheduler = new Thread(new Runnable() {
			public void run() {
				try {
					// main keeps running while the monitor is up, so it gets its own thread; an
					// exception is only printed and shows up as failed status checks afterwards.
					HubsMonitorServer.main(new String[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		scheduler.start();
		// Polls up to 100 times at 100 ms, about ten seconds, for resultCode 0.
		for (int i = 0; i < 100 && !monitorStatus().contains("\"resultCode\":\"0\""); i++) {
			Thread.sleep(100);
		}
		// While running, the job status screen reports STATUS RUNNING.
		mockMvc.perform(get("/admin/AD051L.do")).andExpect(content().string(containsString("\"STATUS\":\"RUNNING\"")));
		mockMvc.perform(get("/admin/AD052L.do")).andExpect(content().string(containsString("\"resultCode\":\"0\"")));

		// The JMX port comes from the hubs.jmx.port system property, or 9010 when it is unset;
		// after setStopMessage the monitor's main is expected to return.
		JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + System.getProperty("hubs.jmx.port", "9010") + "/jmxrmi"))
				.getMBeanServerConnection().invoke(new ObjectName("hubs.batch:type=HubsMonitor"), "setStopMessage",
						new Object[] { "test" }, new String[] { String.class.getName() });
		// Waits at most ten seconds for main to return before checking the status again.
		scheduler.join(10000);
		mockMvc.perform(get("/admin/AD052L.do")).andExpect(content().string(containsString("작업배치가 실행중이 아닙니다.")));
	}
}
