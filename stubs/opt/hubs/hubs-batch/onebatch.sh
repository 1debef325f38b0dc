#!/bin/bash
# 대체본 : 운영 서버의 /opt/hubs/hubs-batch/onebatch.sh (배치 1회 실행).
# 배치 프로그램은 이 저장소에 없으므로, 실행 중인 관리 웹(HUBS_ADMIN_URL, 기본 http://localhost:8080)의
# 규정점검(IN011EXE)으로 규제 폴더의 모든 규제를 배치 구분(JOB_GUBUN=B1, 작업 로그 online_gb 99)으로 한 번 실행하고 그 응답을 보여준다.
url=${HUBS_ADMIN_URL:-http://localhost:8080}/inspect/IN011EXE.do
# 일자는 관리 웹의 오늘 (웹 애플리케이션은 Asia/Seoul 시간대로 돈다, README)
day=$(TZ=Asia/Seoul date +%Y%m%d)
echo "onebatch $url I_COMPL_CODE=ALL JOB_GUBUN=B1 I_DATE=$day"
curl -sS -d "I_COMPL_CODE=ALL&JOB_GUBUN=B1&I_DATE=$day" "$url" 2>&1
