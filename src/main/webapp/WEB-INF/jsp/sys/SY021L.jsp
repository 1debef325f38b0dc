<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>스케쥴 목록</title></head>
<body><p>전체 ${resultCnt} 건</p>
<table border="1">
	<tr><th>사용기관</th><th>작업구분</th><th>일정</th><th>사용</th><th>내용</th><th>등록일</th></tr>
	<c:forEach var="r" items="${resultList}">
	<tr><td>${r.USER_CO}</td><td>${r.JOB_GB}</td><td>${r.JOB_SCHEDULE}</td><td>${r.JOB_YN}</td><td>${r.JOB_CONTENT}</td><td>${r.REG_DT}</td></tr>
	</c:forEach>
</table>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
