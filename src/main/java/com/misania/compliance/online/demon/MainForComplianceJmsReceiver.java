/*
 * Starts a Spring context from the JBoss listener XML on the classpath, takes the
 * complianceMessageReceiver bean, calls receive once and prints the returned string to standard
 * output.
 */
package com.misania.compliance.online.demon;

import com.misania.compliance.admin.messaging.ComplianceMessageReceiver;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MainForComplianceJmsReceiver {
	public static void main(String[] args){
		String[] paths = new String[] {"META-INF/spring/online/online_listener_JBOSS.xml"};
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(paths);
        // Any exception from the lookup or the receive call is printed and swallowed, so the
        // context below is still closed.
        try{
        	ComplianceMessageReceiver complianceMessageReceiver = (ComplianceMessageReceiver)context.getBean("complianceMessageReceiver");
        	String receiveResult = complianceMessageReceiver.receive();
            System.out.println("MainForComplianceJmsReceiver===receiveResult====="+receiveResult);
        }catch(Exception e){
        	e.printStackTrace();
        }
        context.close();
	}
}
