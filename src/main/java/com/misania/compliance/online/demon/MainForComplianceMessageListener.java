/*
 * Starts the JBoss listener Spring context, looks up the complianceMessageListener bean, then
 * holds the main thread for thirty seconds before closing the context.
 */
package com.misania.compliance.online.demon;

import com.misania.compliance.online.messaging.ComplianceMessageListener;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MainForComplianceMessageListener {
	public static void main(String[] args) throws Exception {
		String[] paths = new String[] {"META-INF/spring/online/online_listener_JBOSS.xml"};
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(paths);
        try{
        	ComplianceMessageListener complianceMessageListener = (ComplianceMessageListener)context.getBean("complianceMessageListener");
            // Thirty seconds is the only window the context stays open, and closing it afterwards
            // stops whatever listening the configured beans do.
            Thread.sleep(30000);
        }catch(Exception e){
        	e.printStackTrace();
        }
        context.close();
	}
}
