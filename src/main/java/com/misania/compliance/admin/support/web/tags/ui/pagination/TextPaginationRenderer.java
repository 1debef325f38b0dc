/*
 * Builds the text page bar from a PaginationInfo. It adds first and previous links when the
 * current block does not start at page 1, one link per page of the block with the current page in
 * bold, and next and last links when pages remain after the block. Each href is the given URL with
 * the page number appended.
 */
package com.misania.compliance.admin.support.web.tags.ui.pagination;

/**
 * <pre>
 * 
 * <dt>Description:</dt>
 * <dd>텍스트 링크 페이징 : [처음] [이전] 1 2 3 ... [다음] [끝]</dd>
 * 각 링크는 페이지 이동 URL 뒤에 페이지 번호를 붙인 주소다.
 * </pre>
 */
public class TextPaginationRenderer implements PaginationRenderer {

	@Override
	public String renderPagination(PaginationInfo pageInfo, String paginationUrl) {
		StringBuffer sb = new StringBuffer();
		int totalPageCount = pageInfo.getTotalPageCount();
		// No records means zero pages and an empty bar.
		if (totalPageCount == 0) {
			return "";
		}
		int firstPageNo = pageInfo.getFirstPageNoOnPageList();
		int lastPageNo = pageInfo.getLastPageNoOnPageList();

		// With 25 pages, 10 links per block and current page 13, the block is 11..20; this adds
		// links to 1 and 10, and the tail adds 21 and 25.
		if (firstPageNo > 1) {
			appendLink(sb, paginationUrl, 1, "[처음]");
			appendLink(sb, paginationUrl, firstPageNo - 1, "[이전]");
		}
		for (int pageNo = firstPageNo; pageNo <= lastPageNo; pageNo++) {
			if (pageNo == pageInfo.getCurrentPageNo()) {
				sb.append("<strong>").append(pageNo).append("</strong> ");
			} else {
				appendLink(sb, paginationUrl, pageNo, String.valueOf(pageNo));
			}
		}
		if (lastPageNo < totalPageCount) {
			appendLink(sb, paginationUrl, lastPageNo + 1, "[다음]");
			appendLink(sb, paginationUrl, totalPageCount, "[끝]");
		}
		return sb.toString();
	}

	private void appendLink(StringBuffer sb, String paginationUrl, int pageNo, String label) {
		sb.append("<a href=\"").append(paginationUrl).append(pageNo).append("\">").append(label).append("</a> ");
	}
}
