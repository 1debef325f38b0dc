package com.misania.compliance.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 문자열 관련 수행 클래스
 */
public class StringUtil {

	/** 값이 있는 단일 XML 요소 : &lt;I__Date&gt;20240101&lt;/I__Date&gt; */
	private static final Pattern PARAM_TAG = Pattern.compile("<([A-Za-z0-9_]+)>([^<]+)</\\1>");

	/**
	 * null 이면 "" 를, 아니면 그대로 반환한다.
	 * @param str
	 * @return
	 */
	public static String null2void(String str) {
		return str == null ? "" : str;
	}

	/**
	 * 스텝 컨텍스트(XStream 으로 저장된 ComplianceParam)에서 값이 있는 파라미터만 "이름 : 값" 줄로 추출한다.
	 * XStream 이 두 겹으로 쓴 '_' 는 하나로 되돌린다.
	 * @param context
	 * @return
	 */
	public static String getComplianceParam(String context) {
		StringBuffer sb = new StringBuffer();
		Matcher m = PARAM_TAG.matcher(null2void(context));
		while (m.find()) {
			if (m.group(2).trim().length() > 0) {
				sb.append(m.group(1).replace("__", "_")).append(" : ").append(m.group(2)).append("\n");
			}
		}
		return sb.toString();
	}

	/**
	 * 스텝 컨텍스트에서 key 태그(예: I__Date)의 값을 반환한다. 없으면 "".
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getComplianceParamOnly(String context, String key) {
		String str = null2void(context);
		int start = str.indexOf("<" + key + ">");
		if (start < 0) {
			return "";
		}
		start += key.length() + 2;
		int end = str.indexOf("</" + key + ">", start);
		return end < 0 ? "" : str.substring(start, end);
	}

	/**
	 * 예외의 스택 트레이스를 문자열로 반환한다.
	 * @param t
	 * @return
	 */
	public static String getStackTrace(Throwable t) {
		if (t == null) {
			return "";
		}
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
