<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>실시간 모니터링</title></head>
<body>
<h3>실시간 모니터링 (${to_day})</h3>
<p>
	<a href="${pageContext.request.contextPath}/admin/AD051L.do" target="monitorResult">스케쥴러 구동 정보</a> |
	<a href="${pageContext.request.contextPath}/admin/AD052L.do" target="monitorResult">작업배치 실행 상태</a>
</p>
<iframe name="monitorResult" style="width:100%;height:300px;border:1px solid #ccc"></iframe>
</body>
</html>
