package com.kt.io;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * A file held in memory: the whole content is read into a buffer, then read back as text line by
 * line.
 */
public class AbstFile {
	private byte[] mBuffer = new byte[0];
	private BufferedReader mReader;

	/**
	 * Reads the whole stream into the buffer and closes it. A stream that fails leaves the buffer
	 * empty.
	 * 
	 * @param path the name of the file the stream comes from, empty when there is none
	 */
	public void inputStreamToBuffer(InputStream in, String path) {
		byte[] bytes = FileIOUtil.readBytes(in);
		FileIOUtil.close(in);
		mBuffer = (bytes == null) ? new byte[0] : bytes;
	}

	/** Starts reading the buffer as text in the platform default charset. */
	public void openReadFileFromBuffer() {
		mReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(mBuffer)));
	}

	/**
	 * Starts reading the buffer as text in the named charset. With an unsupported charset no line
	 * is read.
	 */
	public void openReadFileFromBuffer(String charset) {
		try {
			mReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(mBuffer), charset));
		} catch (UnsupportedEncodingException ex) {
			mReader = null;
		}
	}

	/** The next line, or null at the end or when no read is open. */
	public String readLineFromBuffer() {
		if (mReader == null) {
			return null;
		}
		try {
			return mReader.readLine();
		} catch (IOException ex) {
			return null;
		}
	}

	/** Ends the read. */
	public void closeReadFileFromBuffer() {
		mReader = null;
	}
}
