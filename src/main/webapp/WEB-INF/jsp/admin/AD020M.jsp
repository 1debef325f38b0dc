<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>에러 스텝 조회</title></head>
<body><h3>에러 스텝 조회</h3>
<form action="AD021L.do" target="list">
	<%@ include file="ADperiod.jspf" %>
	<c:set var="stepUrl" value="AD023L.do"/><%@ include file="ADsteps.jspf" %>
	구분 <select name="s_online_gb"><option value="B1">배치</option><option value="FO">온라인</option></select>
	처리 <select name="s_proc_type"><option value="">전체</option><option>READ</option><option>PROCESS</option><option>WRITE</option></select>
	에러번호 <input name="skip_id" size="8">
	<button>조회</button>
</form>
<iframe name="list" style="width:100%;height:50vh;border:0"></iframe>
<iframe name="log" style="width:100%;height:35vh;border:0"></iframe>
</body></html>
