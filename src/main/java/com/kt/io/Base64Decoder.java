package com.kt.io;

import java.util.Base64;

/**
 * Standard Base64, with no line breaks.
 */
public class Base64Decoder {
	public static byte[] decode(String str) {
		return Base64.getDecoder().decode(str);
	}
}
