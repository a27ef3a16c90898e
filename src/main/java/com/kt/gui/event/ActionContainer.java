/*
 * Callback interface through which an ActionItem requests execution and reports gaining or losing
 * focus.
 */
package com.kt.gui.event;

public interface ActionContainer {
    /**
     * 操作のパフォーマンスを要求する。
     */
    public void actionperform(ActionItem item);
    
    /**
     * Focusを得た状態を通知する。
     */
    public void actionfocus(ActionItem item);
    
    /**
     * Focusを失った状態を通知する。
     */
    public void actionlostfocus(ActionItem item);
}
