/*
 * Maps the XML request body onto a ComplianceParam with XStream, checks that nine required fields
 * are present, and writes the validation outcome into the same object for the agent to act on.
 * Reply XML is built by string concatenation in toMessage rather than by XStream, so tag names
 * appear in both initXMLMapper and toMessage and must be kept matching. The XStream instance is
 * created once per converter and reused for every message.
 */
package com.misania.compliance.online.messaging;

import com.misania.compliance.online.model.ComplianceParam;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

/**
 * <pre>
 *
 *
 *  Business : Online 공시 가능 체크
 * 
 * 
 *  Description : 
 *  - 공시가능 조회 문서 infomation validation check
 *  - MQ Xml message처리 
 *
 * </pre>
 */
public class ComplianceMessageConverter  implements MessageConverter {
	
	private static final Logger log = LoggerFactory.getLogger(ComplianceMessageConverter.class);

	/**
	 * Built once in the constructor; fromMessage reuses it for each request.
	 */
	private XStream xStream;

	/**
	 * Compliance In Message xml validation check
	 */
	public ComplianceMessageConverter() {		
		initXMLMapper();
	}
	
	
	/**
	 * XML 태그와 ComplianceParam 필드 매핑 셋팅
	 */
	public void initXMLMapper(){
		// Xstream put mapping per message
		xStream = new XStream(new DomDriver("UTF-8", new XmlFriendlyNameCoder("_-", "_")));
		// NONE clears every permission first, so only null, primitives, ComplianceParam and String
		// may be created from the input; any other type named in the XML makes fromXML fail.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { ComplianceParam.class, String.class });
		// The root element must be <Compliance>; any other root fails conversion, which the agent
		// answers with its F00009 reply.
		xStream.alias("Compliance", ComplianceParam.class);
		
		// Tag-to-field pairs, e.g. <USERCO> fills I_USERCO; the name coder built with "_" keeps
		// underscores single, so tags such as IP_ADDRESS match without doubling.
		xStream.aliasField("DATE",        ComplianceParam.class,  "I_Date"       );
		xStream.aliasField("USERCO",     ComplianceParam.class,  "I_USERCO"     );
		xStream.aliasField("JASANGN",      ComplianceParam.class, "I_JASANGN"      );
		xStream.aliasField("CHKSTEP",       ComplianceParam.class, "I_CHKSTEP"       );
		xStream.aliasField("USER",      ComplianceParam.class, "I_USER"       );
		xStream.aliasField("GSOMSNO",      ComplianceParam.class, "I_GSOMSNO"       );
		xStream.aliasField("PRODUCER",      ComplianceParam.class, "I_Producer"       );
		xStream.aliasField("IP_ADDRESS",      ComplianceParam.class, "I_IP_ADDRESS"       );
		// Here the tag and field names are the same; COMPL_CODE and CONTRACT_GB are read but
		// toMessage does not write them back.
		xStream.aliasField("DOC_KEY",     ComplianceParam.class, "DOC_KEY"    );
		xStream.aliasField("DOC_GUBUN",      ComplianceParam.class, "DOC_GUBUN"       );
		xStream.aliasField("RES_CODE",      ComplianceParam.class, "RES_CODE"       );
		xStream.aliasField("RES_MSG",     ComplianceParam.class, "RES_MSG"    );
		xStream.aliasField("COMPL_CODE",      ComplianceParam.class, "I_COMPL_CODE"       );
		xStream.aliasField("CONTRACT_GB",      ComplianceParam.class, "I_CONTRACT_GB"       );

	}
	
	
	/* (non-Javadoc)
	 * @see org.springframework.jms.support.converter.MessageConverter#fromMessage(javax.jms.Message)
	 */
	public Object fromMessage(Message message) throws JMSException,
			 MessageConversionException {
		// The message is expected to be a TextMessage holding the XML request.
		TextMessage textMessage = (TextMessage) message;

	 	
	  	// The cast assumes a TextMessage; malformed XML or a non-text message throws here, before
	  	// any validation.
	  	ComplianceParam  complParam   = (ComplianceParam)xStream.fromXML( textMessage.getText() );
	  	// Marks every request parsed here as online.
	  	complParam.setJOB_GUBUN("O1");
	  	// Collects the names of missing fields, each followed by '|'.
	  	StringBuffer missingParamData = new StringBuffer("");
		// isBlank treats null, empty and whitespace-only as missing; the nine checks run in a
		// fixed order, so missing USER and DOC_KEY give "USER|DOC_KEY|".
		if ( StringUtils.isBlank ( complParam.getI_Date()       ) )                       	 missingParamData.append("DATE|");
		if ( StringUtils.isBlank ( complParam.getI_USERCO()     ) )                       missingParamData.append("USERCO|");
		if ( StringUtils.isBlank ( complParam.getI_JASANGN()      ) )                     missingParamData.append("JASANGN|");
		if ( StringUtils.isBlank ( complParam.getI_CHKSTEP()       ) )                    missingParamData.append("CHKSTEP|");
		if ( StringUtils.isBlank ( complParam.getI_USER()      ) )                       	 missingParamData.append("USER|");
		if ( StringUtils.isBlank ( complParam.getI_GSOMSNO()      ) )                  		 missingParamData.append("GSOMSNO|");
		if ( StringUtils.isBlank ( complParam.getI_Producer()      ) )                  	 missingParamData.append("PRODUCER|");
		if ( StringUtils.isBlank ( complParam.getI_IP_ADDRESS()      ) )                    missingParamData.append("IP_ADDRESS|");
		if ( StringUtils.isBlank ( complParam.getDOC_KEY()    ) )                    missingParamData.append("DOC_KEY|");
 
		// Optional fields: blank values become empty strings so they are not null downstream.
		if ( StringUtils.isBlank ( complParam.getDOC_GUBUN()    ) )                    complParam.setDOC_GUBUN("");
		if ( StringUtils.isBlank ( complParam.getI_CONTRACT_GB()    ) )          complParam.setI_CONTRACT_GB("");
		
		// Example: "USER|DOC_KEY|" sets VALID_MSG "USER|DOC_KEY| Parameter Required", RES_CODE
		// 800006 and RES_MSG "[F00001]USER|DOC_KEY| Parameter Required".
		if (!missingParamData.toString().trim().equals("")) {
			String replyMsg = missingParamData.toString();
			// A list longer than 1000 characters is cut to its first 900.
			if (missingParamData.length() > 1000) { 
				 replyMsg = missingParamData.substring(0, 900);
			} 
			String returnMsg = replyMsg + " Parameter Required";
			complParam.setVALID_MSG( returnMsg );
            complParam.setRES_CODE("800006");
            complParam.setRES_MSG("[F00001]" + returnMsg );
		} else {
            // VALID is the exact value the agent tests for; RES_CODE 000000 marks success unless
            // later processing changes it.
            complParam.setRES_CODE("000000");
			complParam.setVALID_MSG( "VALID" );
		}
		
		return complParam;
	}

