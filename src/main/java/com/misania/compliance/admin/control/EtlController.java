/*
 * Maps /etl/test to the hello view; the name request parameter and the model are accepted but not
 * read.
 */
package com.misania.compliance.admin.control;

import com.misania.compliance.admin.service.AdminService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class EtlController{


	@Autowired
	AdminService adminService;

	/**
	 * Test page for the ETL module.
	 * @param name
	 * @param map
	 * @return
	 */
	@RequestMapping(value="/etl/test")
	public String hello(@RequestParam("name") String name, ModelMap map ) {
		// The view name is fixed; a request without name fails Spring's required-parameter check
		// before this runs.
		return "hello";
	}

}
