/*
 * Tests two tokenizers: StringToken2 splits at any single character of its delimiter set,
 * StringToken3 at a whole delimiter string, and both yield an empty token between adjacent
 * delimiters.
 */
package com.kt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringTokenTest {
	@Test
	public void stringToken2SplitsAtAnyOfSeveralDelimiters() {
		StringToken2 tokens = new StringToken2("a,b;;c", ",;");
		// Four tokens: a, b, the empty one between the two semicolons, and c.
		assertEquals(4, tokens.countTokens());
		assertEquals("a", tokens.nextToken());
		assertEquals("b", tokens.nextToken());
		// the count stays the same after nextToken calls
		assertEquals(4, tokens.countTokens());
		assertEquals("", tokens.nextToken());
		assertEquals("c", tokens.nextToken());
		assertFalse(tokens.hasMoreElements());
		// Past the end nextToken returns null rather than throwing.
		assertNull(tokens.nextToken());

		tokens.setText("x;y");
		assertEquals(2, tokens.countTokens());

		// text set before the delimiters
		tokens = new StringToken2();
		tokens.setText("x;y");
		tokens.setDelimitor(";");
		assertEquals(2, tokens.countTokens());
	}

	@Test
	public void stringToken3SplitsAtADelimiterString() {
		StringToken3 tokens = new StringToken3("a::b:c::", "::");
		assertEquals("a", tokens.nextToken());
		assertEquals("b:c", tokens.nextToken());
		// The trailing :: leaves one empty token, and the lone colon in b:c does not split.
		assertEquals("", tokens.nextToken());
		assertFalse(tokens.hasMoreElements());
	}

	@Test(expected = NullPointerException.class)
	public void stringToken3RefusesNullDelimiter() {
		new StringToken3("a", null);
	}

	@Test(expected = IllegalArgumentException.class)
	public void stringToken3RefusesEmptyDelimiter() {
		new StringToken3("a", "");
	}
}
