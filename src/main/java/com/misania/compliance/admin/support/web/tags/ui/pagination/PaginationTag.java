/*
 * Renders the page-link bar of a list screen as a JSP simple tag. It gets the PaginationManager
 * bean from the request's web application context, picks the renderer registered under type, and
 * prints that renderer's HTML for paginationInfo. The link prefix it passes in is built from the
 * current list request. It keeps every parameter except page and ends in "page=", so the renderer
 * only has to append a page number.
 */
package com.misania.compliance.admin.support.web.tags.ui.pagination;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * <pre>
 * 
 * <dt>Description:</dt>
 * <dd>&lt;ui:pagination paginationInfo="${paginationInfo}"/&gt; : 목록 화면의 페이지 링크를 그린다.</dd>
 * 링크 주소는 현재 목록 요청의 주소와 파라미터(page 제외)에 page= 를 붙인 것이다.
 * </pre>
 */
public class PaginationTag extends SimpleTagSupport {

	private PaginationInfo paginationInfo;
	/**
	 * Key looked up in the manager's renderer map; it must name a registered renderer.
	 */
	private String type = "text";

	public void setPaginationInfo(PaginationInfo paginationInfo) {
		this.paginationInfo = paginationInfo;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void doTag() throws JspException, IOException {
		PageContext pageContext = (PageContext) getJspContext();
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		PaginationManager paginationManager = RequestContextUtils.getWebApplicationContext(request).getBean(PaginationManager.class);

		pageContext.getOut().print(paginationManager.getRendererType(type).renderPagination(paginationInfo, listUrl(request)));
	}

	/** 현재 목록 요청 주소 + page 이외의 파라미터 + "page=" */
	private String listUrl(HttpServletRequest request) throws UnsupportedEncodingException {
		// When the list JSP is reached by a forward, getRequestURI gives the JSP path, so the
		// forwarded-from URI kept in this servlet attribute is preferred, so that links go back to
		// the handler.
		Object forwardUri = request.getAttribute("javax.servlet.forward.request_uri");
		StringBuffer sb = new StringBuffer(forwardUri != null ? (String) forwardUri : request.getRequestURI()).append("?");
		for (Map.Entry<String, String[]> param : request.getParameterMap().entrySet()) {
			// page is dropped here because the prefix always ends with a fresh "page=".
			if (param.getKey().equals("page")) {
				continue;
			}
			for (String value : param.getValue()) {
				// Each value of a multi-valued parameter becomes its own pair; the separator is
				// written as &amp; because the result is placed inside an HTML href.
				sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&amp;");
			}
		}
		return sb.append("page=").toString();
	}
}
