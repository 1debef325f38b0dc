<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>사용자관리</title></head>
<body onload="document.forms[0].submit()"><h3>사용자관리</h3>
<form action="${pageContext.request.contextPath}/sys/SY011L.do" target="list">
	사용자명 <input name="pUSER_NM"> <input type="hidden" name="page" value="1"> <button type="submit">조회</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/sys/SY012S.do" target="result">
	ID <input name="vUSER_ID" size="10"> 비밀번호 <input name="vUSER_PWD" size="10"> 이름 <input name="vUSER_NM" size="10">
	부서 <input name="vUSER_DEPT_NM" size="10"> 그룹 <input name="vUSER_GROUP" size="10"> <select name="sMODE"><option value="I">추가</option><option value="U">변경</option><option value="D">삭제</option></select> <button type="submit">저장</button>
</form>
<iframe name="list" style="width:100%;height:55vh;border:0"></iframe>
<iframe name="result" style="width:100%;height:4em;border:1px solid #ccc"></iframe>
</body></html>
