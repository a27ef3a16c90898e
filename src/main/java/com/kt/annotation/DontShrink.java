package com.kt.annotation;

/**
 * Marks a member that must be kept even though no code calls it directly.
 */
public @interface DontShrink {
}
