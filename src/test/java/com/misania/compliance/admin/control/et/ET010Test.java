/*
 * Drives the ETL result screens through MockMvc against the test database. It seeds session log
 * rows and then checks the folder list, the second page of the session list and an empty date
 * range. Only folders ET_A and ET_B are written, so the counts do not depend on other data.
 */
package com.misania.compliance.admin.control.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.admin.model.CodeVO;
import com.misania.compliance.admin.model.ETLLogModel;
import com.misania.compliance.admin.support.web.tags.ui.pagination.PaginationInfo;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** ETL 수행결과 : 2001-07-07 에 시작한 폴더 ET_A (11건), ET_B (1건) 세션만 쓴다 */
public class ET010Test extends AbstractHubsWebTest {

	@Test
	public void folderNamesAndSessionRunsTenAPage() throws Exception {
		// Clears earlier ET_ rows first; the underscore is escaped because in LIKE it would
		// otherwise match any single character.
		jdbc.update("DELETE FROM HUBS_ETL_SESS_LOG WHERE SUBJECT_AREA LIKE 'ET\\_%' ESCAPE '\\'");
		// Twelve rows are written: s1 to s11 go to ET_A and s12 goes to ET_B, so ET_A holds 11
		// runs.
		for (int i = 1; i <= 12; i++) {
			jdbc.update("INSERT INTO HUBS_ETL_SESS_LOG (SUBJECT_AREA, WORKFLOW_NAME, INSTANCE_NAME, TARG_SUCCESS_ROWS, START_TIME, END_TIME)"
					+ " VALUES (?, 'wf', ?, 10, TIMESTAMP '2001-07-07 01:00:00', TIMESTAMP '2001-07-07 01:00:05')", i == 12 ? "ET_B" : "ET_A", "s" + i);
		}
		// The entry screen puts the folder names in the model under folderNmList, and each
		// CodeVO's toString is expected to show its code.
		List<CodeVO> folders = (List<CodeVO>) mockMvc.perform(get("/etl/ET010M.do")).andExpect(view().name("etl/ET010M"))
				.andReturn().getModelAndView().getModel().get("folderNmList");
		assertTrue(folders.toString().contains("code=ET_A"));

		// At ten rows per page, the 11 ET_A runs fill page 1 and leave exactly one run on page 2;
		// the dates are given here in dashed form.
		Map<String, Object> page2 = mockMvc.perform(get("/etl/ET011L.do?pDateFrom=2001-07-07&pDateTo=2001-07-07&pFolderNm=ET_A&page=2"))
				.andExpect(view().name("etl/ET011L")).andReturn().getModelAndView().getModel();
		List<ETLLogModel> runs = (List<ETLLogModel>) page2.get("resultList");
		assertEquals(1, runs.size());
		// Values come back as strings, with START_TIME formatted to whole seconds.
		assertEquals("10", runs.get(0).getTARG_SUCCESS_ROWS());
		assertEquals("2001-07-07 01:00:00", runs.get(0).getSTART_TIME());
		// The paging info counts all 11 matches, not only the row shown on this page.
		assertEquals(11, ((PaginationInfo) page2.get("paginationInfo")).getTotalRecordCount());
		assertEquals(2, ((PaginationInfo) page2.get("paginationInfo")).getCurrentPageNo());
		// A range after the seeded day, given here in undashed form, finds nothing and sets
		// resultCnt to 0.
		mockMvc.perform(get("/etl/ET011L.do?pDateFrom=20010708&pDateTo=20010709&pFolderNm=ET_A&page=1")).andExpect(model().attribute("resultCnt", 0));

		// The second screen pair is only checked for rendering its expected views.
		mockMvc.perform(get("/etl/ET020M.do")).andExpect(view().name("etl/ET020M"));
		mockMvc.perform(get("/etl/ET021L.do?pDateFrom=2001-07-07&pDateTo=2001-07-07&page=1")).andExpect(view().name("etl/ET021L"));
	}
}
