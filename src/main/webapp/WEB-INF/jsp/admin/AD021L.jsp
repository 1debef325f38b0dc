<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body>전체 ${resultCnt} 건
<table border="1">
<tr><th>에러번호</th><th>작업번호</th><th>스텝번호</th><th>작업명</th><th>스텝</th><th>원 스텝명</th><th>처리</th><th>일시</th><th>메시지</th><th>파라미터</th><th>로그</th></tr>
<c:forEach var="r" items="${resultList}">
<tr><td>${r.skip_id}</td><td>${r.job_id}</td><td>${r.step_id}</td><td>${r.job_name}</td><td>${r.step_name}</td><td>${r.ostep_name}</td><td>${r.proc_type}</td><td>${r.reg_date}</td>
	<td>${r.step_msg}</td><td><pre><c:out value="${r.short_context}"/></pre></td>
	<td><a href="AD022L.do?jobId=${r.job_id}&amp;stepId=${r.step_id}&amp;onlineGb=${r.online_gb}" target="log">로그</a></td></tr>
</c:forEach>
</table>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
