#!/bin/bash
# 대체본 : 운영 서버의 /opt/hubs/hubs-sql/xmlconv.sh (규제 SQL -> MyBatis 규제 파일 변환).
# hubsSqlXml/sqlsrc 의 .sql 파일마다 hubsSqlXml/sqlxml 에 같은 이름(대문자)의 규제 파일을 만든다.
# 파일 이름이 구문 ID 이고 (A0001_0.sql -> A0001_0.xml, 구문 A0001_0), ComplianceParam 을 받아 ComplianceModel 행을 돌려준다.
# AD061L(CONV) 이 ". /opt/hubs/hubs-sql/xmlconv.sh" 로 읽어 들이므로 exit 를 쓰지 않는다.
base=$(dirname "${BASH_SOURCE[0]}")/hubsSqlXml
for src in "$base"/sqlsrc/*.sql; do
	[ -f "$src" ] || continue
	id=$(basename "$src" .sql | tr '[:lower:]' '[:upper:]')
	{
		echo '<?xml version="1.0" encoding="UTF-8"?>'
		echo '<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">'
		echo "<mapper namespace=\"rule.$id\">"
		echo "	<select id=\"$id\" parameterType=\"ComplianceParam\" resultType=\"ComplianceModel\">"
		# XML 특수문자를 바꾸고, 끝의 ; 는 뺀다
		sed -e 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/^/		/' -e '$ s/;[[:space:]]*$//' "$src"
		echo '	</select>'
		echo '</mapper>'
	} > "$base/sqlxml/$id.xml"
	echo "CONV $(basename "$src") -> sqlxml/$id.xml"
done
