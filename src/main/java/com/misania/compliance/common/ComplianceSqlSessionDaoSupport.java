package com.misania.compliance.common;

import java.util.List;

import org.apache.ibatis.executor.BatchResult;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mybatis Sql Session Dao Support
 */
public class ComplianceSqlSessionDaoSupport<T, V> extends SqlSessionDaoSupport {
	private static final Logger log = LoggerFactory.getLogger(ComplianceSqlSessionDaoSupport.class);
	
	private static ThreadLocal<SqlSession> threadLocal = new ThreadLocal<SqlSession>();

	/**
	 * Sql session create.(Mybatis)
	 * 
	 * @return sql session
	 */
	public SqlSession openSession() {
		return getSqlSession();
	}

	/**
	 * Sql session close.(Mybatis)
	 * The session is managed by Spring, so nothing is closed here.
	 */
	public void closeSession()   {
	}

	/**
	 * Sql session select list.(Mybatis)
	 * 
	 * @param sqlId   sql mapper 고유 id
	 * @param param   sql parameter
	 * @return        select data
	 */
	public List<T> selectList(final String sqlId, final V param) {
		SqlSession sqlSession = openSession();

		List<T> list = sqlSession.selectList(sqlId, param);

		closeSession();

		return list;
	}

	/**
	 * Sql session select one.(Mybatis)
	 * 
	 * @param sqlId sql mapper 고유 id
	 * @param param sql parameter
	 * @return select data
	 */
	public T selectOne(final String sqlId, final V param) {
		SqlSession sqlSession = openSession();

		T result = sqlSession.selectOne(sqlId, param);

		closeSession();

		return result;
	}

	/**
	 * Sql session select one with timeout.(Mybatis)
	 * 
	 * @param sqlId      sql mapper 고유 id
	 * @param param      sql parameter
	 * @param waitSecond timeout second
	 * @return select data
	 */
	public T selectOneWithTimeout(final String sqlId, final V param, final Integer waitSecond) {
		SqlSession sqlSession = openSession();

		T result;
		// 설정의 기본 타임아웃을 잠시 바꾸므로, 타임아웃 조회끼리는 차례로 돌고 예외가 나도 되돌린다
		synchronized (sqlSession.getConfiguration()) {
			Integer baseSecond = sqlSession.getConfiguration().getDefaultStatementTimeout();
			sqlSession.getConfiguration().setDefaultStatementTimeout(waitSecond);
			try {
				result = getSqlSession().selectOne(sqlId, param);
			} finally {
				sqlSession.getConfiguration().setDefaultStatementTimeout(baseSecond);
			}
		}

		closeSession();

		return result;
	}

	/**
	 * Sql session insert data.(Mybatis)
	 * 
	 * @param sqlId sql mapper 고유 id
	 * @param param sql parameter
	 * @return insert count
	 */
	public int insert(String sqlId, final V param) {
		int insertCount = getSqlSession().insert(sqlId, param);

		return insertCount;
	}

	/**
	 * Sql session delete data.(Mybatis)
	 * 
	 * @param sqlId sql mapper 고유 id
	 * @param param sql parameter
	 * @return delete count
	 */
	public int delete(String sqlId, final V param) {
		int deleteCount = 0;

		SqlSession sqlSession = openSession();

		int deletedCount = sqlSession.delete(sqlId, param);
		List<BatchResult> results = sqlSession.flushStatements();
		
		for (BatchResult batchResult : results)   {
			deleteCount += batchResult.getUpdateCounts().length;
		}

		closeSession();

		return deletedCount;
	}

	/**
	 * Sql session update data.(Mybatis)
	 * 
	 * @param sqlId sql mapper 고유 id
	 * @param param sql parameter
	 * @return update count
	 */
	public int update(String sqlId, final V param) {
		int updateCount = 0;

		SqlSession sqlSession = openSession();

		updateCount = sqlSession.update(sqlId, param);

		closeSession();

		return updateCount;
	}

	/**
	 * Sql session insert batch list.(Mybatis)
	 * 
	 * @param sqlId sql mapper 고유 id
	 * @param param sql parameter
	 * @return insert count
	 * @throws Exception transaction관련 처리
	 */
	public int insertList(final String sqlId, final List<V> param) throws Exception{
		SqlSession sqlSession = openSession();

		int insertCount = 0;

		try {
			for (V target : param) {
				sqlSession.insert(sqlId, target);
				insertCount++;
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			closeSession();
		}

		return insertCount;
	}

	/**
	 * Sql session delete batch list.(Mybatis)
	 * 
	 * @param sqlId sql mapper 고유 id
	 * @param param sql parameter
	 * @return delete count
	 * @throws Exception transaction관련 처리
	 */
	public int deleteList(final String sqlId, final List<V> param) throws Exception {
		int deleteCount = 0;

		SqlSession sqlSession = openSession();

		try {
			for (V target : param) {
				sqlSession.delete(sqlId, target);
			}

			List<BatchResult> results = sqlSession.flushStatements();

			for (BatchResult batchResult : results)   {
				deleteCount += batchResult.getUpdateCounts().length;
			}

		} catch (Exception e) {
			throw (e); // Exception
		} finally {
			closeSession();
		}

		return deleteCount;
	}

	/**
	 * Sql session update batch list.(Mybatis)
	 * 
	 * @param sqlId sql mapper 고유 id
	 * @param param sql parameter
	 * @return update count
	 * @throws Exception transaction관련 처리
	 */
	public int updateList(String sqlId, final List<V> param) throws Exception {
		int updateCount = 0;

		SqlSession sqlSession = openSession();
		try {
			for (V target : param) {
				sqlSession.update(sqlId, target);
			}

			List<BatchResult> results = sqlSession.flushStatements();

			for (BatchResult batchResult : results) {
				updateCount += batchResult.getUpdateCounts().length;
			}

		} catch (Exception e) {
			throw (e);
		} finally {
			closeSession();
		}

		return updateCount;
	}

}
