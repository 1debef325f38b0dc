/*
 * Turns one result row into a new ComplianceResultJob with only job_id set from the job_id column,
 * so a next-job-number query can return its single value.
 */
package com.misania.compliance.online.mapper.framework;

import com.misania.compliance.online.model.ComplianceResultJob;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class FrameworkKeyJobHandler implements RowMapper<ComplianceResultJob> {
	 
    public ComplianceResultJob mapRow(ResultSet rs, int rowNum) throws SQLException {
    	ComplianceResultJob resultJob = new ComplianceResultJob();
    	resultJob.setJob_id(rs.getLong("job_id"));
        return resultJob;
    }
}
