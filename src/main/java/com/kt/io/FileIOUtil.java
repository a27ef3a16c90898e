package com.kt.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public class FileIOUtil {
	/**
	 * Reads every remaining byte of the stream.
	 * 
	 * @return the bytes, or null when the stream fails
	 */
	public static byte[] readBytes(InputStream in) {
		try {
			return in.readAllBytes();
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Closes the stream quietly; null is allowed.
	 */
	public static void close(Closeable stream) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} catch (IOException ex) {
		}
	}
}
