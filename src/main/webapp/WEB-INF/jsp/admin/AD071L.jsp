<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>온라인 작업 목록</title></head>
<body><p>전체 ${resultCnt} 건</p>
<table border="1">
	<tr><th>작업ID</th><th>구분</th><th>작업명</th><th>상태</th><th>요청시각</th><th>응답시각</th><th>스텝수</th><th>읽은 건수</th><th>읽기오류</th><th>쓰기오류</th><th>서버</th><th></th></tr>
	<c:forEach var="r" items="${resultList}"><c:set var="key" value="jobId=${r.job_id}&amp;onlineGb=${r.online_gb}"/>
	<tr><td>${r.job_id}</td><td>${r.online_gb}</td><td>${r.job_name}</td><td>${r.status}</td><td>${r.req_tm}</td><td>${r.res_tm}</td>
		<td>${r.step_cnt}</td><td>${r.read_cnt}</td><td>${r.read_err_cnt}</td><td>${r.write_err_cnt}</td><td>${r.server_name}</td>
		<td><a href="${ctx}/admin/AD072L.do?${key}" target="detail">요약</a> <a href="${ctx}/admin/AD073L.do?${key}" target="detail">스텝</a>
			<a href="${ctx}/admin/AD074L.do?${key}" target="detail">에러스텝</a></td></tr>
	</c:forEach>
</table>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
