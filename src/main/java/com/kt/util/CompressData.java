package com.kt.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Compresses bytes and objects with the zlib format.
 */
public class CompressData {
	/**
	 * @return the compressed bytes, or null for null
	 */
	public static byte[] compress(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (DeflaterOutputStream dos = new DeflaterOutputStream(baos)) {
			dos.write(bytes);
		} catch (IOException ex) {
			return null;
		}
		return baos.toByteArray();
	}

	/**
	 * @return the original bytes, or null for null or for bytes that are not compressed data
	 */
	public static byte[] decompress(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		try (InflaterInputStream iis = new InflaterInputStream(new ByteArrayInputStream(bytes))) {
			return iis.readAllBytes();
		} catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Serializes the object and compresses it.
	 * 
	 * @return byte[]
	 */
	public static byte[] compressUnsafe(Object obj) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
			oos.writeObject(obj);
		}
		return compress(baos.toByteArray());
	}

	/**
	 * Takes a byte[] made by compressUnsafe back to the object.
	 */
	public static Object decompressUnsafe(Object obj) throws IOException, ClassNotFoundException {
		byte[] bytes = decompress((byte[]) obj);
		if (bytes == null) {
			throw new IOException("not compressed data");
		}
		try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return ois.readObject();
		}
	}
}
