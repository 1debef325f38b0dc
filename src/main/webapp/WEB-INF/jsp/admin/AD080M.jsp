<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>대시보드</title></head>
<body><h3>대시보드</h3>
<form action="AD081L.do" target="list">
	기간 <input type="date" name="st_dt" value="${before_day}"> ~ <input type="date" name="en_dt" value="${to_day}">
	<button>조회</button>
</form>
<iframe name="list" style="width:100%;height:85vh;border:0"></iframe>
</body></html>
