<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>규정점검</title></head>
<body><h3>규정점검</h3>
<form method="post" action="${pageContext.request.contextPath}/inspect/IN011EXE.do" target="result">
	<p>기준일자 <input type="text" name="I_DATE" value="${before_day}">
	구분 <select name="JOB_GUBUN"><option value="O1">온라인 (규제코드_0)</option><option value="B1">배치 (규제코드_B)</option></select></p>
	<p>규제코드 <input type="text" name="I_COMPL_CODE" size="40"> (한 건, 쉼표로 여러 건, ALL : 규제 폴더 전체)</p>
	<p>사용기관 <input type="text" name="I_USERCO"> 자산구분 <input type="text" name="I_JASANGN"> 점검단계 <input type="text" name="I_CHKSTEP">
	체결구분 <input type="text" name="I_CONTRACT_GB"></p>
	<p>사용자 <input type="text" name="I_USER"> 가주문번호 <input type="text" name="I_GSOMSNO"> Producer <input type="text" name="I_Producer"></p>
	<p><button type="submit">점검 실행</button></p>
</form>
<iframe name="result" style="width:100%;height:200px;border:1px solid #ccc"></iframe>
</body></html>
