-- HUBS 관리/온라인 스키마 (Oracle 문법, HSQLDB 서버의 Oracle 모드에서 기동 시 실행)

-- 사용자 (로그인, SY010 사용자관리) : USER_PWD 는 /loginCheck.do 와 같은 방식(axEncrypt + Base64)으로 저장
CREATE TABLE HUBS_USER (
	USER_ID			VARCHAR2(20)	NOT NULL PRIMARY KEY,
	USER_PWD		VARCHAR2(200),
	USER_NM			VARCHAR2(100),
	USER_DEPT_NM	VARCHAR2(100),
	USER_GROUP		VARCHAR2(20)
);
-- 초기 관리자 : admin / admin
INSERT INTO HUBS_USER (USER_ID, USER_PWD, USER_NM, USER_DEPT_NM, USER_GROUP) VALUES ('admin', 'NTA0OTYwMDAyNw==', '관리자', '시스템', 'ADMIN');
