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
public interface PaginationManager {
	/**
	 * 
	 * 출력 UI 타입
	 * 
	 * @param rendererType type of pagination rendering used
	 * @return the PaginationRenderer which displays the pagination
	 */
	public PaginationRenderer getRendererType(String rendererType);
}
