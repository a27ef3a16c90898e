/*
 * Exposes an action's source, its active-state setter and the object that carries out the action.
 */
package com.kt.gui.event;

public interface ActionItem {
    public Object getSource();
    
    /** アクションの有効化を識別する */
    public void setActive(boolean active);
    
    /** アクションの実行指示 */
    public Object getActionObject();
}