	/* (non-Javadoc)
	 * @see org.springframework.jms.support.converter.MessageConverter#toMessage(java.lang.Object, javax.jms.Session)
	 */
	@Override
	public TextMessage toMessage(Object object, Session session)
			throws JMSException, MessageConversionException {
   		// Expects a ComplianceParam; the reply holds the XML declaration, a newline and one
   		// <Compliance> element with twelve child elements.
   		ComplianceParam complParam = (ComplianceParam) object ;
   		
		TextMessage textMessage =  session.createTextMessage();
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"); sb.append("\n");
	    sb.append("<Compliance>");
    		// Each value is escaped; a null value is concatenated as the text "null" inside its
    		// element.
    		sb.append("<DATE>"      + escapeXml(complParam.getI_Date())         + "</DATE>"          );
    		sb.append("<USERCO>"   + escapeXml(complParam.getI_USERCO())     + "</USERCO>"        );
    		sb.append("<JASANGN>"    + escapeXml(complParam.getI_JASANGN())      + "</JASANGN>"         );
    		sb.append("<CHKSTEP>"     + escapeXml(complParam.getI_CHKSTEP())      + "</CHKSTEP>"          );
    		sb.append("<USER>"    + escapeXml(complParam.getI_USER())         + "</USER>"          );
    		sb.append("<GSOMSNO>"    + escapeXml(complParam.getI_GSOMSNO())         + "</GSOMSNO>"          );
    		sb.append("<PRODUCER>"    + escapeXml(complParam.getI_Producer())         + "</PRODUCER>"          );
    		sb.append("<IP_ADDRESS>"    + escapeXml(complParam.getI_IP_ADDRESS())         + "</IP_ADDRESS>"          );
    		sb.append("<DOC_KEY>"  + escapeXml(complParam.getDOC_KEY())   + "</DOC_KEY>"   );
    		sb.append("<DOC_GUBUN>"  + escapeXml(complParam.getDOC_GUBUN())   + "</DOC_GUBUN>"   );
    		sb.append("<RES_CODE>"  + escapeXml(complParam.getRES_CODE())   + "</RES_CODE>"   );
    		sb.append("<RES_MSG>"  + escapeXml(complParam.getRES_MSG())   + "</RES_MSG>"   );
		sb.append("</Compliance>");
		
		textMessage.setText(sb.toString());
		
		return textMessage; 
	}

	/**
	 * XML 특수문자 escape (null 은 그대로 반환)
	 */
	private static String escapeXml(String value) {
		// Null is passed back so the caller's concatenation decides how it appears.
		if (value == null) {
			return null;
		}
		// & is replaced first so the entities added by the later replaces are not escaped again,
		// e.g. "<" becomes "&lt;", not "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
}
