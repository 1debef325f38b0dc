<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>실행결과 조회</title></head>
<body><h3>실행결과 조회</h3>
<form action="AD011L.do" target="list">
	<%@ include file="ADperiod.jspf" %>
	구분 <select name="s_online_gb"><option value="B1">배치</option><option value="O1">온라인</option></select>
	종료코드 <select name="s_exit_code"><option value="">전체</option><option>COMPLETED</option><option>COMPLETED WITH SKIPS</option><option>FAILED</option></select>
	<button>조회</button>
</form>
<iframe name="list" style="width:100%;height:45vh;border:0"></iframe>
<iframe name="tab" style="width:100%;height:40vh;border:0"></iframe>
</body></html>
