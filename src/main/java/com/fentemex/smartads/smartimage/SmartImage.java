/*
 * Declares one capability: producing a Bitmap from an Android Context, with each implementer
 * choosing how.
 */
package com.fentemex.smartads.smartimage;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage {
	public Bitmap getBitmap(Context context);
}
