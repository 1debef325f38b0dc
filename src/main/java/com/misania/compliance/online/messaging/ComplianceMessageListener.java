/*
 * Receives each JMS request message with its session and hands it to a ComplianceMessageAgent
 * obtained from the application context, which parses, processes and replies. Exceptions from the
 * agent are logged and not rethrown, so the container sees every message as handled.
 */
package com.misania.compliance.online.messaging;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.jms.listener.SessionAwareMessageListener;
import org.springframework.stereotype.Controller;

/**
 * <pre>
 *
 *
 *  Business : Online 공시 가능 체크
 *
 *
 *  Description : 공시가능 조회 메시지 진입 Listener
 *
 * </pre>
 */
@Controller
public class ComplianceMessageListener implements SessionAwareMessageListener<Message>, ApplicationContextAware {
	
	private static final Logger log = LoggerFactory.getLogger(ComplianceMessageListener.class);

	/**
	 * IOC Container
	 */
	private ApplicationContext context = null;	
	

	/* (non-Javadoc)
	 * @see org.springframework.jms.listener.SessionAwareMessageListener#onMessage(javax.jms.Message, javax.jms.Session)
	 */
	public void onMessage(Message message, Session session) throws JMSException {

		try {
			// The agent bean is looked up per message and given this message and session before
			// run.
			ComplianceMessageAgent complianceMessageAgent = createComplianceMessageAgent();
			complianceMessageAgent.setMessage(message);
            complianceMessageAgent.setSession(session);
			complianceMessageAgent.run();
			
		} catch( Exception ex ) {
			log.error("##### ComplianceMessageListener GENERIC ERROR ##### ");
			ex.printStackTrace() ;
		}

	}

	/**
	 * (non-Javadoc)
	 * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
	 */
	public void setApplicationContext(ApplicationContext context)
			throws BeansException {
		this.context = context;
	}
	
	
	/** 
	 * ComplianceMessageAgent 생성
	 */
	public ComplianceMessageAgent createComplianceMessageAgent()
	{
		// Needs setApplicationContext to have run; whether a new instance is returned depends on
		// how complianceMessageAgent is scoped.
		return ( ComplianceMessageAgent ) context.getBean( "complianceMessageAgent" );
	}
}
