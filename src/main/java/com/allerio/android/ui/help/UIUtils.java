/*
 * Reads screen traits from the current resource configuration, and sets a view's background
 * drawable.
 */
package com.allerio.android.ui.help;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;

public class UIUtils {
	public static boolean isLongScreen(Context context) {
		int layout = context.getResources().getConfiguration().screenLayout;
		// screenLayout packs the size, length and direction flags into one int, so the long-screen
		// bits are masked out before comparing.
		return (layout & Configuration.SCREENLAYOUT_LONG_MASK) == Configuration.SCREENLAYOUT_LONG_YES;
	}

	/**
	 * Measured in dp, for the shorter side of the available screen.
	 */
	public static int calculateSmallestWidth(Context context) { return context.getResources().getConfiguration().smallestScreenWidthDp; }
	public static void setBackgroundDrawable(View view, Drawable drawable) { view.setBackground(drawable); }
}
