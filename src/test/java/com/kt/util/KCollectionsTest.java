/*
 * Checks that KCollections' unmodifiable views of a Hashtable and a Properties read through to the
 * backing object but refuse every change, including changes through key, value and entry
 * collections and through Properties.load.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class KCollectionsTest {
	/**
	 * Passes only if the change throws UnsupportedOperationException.
	 */
	private static void refused(ThrowingRunnable change) {
		assertThrows(UnsupportedOperationException.class, change);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void hashtableViewReadsThroughAndRefusesChanges() {
		Hashtable table = new Hashtable();
		table.put("a", "1");
		Hashtable view = KCollections.unmodifiableHashtable(table);
		table.put("b", "2");
		// The entry added after the view was made is visible, so the view reads the backing table
		// live rather than a copy.
		assertEquals("2", view.get("b"));
		assertEquals(2, view.size());
		assertTrue(view.containsKey("a") && view.containsValue("1"));
		assertEquals(table, view);

		refused(() -> view.put("c", "3"));
		refused(() -> view.remove("a"));
		refused(() -> view.clear());
		refused(() -> view.putAll(table));
		refused(() -> view.keySet().remove("a"));
		refused(() -> view.values().clear());
		refused(() -> view.entrySet().clear());
		// The refused calls left the backing table as it was, with a and b.
		assertEquals(2, table.size());
	}

	@Test
	public void propertiesViewReadsThroughAndRefusesChanges() {
		Properties props = new Properties();
		props.setProperty("name", "kt");
		Properties view = KCollections.unmodifiableProperties(props);
		assertEquals("kt", view.getProperty("name"));
		// The form of getProperty that takes a default also works through the view.
		assertEquals("none", view.getProperty("missing", "none"));

		refused(() -> view.setProperty("name", "x"));
		refused(() -> view.put("name", "x"));
		refused(() -> view.remove("name"));
		refused(() -> view.clear());
		refused(() -> view.load(new StringReader("name=x")));
		// Loading is refused even from an empty stream.
		refused(() -> view.load(new ByteArrayInputStream(new byte[0])));
		assertEquals("kt", props.getProperty("name"));
	}
}
