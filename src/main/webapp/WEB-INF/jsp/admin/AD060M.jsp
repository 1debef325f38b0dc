<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>SQL/배치 관리</title></head>
<body><h3>SQL/배치 관리</h3>
<form method="post" action="${pageContext.request.contextPath}/admin/AD061L.do" target="result">
	<button name="sh_job_gb" value="PS">프로세스 확인</button>
	<button name="sh_job_gb" value="UNAME">서버 확인</button>
	<button name="sh_job_gb" value="LS">SQL 파일 목록</button>
	<button name="sh_job_gb" value="CONV">SQL→XML 변환</button>
	<button name="sh_job_gb" value="APPLY">규제 파일 적용</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/admin/AD062F.do" enctype="multipart/form-data" target="result">
	<p>SQL 파일 올리기 <input type="file" name="fileData" accept=".sql"> <button type="submit">업로드</button></p>
</form>
<form method="post" action="${pageContext.request.contextPath}/admin/AD063D.do" target="result">
	<p>SQL 파일 삭제 <input type="text" name="delfiles" size="40"> (쉼표로 여러 건) <button type="submit">삭제</button></p>
</form>
<form method="post" action="${pageContext.request.contextPath}/admin/AD064P.do" target="result">
	<p><button type="submit">배치 1회 실행</button></p>
</form>
<iframe name="result" src="${pageContext.request.contextPath}/admin/AD061L.do?sh_job_gb=LS" style="width:100%;height:60vh;border:1px solid #ccc"></iframe>
</body></html>
