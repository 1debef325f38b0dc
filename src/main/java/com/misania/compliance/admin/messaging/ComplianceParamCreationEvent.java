/*
 * Spring application event that carries one String payload from its source to listeners, such as
 * ComplianceMessageSender, which sends it over JMS.
 */
package com.misania.compliance.admin.messaging;

import org.springframework.context.ApplicationEvent;

public class ComplianceParamCreationEvent extends ApplicationEvent {
	private static final long serialVersionUID = 1L;
    private String complianceParam;
    
	public ComplianceParamCreationEvent(Object source, String complianceParam) {
		super(source);
		this.complianceParam = complianceParam;
	}
	
	public String getComplianceParam() {
		return complianceParam;
	}
}
