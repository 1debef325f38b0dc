<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>온라인 작업 요약</title></head>
<body><c:set var="r" value="${resultRow}"/>
<table border="1">
	<tr><th>작업ID</th><td>${r.job_id} (${r.online_gb})</td><th>작업명</th><td>${r.job_name}</td><th>상태</th><td>${r.status}</td></tr>
	<tr><th>요청</th><td>${r.req_tm}</td><th>응답</th><td>${r.res_tm}</td><th>전체 (ms)</th><td>${r.trans_time}</td></tr>
	<tr><th>작업번호 시작</th><td>${r.istart_tm}</td><th>작업번호 종료</th><td>${r.iend_tm}</td><th>작업번호 (ms)</th><td>${r.key_time}</td></tr>
	<tr><th>규제조회 시작</th><td>${r.qstart_tm}</td><th>규제조회 종료</th><td>${r.qend_tm}</td><th>규제조회 (ms)</th><td>${r.compl_time}</td></tr>
	<tr><th>점검 시작</th><td>${r.start_tm}</td><th>점검 종료</th><td>${r.end_tm}</td><th>점검 (ms)</th><td>${r.job_time}</td></tr>
	<tr><th>회신 시작</th><td>${r.rstart_tm}</td><th>회신 종료</th><td>${r.rend_tm}</td><th>회신 (ms)</th><td>${r.reply_time}</td></tr>
	<tr><th>동시 작업수</th><td>${r.cur_user_cnt}</td><th>스텝수</th><td>${r.step_cnt}</td><th>읽은 건수</th><td>${r.read_cnt}</td></tr>
	<tr><th>읽기오류</th><td>${r.read_err_cnt}</td><th>쓰기오류</th><td>${r.write_err_cnt}</td><th>조회없음</th><td>${r.query_none_cnt}</td></tr>
	<tr><th>전체 메모리 (MB)</th><td>${r.tot_mem}</td><th>여유 메모리 (MB)</th><td>${r.free_mem}</td><th>서버</th><td>${r.server_name}</td></tr>
	<tr><th>작업 파라메타</th><td colspan="5">${r.job_param}</td></tr>
</table>
</body></html>
