<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>코드그룹 목록</title></head>
<body><p>전체 ${resultCnt} 건</p>
<table border="1">
	<tr><th>코드그룹</th><th>그룹명</th><th>사용</th><th>설명</th></tr>
	<c:forEach var="r" items="${resultList}">
	<tr><td>${r.b_code_gb}</td><td>${r.b_code_gb_name}</td><td>${r.b_use_yn}</td><td>${r.b_desc}</td></tr>
	</c:forEach>
</table>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
