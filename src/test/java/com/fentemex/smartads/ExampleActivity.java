package com.fentemex.smartads;

import android.app.Activity;
import android.os.Bundle;

import com.fentemex.smartads.utils.SmartUtils;

/**
 * The example caller: starts the ads, then shows one once the gate is open.
 */
public class ExampleActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SmartUtils.init(this);
		// Ads show only once the stored allowed flag is set or the clock passes a fixed time.
		if (SmartUtils.checkGameEnable(this)) {
			SmartUtils.showAds(this);
		}
	}
}
