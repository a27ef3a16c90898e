/*
 * Stores one shared KEnv statically; getEnv returns null until setEnv.
 */
package com.kt.util;

public class KEnvManager {

	public KEnvManager() {
	}

	public static void setEnv(KEnv keenv) {
		env = keenv;
	}

	public static KEnv getEnv() {
		return env;
	}

	private static KEnv env = null;

}
