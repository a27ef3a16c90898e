/*
 * Assembles a shapes folder holding a circle folder with two value nodes, writes it through
 * XMLWriter into an in-memory buffer, prints those bytes, then parses the very same bytes with
 * XMLManager and prints the root's name.
 */
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;
import com.kt.util.xml.XMLManager;
import com.kt.util.xml.XMLWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Builds a small tree, writes it as XML to standard output and reads it back.
 */
public class Example {
	public static void main(String[] args) {
		ObjectFolder shapes = new ObjectFolder("shapes");
		ObjectFolder circle = new ObjectFolder("circle");
		circle.addChild(new ObjectNode("r", "2.5"), true);
		// The value holds angle brackets, so the round trip carries characters that are markup in
		// XML.
		circle.addChild(new ObjectNode("label", "a <round> one"), true);
		shapes.addChild(circle, true);

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		XMLWriter.write(shapes, "", new PrintStream(buffer, true));
		System.out.print(buffer);

		XMLManager manager = new XMLManager();
		manager.load(new ByteArrayInputStream(buffer.toByteArray()));
		ObjectFolder root = manager.getTree();
		System.out.println("root: " + root.getName());
	}
}
