/*
 * Checks that a fresh ShareUtils reads its defaults: not allowed, fb 100 and unity 0. It then
 * checks that values written through one instance are read back by a second one built on the same
 * application context.
 */
package com.fentemex.smartads.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
	@Test
	public void storeReadsDefaultsThenWhatAnotherInstanceWrote() {
		Context context = RuntimeEnvironment.getApplication();
		ShareUtils store = new ShareUtils(context);
		assertFalse(store.isAllowed());
		assertEquals(100, store.getFbAds());
		assertEquals(0, store.getUnityAds());

		store.setAllowed(true);
		store.setFbAds(40);
		store.setUnityAds(60);
		// A new instance reading 40, 60 and true shows the writes outlive the object that made
		// them.
		ShareUtils other = new ShareUtils(context);
		assertTrue(other.isAllowed());
		assertEquals(40, other.getFbAds());
		assertEquals(60, other.getUnityAds());
	}
}
