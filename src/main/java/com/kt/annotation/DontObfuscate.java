package com.kt.annotation;

/**
 * Marks a member whose name must be kept as it is, since it is looked up by name.
 */
public @interface DontObfuscate {
}
