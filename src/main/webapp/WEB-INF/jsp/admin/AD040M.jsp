<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>스텝 기간 통계</title></head>
<body><h3>스텝 기간 통계</h3>
<form action="AD041L.do" target="list">
	<%@ include file="ADperiod.jspf" %>
	<c:set var="stepUrl" value="AD043L.do"/><%@ include file="ADsteps.jspf" %>
	<%@ include file="ADgroup.jspf" %>
	<button>조회</button>
</form>
<iframe name="list" style="width:100%;height:85vh;border:0"></iframe>
</body></html>
