<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>온라인 작업 이력</title></head>
<body onload="document.forms[0].submit()"><h3>온라인 작업 이력</h3>
<form action="${pageContext.request.contextPath}/admin/AD071L.do" target="list">
	요청일 <input type="date" name="st_dt" value="${before_day}"> ~ <input type="date" name="en_dt" value="${to_day}">
	작업명 <input name="s_job_name"> 온라인구분 <input name="s_online_gb" size="2">
	상태 <select name="s_exit_code"><option value="">전체</option><option>SUCCESS</option><option>FAIL</option></select>
	<input type="hidden" name="page" value="1"> <button type="submit">조회</button>
</form>
<iframe name="list" style="width:100%;height:45vh;border:0"></iframe>
<iframe name="detail" style="width:100%;height:40vh;border:1px solid #ccc"></iframe>
</body></html>
