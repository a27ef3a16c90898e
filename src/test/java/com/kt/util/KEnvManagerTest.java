/*
 * Checks that KEnvManager's static getter hands back the exact KEnv last passed to setEnv.
 */
package com.kt.util;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class KEnvManagerTest {
	@Test
	public void givesBackTheEnvThatWasSet() {
		KEnv env = new KEnv();
		KEnvManager.setEnv(env);
		assertSame(env, KEnvManager.getEnv());
	}
}
