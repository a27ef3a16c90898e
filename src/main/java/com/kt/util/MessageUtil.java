/*
 * Moves byte payloads over streams, optionally preceded by a four-byte header and compressed with
 * CompressData, and reads them back by checking the header and then reading to end of stream.
 * Sender and receiver must agree on the header and compression flags; both short forms use a
 * header with compression. The Unsafe pair instead exchanges one Java-serialized object,
 * compressing it with compressUnsafe unless raw is set. Each successful send closes the given
 * stream, so each stream carries one message.
 */
package com.kt.util;

import com.kt.io.FileIOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageUtil {

	private static final Log log = LogFactory.getLog(MessageUtil.class);

	public static final int MAGIC = 1852322869;

	public static final int MAGIC_0 = 110;

	public static final int MAGIC_1 = 104;

	public static final int MAGIC_2 = 52;

	public static final int MAGIC_3 = 53;

	public MessageUtil() {
	}

	public static byte[] recvData(InputStream in) {
		return recvData(in, true, true);
	}

	/**
	 * ストリームからデータを受信する。ヘッダ確認と解凍は引数で指定する。
	 * 
	 * @param in
	 *            InputStream
	 * @param decompress
	 *            boolean
	 * @param needMagic
	 *            boolean
	 * @return byte[]
	 */
	public static byte[] recvData(InputStream in, boolean decompress, boolean needMagic) {
		if (needMagic) {
			byte magic[] = new byte[4];
			try {
				// A read that returns fewer than four bytes, including -1 at end of stream, is
				// logged and gives null.
				int ret = in.read(magic);
				if (ret != 4) {
					log.error("read header error " + ret);
					return null;
				}
			} catch (IOException ex) {
				log.error("read header error", ex);
				return null;
			}
			// The constants are below 128, so comparing the signed bytes directly with them is
			// exact.
			if (magic[0] != MAGIC_0 || magic[1] != MAGIC_1 || magic[2] != MAGIC_2 || magic[3] != MAGIC_3) {
				// Masking prints each byte as a value from 0 to 255.
				log.error("bad header:" + (0xff & magic[0]) + "/" + (0xff & magic[1]) + "/" + (0xff & magic[2]) + "/"
						+ (0xff & magic[3]));
				return null;
			}
		}
		// Everything after the header is taken as the payload.
		byte bytes[] = FileIOUtil.readBytes(in);
		if (decompress) {
			bytes = CompressData.decompress(bytes);
		}
		return bytes;
	}

	public static void sendData(OutputStream out, byte bytes[]) {
		sendData(out, bytes, false, true);
	}

	/**
	 * データをストリームに送信する。raw が false の場合は圧縮して送信する。
	 * 
	 * @param out
	 *            OutputStream
	 * @param bytes
	 *            byte[]
	 * @param raw
	 *            boolean
	 * @param needMagic
	 *            boolean
	 */
	public static void sendData(OutputStream out, byte bytes[], boolean raw, boolean needMagic) {
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(out);
			if (needMagic) {
				bos.write(MAGIC_0);
				bos.write(MAGIC_1);
				bos.write(MAGIC_2);
				bos.write(MAGIC_3);
			}
			// A null payload sends only the header, when one is requested.
			if (bytes != null) {
				if (raw) {
					bos.write(bytes);
				} else {
					byte zipped[] = CompressData.compress(bytes);
					bos.write(zipped);
				}
			}
			bos.flush();
			bos.close();
		} catch (IOException ex) {
			log.error("", ex);
		} finally {
			FileIOUtil.close(bos);
		}
	}

	public static Object recvDataUnsafe(InputStream in) {
		try {
			ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(in));
			Object obj = ois.readObject();
			ois.close();
			// A byte array is taken as compressed data and passed to decompressUnsafe; other
			// objects are returned as read.
			if (obj instanceof byte[]) {
				return CompressData.decompressUnsafe(obj);
			} else {
				return obj;
			}
		} catch (IOException ex) {
			log.error("", ex);
		} catch (ClassNotFoundException ex) {
			log.error("", ex);
		}
		return null;
	}

	public static void sendDataUnsafe(OutputStream out, Object obj) throws IOException {
		sendDataUnsafe(out, obj, false);
	}

	public static void sendDataUnsafe(OutputStream out, Object obj, boolean raw) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new BufferedOutputStream(out));
			if (!raw) {
				oos.writeObject(CompressData.compressUnsafe(obj));
			} else {
				oos.writeObject(obj);
			}
			oos.flush();
			oos.close();
		} catch (IOException ex) {
			log.error("", ex);
		} finally {
			FileIOUtil.close(oos);
		}
	}
}
