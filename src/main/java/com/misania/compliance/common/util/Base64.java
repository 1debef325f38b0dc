package com.misania.compliance.common.util;

/**
 * Base64 인코딩 (JDK 코덱 사용)
 */
public class Base64 {

	/**
	 * @param source
	 * @return Base64 문자열
	 */
	public static String encodeBytes(byte[] source) {
		return java.util.Base64.getEncoder().encodeToString(source);
	}
}
