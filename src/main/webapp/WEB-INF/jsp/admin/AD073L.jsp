<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="sort" value="${pageContext.request.contextPath}/admin/AD073L.do?jobId=${param.jobId}&amp;onlineGb=${param.onlineGb}&amp;sortOpt=${param.sortOpt == 'asc' ? 'desc' : 'asc'}&amp;sortFld="/>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>온라인 작업 스텝</title></head>
<body><p>스텝 ${resultCnt} 건</p>
<table border="1">
	<tr><th><a href="${sort}step_execution_id">스텝ID</a></th><th><a href="${sort}complcode">규제코드</a></th><th>프로그램</th>
		<th><a href="${sort}exit_codenm">결과</a></th><th><a href="${sort}start_time">시작</a></th><th>종료</th>
		<th><a href="${sort}interval_time">소요 (ms)</a></th><th><a href="${sort}step_dread_cnt">읽은 건수</a></th>
		<th><a href="${sort}step_dwrite_cnt">쓴 건수</a></th><th>오류 내용</th></tr>
	<c:forEach var="r" items="${resultList}">
	<tr><td>${r.step_execution_id}</td><td>${r.step_name}</td><td>${r.ostep_name}</td><td>${r.exit_codenm}</td><td>${r.start_time}</td>
		<td>${r.end_time}</td><td>${r.interval_time}</td><td>${r.step_dread_cnt}</td><td>${r.step_dwrite_cnt}</td><td>${r.exit_message}</td></tr>
	</c:forEach>
</table>
</body></html>
