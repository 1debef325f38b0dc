<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>온라인 메시지</title></head>
<body><h3>온라인 메시지</h3>
<p>기준일 ${before_day}</p>
</body></html>
