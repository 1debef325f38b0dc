package com.misania.compliance.admin.support.web.tags.ui.pagination;

/**
 * <pre>
 * 
 * <dt>Description:</dt>
 * <dd>게시판 페이징 정보 : 목록 처리기가 전체 건수, 현재 페이지, 페이지당 건수, 페이지 링크 수를 넣고</dd>
 * PaginationRenderer 는 여기서 계산된 페이지 번호들로 링크를 그린다.
 * </pre>
 */
public class PaginationInfo {

	/** 현재 페이지 번호 */
	private int currentPageNo;
	/** 한 페이지에 게시되는 게시물 건수 */
	private int recordCountPerPage;
	/** 페이지 목록에 표시되는 페이지 링크 수 */
	private int pageSize;
	/** 전체 게시물 건수 */
	private int totalRecordCount;

	public int getCurrentPageNo() {
		return currentPageNo;
	}
	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}
	public int getRecordCountPerPage() {
		return recordCountPerPage;
	}
	public void setRecordCountPerPage(int recordCountPerPage) {
		this.recordCountPerPage = recordCountPerPage;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getTotalRecordCount() {
		return totalRecordCount;
	}
	public void setTotalRecordCount(int totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}

	/** 전체 페이지 수 (건수가 없으면 0) */
	public int getTotalPageCount() {
		return (totalRecordCount + recordCountPerPage - 1) / recordCountPerPage;
	}

	/** 현재 페이지가 속한 페이지 목록의 첫 번호 (1~10, 11~20 ...) */
	public int getFirstPageNoOnPageList() {
		return ((currentPageNo - 1) / pageSize) * pageSize + 1;
	}

	/** 현재 페이지가 속한 페이지 목록의 마지막 번호 (전체 페이지 수를 넘지 않음) */
	public int getLastPageNoOnPageList() {
		return Math.min(getFirstPageNoOnPageList() + pageSize - 1, getTotalPageCount());
	}

}
