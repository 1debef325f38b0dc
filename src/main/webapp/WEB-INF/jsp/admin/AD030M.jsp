<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>실행결과 통계</title></head>
<body><h3>실행결과 통계</h3>
<form action="AD031L.do" target="list">
	<%@ include file="ADperiod.jspf" %>
	<%@ include file="ADgroup.jspf" %>
	<button>조회</button>
</form>
<iframe name="list" style="width:100%;height:85vh;border:0"></iframe>
</body></html>
