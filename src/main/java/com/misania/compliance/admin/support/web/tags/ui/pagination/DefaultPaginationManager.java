package com.misania.compliance.admin.support.web.tags.ui.pagination;

import java.util.Map;

/**
 * <pre>
 * 
 * <dt>Description:</dt>
 * <dd>설정(servlet-context.xml)에 등록된 출력 UI 타입별 PaginationRenderer 를 돌려준다.</dd>
 * </pre>
 */
public class DefaultPaginationManager implements PaginationManager {

	private Map<String, PaginationRenderer> rendererType;

	public void setRendererType(Map<String, PaginationRenderer> rendererType) {
		this.rendererType = rendererType;
	}

	@Override
	public PaginationRenderer getRendererType(String type) {
		return rendererType.get(type);
	}
}
