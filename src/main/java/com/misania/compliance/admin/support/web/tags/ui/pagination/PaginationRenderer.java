package com.misania.compliance.admin.support.web.tags.ui.pagination;

/**
 * <pre>
 * 
 * <dt>Description:</dt>
 * <dd>게시판 페이징 처리의 출력을 UI 구성에 따라 선택할 수 있도록 한다.</dd>
 * 같은 UI를 사용하는 메뉴라도 출력이 다를 수 있으므로
 * 인터페이스를 통해 쉽게 교환해서 사용할 수 있도록 설계되었다.
 * </pre>
 */
public interface PaginationRenderer {
	/**
	 * 
	 * 게시판 페이징 처리를 출력한다.
	 * 
	 * @param pageInfo      페이징 정보
	 * @param paginationUrl 페이지 이동 URL
	 * @return 렌더링된 페이징 문자열
	 */
	public String renderPagination(PaginationInfo pageInfo, String paginationUrl);
}
