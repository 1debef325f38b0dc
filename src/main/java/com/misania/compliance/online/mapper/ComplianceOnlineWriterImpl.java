/*
 * Writes compliance models with one JDBC batch built from a single INSERT … SELECT statement. Each
 * model supplies 25 bind values, which form a one-row subquery from DUAL. That row is joined to
 * the result of the table function PKG_사전컴플.F_유예판단, and the combined rows are inserted into
 * 주문_사전컴플규제위반.
 */
package com.misania.compliance.online.mapper;

import com.misania.compliance.online.model.ComplianceModel;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class ComplianceOnlineWriterImpl extends JdbcDaoSupport implements ComplianceOnlineWriter{
	/**
	 * The comma join with TABLE(...) gives one inserted row for each row the function returns, so
	 * one model can insert zero rows or several. 유예구분 is set to a single space unless the
	 * function's 유예여부 is 'Y'. Parameters 1, 22 and 25 must be text in the 'yyyy-mm-dd hh24:mi:ss'
	 * format, and 일자 is truncated to midnight.
	 */
	private static String insertOnlineTargetSql = "INSERT INTO 주문_사전컴플규제위반 ("
	+ "        일자, 사용기관코드, 가주문번호, 규제코드, 자산구분"
	+ "        , 점검단계, 위탁사코드, 펀드코드, 운용구분코드, 종목코드"
	+ "        , 증전회사코드, 규제등급, 단축코드, 기준수치, 현재수치"
	+ "        , 초과수치, 편입자산, 비교자산, 편입신용등급, 비교신용등급"
	+ "        , 컴플승인, 컴플승인시간 , 작업자, 작업단말기, 작업시간"
	+ "       , 유예구분, 유예시작일, 유예종료일 )"
	+ " ( SELECT A.일자, A.사용기관코드, A.가주문번호, A.규제코드, A.자산구분"
	+ "        , A.점검단계, A.위탁사코드, A.펀드코드, A.운용구분코드, A.종목코드"
	+ "        , A.증전회사코드, A.규제등급, A.단축코드, A.기준수치, A.현재수치"
	+ "        , A.초과수치, A.편입자산, A.비교자산, A.편입신용등급, A.비교신용등급"
	+ "        , A.컴플승인, A.컴플승인시간, A.작업자, A.작업단말기, A.작업시간"
	+ "        , CASE WHEN NVL(B.유예여부, 'N') <> 'Y' THEN ' ' ELSE B.유예구분 END  AS 유예구분"
	+ "        , B.유예시작일, B.유예종료일"
	+ "   FROM ("
	+ "          SELECT TRUNC(TO_DATE(?,'yyyy-mm-dd hh24:mi:ss')) 일자"
	+ "                , ? AS 사용기관코드"
	+ "                , ? AS 가주문번호"
	+ "                , ? AS 규제코드"
	+ "                , ? AS 자산구분"
	+ "                , ? AS 점검단계"
	+ "                , ? AS 위탁사코드"
	+ "                , ? AS 펀드코드"
	+ "                , ? AS 운용구분코드"
	+ "                , ? AS 종목코드"
	+ "                , ? AS 증전회사코드"
	+ "                , ? AS 규제등급"
	+ "                , ? AS 단축코드"
	+ "                , ? AS 기준수치"
	+ "                , ? AS 현재수치"
	+ "                , ? AS 초과수치"
	+ "                , ? AS 편입자산"
	+ "                , ? AS 비교자산"
	+ "                , ? AS 편입신용등급"
	+ "                , ? AS 비교신용등급"
	+ "                , ? AS 컴플승인"
	+ "                , TO_DATE( ? ,'yyyy-mm-dd hh24:mi:ss')  AS 컴플승인시간"
	+ "                , ? AS 작업자"
	+ "                , ? AS 작업단말기"
	+ "                , TO_DATE( ? ,'yyyy-mm-dd hh24:mi:ss') AS 작업시간"
	+ "           FROM DUAL"
	+ "        ) A"
	+ "        , TABLE (PKG_사전컴플.F_유예판단(A.일자, A.위탁사코드, A.펀드코드, A.규제코드, A.종목코드, A.증전회사코드, A.규제등급)) B"
	+ " ) ";

	
	@Override
	public int insertComplianceTarget(final List<ComplianceModel> complianceModelList) {
	
		// Spring calls setValues once for each index from 0 to getBatchSize() minus 1 and then
		// executes all of them as one batch.
		int[] counts = getJdbcTemplate().batchUpdate(insertOnlineTargetSql, new BatchPreparedStatementSetter() {
			public void setValues(PreparedStatement ps, int i) throws SQLException {
				ComplianceModel target = complianceModelList.get(i);
				
				// The parameter indexes must follow the order of the ? markers in the SELECT from
				// DUAL, so a column added there needs a new index here and a shift of every later
				// index.
				ps.setString(1, target.get일자());
				ps.setString(2, target.get사용기관코드());
				ps.setString(3, target.get가주문번호());
				ps.setString(4, target.get규제코드());
				ps.setString(5, target.get자산구분());
				ps.setString(6, target.get점검단계());
				ps.setString(7, target.get위탁사코드());
				ps.setString(8, target.get펀드코드());
				ps.setString(9, target.get운용구분코드());
				ps.setString(10, target.get종목코드());
				ps.setString(11, target.get증전회사코드());
				ps.setString(12, target.get규제등급());
				ps.setString(13, target.get단축코드());
				// The three 수치 values are bound as float and the two asset amounts as double, and
				// the rest are bound as strings so that Oracle converts them.
				ps.setFloat(14, target.get기준수치());
				ps.setFloat(15, target.get현재수치());
				ps.setFloat(16, target.get초과수치());
				ps.setDouble(17, target.get편입자산());
				ps.setDouble(18, target.get비교자산());
				ps.setString(19, target.get편입신용등급());
				ps.setString(20, target.get비교신용등급());
				ps.setString(21, target.get컴플승인());
				ps.setString(22, target.get컴플승인시간());
				ps.setString(23, target.get작업자());
				ps.setString(24, target.get작업단말기());
				ps.setString(25, target.get작업시간());
			}
			// With an empty list the batch size is 0, no statement is executed and the method
			// returns 0.
			public int getBatchSize() {
				return complianceModelList.size();
			}
		});
		
		// This counts batch entries, which equals the list size, and not rows inserted, so with 3
		// models that each match 2 function rows it returns 3 while 6 rows are written.
		return counts.length;
	}
}
