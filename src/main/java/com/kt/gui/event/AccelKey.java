/*
 * Pairs a key name and required Shift, Ctrl and Alt states with an operation object, and tests
 * incoming key events against them through KKeyEvent.
 */
package com.kt.gui.event;

import jp.kitec.kwt.KKeyEvent;

public class AccelKey {
    private boolean    mShift;
    private boolean    mCtrl;
    private boolean    mAlt;
    private String    mKey;
    private Object  mOp;
    
    public AccelKey(String key, boolean shift, boolean ctrl, boolean alt, Object op) {
        mShift = shift;
        mCtrl = ctrl;
        mAlt = alt;
        mKey = key;
        mOp = op;
    }
    
    /**
     * 操作を返す。
     */
    public Object getObject() {
        return mOp;
    }
    
    /**
     * キー入力と一致するかの判定を行う。
     */
    public boolean equal(int mods, int code) {
        // All three modifier flags must equal the stored states, so a mismatch in either direction
        // rejects the event before the key code is compared.
        if( KKeyEvent.isMaskKey(mods, "SHIFT") != mShift ) return false;
        if( KKeyEvent.isMaskKey(mods, "CTRL") != mCtrl ) return false;
        if( KKeyEvent.isMaskKey(mods, "ALT") != mAlt ) return false;
        if( KKeyEvent.isMutchKey(code, mKey) != true ) return false;
        return true;
    }
}
