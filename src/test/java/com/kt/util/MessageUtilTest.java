/*
 * Checks MessageUtil's framing: by default sendData writes a four-byte header and then
 * CompressData's zlib output, and recvData restores the bytes; flag overloads drop the header or
 * the compression, recvData gives null for a bad header or a body that will not decompress, and
 * objects round-trip through the Unsafe pair.
 */
package com.kt.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MessageUtilTest {
	private static final byte[] HELLO = "hello hello hello".getBytes();

	private static ByteArrayInputStream in(ByteArrayOutputStream out) {
		return new ByteArrayInputStream(out.toByteArray());
	}

	@Test
	public void bytesRoundTripCompressedBehindTheHeader() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MessageUtil.sendData(out, HELLO);
		byte[] sent = out.toByteArray();
		assertArrayEquals(new byte[] { 'n', 'h', '4', '5' }, Arrays.copyOf(sent, 4));
		// The body is exactly the CompressData.compress output, so both classes must agree on the
		// format.
		assertArrayEquals(CompressData.compress(HELLO), Arrays.copyOfRange(sent, 4, sent.length));
		assertArrayEquals(HELLO, MessageUtil.recvData(in(out)));
	}

	@Test
	public void rawBytesWithoutHeaderRoundTrip() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MessageUtil.sendData(out, HELLO, true, false);
		assertArrayEquals(HELLO, out.toByteArray());
		assertArrayEquals(HELLO, MessageUtil.recvData(in(out), false, false));
	}

	@Test
	public void badOrShortHeaderGivesNull() {
		// One wrong fourth byte, or a stream only three bytes long, is enough to give null.
		assertNull(MessageUtil.recvData(new ByteArrayInputStream("nh46data".getBytes())));
		assertNull(MessageUtil.recvData(new ByteArrayInputStream("nh4".getBytes())));
		// a right header before bytes that were not compressed
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MessageUtil.sendData(out, HELLO, true, true);
		// The header passes but decompressing the plain body fails, so null comes back.
		assertNull(MessageUtil.recvData(in(out)));
	}

	@Test
	public void objectRoundTrip() throws Exception {
		ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MessageUtil.sendDataUnsafe(out, list);
		assertEquals(list, MessageUtil.recvDataUnsafe(in(out)));

		out = new ByteArrayOutputStream();
		MessageUtil.sendDataUnsafe(out, list, true);
		assertEquals(list, MessageUtil.recvDataUnsafe(in(out)));
	}
}
