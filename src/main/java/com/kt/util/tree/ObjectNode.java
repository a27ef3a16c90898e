package com.kt.util.tree;

/**
 * A named value in a tree; in an XML tree, an attribute of the element that holds it.
 */
public class ObjectNode {
	private String mName;
	private Object mObject;

	/** The folder that holds this node, set by ObjectFolder.addChild. */
	ObjectFolder mParent;

	public ObjectNode(String name, Object object) {
		mName = name;
		mObject = object;
	}

	public String getName() {
		return mName;
	}

	public Object getObject() {
		return mObject;
	}

	/** The folder that holds this node, or null for a root. */
	public ObjectFolder getParent() {
		return mParent;
	}
}
