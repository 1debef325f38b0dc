<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>스케쥴작업</title></head>
<body onload="document.forms[0].submit()"><h3>스케쥴작업</h3>
<form action="${pageContext.request.contextPath}/sys/SY021L.do" target="list">
	<input type="hidden" name="page" value="1"> <button type="submit">조회</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/sys/SY022S.do" target="result">
	사용기관 <input name="USER_CO" size="6"> 작업구분 <input name="JOB_GB" size="6"> 일정 <input name="JOB_SCHEDULE" size="12">
	사용 <select name="JOB_YN"><option>Y</option><option>N</option></select> 내용 <input name="JOB_CONTENT"> 등록일 <input name="REG_DT" size="8"> <select name="sMODE"><option value="I">추가</option><option value="U">변경</option><option value="D">삭제</option></select> <button type="submit">저장</button>
</form>
<iframe name="list" style="width:100%;height:55vh;border:0"></iframe>
<iframe name="result" style="width:100%;height:4em;border:1px solid #ccc"></iframe>
</body></html>
