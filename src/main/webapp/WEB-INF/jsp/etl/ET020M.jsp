<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="title" value="ETL 작업 조회"/><c:set var="list" value="ET021L"/>
<%@ include file="ET010M.jsp" %>
