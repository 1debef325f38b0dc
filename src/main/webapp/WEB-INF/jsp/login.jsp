<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>HUBS 로그인</title></head>
<body>
<h2>HUBS 컴플라이언스 관리</h2>
<form id="loginForm" method="post" action="${pageContext.request.contextPath}/loginCheck.do">
	<p>사용자 ID <input type="text" name="pUSER_ID"></p>
	<p>비밀번호 <input type="password" name="pUSER_PWD"></p>
	<p><button type="submit">로그인</button> <span id="loginMsg"></span></p>
</form>
<script>
document.getElementById('loginForm').onsubmit = function () {
	fetch(this.action, { method: 'POST', body: new URLSearchParams(new FormData(this)) })
		.then(function (res) { return res.text(); })
		.then(function (result) {
			if (result.trim() === 'OK') { location.href = '${pageContext.request.contextPath}/admin'; }
			else { document.getElementById('loginMsg').textContent = '사용자 ID 또는 비밀번호를 확인하십시오.'; }
		});
	return false;
};
</script>
</body>
</html>
