package com.kt.util;

/**
 * The environment object that KEnvManager holds for the application.
 */
public class KEnv {
}
