/*
 * Mutable holder for two groups of log values plus paging state. The upper-case ETL fields start
 * as empty strings, so reading them before they are set gives "" rather than null. The lower-case
 * work-log fields have no initializer and read null until set. page defaults to 1 and totcnt to 0.
 * Every value is stored as it is given, with no checking, conversion or derivation between fields,
 * and every accessor is a direct get or set.
 */
package com.misania.compliance.admin.model;

public class ETLLogModel{
	
	//------------- ETL 전용 -----------------//
	private String SUBJECT_AREA		= "";	//폴더 명
	/**
	 * The upper-case fields all default to "", so code that concatenates or compares them before
	 * they are set does not meet null.
	 */
	private String WORKFLOW_NAME	= "";	//웍플로우명
	private String INSTANCE_NAME	= "";	//세션 명
	private String SRC_SUCCESS_ROWS	= "";	//소스 데이터행 갯수
	private String SRC_FAILED_ROWS	= "";	//소스 실패 데이터행  갯수
	private String TARG_SUCCESS_ROWS= "";	//타겟 데이터행 갯수
	private String TARG_FAILED_ROWS	= "";	//타겟 실패 데이터행 갯수
	private String TOTAL_TRANS_ERRS	= "";	//전체 오류 데이터행  갯수
	private String FIRST_ERROR_CODE	= "";	//에러코드
	private String FIRST_ERROR_MSG	= "";	//에러메시지
	private String START_TIME		= "";	//시작일시
	private String END_TIME			= "";	//종료일시
	private String ERR_YN			= "";	//오류유무
	private String RUN_ERR_MSG		= "";	//오류내용
	private String JOB_LAP			= "";	//수행일자
	
	private String USER_ID			= "";	//사용자 ID 
	private String USER_NM			= "";	//사용자 명
	private String WF_STATUS		= "";	//WORKFLOW STATUS
	
	
	//페이징 처리
	private int page = 1;  //현재페이지
	/**
	 * Starts at 0 and is changed only through setTotcnt; nothing here counts rows.
	 */
	private int totcnt = 0;  //전체 데이터 갯수
	
	
	
	
	//------------- 작업 로그 -----------------//
	private String pgm_id;
	/**
	 * Unlike the upper-case fields, these have no initializer and read as null until they are set.
	 */
	private String job_ymd;
	private String job_seq;
	private String job_err_code;
	private String job_msg;
	private String ins_cnt;
	private String upd_cnt;
	private String del_cnt;
	private String merg_cnt;
	private String job_sdate;
	private String job_edate;
	/**
	 * Stored as text exactly as given; it is not computed from job_sdate and job_edate.
	 */
	private String job_proc_gap;
	private String job_posi_cont;
	private String job_desc;
	private String ins_sdate;
	private String ins_edate;
	private String ins_userco;
	private String ins_fundcd;
	private String job_emp_id;
	private String job_ip;

	public String getPgm_id() {
		return pgm_id;
	}

	public void setPgm_id(String pgm_id) {
		this.pgm_id = pgm_id;
	}

	public String getJob_ymd() {
		return job_ymd;
	}

	public void setJob_ymd(String job_ymd) {
		this.job_ymd = job_ymd;
	}

	public String getJob_seq() {
		return job_seq;
	}

	public void setJob_seq(String job_seq) {
		this.job_seq = job_seq;
	}

	public String getJob_err_code() {
		return job_err_code;
	}

	public void setJob_err_code(String job_err_code) {
		this.job_err_code = job_err_code;
	}

	public String getJob_msg() {
		return job_msg;
	}

	public void setJob_msg(String job_msg) {
		this.job_msg = job_msg;
	}

	public String getIns_cnt() {
		return ins_cnt;
	}

	public void setIns_cnt(String ins_cnt) {
		this.ins_cnt = ins_cnt;
	}

	public String getUpd_cnt() {
		return upd_cnt;
	}

	public void setUpd_cnt(String upd_cnt) {
		this.upd_cnt = upd_cnt;
	}

	public String getDel_cnt() {
		return del_cnt;
	}

	public void setDel_cnt(String del_cnt) {
		this.del_cnt = del_cnt;
	}

	public String getMerg_cnt() {
		return merg_cnt;
	}

	public void setMerg_cnt(String merg_cnt) {
		this.merg_cnt = merg_cnt;
	}

	public String getJob_sdate() {
		return job_sdate;
	}

	public void setJob_sdate(String job_sdate) {
		this.job_sdate = job_sdate;
	}

	public String getJob_edate() {
		return job_edate;
	}

	public void setJob_edate(String job_edate) {
		this.job_edate = job_edate;
	}

	public String getJob_proc_gap() {
		return job_proc_gap;
	}

	public void setJob_proc_gap(String job_proc_gap) {
		this.job_proc_gap = job_proc_gap;
	}

	public String getJob_posi_cont() {
		return job_posi_cont;
	}

	public void setJob_posi_cont(String job_posi_cont) {
		this.job_posi_cont = job_posi_cont;
	}

	public String getJob_desc() {
		return job_desc;
	}

	public void setJob_desc(String job_desc) {
		this.job_desc = job_desc;
	}

	public String getIns_sdate() {
		return ins_sdate;
	}

	public void setIns_sdate(String ins_sdate) {
		this.ins_sdate = ins_sdate;
	}

	public String getIns_edate() {
		return ins_edate;
	}

	public void setIns_edate(String ins_edate) {
		this.ins_edate = ins_edate;
	}

	public String getIns_userco() {
		return ins_userco;
	}

	public void setIns_userco(String ins_userco) {
		this.ins_userco = ins_userco;
	}

