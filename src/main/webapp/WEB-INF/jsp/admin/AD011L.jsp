<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"></head>
<body>전체 ${resultCnt} 건
<table border="1">
<tr><th>작업번호</th><th>작업명</th><th>시작</th><th>종료</th><th>시간(초)</th><th>상태</th><th>종료코드</th><th>스텝</th><th>읽기</th><th>쓰기</th><th>읽기스킵</th><th>처리스킵</th><th>쓰기스킵</th><th>상세</th></tr>
<c:forEach var="r" items="${resultList}">
<c:set var="key" value="jobId=${r.job_execution_id}&amp;onlineGb=${r.online_gb}&amp;instanceGb=${r.instance_gb}"/>
<tr><td>${r.job_execution_id}</td><td>${r.job_name}</td><td>${r.start_time}</td><td>${r.end_time}</td><td>${r.interval_time}</td><td>${r.status}</td><td>${r.exit_code}</td>
	<td>${r.step_cnt}</td><td>${r.rpass_cnt}</td><td>${r.rw_success_cnt}</td><td>${r.rfail_cnt}</td><td>${r.step_perr_cnt}</td><td>${r.wfail_cnt}</td>
	<td><a href="AD012L.do?${key}" target="tab">스킵스텝</a> <a href="AD013L.do?${key}" target="tab">전체스텝</a> <a href="AD014L.do?${key}" target="tab">파라미터</a> <a href="AD015L.do?${key}" target="tab">건수/시간</a></td></tr>
</c:forEach>
</table>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
