/*
 * Keeps an undo/redo list of object snapshots, each stored as Java-serialized bytes so later
 * changes to the original object cannot alter it. addHistory serializes a snapshot, drops any redo
 * entries after the current position, appends the snapshot as the new current entry and trims the
 * oldest entries down to the maximum. undo and redo move _current one step along the Vector and
 * return a freshly deserialized copy each time. Positions are found with indexOf, which matches
 * arrays by reference, so identical snapshots stay separate entries.
 */
package com.kt.util;

import d.ApplicationResources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class History {
	private Vector<byte[]> _history;

	/**
	 * Reference to the Vector element at the current position; null when empty or after
	 * flushHistory.
	 */
	private byte[] _current;

	private int _maxHistoryNum;

	public History(int maxHistory) {
		// Negative values throw IllegalArgumentException here, before the Vector exists.
		_maxHistoryNum = 8;
		setMaxHistory(maxHistory);

		_history = new Vector<>();
		_current = null;
	}

	public void setMaxHistory(int maxHistory) {
		if (maxHistory < 0) {
			throw new IllegalArgumentException();
		}
		_maxHistoryNum = maxHistory;
	}

	public int getMaxHistory() {
		return _maxHistoryNum;
	}

	public void flushHistory() {
		_current = null;
		_history.removeAllElements();
	}

	public int getHistorySize() {
		return _history.size();
	}

	public void addHistory(Object obj) {
		byte[] bytes = writeBytes(obj);
		if (bytes == null) {
			return;
		}
		// 今のところがHistoryの最後ではない場合、Redo情報を削除する。
		if (_current != null) {
			// Example: [A,B,C] with C undone to B; adding D removes C and yields [A,B,D].
			int crtIndex = _history.indexOf(_current);
			if (crtIndex >= 0 && crtIndex < _history.size() - 1) {
				try {
					// delete every history element after the current one
					while (crtIndex + 1 < _history.size()) {
						_history.removeElementAt(crtIndex + 1);
					}
				} catch (Exception ex) {
					if (ApplicationResources.DEBUG) {
						System.out.println(crtIndex);
					}
					ex.printStackTrace();
				}
			}
		}

		_current = bytes;
		_history.addElement(bytes);

		// 保存数が最大数を超える場合、一番古い情報を削除する
		while (_history.size() > _maxHistoryNum) {
			_history.removeElementAt(0);
		}
	}

	public boolean hasUndo() {
		if (_current == null) {
			return false;
		}

		if (_history.size() == 0) {
			return false;
		}

		if (_history.indexOf(_current) > 0) {
			return true;
		}

		return false;
	}

	public boolean hasRedo() {
		if (_current == null) {
			return false;
		}

		int crtIndex = _history.indexOf(_current);
		if (crtIndex >= 0 && crtIndex < _history.size() - 1) {
			return true;
		}
		return false;
	}

	@Deprecated
	public boolean isHasUndo() {
		return hasUndo();
	}

	@Deprecated
	public boolean isHasRedo() {
		return hasRedo();
	}

	/**
	 * Returns the stored bytes, not a deserialized object; pass them to readBytes.
	 */
	public Object getLastHistory() {
		if (_history.size() == 0) {
			return null;
		}
		return _history.lastElement();
	}

	public Object getCurrentHistory() {
		return _current;
	}

	/**
	 * Null means either no earlier entry or a failed deserialization; in the latter case _current
	 * has already moved back.
	 */
	public Object undo() {
		if (_current == null) {
			return null;
		}

		int crtIndex = _history.indexOf(_current);
		if (crtIndex < 0) {
			return null;
		}
		if (crtIndex > 0) {
			_current = _history.elementAt(crtIndex - 1);
			return readBytes(_current);
		}
		return null;
	}

	public Object redo() {
		if (_current == null) {
			return null;
		}

		int crtIndex = _history.indexOf(_current);
		if (crtIndex < 0) {
			return null;
		}
		if (crtIndex >= 0 && crtIndex < _history.size() - 1) {
			_current = _history.elementAt(crtIndex + 1);
			return readBytes(_current);
		}
		return null;
	}

	private static byte[] writeBytes(Object obj) {
		try {
			ByteArrayOutputStream baostream = new ByteArrayOutputStream();
			ObjectOutputStream oostream = new ObjectOutputStream(baostream);
			oostream.writeObject(obj);
			oostream.flush();
			baostream.close();
			return baostream.toByteArray();
		} catch (Exception ex) {
		    if(ex instanceof NotSerializableException) {
		        // Refills the stack trace at this catch site before it is printed.
		        ex.fillInStackTrace();
		    }
			ex.printStackTrace();
			return null;
		}
	}

	public static Object readBytes(byte[] bytes) {
		try {
			ByteArrayInputStream bastream = new ByteArrayInputStream(bytes);

			ObjectInputStream oistream = new ObjectInputStream(bastream);
			Object obj = oistream.readObject();
			bastream.close();
			return obj;
		} catch (Exception ex) {
			return null;
		}
	}
}
