/*
 * Single-method listener that receives an arbitrary object through actionCallBack.
 */
package com.kt.gui.event;

public interface CallBackListener {
    public void actionCallBack(Object item);
}
