<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body>
<table border="1">
<tr><th>스텝번호</th><th>스텝</th><th>원 스텝명</th><th>그룹</th><th>기관</th><th>파라미터</th></tr>
<c:forEach var="r" items="${resultList}">
<tr><td>${r.step_execution_id}</td><td>${r.step_name}</td><td>${r.ostep_name}</td><td>${r.group_no}</td><td>${r.co_name}</td><td><pre><c:out value="${r.short_context}"/></pre></td></tr>
</c:forEach>
</table>
</body></html>