	public String getIns_fundcd() {
		return ins_fundcd;
	}

	public void setIns_fundcd(String ins_fundcd) {
		this.ins_fundcd = ins_fundcd;
	}

	public String getJob_emp_id() {
		return job_emp_id;
	}

	public void setJob_emp_id(String job_emp_id) {
		this.job_emp_id = job_emp_id;
	}

	public String getJob_ip() {
		return job_ip;
	}

	public void setJob_ip(String job_ip) {
		this.job_ip = job_ip;
	}

	/**
	 * Defaults to 1, so a model that was never given a page reads as the first page.
	 */
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Returns the stored total only; it is not tied to any count field above.
	 */
	public int getTotcnt() {
		return totcnt;
	}

	public void setTotcnt(int totcnt) {
		this.totcnt = totcnt;
	}



	/**
	 * JavaBeans introspection keeps the case of a name whose first two letters are upper case, so
	 * this pair exposes the property SUBJECT_AREA. The other upper-case accessors follow the same
	 * rule.
	 */
	public String getSUBJECT_AREA() {
		return SUBJECT_AREA;
	}



	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare name
	 * on the left is the field. Passing null replaces the "" default with null.
	 */
	public void setSUBJECT_AREA(String sUBJECT_AREA) {
		SUBJECT_AREA = sUBJECT_AREA;
	}



	public String getWORKFLOW_NAME() {
		return WORKFLOW_NAME;
	}



	public void setWORKFLOW_NAME(String wORKFLOW_NAME) {
		WORKFLOW_NAME = wORKFLOW_NAME;
	}



	public String getINSTANCE_NAME() {
		return INSTANCE_NAME;
	}



	public void setINSTANCE_NAME(String iNSTANCE_NAME) {
		INSTANCE_NAME = iNSTANCE_NAME;
	}



	/**
	 * Row counts are held as text. No check is made that the value is numeric, so callers must
	 * parse it before doing arithmetic.
	 */
	public String getSRC_SUCCESS_ROWS() {
		return SRC_SUCCESS_ROWS;
	}



	public void setSRC_SUCCESS_ROWS(String sRC_SUCCESS_ROWS) {
		SRC_SUCCESS_ROWS = sRC_SUCCESS_ROWS;
	}



	public String getSRC_FAILED_ROWS() {
		return SRC_FAILED_ROWS;
	}



	public void setSRC_FAILED_ROWS(String sRC_FAILED_ROWS) {
		SRC_FAILED_ROWS = sRC_FAILED_ROWS;
	}



	public String getTARG_SUCCESS_ROWS() {
		return TARG_SUCCESS_ROWS;
	}



	public void setTARG_SUCCESS_ROWS(String tARG_SUCCESS_ROWS) {
		TARG_SUCCESS_ROWS = tARG_SUCCESS_ROWS;
	}



	public String getTARG_FAILED_ROWS() {
		return TARG_FAILED_ROWS;
	}



	public void setTARG_FAILED_ROWS(String tARG_FAILED_ROWS) {
		TARG_FAILED_ROWS = tARG_FAILED_ROWS;
	}



	public String getTOTAL_TRANS_ERRS() {
		return TOTAL_TRANS_ERRS;
	}



	public void setTOTAL_TRANS_ERRS(String tOTAL_TRANS_ERRS) {
		TOTAL_TRANS_ERRS = tOTAL_TRANS_ERRS;
	}



	public String getFIRST_ERROR_CODE() {
		return FIRST_ERROR_CODE;
	}



	public void setFIRST_ERROR_CODE(String fIRST_ERROR_CODE) {
		FIRST_ERROR_CODE = fIRST_ERROR_CODE;
	}



	public String getFIRST_ERROR_MSG() {
		return FIRST_ERROR_MSG;
	}



	public void setFIRST_ERROR_MSG(String fIRST_ERROR_MSG) {
		FIRST_ERROR_MSG = fIRST_ERROR_MSG;
	}



	/**
	 * Held as text with no format enforced; START_TIME and END_TIME are not compared or validated
	 * against each other.
	 */
	public String getSTART_TIME() {
		return START_TIME;
	}



	public void setSTART_TIME(String sTART_TIME) {
		START_TIME = sTART_TIME;
	}



	public String getEND_TIME() {
		return END_TIME;
	}



	public void setEND_TIME(String eND_TIME) {
		END_TIME = eND_TIME;
	}



	/**
	 * Accepts any string. Nothing here keeps ERR_YN consistent with RUN_ERR_MSG or
	 * FIRST_ERROR_CODE.
	 */
	public String getERR_YN() {
		return ERR_YN;
	}



	public void setERR_YN(String eRR_YN) {
		ERR_YN = eRR_YN;
	}



	public String getRUN_ERR_MSG() {
		return RUN_ERR_MSG;
	}



	public void setRUN_ERR_MSG(String rUN_ERR_MSG) {
		RUN_ERR_MSG = rUN_ERR_MSG;
	}



	public String getJOB_LAP() {
		return JOB_LAP;
	}



	public void setJOB_LAP(String jOB_LAP) {
		JOB_LAP = jOB_LAP;
	}



	/**
	 * USER_ID and USER_NM are set separately; setting one does not affect the other.
	 */
	public String getUSER_ID() {
		return USER_ID;
	}



	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}



	public String getUSER_NM() {
		return USER_NM;
	}



	public void setUSER_NM(String uSER_NM) {
		USER_NM = uSER_NM;
	}



	public String getWF_STATUS() {
		return WF_STATUS;
	}



	public void setWF_STATUS(String wF_STATUS) {
		WF_STATUS = wF_STATUS;
	}

	

}
