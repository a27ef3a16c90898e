/*
 * Exercises History as a bounded list of snapshots: undo and redo step through stored states and
 * give back copies equal to, but not the same as, what was added; a new snapshot after undo drops
 * every redo state, and past the maximum the oldest goes.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class HistoryTest {
	@Test
	public void undoAndRedoGiveBackEqualCopies() {
		History history = new History(8);
		ArrayList<String> first = new ArrayList<>(Arrays.asList("a"));
		history.addHistory(first);
		history.addHistory(new ArrayList<>(Arrays.asList("a", "b")));
		assertFalse(history.hasRedo());

		Object undone = history.undo();
		assertEquals(first, undone);
		assertNotSame(first, undone);
		assertFalse(history.hasUndo());
		assertNull(history.undo());

		assertEquals(Arrays.asList("a", "b"), history.redo());
		assertNull(history.redo());
	}

	@Test
	public void newSnapshotDropsTheRedoPart() {
		History history = new History(8);
		history.addHistory("a");
		history.addHistory("b");
		history.addHistory("c");
		history.undo();
		history.undo();
		assertTrue(history.hasRedo());

		history.addHistory("d");
		assertFalse(history.hasRedo());
		// With a, b, c and two undos the position is at a; adding d discards b and c, leaving a
		// and d, so one undo returns a.
		assertEquals(2, history.getHistorySize());
		assertEquals("a", history.undo());
	}

	@Test
	public void oldestIsDroppedPastTheMaximum() {
		History history = new History(2);
		history.addHistory("a");
		history.addHistory("b");
		history.addHistory("c");
		assertEquals(2, history.getHistorySize());
		// With a maximum of two, adding c evicts a, so undo from c reaches b and goes no further.
		assertEquals("b", history.undo());
		assertNull(history.undo());
	}

	@Test(expected = IllegalArgumentException.class)
	public void negativeMaximumIsRefused() {
		new History(-1);
	}
}
