/*
 * Node holding one element, with public prevItem and nextItem links that list code rewires
 * directly.
 */
package com.kt.util;

import java.io.Serializable;

public class Item<E> implements Serializable {
	public Item<E> prevItem;

	public Item<E> nextItem;

	private E _object;

	public Item(E obj) {
		setObject(obj);
		prevItem = null;
		nextItem = null;
	}

	public E getObject() {
		return _object;
	}

	public void setObject(E object) {
		this._object = object;
	}
}
