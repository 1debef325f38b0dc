<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>온라인 메시지 송신</title></head>
<body><h3>온라인 메시지 송신</h3>
<form method="post" action="${pageContext.request.contextPath}/online/OL011L.do" target="result">
	<p>일자 <input type="text" name="I_DATE" value="${before_day}">
	사용기관 <input type="text" name="I_USERCO">
	자산구분 <input type="text" name="I_JASANGN">
	점검단계 <input type="text" name="I_CHKSTEP">
	체결구분 <input type="text" name="I_CONTRACT_GB"></p>
	<p>사용자 <input type="text" name="I_USER">
	가주문번호 <input type="text" name="I_GSOMSNO">
	요청시스템 <input type="text" name="I_Producer">
	규제코드 <input type="text" name="I_COMPL_CODE">
	문서구분 <input type="text" name="I_DOC_GUBUN"> (LINETEST : 회선 점검)
	<button type="submit">송신</button></p>
</form>
<iframe name="result" style="width:100%;height:300px"></iframe>
</body></html>
