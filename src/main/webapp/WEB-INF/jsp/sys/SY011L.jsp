<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>사용자 목록</title></head>
<body><p>전체 ${resultCnt} 건</p>
<table border="1">
	<tr><th>ID</th><th>이름</th><th>부서</th><th>그룹</th></tr>
	<c:forEach var="r" items="${resultList}">
	<tr><td>${r.USER_ID}</td><td>${r.USER_NM}</td><td>${r.USER_DEPT_NM}</td><td>${r.USER_GROUP}</td></tr>
	</c:forEach>
</table>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
