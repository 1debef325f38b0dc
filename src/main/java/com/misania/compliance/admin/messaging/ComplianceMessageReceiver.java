/*
 * Pulls one message from the JmsTemplate's default destination and returns its converted body cast
 * to String, using the template that JmsGatewaySupport must be given.
 */
package com.misania.compliance.admin.messaging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.core.support.JmsGatewaySupport;

public class ComplianceMessageReceiver extends JmsGatewaySupport implements ComplianceModelReceiver {
	
	private static final Logger log = LoggerFactory.getLogger(ComplianceMessageReceiver.class);
	
	public String receive() {
		log.debug("ComplianceMessageReceiver.receive START ################");
		String result = (String) getJmsTemplate().receiveAndConvert();
		return result;
	}
}
