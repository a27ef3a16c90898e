/*
 * Checks that XMLManager turns XML into an ObjectFolder tree, each element a folder and each
 * attribute a value node, when loading from a path, a stream or an AbstFile buffer. The text
 * helper flattens a tree to one line and checks parent links; a failed load must return false and
 * clear the tree.
 */
package com.kt.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kt.io.AbstFile;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLManagerTest {
	static final String DOC = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<!-- shapes of a drawing -->\n"
			+ "<shapes name=\"my shapes\">\n"
			+ "  <circle r=\"2.5\"/>\n"
			+ "  <line x1=\"0\" y1=\"0\"\n"
			+ "        x2=\"1\" y2=\"3\"/> <!-- spread over lines -->\n"
			+ "  <group label=\"dots\">\n"
			+ "    <dot x=\"1\"/>\n"
			+ "  </group>\n"
			+ "</shapes>\n";

	/**
	 * The declaration and both comments leave no trace, and line's attributes, spread over two
	 * lines, come out as one list of four.
	 */
	static final String TREE = "shapes(name=my shapes circle(r=2.5) line(x1=0 y1=0 x2=1 y2=3)"
			+ " group(label=dots dot(x=1)))";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The tree as text: name(attribute=value ... child(...) ...). */
	static String text(ObjectNode node) {
		// A node that is not a folder is an attribute, printed as name=value.
		if (!(node instanceof ObjectFolder)) {
			return node.getName() + "=" + node.getObject();
		}
		ObjectFolder folder = (ObjectFolder) node;
		StringBuilder sb = new StringBuilder(folder.getName());
		for (int i = 0; i < folder.getChildlen().size(); i++) {
			ObjectNode child = folder.getChildlen().elementAt(i);
			// Each child must point back to its folder, so a parse that adds children without
			// setting their parent fails here.
			assertEquals(folder, child.getParent());
			sb.append(i == 0 ? "(" : " ").append(text(child));
		}
		// A folder with no children prints as its bare name, like d in c(d).
		return folder.getChildlen().size() == 0 ? sb.toString() : sb.append(")").toString();
	}

	private File write(String content) throws Exception {
		File file = tmp.newFile();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void loadsByFileNameStreamAndAbstFile() throws Exception {
		File file = write(DOC);
		XMLManager manager = new XMLManager();
		assertTrue(manager.load(file.getPath()));
		assertEquals(TREE, text(manager.getTree()));

		assertTrue(manager.load(new FileInputStream(file)));
		assertEquals(TREE, text(manager.getTree()));

		AbstFile abstFile = new AbstFile();
		// inputStreamToBuffer reads the whole file and closes the stream before load runs.
		abstFile.inputStreamToBuffer(new FileInputStream(file), file.getPath());
		assertTrue(manager.load(abstFile));
		assertEquals(TREE, text(manager.getTree()));
	}

	@Test
	public void loadsInTheNamedCharset() throws Exception {
		File file = write("<group label=\"図形\"/>");
		AbstFile abstFile = new AbstFile();
		abstFile.inputStreamToBuffer(new FileInputStream(file), file.getPath());
		XMLManager manager = new XMLManager();
		assertTrue(manager.load(abstFile, "UTF-8"));
		assertEquals("group(label=図形)", text(manager.getTree()));
		// the same buffer read again
		assertTrue(manager.load(abstFile, "ISO-8859-1"));
		// Read as ISO-8859-1, each of the six UTF-8 bytes of the two characters becomes a
		// character of its own.
		assertEquals("group(label=\u00e5\u009b\u00b3\u00e5\u00bd\u00a2)", text(manager.getTree()));
		// With an unknown charset AbstFile opens no reader, so no line is read and load returns
		// false.
		assertFalse(manager.load(abstFile, "no-such-charset"));
	}

	@Test
	public void streamLoadGivesTheRootOfAnAttributeOnlyDocument() {
		XMLManager manager = new XMLManager();
		assertTrue(manager.load(new ByteArrayInputStream("<point x=\"1\" y=\"2\"/>".getBytes())));
		// A self-closing element with only attributes becomes the root folder.
		assertEquals("point(x=1 y=2)", text(manager.getTree()));

		// several tags on a line, and a tag name alone on its line
		assertTrue(manager.load(new ByteArrayInputStream("<a\nk=\"v\"><b x=\"1\"/><c>\n<d/></c></a>".getBytes())));
		assertEquals("a(k=v b(x=1) c(d))", text(manager.getTree()));
	}

	@Test
	public void failedLoadGivesFalseAndNoTree() throws Exception {
		XMLManager manager = new XMLManager();
		assertTrue(manager.load(write("<a/>").getPath()));

		assertFalse(manager.load(new File(tmp.getRoot(), "missing.xml").getPath()));
		// A failed load clears the tree left by the earlier successful one.
		assertNull(manager.getTree());

		File empty = write("<?xml version=\"1.0\"?>\n<!-- nothing -->\n");
		// A declaration and a comment with no element make the load fail.
		assertFalse(manager.load(empty.getPath()));
		assertNull(manager.getTree());
		assertFalse(manager.load(new FileInputStream(empty)));
		// A new AbstFile holds no bytes, so loading it fails too.
		assertFalse(manager.load(new AbstFile()));
	}
}
