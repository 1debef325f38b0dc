<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>작업관리</title></head>
<body><h3>작업관리</h3><ul>
	<li><a href="${pageContext.request.contextPath}/admin/AD070M.do" target="content">온라인 작업 이력</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD080M.do" target="content">대시보드</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD010M.do" target="content">실행결과 조회</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD020M.do" target="content">에러 스텝 조회</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD030M.do" target="content">실행결과 통계</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD040M.do" target="content">스텝 기간 통계</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD050M.do" target="content">실시간 모니터링</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD060M.do" target="content">SQL/배치 관리</a></li>
	<li><a href="${pageContext.request.contextPath}/admin/AD090M.do" target="content">스케쥴작업 이력</a></li>
	<li><a href="${pageContext.request.contextPath}/inspect/IN010M.do" target="content">규정점검</a></li>
	<li><a href="${pageContext.request.contextPath}/online/OL010M.do" target="content">온라인 메시지 송신</a></li>
	<li><a href="${pageContext.request.contextPath}/online/OL020M.do" target="content">온라인 메시지</a></li>
</ul></body></html>
