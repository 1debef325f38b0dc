/*
 * STAND-IN for the vendor encryption library (com.daetoo.encrypt), which no registry serves.
 * Not the vendor's algorithm: a small reversible cipher keyed by the key argument. The text's
 * UTF-8 bytes are XORed with the key's bytes (cycled, mixed with the position) and written as
 * upper-case hex, so the output is plain ASCII. The same key applied again reverses it.
 */
package com.daetoo.encrypt;

import java.nio.charset.StandardCharsets;

public class axEncrypt {

	private String encryptStr = "";

	/**
	 * @param plain 평문
	 * @param key   암호화 키
	 * @param mode  벤더 라이브러리의 모드 값 (대체본에서는 사용하지 않음)
	 */
	public void setEncryptStr(String plain, String key, int mode) {
		byte[] data = mix(plain.getBytes(StandardCharsets.UTF_8), key);
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			sb.append(String.format("%02X", b & 0xFF));
		}
		encryptStr = sb.toString();
	}

	public String getEncryptStr() {
		return encryptStr;
	}

	/** 키 바이트와 위치로 XOR : 같은 키로 두 번 적용하면 원래 값이 된다. */
	static byte[] mix(byte[] data, String key) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ k[i % k.length] ^ (i * 31));
		}
		return out;
	}
}
