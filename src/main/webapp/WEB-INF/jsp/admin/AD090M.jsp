<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>스케쥴작업 이력</title></head>
<body><h3>스케쥴작업 이력</h3>
<form action="AD091L.do" target="list">
	<input type="hidden" name="page" value="1">
	기간 <input type="date" name="st_dt" value="${before_day}"> ~ <input type="date" name="en_dt" value="${to_day}">
	이력구분 <input name="s_hist_gb" size="10">
	<button>조회</button>
</form>
<iframe name="list" style="width:100%;height:85vh;border:0"></iframe>
</body></html>
