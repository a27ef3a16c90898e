package com.kt.util.tree;

import com.kt.util.RefList;

/**
 * A node that holds other nodes; in an XML tree, an element.
 */
public class ObjectFolder extends ObjectNode {
	private RefList<ObjectNode> mChildlen = new RefList<ObjectNode>();

	public ObjectFolder(String name) {
		super(name, null);
	}

	/** The children in the order they were added. */
	public RefList<ObjectNode> getChildlen() {
		return mChildlen;
	}

	/**
	 * Appends a child; with setParent true this folder becomes its parent.
	 */
	public void addChild(ObjectNode child, boolean setParent) {
		mChildlen.addElement(child);
		if (setParent) {
			child.mParent = this;
		}
	}
}
