<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>공통코드그룹관리</title></head>
<body onload="document.forms[0].submit()"><h3>공통코드그룹관리</h3>
<form action="${pageContext.request.contextPath}/sys/SY041L.do" target="list">
	<input type="hidden" name="page" value="1"> <button type="submit">조회</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/sys/SY042S.do" target="result">
	코드그룹 <input name="CODE_GB" size="10"> 그룹명 <input name="CODE_GB_NAME"> 사용 <select name="USE_YN"><option>Y</option><option>N</option></select>
	설명 <input name="CODE_DESC"> <select name="sMODE"><option value="I">추가</option><option value="U">변경</option><option value="D">삭제</option></select> <button type="submit">저장</button>
</form>
<iframe name="list" style="width:100%;height:55vh;border:0"></iframe>
<iframe name="result" style="width:100%;height:4em;border:1px solid #ccc"></iframe>
</body></html>
