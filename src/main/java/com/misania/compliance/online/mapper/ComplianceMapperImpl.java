/*
 * Implements the mapper queries by delegating to selectList and selectOne inherited from
 * ComplianceSqlSessionDaoSupport and casting the untyped results to the generic types.
 */
package com.misania.compliance.online.mapper;

import com.misania.compliance.common.ComplianceSqlSessionDaoSupport;
import com.misania.compliance.online.model.Compliance;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComplianceMapperImpl<T,V> extends ComplianceSqlSessionDaoSupport implements ComplianceMapper<T,V>{
	
	private static final Logger log = LoggerFactory.getLogger(ComplianceMapperImpl.class);

	@Override
	public List<Compliance> selectComplianceSource(String mapId, V complianceParam) {
		
		// The result is taken as a list of Compliance whatever V is, and the cast is unchecked, so
		// a mismatch shows up only when an element is read.
		@SuppressWarnings("unchecked")
		List<Compliance> compGroupList = selectList(mapId, complianceParam); 

		return compGroupList;
	}
	

	
	@Override
	public List<T> selectComplianceTargetList(String mapId, V complianceModel) {
		return (List<T>) selectList(mapId, complianceModel);
	}


	
	@Override
	public T selectProgramNmByComplCode(Map<String, Object> hubsMap) {
		// The statement id is fixed here, and the map is cast to V only for the compiler, because
		// generics are erased and nothing is checked at run time.
		return (T)selectOne("selectProgramNmByComplCode", (V)hubsMap);
	}
}
