/*
 * STAND-IN for the batch scheduler, a separate program that is not part of this repository.
 * It serves HubsMonitorMBeanService over JMX on localhost (jmx.serviceUrl / jmx.monitorObjectName in
 * META-INF/spring/hubs.properties, port -Dhubs.jmx.port) and reports real figures of its own process.
 * setStopMessage(reason) keeps the reason and stops the server. It runs no batch.
 *   mvn -q compile exec:java -Dexec.mainClass=hubs.monitor.HubsMonitorServer
 */
package hubs.monitor;

import com.misania.compliance.admin.service.HubsMonitorMBeanService;

import java.lang.management.ManagementFactory;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

public class HubsMonitorServer implements HubsMonitorMBeanService {

	private final CountDownLatch stopped = new CountDownLatch(1);
	private volatile String stopMessage = "";

	@Override
	public Map getServerStatus() {
		Map<String, Object> status = new HashMap<String, Object>();
		Runtime runtime = Runtime.getRuntime();
		status.put("STATUS", stopped.getCount() > 0 ? "RUNNING" : "STOPPED");
		status.put("START_TIME", new java.util.Date(ManagementFactory.getRuntimeMXBean().getStartTime()).toString());
		status.put("UP_TIME_SEC", ManagementFactory.getRuntimeMXBean().getUptime() / 1000);
		status.put("TOT_MEM_MB", runtime.totalMemory() / (1024 * 1024));
		status.put("FREE_MEM_MB", runtime.freeMemory() / (1024 * 1024));
		status.put("MAX_MEM_MB", runtime.maxMemory() / (1024 * 1024));
		status.put("THREAD_CNT", ManagementFactory.getThreadMXBean().getThreadCount());
		status.put("STOP_MESSAGE", stopMessage);
		return status;
	}

	@Override
	public Map setStopMessage(String reason) {
		stopMessage = reason;
		System.out.println("STOP REQUESTED [" + reason + "]");
		stopped.countDown();
		return getServerStatus();
	}

	public static void main(String[] args) throws Exception {
		Properties props = new Properties();
		props.load(HubsMonitorServer.class.getResourceAsStream("/META-INF/spring/hubs.properties"));
		String port = System.getProperty("hubs.jmx.port", props.getProperty("hubs.jmx.port"));
		String url = props.getProperty("jmx.serviceUrl").replace("${hubs.jmx.port}", port);

		HubsMonitorServer server = new HubsMonitorServer();
		MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();
		ObjectName name = new ObjectName(props.getProperty("jmx.monitorObjectName"));
		mbeanServer.registerMBean(new StandardMBean(server, HubsMonitorMBeanService.class), name);
		Registry registry = LocateRegistry.createRegistry(Integer.parseInt(port));
		JMXConnectorServer connector = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL(url), null, mbeanServer);
		connector.start();
		System.out.println("HubsMonitorMBeanService serving at " + url + " as " + name);

		server.stopped.await();
		connector.stop();
		UnicastRemoteObject.unexportObject(registry, true);
		mbeanServer.unregisterMBean(name);
		System.out.println("STOPPED [" + server.stopMessage + "]");
	}
}
