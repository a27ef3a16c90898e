/*
 * Checks that AccelKey's equal(modifiers, keyCode) needs the exact modifier mask: the accelerator
 * built here matches Ctrl with S but refuses an extra Shift or Alt, no modifier, or another key,
 * and getObject returns the object it was built with.
 */
package com.kt.gui.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class AccelKeyTest {
    private static final int CTRL = InputEvent.CTRL_DOWN_MASK;

    @Test
    public void matchesKeyWithExactModifiers() {
        Object save = new Object();
        AccelKey key = new AccelKey("S", false, true, false, save);
        assertTrue(key.equal(CTRL, KeyEvent.VK_S));
        assertSame(save, key.getObject());

        assertFalse(key.equal(CTRL | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_S));
        assertFalse(key.equal(CTRL | InputEvent.ALT_DOWN_MASK, KeyEvent.VK_S));
        assertFalse(key.equal(0, KeyEvent.VK_S));
        assertFalse(key.equal(CTRL, KeyEvent.VK_D));
    }
}
