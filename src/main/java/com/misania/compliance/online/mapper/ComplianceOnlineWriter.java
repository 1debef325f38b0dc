/*
 * Declares a writer that stores a list of ComplianceModel rows and returns an int count.
 */
package com.misania.compliance.online.mapper;

import com.misania.compliance.online.model.ComplianceModel;

import java.util.List;

public interface ComplianceOnlineWriter { 
	public int insertComplianceTarget(List<ComplianceModel> complianceModelList);
}
