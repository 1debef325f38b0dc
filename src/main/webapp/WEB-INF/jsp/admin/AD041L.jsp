<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body>${resultCnt} 건
<table border="1">
<tr><th>작업명</th><th>그룹</th><th>기관</th><th>스텝</th><th>평균(초)</th><th>평균 읽기</th><th>평균 처리</th><th>평균 쓰기</th><th>읽기(초)</th><th>처리(초)</th><th>쓰기(초)</th></tr>
<c:forEach var="r" items="${resultList}">
<tr><td>${r.job_name}</td><td>${r.group_no}</td><td>${r.co_name}</td><td>${r.step_name}</td><td>${r.avg_time}</td>
	<td>${r.avg_rcnt}</td><td>${r.avg_pcnt}</td><td>${r.avg_wcnt}</td><td>${r.avg_rtm}</td><td>${r.avg_ptm}</td><td>${r.avg_wtm}</td></tr>
</c:forEach>
</table>
</body></html>
