/*
 * Checks that XMLWriter and XMLWriter2 turn one fixed ObjectFolder tree into XML that XMLManager
 * loads back to the text in TREE. Each writer is run twice, once into a PrintStream and once into
 * a Writer, and both outputs must be equal.
 */
package com.kt.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;

import org.junit.Test;

public class XMLWriterTest {
	/**
	 * Expected XMLManagerTest.text rendering of tree(); the quotes and angle brackets in the title
	 * must come back unchanged.
	 */
	private static final String TREE = "drawing(title=a \"quoted\" <b> title layer(name=base"
			+ " circle(r=2.5) empty))";

	private static ObjectFolder tree() {
		ObjectFolder drawing = new ObjectFolder("drawing");
		ObjectFolder layer = new ObjectFolder("layer");
		ObjectFolder circle = new ObjectFolder("circle");
		drawing.addChild(layer, true);
		drawing.addChild(new ObjectNode("title", "a \"quoted\" <b> title"), true);
		layer.addChild(new ObjectNode("name", "base"), true);
		layer.addChild(circle, true);
		layer.addChild(new ObjectFolder("empty"), true);
		circle.addChild(new ObjectNode("r", Double.valueOf(2.5)), true);
		return drawing;
	}

	/**
	 * Fails the test if XMLManager cannot load the bytes, so a bad document never reaches the text
	 * comparison.
	 */
	private static String readBack(byte[] xml) {
		XMLManager manager = new XMLManager();
		assertTrue(manager.load(new ByteArrayInputStream(xml)));
		return XMLManagerTest.text(manager.getTree());
	}

	@Test
	public void writtenTreeReadsBackTheSame() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		XMLWriter.write(tree(), "", new PrintStream(bytes, true));
		String xml = bytes.toString();
		// The XML is also printed as the assertion message, so a failure shows the whole output.
		assertTrue(xml, xml.contains(XMLManager.BASE64_TAG_BRGIN));
		assertEquals(TREE, readBack(bytes.toByteArray()));

		StringWriter writer = new StringWriter();
		XMLWriter.write(tree(), "", writer, "UTF-8");
		assertEquals(xml, writer.toString());
	}

	@Test
	public void writer2WritesTheSameAndPassesErrorsOn() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		XMLWriter2.write(tree(), "", new PrintStream(bytes, true));
		assertEquals(TREE, readBack(bytes.toByteArray()));

		StringWriter writer = new StringWriter();
		XMLWriter2.write(tree(), "", writer);
		assertEquals(bytes.toString(), writer.toString());

		// An unknown charset name must reach the caller as an IOException rather than being
		// swallowed.
		assertThrows(IOException.class, () -> XMLWriter2.write(tree(), "", new StringWriter(), "no-such-charset"));
	}
}
