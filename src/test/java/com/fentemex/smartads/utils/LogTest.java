/*
 * Checks, through Robolectric's captured log, that the Log helper writes each of its four levels
 * under Log.TAG, with the argument turned into text. This holds for an int and for null too.
 */
package com.fentemex.smartads.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LogTest {
	@Test
	public void eachLevelWritesUnderTagAndNullWritesNull() {
		Log.d("d");
		Log.e(2);
		Log.i("i");
		Log.w(null);
		// ShadowLog keeps entries in call order, so indexes 0 to 3 match the d, e, i and w calls
		// above. The last LogItem field, the throwable, must be null.
		List<LogItem> logs = ShadowLog.getLogsForTag(Log.TAG);
		assertEquals(4, logs.size());
		assertEquals(new LogItem(android.util.Log.DEBUG, Log.TAG, "d", null), logs.get(0));
		assertEquals(new LogItem(android.util.Log.ERROR, Log.TAG, "2", null), logs.get(1));
		assertEquals(new LogItem(android.util.Log.INFO, Log.TAG, "i", null), logs.get(2));
		assertEquals(new LogItem(android.util.Log.WARN, Log.TAG, "null", null), logs.get(3));
	}
}
