package hubs.deploy;

import java.io.File;
import java.sql.Connection;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.TransactionIsolationLevel;
import org.springframework.beans.factory.ObjectFactory;

/**
 * 대체본 : JBoss 의 war 재배포. JBoss 는 deploy 폴더의 war 가 touch 되면(AD061L APPLY) 애플리케이션을 다시 올려
 * 규제 SQL 폴더를 새로 읽었다. 여기서는 DB/JMS 가 웹 애플리케이션 안에 있으므로 애플리케이션은 그대로 두고,
 * war 파일의 수정 시각이 바뀐 뒤 처음 쓰일 때 MyBatis 설정만 새로 만든다 (builder : 프로토타입 SqlSessionFactoryBean).
 */
public class WarTouchSqlSessionFactory implements SqlSessionFactory {

	private final ObjectFactory<SqlSessionFactory> builder;
	private final File war;
	private long warModified;
	private SqlSessionFactory target;

	public WarTouchSqlSessionFactory(ObjectFactory<SqlSessionFactory> builder, String war) {
		this.builder = builder;
		this.war = new File(war);
		this.warModified = this.war.lastModified();
		this.target = builder.getObject();
	}

	/** 프로토타입 빈 sqlSessionFactoryBuilder : 안쪽 빈 SqlSessionFactoryBean 이 새로 만든 설정을 그대로 돌려준다 */
	public static SqlSessionFactory built(SqlSessionFactory built) {
		return built;
	}

	/** war 가 바뀌었으면 설정을 새로 만든다. 실패하면 그 호출만 예외를 받고 이전 설정을 계속 쓴다. */
	private synchronized SqlSessionFactory current() {
		long modified = war.lastModified();
		if (modified != warModified) {
			warModified = modified;
			target = builder.getObject();
		}
		return target;
	}

	@Override
	public Configuration getConfiguration() {
		return current().getConfiguration();
	}

	@Override
	public SqlSession openSession() {
		return current().openSession();
	}

	@Override
	public SqlSession openSession(boolean autoCommit) {
		return current().openSession(autoCommit);
	}

	@Override
	public SqlSession openSession(Connection connection) {
		return current().openSession(connection);
	}

	@Override
	public SqlSession openSession(TransactionIsolationLevel level) {
		return current().openSession(level);
	}

	@Override
	public SqlSession openSession(ExecutorType execType) {
		return current().openSession(execType);
	}

	@Override
	public SqlSession openSession(ExecutorType execType, boolean autoCommit) {
		return current().openSession(execType, autoCommit);
	}

	@Override
	public SqlSession openSession(ExecutorType execType, TransactionIsolationLevel level) {
		return current().openSession(execType, level);
	}

	@Override
	public SqlSession openSession(ExecutorType execType, Connection connection) {
		return current().openSession(execType, connection);
	}
}
