<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>실행 결과</title></head>
<body><pre>${testLog}</pre></body></html>
