/*
 * Reads the step_id column of one result row as a Long, which is how the next-step-number query
 * hands back its single computed value.
 */
package com.misania.compliance.online.mapper.framework;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class FrameworkKeyStepHandler implements RowMapper<Long>{
	 
    public Long mapRow(ResultSet rs, int rowNum) throws SQLException {
        return rs.getLong("step_id");
    }
}
