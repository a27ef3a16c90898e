package com.kt.util;

/**
 * A collection of the project's own, implemented by RefList.
 */
public interface KCollection<E> {
}
