<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="title" value="${empty title ? 'ETL 수행결과 조회' : title}"/>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>${title}</title></head>
<body onload="document.forms[0].submit()"><h3>${title}</h3>
<form action="${pageContext.request.contextPath}/etl/${empty list ? 'ET011L' : list}.do" target="list">
	시작일 <input type="date" name="pDateFrom" value="${to_day}"> ~ <input type="date" name="pDateTo" value="${to_day}">
	폴더 <select name="pFolderNm"><option value="">전체</option>
		<c:forEach var="f" items="${folderNmList}"><option value="${f.code}">${f.name}</option></c:forEach></select>
	<input type="hidden" name="page" value="1"> <button type="submit">조회</button>
</form>
<iframe name="list" style="width:100%;height:80vh;border:0"></iframe>
</body></html>
