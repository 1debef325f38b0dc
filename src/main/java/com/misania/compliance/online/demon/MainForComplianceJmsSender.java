/*
 * Starts the same Spring context as the receiver, builds an XML compliance message with testXML
 * and passes it to the complianceMessageSender bean's sendMessage. Exceptions from building or
 * sending are printed and swallowed, after which the context is closed. The ComplianceParam filled
 * in main and inside testXML stay local objects, and the XML text is assembled from literals and
 * clock values.
 */
package com.misania.compliance.online.demon;

import com.misania.compliance.admin.messaging.ComplianceMessageSender;
import com.misania.compliance.common.util.DateUtil;
import com.misania.compliance.online.model.ComplianceParam;

import java.net.InetAddress;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MainForComplianceJmsSender {
	public static void main(String[] args) throws Exception {
		String[] paths = new String[] {"META-INF/spring/online/online_listener_JBOSS.xml"};
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(paths);
        try{
        	ComplianceMessageSender complianceMessageSender = (ComplianceMessageSender)context.getBean("complianceMessageSender");
        	
			ComplianceParam complianceParam = new ComplianceParam();

			String I_USER = "ubs1";

			// Resolves the local host's IP address, and this throws UnknownHostException if the
			// host name cannot be resolved.
			String localIp = InetAddress.getLocalHost().getHostAddress();

			complianceParam.setI_Date(DateUtil.getDate());
			complianceParam.setI_USERCO("KM228");
			complianceParam.setI_JASANGN("BB");
			complianceParam.setI_CHKSTEP("B");
			complianceParam.setI_USER(I_USER);
			complianceParam.setI_GSOMSNO("999999999999");
			complianceParam.setI_COMPL_CODE("A0001");
			complianceParam.setI_CONTRACT_GB("");
			complianceParam.setI_IP_ADDRESS(localIp);
			complianceParam.setI_Producer("sys");
        	// What goes out is the string from testXML, so edits to the message content belong in
        	// testXML.
        	complianceMessageSender.sendMessage(testXML());
        }catch(Exception e){
        	e.printStackTrace();
        }
        context.close();
	}

	 /**
	  * Returns the message as one XML string, with a Root holding a Header of JMS-style fields and
	  * then a Compliance block.
	  */
	 public static String testXML() throws Exception {
		
		 
		    ComplianceParam onlineParam = new ComplianceParam();
			String localIp = InetAddress.getLocalHost().getHostAddress();
	        String I_Date = DateUtil.getDate();
	        String I_USERCO = "KM228";
	        String I_JASANGN = "BB";
	        String I_CHKSTEP = "B";
	        String I_USER = "ubs1";
	        String I_GSOMSNO = "B1";
	        String I_COMPL_CODE = "A0001";
	        String I_CONTRACT_GB = "";
	        String I_Producer = "sys1";

	    	
	    	onlineParam.setI_Date(I_Date);
			onlineParam.setI_USERCO(I_USERCO);
			onlineParam.setI_JASANGN(I_JASANGN);
			onlineParam.setI_CHKSTEP(I_CHKSTEP);
			onlineParam.setI_USER(I_USER);
			onlineParam.setI_GSOMSNO(I_GSOMSNO);
			onlineParam.setI_COMPL_CODE(I_COMPL_CODE);
			onlineParam.setI_CONTRACT_GB(I_CONTRACT_GB);
			onlineParam.setI_IP_ADDRESS(localIp);
			onlineParam.setI_Producer(I_Producer);
	 
		    // Elements are appended with no line breaks and no XML declaration, so the result is a
		    // single line.
		    StringBuffer sb = new StringBuffer();
	    	
	    	sb.append("<Root>");
            
            sb.append("<Header>");
            
            // The message ID and the reply-to queue name each call currentTimeMillis separately,
            // so their numeric suffixes can differ by a millisecond or more.
            sb.append("<JMSMessageID>ID:MISANIA_STP_DEV_"+System.currentTimeMillis()+"</JMSMessageID>");
            sb.append("<JMSTimestamp>" + DateUtil.getDate() + "</JMSTimestamp>");
            sb.append("<JMSDeliveryMode>PERSISTENT</JMSDeliveryMode>");
            sb.append("<JMSDestination>Queue[COMM.EAI.COMPL.SERVICE.RR]</JMSDestination>");
            sb.append("<JMSPriority>4</JMSPriority>");

            // The reply-to is written as text inside the XML body, so only code that parses this
            // string will see it.
            sb.append("<JMSReplyTo>Queue[$TMP$.MISANIA_STP_DEV."+System.currentTimeMillis()+"]</JMSReplyTo>");
            sb.append("</Header>");
           

            // Every Compliance element holds a fixed literal, and each is preceded by a space and
            // a tab character.
            sb.append("<Compliance>");
            sb.append( " \t<DATE>1111</DATE>");
            sb.append( " \t<USERCO>22한글</USERCO>");
            sb.append( " \t<JASANGN>01</JASANGN>");
            sb.append( " \t<CHKSTEP>1</CHKSTEP>");
            sb.append( " \t<USER></USER>");
            sb.append( " \t<GSOMSNO>000000000001</GSOMSNO>");
            sb.append( " \t<PRODUCER>sys</PRODUCER>");
            sb.append( " \t<IP_ADDRESS>9.9.9.9</IP_ADDRESS>");
            
            sb.append( "</Compliance>");
            sb.append("</Root>");

	 	        return sb.toString();
	 }
}
