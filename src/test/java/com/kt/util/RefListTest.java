/*
 * Exercises RefList as a ring reached from a head item: positive indices count forward from the
 * head and negative ones back from it, items come back as Item wrappers, and ranges are cut by
 * walking the ring either way. The tests cover insertion limits, removal, reversal, copying and
 * serialization.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class RefListTest {
	private static RefList<String> listOf(String... items) {
		RefList<String> list = new RefList<String>();
		for (String item : items) {
			list.addElement(item);
		}
		return list;
	}

	private static String text(RefList<String> list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			sb.append(list.elementAt(i));
		}
		return sb.toString();
	}

	@Test
	public void addInsertAndRemove() {
		RefList<String> list = listOf("a", "b", "c");
		// Null is refused with false, and the list stays a, b, c.
		assertFalse(list.addElement(null));
		assertEquals("x", list.insertElementAt("x", 0).getObject());
		assertEquals("axbc", text(list));
		// With four items only 0 to 3 are valid, so insertElementAt cannot append at the end, and
		// unlike elementAt it takes no negative index.
		assertNull(list.insertElementAt("y", 4));
		assertNull(list.insertElementAt("y", -1));

		// negative indices count back from the head
		assertEquals("c", list.elementAt(-1));
		assertEquals("b", list.elementAt(-2));

		// removing gives back the item before the removed one
		assertEquals("a", list.removeElement("x").getObject());
		// x is already gone, so nothing is found and null comes back.
		assertNull(list.removeElement("x"));
		assertEquals("abc", text(list));

		list.removeElement("a");
		assertEquals("b", list.firstElement());
		assertEquals("c", list.lastElement());
		list.removeAllElements();
		assertEquals(0, list.size());
		assertNull(list.firstElement());
	}

	@Test
	public void deleteAtoBInBothDirections() {
		RefList<String> list = listOf("a", "b", "c", "d", "e");
		// Forward from b to d removes b, c and d, both ends included.
		assertTrue(list.deleteAtoB(list.itemAt(1), list.itemAt(3), true));
		assertEquals("ae", text(list));

		list = listOf("a", "b", "c", "d", "e");
		// backward from d to b
		assertTrue(list.deleteAtoB(list.itemAt(3), list.itemAt(1), false));
		assertEquals("ae", text(list));

		// forward from d to b goes round the ring past the head
		list = listOf("a", "b", "c", "d", "e");
		assertTrue(list.deleteAtoB(list.itemAt(3), list.itemAt(1), true));
		// d, e, a and b go, the head a among them, leaving c alone.
		assertEquals("c", text(list));

		assertFalse(list.deleteAtoB(new Item<String>("z"), list.itemAt(0), true));
	}

	@Test
	public void flipReversesKeepingTheHead() {
		RefList<String> list = listOf("a", "b", "c", "d");
		list.flip();
		// The head a stays first while b, c, d reverse, giving a, d, c, b.
		assertEquals("adcb", text(list));

		// the same object twice
		String b = "b";
		list = listOf("a", b, "c", b);
		list.flip();
		// Reversing b, c, b gives b, c, b again; the check is that two items holding one object do
		// not confuse flip.
		assertEquals("abcb", text(list));

		list = listOf("a");
		list.flip();
		assertEquals("a", list.firstElement());
		assertEquals(1, list.size());
	}

	@Test
	public void copyIsEqualAndIndependent() {
		RefList<String> list = listOf("a", "b");
		RefList<String> copy = list.getCopy();
		assertEquals(list, copy);
		assertEquals(list.hashCode(), copy.hashCode());
		copy.addElement("c");
		assertNotEquals(list, copy);
		assertEquals("ab", text(list));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void serializationRoundTrip() throws Exception {
		RefList<String> list = listOf("a", "b", "c");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(list);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			RefList<String> read = (RefList<String>) in.readObject();
			assertEquals(list, read);
			// Index -1 still reaches c on the read copy, so backward indexing survives
			// serialization.
			assertEquals("c", read.elementAt(-1));
		}
	}
}
