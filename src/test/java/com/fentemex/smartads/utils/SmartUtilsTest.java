/*
 * Runs SmartUtils end to end under Robolectric. Each test starts a local config server that
 * answers fb 30, unity 70 and enable 1, and routes HTTP through it as a proxy. The tests then
 * check the gate, the ad display and what the remote check stores. The clock and stored
 * preferences decide the gate, so tests set them before starting the example activity.
 */
package com.fentemex.smartads.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsconfig.AdsConfigServer;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;

import com.fentemex.smartads.ExampleActivity;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmartUtilsTest {
	/**
	 * A clock value at which checkGameEnable returns true even with allowed false, as the first
	 * test asserts.
	 */
	private static final long PAST_GAME_ENABLE = 1479998046209L;

	private AdsConfigServer server;

	@Before
	public void setUp() throws Exception {
		server = new AdsConfigServer(30, 70, 1);
		// The proxy properties send the remote check's requests to the local server whatever host
		// it names. tearDown clears them so later tests don't inherit the route.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	@Test
	public void gateOpensPastGameEnableOrOnceAllowed() {
		Context context = RuntimeEnvironment.getApplication();
		// Before anything is stored and before the clock moves, the gate is shut.
		assertFalse(SmartUtils.checkGameEnable(context));
		new ShareUtils(context).setAllowed(true);
		assertTrue(SmartUtils.checkGameEnable(context));
		new ShareUtils(context).setAllowed(false);
		// With allowed reset to false, only the moved clock can open the gate.
		SystemClock.setCurrentTimeMillis(PAST_GAME_ENABLE);
		assertTrue(SmartUtils.checkGameEnable(context));
	}

	@Test
	public void exampleShowsAnAdOnceStartedAndNullContextShowsNone() throws Exception {
		SystemClock.setCurrentTimeMillis(PAST_GAME_ENABLE);
		// A null context must show nothing and must not throw.
		SmartUtils.showAds(null);
		assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
		startExample();
		// The clock opens the gate, so onCreate's showAds gives exactly one logged show.
		assertEquals(1, ShadowLog.getLogsForTag("UnityAds").size());
		assertTrue(ShadowLog.getLogsForTag("UnityAds").get(0).msg.contains("YOUR_UNITY_GAME_ID"));
	}

	@Test
	public void remoteCheckStoresWhatTheServerAnswers() throws Exception {
		ShareUtils store = new ShareUtils(startExample());
		assertEquals(30, store.getFbAds());
		assertEquals(70, store.getUnityAds());
		assertTrue(store.isAllowed());
	}

	@Test
	public void remoteCheckFailureStoresNotAllowed() throws Exception {
		// With the server down the request fails, yet "allowed" must still be stored, and as
		// false.
		server.stop();
		Context context = startExample();
		assertTrue(context.getSharedPreferences(context.getPackageName(), 0).contains("allowed"));
		assertFalse(SmartUtils.checkGameEnable(context));
	}

	@Test
	public void openGateSendsNoRequest() throws Exception {
		SystemClock.setCurrentTimeMillis(PAST_GAME_ENABLE);
		startExample();
		// An already open gate skips the remote check, so the server counts zero requests.
		assertEquals(0, server.requests());
	}

	// Waits for the remote check's task, then runs its result on the main thread.
	private Context startExample() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		Context context = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// Polls up to 200 times at 50 ms, about 10 s, until the pool has completed every task it
		// was given.
		for (int i = 0; i < 200 && pool.getCompletedTaskCount() < pool.getTaskCount(); i++) {
			Thread.sleep(50);
		}
		// Runs what the finished task posted to the main thread before the test reads the store.
		shadowOf(Looper.getMainLooper()).idle();
		return context;
	}
}
