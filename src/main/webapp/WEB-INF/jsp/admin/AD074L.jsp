<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>온라인 작업 에러 스텝</title></head>
<body><p>에러 스텝 ${resultCnt} 건</p>
<table border="1">
	<tr><th>스텝ID</th><th>규제코드</th><th>프로그램</th><th>결과</th><th>시작</th><th>종료</th><th>소요 (ms)</th><th>오류 내용</th></tr>
	<c:forEach var="r" items="${resultList}">
	<tr><td>${r.step_execution_id}</td><td>${r.step_name}</td><td>${r.ostep_name}</td><td>${r.exit_codenm}</td><td>${r.start_time}</td>
		<td>${r.end_time}</td><td>${r.interval_time}</td><td>${r.exit_message}</td></tr>
	</c:forEach>
</table>
</body></html>
