<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="ui" uri="http://misania.com/compliance/ui" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>ETL 작업 목록</title></head>
<body><p>전체 ${resultCnt} 건</p>
<ui:pagination paginationInfo="${paginationInfo}"/>
</body></html>
