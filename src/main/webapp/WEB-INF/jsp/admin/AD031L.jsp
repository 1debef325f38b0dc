<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body>${resultCnt} 건
<table border="1">
<tr><th>작업명</th><th>그룹</th><th>기관</th><th>스텝</th><th>평균(초)</th><th>최대(초)</th><th>최소(초)</th><th>실패율(%)</th></tr>
<c:forEach var="r" items="${resultList}">
<tr><td>${r.job_name}</td><td>${r.group_no}</td><td>${r.co_name}</td><td>${r.step_name}</td><td>${r.avg_time}</td><td>${r.max_time}</td><td>${r.min_time}</td><td>${r.fail_rate}</td></tr>
</c:forEach>
</table>
</body></html>
