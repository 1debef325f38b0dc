/*
 * Turns a published ComplianceParamCreationEvent into a JMS request and then waits for a text
 * reply. onApplicationEvent filters the incoming events and hands the String payload to
 * sendMessage. sendMessage opens its own connection from the JmsTemplate's connection factory
 * rather than using the template's send methods. Both setters must supply the template and the
 * request Destination before any event arrives.
 */
package com.misania.compliance.admin.messaging;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TemporaryQueue;
import javax.jms.TextMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.jms.core.JmsTemplate;

public class ComplianceMessageSender implements ApplicationListener {

	private static final Logger log = LoggerFactory.getLogger(ComplianceMessageSender.class);

	private JmsTemplate jmsTemplate;

	private Destination destination;

	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	public void setDestination(Destination destination) {
		this.destination = destination;
	}

	/**
	 * Spring calls this for every application event. Only a ComplianceParamCreationEvent goes on
	 * to be sent, and the reply that sendMessage returns is discarded here.
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		if (event instanceof ComplianceParamCreationEvent) {
			ComplianceParamCreationEvent e = (ComplianceParamCreationEvent) event;
			final String complianceParam = e.getComplianceParam();

			log.debug("ComplianceMessageSender.complianceParam.toString()##############\n" + complianceParam.toString());

			sendMessage(complianceParam);
		}
	}

	/**
	 * Returns the reply text, or the empty string when any step fails, including when no reply
	 * arrives in time.
	 */
	public String sendMessage(final String complianceParam) {
		String replyMessage = "";

        Session session = null;
		Connection jmsConn = null;
		
		try {
			
			log.info("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx1");
			
			log.info("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx1");
			
			//1. Session객체 획득 
			jmsConn = jmsTemplate.getConnectionFactory().createConnection();
			// With AUTO_ACKNOWLEDGE, the session acknowledges the reply as soon as receive hands
			// it back.
			session = jmsConn.createSession(false, Session.AUTO_ACKNOWLEDGE);
							// createSession 의 첫번째 파라미터는 트랜잭션여부인데.
							 	// true로 할경우 commit을 하여입니다. 아니면 롤백이 되어 버립니다.

			// 2. 메시지 발송
			MessageProducer producer = session.createProducer(destination);
			// The consumer created below gets no messages until the connection is started.
			jmsConn.start();
			// The reply is expected on this temporary queue, which lasts only as long as this
			// connection. Because it is a queue, a reply that arrives before the consumer is
			// created is held until it is read.
			TemporaryQueue outDest	 = session.createTemporaryQueue();
			TextMessage message = session.createTextMessage(complianceParam);
			message.setJMSReplyTo(outDest);
			producer.send(message);
			
			// 3. 메시지 수신
			MessageConsumer consumer = session.createConsumer(outDest);
			
			Message msgBack			 = null;
			// Blocks for up to 12000 ms (12 seconds). On timeout receive returns null, the cast
			// and getText then throw, and the catch leaves replyMessage empty; a reply that is not
			// a TextMessage takes the same path.
			msgBack					 = consumer.receive(12000);

			replyMessage 			 = ((TextMessage)msgBack).getText();
			System.out.println("RECIEVEMESSAGE:"+((TextMessage)msgBack).getText());		
		 
			// 최종 처리후 String 반환 log찍기
			log.info("ComplianceMessageSender.complianceParam:\n" + complianceParam.toString());
			
			log.info("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx2");
			log.info("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx2");
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			// Closing the connection also closes its session, producer and consumer and removes
			// the temporary queue. Any error here is swallowed, including when no connection was
			// ever opened.
			try { jmsConn.close(); }catch(Exception ignore) { }
		}
		log.info("ComplianceMessageSender..complianceParam 메시지전송 \n######\n" + complianceParam.toString());

		return replyMessage;
	}

}
