package com.kt.io;

import java.util.Base64;

/**
 * Standard Base64, with no line breaks.
 */
public class Base64Encoder {
	public static String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
