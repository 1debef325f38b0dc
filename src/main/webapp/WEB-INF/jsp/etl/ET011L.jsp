<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>ETL 세션 실행 목록</title></head>
<body><p>전체 ${resultCnt} 건</p>
<table border="1">
	<tr><th>폴더</th><th>워크플로우</th><th>세션</th><th>상태</th><th>시작</th><th>종료</th><th>소스 성공</th><th>소스 실패</th>
		<th>타겟 성공</th><th>타겟 실패</th><th>전체 오류</th><th>오류</th><th>오류코드</th><th>오류메시지</th><th>사용자</th></tr>
	<c:forEach var="r" items="${resultList}">
	<tr><td>${r.SUBJECT_AREA}</td><td>${r.WORKFLOW_NAME}</td><td>${r.INSTANCE_NAME}</td><td>${r.WF_STATUS}</td><td>${r.START_TIME}</td>
		<td>${r.END_TIME}</td><td>${r.SRC_SUCCESS_ROWS}</td><td>${r.SRC_FAILED_ROWS}</td><td>${r.TARG_SUCCESS_ROWS}</td><td>${r.TARG_FAILED_ROWS}</td>
		<td>${r.TOTAL_TRANS_ERRS}</td><td>${r.ERR_YN}</td><td>${r.FIRST_ERROR_CODE}</td><td>${r.FIRST_ERROR_MSG} ${r.RUN_ERR_MSG}</td><td>${r.USER_NM}</td></tr>
	</c:forEach>
</table>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
