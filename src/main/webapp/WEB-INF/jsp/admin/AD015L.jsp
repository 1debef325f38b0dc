<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body><c:set var="sortFlds" value="step_execution_id,step_name,group_no,co_name,avg_time,rcnt,pcnt,wcnt,rtm,ptm,wtm"/><%@ include file="ADsort.jspf" %>
<table border="1">
<tr><th>스텝번호</th><th>스텝</th><th>원 스텝명</th><th>그룹</th><th>기관</th><th>종료코드</th><th>1건당(초)</th><th>읽기</th><th>처리</th><th>쓰기</th><th>읽기(초)</th><th>처리(초)</th><th>쓰기(초)</th></tr>
<c:forEach var="r" items="${resultList}">
<tr><td>${r.step_execution_id}</td><td>${r.step_name}</td><td>${r.ostep_name}</td><td>${r.group_no}</td><td>${r.co_name}</td><td>${r.exit_codenm}</td>
	<td>${r.avg_time}</td><td>${r.rcnt}</td><td>${r.pcnt}</td><td>${r.wcnt}</td><td>${r.rtm}</td><td>${r.ptm}</td><td>${r.wtm}</td></tr>
</c:forEach>
</table>
</body></html>
