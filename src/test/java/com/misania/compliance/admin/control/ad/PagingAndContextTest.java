/*
 * Checks two helpers used by list screens: the page figures and link HTML that PaginationInfo and
 * TextPaginationRenderer produce, and the StringUtil readers that pull values out of an
 * XML-serialised ComplianceParam context. Every input is built in memory, so neither test needs
 * the database or a web context.
 */
package com.misania.compliance.admin.control.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;
import com.misania.compliance.admin.support.web.tags.ui.pagination.TextPaginationRenderer;
import com.misania.compliance.common.util.StringUtil;

import org.junit.Test;

/**
 * 목록 페이지 링크 수치와 스텝 컨텍스트 읽기의 경계.
 */
public class PagingAndContextTest {

	/**
	 * Fixes ten records per page and ten page links per block, so each expected figure below
	 * follows from the total and the current page alone.
	 */
	private PaginationInfo paging(int total, int page) {
		PaginationInfo info = new PaginationInfo();
		info.setTotalRecordCount(total);
		info.setCurrentPageNo(page);
		info.setRecordCountPerPage(10);
		info.setPageSize(10);
		return info;
	}

	@Test
	public void pageFiguresAndLinks() {
		TextPaginationRenderer renderer = new TextPaginationRenderer();
		// Zero records give zero pages, and the renderer then returns an empty string rather than
		// a lone current-page marker.
		assertEquals(0, paging(0, 1).getTotalPageCount());
		assertEquals("", renderer.renderPagination(paging(0, 1), "/l?page="));
		// With 20 records there are only two pages, so no jump links appear: page 1 is a link, the
		// current page is wrapped in strong, and every item ends with a space.
		assertEquals("<a href=\"/l?page=1\">1</a> <strong>2</strong> ", renderer.renderPagination(paging(20, 2), "/l?page="));

		// 201 records at 10 per page round up to 21 pages, and page 12 falls in the second block,
		// pages 11 to 20.
		PaginationInfo middle = paging(201, 12);
		assertEquals(21, middle.getTotalPageCount());
		assertEquals(11, middle.getFirstPageNoOnPageList());
		assertEquals(20, middle.getLastPageNoOnPageList());
		String links = renderer.renderPagination(middle, "/l?page=");
		// Because this block starts after page 1, the list opens with a link to page 1 and a link
		// to page 10, the last page of the previous block.
		assertTrue(links.startsWith("<a href=\"/l?page=1\">[처음]</a> <a href=\"/l?page=10\">[이전]</a> <a href=\"/l?page=11\">11</a> <strong>12</strong> "));
		// Page 21 lies beyond this block, so both links after 20 point to 21: the first page of
		// the next block is also the final page.
		assertTrue(links.endsWith("<a href=\"/l?page=20\">20</a> <a href=\"/l?page=21\">[다음]</a> <a href=\"/l?page=21\">[끝]</a> "));
		// On the final page the block would run from 21 to 30, but its last number is capped at
		// the total page count, 21.
		assertEquals(21, paging(201, 21).getLastPageNoOnPageList());
	}

	@Test
	public void contextReadersOnMissingKeyAndEmptyContext() {
		// The context has an empty I__USER tag and no I__GSOMSNO tag at all, so the two
		// empty-result cases are tested separately.
		String context = "<com.misania.compliance.online.model.ComplianceParam>\n  <I__Date>20010203</I__Date>\n  <I__USER></I__USER>\n"
				+ "  <I__USERCO>TA01</I__USERCO>\n</com.misania.compliance.online.model.ComplianceParam>";
		assertEquals("TA01", StringUtil.getComplianceParamOnly(context, "I__USERCO"));
		assertEquals("", StringUtil.getComplianceParamOnly(context, "I__USER"));
		assertEquals("", StringUtil.getComplianceParamOnly(context, "I__GSOMSNO"));
		assertEquals("", StringUtil.getComplianceParamOnly(null, "I__Date"));
		assertEquals("", StringUtil.getComplianceParamOnly("", "I__Date"));
		// Only tags with a value are listed, one per line, with each double underscore printed as
		// a single one; the empty I__USER tag is left out.
		assertEquals("I_Date : 20010203\nI_USERCO : TA01\n", StringUtil.getComplianceParam(context));
		// Null and empty contexts both give an empty string rather than an exception.
		assertEquals("", StringUtil.getComplianceParam(null));
		assertEquals("", StringUtil.getComplianceParam(""));
	}
}
