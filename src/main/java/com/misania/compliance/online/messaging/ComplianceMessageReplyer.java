package com.misania.compliance.online.messaging;

import com.misania.compliance.online.model.ComplianceParam;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 *
 *
 *  Business : Online 공시 가능 체크
 * 
 * 
 *  Description : 
 *  - 요청 메시지의 ReplyTo 큐로 응답 송신
 *  - MQ Xml message처리 
 * 
 * </pre>
 */
public class ComplianceMessageReplyer {


	private static final Logger log = LoggerFactory.getLogger(ComplianceMessageReplyer.class);

	/**
	 * do send the compliance message reply.
	 * 
	 * @param message	message
	 * @param session  session
	 * @param converter	converter
	 * @param complParam	compliance parameter bean
	 * @return reply xml text
	 * @throws JMSException
	 */
	
	public String replySend(Message message,
                            Session session, ComplianceMessageConverter converter,
                            ComplianceParam complParam) throws JMSException {
		
		Queue tempQueue = null;
		MessageProducer replyProducer = null;
    	TextMessage reply = null;
	    String replyXMLStr = null; 


	    // The reply goes to the request's JMSReplyTo, which must be a Queue for this cast to
	    // succeed.
	    tempQueue = (Queue)message.getJMSReplyTo();
	    reply = session.createTextMessage();
	    // The request's message id is used as the correlation id so the requester can match the
	    // reply to its request.
	    reply.setJMSCorrelationID(message.getJMSMessageID());
	    reply.setJMSDeliveryMode(DeliveryMode.NON_PERSISTENT); 	    
	    // The XML text is also returned to the caller.
	    replyXMLStr = converter.toMessage(complParam, session).getText();
	    reply.setText(replyXMLStr);
	    // 응답마다 만드는 producer 는 세션에 남지 않게 보낸 뒤 닫는다
	    replyProducer = session.createProducer(tempQueue);
	    // send() 는 메시지의 전달 모드를 producer 의 것으로 덮어쓴다
	    replyProducer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
	    try {
	    	replyProducer.send(reply);
	    } finally {
	    	replyProducer.close();
	    }
	    
	    return replyXMLStr;
	}
}
