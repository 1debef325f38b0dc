<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>ETL</title></head>
<body><h3>ETL</h3><ul>
	<li><a href="${pageContext.request.contextPath}/etl/ET010M.do" target="content">ETL 수행결과 조회</a></li>
	<li><a href="${pageContext.request.contextPath}/etl/ET020M.do" target="content">ETL 작업 조회</a></li>
</ul></body></html>
