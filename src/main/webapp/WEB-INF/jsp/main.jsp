<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="module" value="${fn:substringBefore(sys_id, '/')}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>HUBS</title></head>
<body>
<div>
	<a href="${ctx}/admin">작업관리</a> |
	<a href="${ctx}/etl">ETL</a> |
	<a href="${ctx}/sys">시스템</a> |
	<a href="${ctx}/index.do">로그아웃</a>
	<c:if test="${is_dev == 'Y'}">[개발]</c:if>
</div>
<iframe name="menu" src="${ctx}/${module == 'etl' || module == 'sys' ? module : 'admin'}.do" style="width:15%;height:90vh;border:0;float:left"></iframe>
<iframe name="content" src="${ctx}/${sys_id}.do" style="width:84%;height:90vh;border:1px solid #ccc"></iframe>
</body>
</html>
