package com.misania.compliance.admin.service;

import java.util.Map;

/**
 * Monitoring operations that report server state and request a stop with a reason.
 */
public interface HubsMonitorMBeanService {
	
	/**
	 * 서버 현재 상태
	 */
	public Map getServerStatus();
	
	
	/**
	 * 서버 중지
	 */
	public Map setStopMessage(String reason);

}
