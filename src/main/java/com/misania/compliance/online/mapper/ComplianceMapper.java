/*
 * Declares three queries: two run a caller-named statement with a parameter object, and one looks
 * up a single T from a map.
 */
package com.misania.compliance.online.mapper;

import com.misania.compliance.online.model.Compliance;

import java.util.List;
import java.util.Map;

public interface ComplianceMapper<T,V> {
	List<Compliance> selectComplianceSource(String mapId, V complianceParam); 
	List<T> selectComplianceTargetList(String mapId, V complianceModel);
	public T selectProgramNmByComplCode(Map<String, Object> hubsMap);	
}
