/*
 * Holds two process-wide switches, one for job logging and one for step logging, both on by
 * default; volatile makes a change set on one thread visible to readers on other threads.
 */
package com.misania.compliance.online.process;

public class ComplianceLoggingManager {

	private static volatile boolean IS_JOB_LOGGING = true;
	private static volatile boolean IS_STEP_LOGGING = true;
	public static boolean getIS_JOB_LOGGING() {
		return IS_JOB_LOGGING;
	}
	public static void setIS_JOB_LOGGING(boolean iS_JOB_LOGGING) {
		IS_JOB_LOGGING = iS_JOB_LOGGING;
	}

	public static boolean getIS_STEP_LOGGING() {
		return IS_STEP_LOGGING;
	}
	public static void setIS_STEP_LOGGING(boolean iS_STEP_LOGGING) {
		IS_STEP_LOGGING = iS_STEP_LOGGING;
	}

	
}
