/*
 * Reflects over K2DFigureType's public fields, collects each static value as an int in a set, and
 * fails if any two fields share a code.
 */
package com.kt.geom;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class K2DFigureTypeTest {
	@Test
	public void everyTypeHasItsOwnCode() throws Exception {
		Field[] fields = K2DFigureType.class.getFields();
		Set<Number> codes = new HashSet<Number>();
		for (Field field : fields) {
			codes.add(((Number) field.get(null)).intValue());
		}
		assertEquals(fields.length, codes.size());
	}
}
