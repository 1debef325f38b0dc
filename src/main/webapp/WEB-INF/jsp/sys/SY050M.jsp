<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>로깅 설정</title></head>
<body><h3>로깅 설정</h3>
<p><a href="${pageContext.request.contextPath}/sys/SY051L.do" target="result">현재 상태</a> |
	작업 로깅 <a href="${pageContext.request.contextPath}/sys/SY052L.do" target="result">켜기</a> <a href="${pageContext.request.contextPath}/sys/SY053L.do" target="result">끄기</a> |
	스텝 로깅 <a href="${pageContext.request.contextPath}/sys/SY054L.do" target="result">켜기</a> <a href="${pageContext.request.contextPath}/sys/SY055L.do" target="result">끄기</a></p>
<iframe name="result" src="${pageContext.request.contextPath}/sys/SY051L.do" style="width:100%;height:4em;border:1px solid #ccc"></iframe>
</body></html>
