/*
 * Provides read-only wrappers for Hashtable and Properties that subclass those types, so they can
 * be passed to code expecting the concrete classes. Each wrapper keeps a reference to the original
 * and forwards reads to it, so changes made through the original stay visible. Mutating methods
 * throw UnsupportedOperationException. UnmodifiableProperties routes its Hashtable methods through
 * an inner UnmodifiableHashtable and sends its Properties-specific reads to the wrapped
 * Properties.
 */
package com.kt.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class KCollections {
	private KCollections() {
	}

	/**
	 * Throws NullPointerException for a null table; the result is a live view, not a copy.
	 */
	public static Hashtable unmodifiableHashtable(Hashtable ht) {
		return new UnmodifiableHashtable(ht);
	}

	public static Properties unmodifiableProperties(Properties props) {
		return new UnmodifiableProperties(props);
	}

	public static class UnmodifiableHashtable extends Hashtable implements Serializable, Map {
		/**
		 * All reads go to this table rather than to the inherited Hashtable storage.
		 */
		private Hashtable hash;

		public UnmodifiableHashtable(Hashtable ht) {
			if (ht == null) {
				throw new NullPointerException();
			}
			hash = ht;
		}

		/**
		 * Values and keys are enumerated through unmodifiable views of the wrapped table.
		 */
		public Enumeration elements() {
			return Collections.enumeration(Collections.unmodifiableCollection(hash.values()));
		}

		public Set entrySet() {
			return Collections.unmodifiableSet(hash.entrySet());
		}

		public Enumeration keys() {
			return Collections.enumeration(Collections.unmodifiableSet(hash.keySet()));
		}

		public Set keySet() {
			return Collections.unmodifiableSet(hash.keySet());
		}

		public Collection values() {
			return Collections.unmodifiableCollection(hash.values());
		}

		/**
		 * Each of the four mutators throws UnsupportedOperationException even when the call would
		 * change nothing, such as clear on an empty table.
		 */
		public void clear() {
			throw new UnsupportedOperationException();
		}

		public Object put(Object key, Object value) {
			throw new UnsupportedOperationException();
		}

		public void putAll(Map map) {
			throw new UnsupportedOperationException();
		}

		public Object remove(Object key) {
			throw new UnsupportedOperationException();
		}

		/**
		 * Returns the wrapped table's own clone without wrapping it again.
		 */
		public Object clone() {
			return hash.clone();
		}

		public boolean contains(Object value) {
			return hash.contains(value);
		}

		public boolean containsKey(Object key) {
			return hash.containsKey(key);
		}

		public boolean containsValue(Object value) {
			return hash.containsValue(value);
		}

		/**
		 * Equality and hashCode come from the wrapped table, so a wrapper equals a plain Hashtable
		 * with the same entries.
		 */
		public boolean equals(Object obj) {
			return hash.equals(obj);
		}

		public Object get(Object key) {
			return hash.get(key);
		}

		public int hashCode() {
			return hash.hashCode();
		}

		public boolean isEmpty() {
			return hash.isEmpty();
		}

		public int size() {
			return hash.size();
		}

		public String toString() {
			return hash.toString();
		}
	}

	public static class UnmodifiableProperties extends Properties implements Serializable {
		/**
		 * Inner wrapper over the same Properties; the mutators delegate to it so that they throw.
		 */
		UnmodifiableHashtable unmodifiableHashtable;

		/**
		 * Kept for the Properties-only methods, so getProperty still consults the original's
		 * defaults.
		 */
		Properties properties;

		public UnmodifiableProperties(Properties props) {
			if (props == null) {
				throw new NullPointerException();
			}
			unmodifiableHashtable = new UnmodifiableHashtable(props);
			properties = props;
		}

		public void clear() {
			unmodifiableHashtable.clear();
		}

		public Object clone() {
			return unmodifiableHashtable.clone();
		}

		public boolean contains(Object obj) {
			return unmodifiableHashtable.contains(obj);
		}

		public boolean containsKey(Object obj) {
			return unmodifiableHashtable.containsKey(obj);
		}

		public boolean containsValue(Object obj) {
			return unmodifiableHashtable.containsValue(obj);
		}

		public Enumeration elements() {
			return unmodifiableHashtable.elements();
		}

		public Set entrySet() {
			return unmodifiableHashtable.entrySet();
		}

		public boolean equals(Object obj) {
			return unmodifiableHashtable.equals(obj);
		}

		public Object get(Object obj) {
			return unmodifiableHashtable.get(obj);
		}

		public int hashCode() {
			return unmodifiableHashtable.hashCode();
		}

		public boolean isEmpty() {
			return unmodifiableHashtable.isEmpty();
		}

		public Enumeration keys() {
			return unmodifiableHashtable.keys();
		}

		public Set keySet() {
			return unmodifiableHashtable.keySet();
		}

		public Object put(Object key, Object value) {
			return unmodifiableHashtable.put(key, value);
		}

		public void putAll(Map map) {
			unmodifiableHashtable.putAll(map);
		}

		public Object remove(Object key) {
			return unmodifiableHashtable.remove(key);
		}

		public int size() {
			return unmodifiableHashtable.size();
		}

		public String toString() {
			return unmodifiableHashtable.toString();
		}

		public Collection values() {
			return unmodifiableHashtable.values();
		}

		/**
		 * load and setProperty throw directly, since the inner Hashtable wrapper has no such
		 * methods.
		 */
		public void load(InputStream is) {
			throw new UnsupportedOperationException();
		}

		public Object setProperty(String key, String value) {
			throw new UnsupportedOperationException();
		}

		public String getProperty(String key) {
			return properties.getProperty(key);
		}

		public String getProperty(String key, String defaultValue) {
			return properties.getProperty(key, defaultValue);
		}

		public void list(PrintStream out) {
			properties.list(out);
		}

		public void list(PrintWriter out) {
			properties.list(out);
		}

		/**
		 * Writing out is allowed; it reads from the wrapped Properties.
		 */
		public void save(OutputStream out, String header) {
			properties.save(out, header);
		}

		public void store(OutputStream out, String header) throws IOException {
			properties.store(out, header);
		}
	}
}
