/*
 * STAND-IN for the vendor decryption class (com.daetoo.encrypt), which no registry serves.
 * Reverses axEncrypt's stand-in cipher: hex text back to bytes, XORed again with the same key.
 */
package com.daetoo.encrypt;

import java.nio.charset.StandardCharsets;

public class axDecrypt {

	private String decryptStr = "";

	/**
	 * @param cipher axEncrypt 가 만든 암호문
	 * @param key    암호화에 쓴 키
	 * @param mode   벤더 라이브러리의 모드 값 (대체본에서는 사용하지 않음)
	 */
	public void setDecryptStr(String cipher, String key, int mode) {
		byte[] data = new byte[cipher.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(cipher.substring(i * 2, i * 2 + 2), 16);
		}
		decryptStr = new String(axEncrypt.mix(data, key), StandardCharsets.UTF_8);
	}

	public String getDecryptStr() {
		return decryptStr;
	}
}
