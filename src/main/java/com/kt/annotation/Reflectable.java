package com.kt.annotation;

/**
 * Marks a member that is reached by reflection, such as a serialization hook.
 */
public @interface Reflectable {
}
