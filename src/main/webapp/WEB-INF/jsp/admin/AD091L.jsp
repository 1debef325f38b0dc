<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body>${resultCnt} 건
<table border="1">
<tr><th>일시</th><th>사용기관</th><th>작업구분</th><th>스케쥴</th><th>사용</th><th>내용</th></tr>
<c:forEach var="r" items="${resultList}">
<tr><td>${r.REG_DT}</td><td>${r.USER_CO}</td><td>${r.JOB_GB}</td><td>${r.JOB_SCHEDULE}</td><td>${r.JOB_YN}</td><td><c:out value="${r.JOB_CONTENT}"/></td></tr>
</c:forEach>
</table>
</body></html>
