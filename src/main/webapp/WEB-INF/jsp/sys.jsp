<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>시스템</title></head>
<body><h3>시스템</h3><ul>
	<li><a href="${pageContext.request.contextPath}/sys/SY010M.do" target="content">사용자관리</a></li>
	<li><a href="${pageContext.request.contextPath}/sys/SY020M.do" target="content">스케쥴작업</a></li>
	<li><a href="${pageContext.request.contextPath}/sys/SY030M.do" target="content">공통코드관리</a></li>
	<li><a href="${pageContext.request.contextPath}/sys/SY040M.do" target="content">공통코드그룹관리</a></li>
	<li><a href="${pageContext.request.contextPath}/sys/SY050M.do" target="content">로깅 설정</a></li>
</ul></body></html>
