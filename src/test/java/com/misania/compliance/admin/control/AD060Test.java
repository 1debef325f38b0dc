/*
 * Exercises the admin tool screens through MockMvc: commands chosen by sh_job_gb, the batch
 * trigger, and uploading and deleting rule SQL files in the rule source folder. The upload helper
 * always sends the same one-line SQL under a chosen file name, then checks the testLog message of
 * the AD061L view.
 */
package com.misania.compliance.admin.control;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.misania.compliance.AbstractHubsWebTest;
import com.misania.compliance.common.util.DateUtil;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

public class AD060Test extends AbstractHubsWebTest {

	/**
	 * Where an uploaded zad01_0.sql is expected to land; it is removed after every test so the
	 * folder is left as it was.
	 */
	private static final File UPLOADED = new File("/opt/hubs/hubs-sql/hubsSqlXml/sqlsrc/zad01_0.sql");

	@After
	public void removeUploaded() {
		// A missing file is not an error here; delete only returns false.
		UPLOADED.delete();
	}

	private void upload(String fileName, org.hamcrest.Matcher<String> log) throws Exception {
		mockMvc.perform(fileUpload("/admin/AD062F.do").file(new MockMultipartFile("fileData", fileName, "text/plain", "SELECT 1 FROM DUAL".getBytes())))
				.andExpect(view().name("admin/AD061L")).andExpect(model().attribute("testLog", log));
	}

	@Test
	public void shellCommandsShowTheirOutput() throws Exception {
		mockMvc.perform(get("/admin/AD060M.do")).andExpect(view().name("admin/AD060M"));
		// The expected output assumes the tests run on Linux.
		mockMvc.perform(post("/admin/AD061L.do").param("sh_job_gb", "UNAME")).andExpect(view().name("admin/AD061L"))
				.andExpect(model().attribute("testLog", "Linux\n"));
		mockMvc.perform(post("/admin/AD061L.do").param("sh_job_gb", "LS")).andExpect(model().attribute("testLog", containsString(".gitignore")));
		// The batch trigger's log is expected to start with its success message and to show the
		// inspect request it issues for all rules, with today's date.
		mockMvc.perform(post("/admin/AD064P.do")).andExpect(model().attribute("testLog", startsWith("배치가 수행되었습니다")))
				.andExpect(model().attribute("testLog", containsString("/inspect/IN011EXE.do I_COMPL_CODE=ALL JOB_GUBUN=B1 I_DATE=" + DateUtil.getToday())));
	}

	@Test
	public void uploadKeepsSqlFilesOnlyAndDeleteKeepsTheLastPathPart() throws Exception {
		// The directory part of the uploaded name is expected to be dropped, so the file lands
		// directly in sqlsrc.
		upload("sub/zad01_0.sql", containsString("zad01_0.sql"));
		assertTrue(UPLOADED.isFile());
		// A name without the .sql suffix is expected to be neither listed nor stored.
		upload("zad02.txt", not(containsString("zad02.txt")));
		assertFalse(new File(UPLOADED.getParent(), "zad02.txt").exists());

		// The delete request passes a path with parent steps plus a trailing comma and blank; only
		// the last path part, zad01_0.sql, is expected to be used, removing the uploaded file.
		mockMvc.perform(post("/admin/AD063D.do").param("delfiles", "../../zad01_0.sql, ")).andExpect(model().attribute("testLog", not(containsString("zad01_0"))));
		assertFalse(UPLOADED.exists());
	}
}
