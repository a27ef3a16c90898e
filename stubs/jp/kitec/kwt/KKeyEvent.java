package jp.kitec.kwt;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Stand-in for the key event helper of the maker's window toolkit, which cannot be had. It holds
 * only the two members that com.kt.gui.event.AccelKey calls, and answers them from AWT's own
 * modifier masks and key codes.
 */
public class KKeyEvent {
    /**
     * Whether the modifier named "SHIFT", "CTRL" or "ALT" is down.
     * 
     * @param mods the masks of KeyEvent.getModifiersEx()
     */
    public static boolean isMaskKey(int mods, String name) {
        int mask;
        if( "SHIFT".equals(name) ) {
            mask = InputEvent.SHIFT_DOWN_MASK;
        } else if( "CTRL".equals(name) ) {
            mask = InputEvent.CTRL_DOWN_MASK;
        } else if( "ALT".equals(name) ) {
            mask = InputEvent.ALT_DOWN_MASK;
        } else {
            return false;
        }
        return (mods & mask) != 0;
    }
    
    /**
     * Whether the AWT key code is the key named, such as "S", "F1" or "DELETE": the name of a
     * KeyEvent.VK_ constant without its prefix. An unknown name matches no code.
     */
    public static boolean isMutchKey(int code, String key) {
        try {
            return KeyEvent.class.getField("VK_" + key).getInt(null) == code;
        } catch (ReflectiveOperationException ex) {
            return false;
        }
    }
}
