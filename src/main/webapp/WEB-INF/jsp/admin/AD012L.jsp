<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body><c:set var="sortFlds" value="step_execution_id,step_name,group_no,co_name,start_time,interval_time,step_dread_cnt,step_dwrite_cnt,exit_codenm"/><%@ include file="ADsort.jspf" %>
<table border="1">
<tr><th>스텝번호</th><th>스텝</th><th>원 스텝명</th><th>그룹</th><th>기관</th><th>시작</th><th>종료</th><th>시간(초)</th><th>읽기</th><th>처리</th><th>쓰기</th><th>읽기스킵</th><th>처리스킵</th><th>쓰기스킵</th><th>종료코드</th><th>메시지</th></tr>
<c:forEach var="r" items="${resultList}">
<tr><td>${r.step_execution_id}</td><td>${r.step_name}</td><td>${r.ostep_name}</td><td>${r.group_no}</td><td>${r.co_name}</td><td>${r.start_time}</td><td>${r.end_time}</td><td>${r.interval_time}</td>
	<td>${r.step_dread_cnt}</td><td>${r.step_dproc_cnt}</td><td>${r.step_dwrite_cnt}</td><td>${r.read_skip}</td><td>${r.process_skip}</td><td>${r.write_skip}</td><td>${r.exit_codenm}</td><td><c:out value="${r.exit_message}"/></td></tr>
</c:forEach>
</table>
</body></html>
