/*
 * Provides a static menu-item handler that returns false, reporting every item as unhandled.
 */
package com.allerio.android.utils.intents;

import android.app.Activity;
import android.view.MenuItem;

public class Navigation {
	public static boolean onMenuItemClick(Activity activity, MenuItem item) {
		return false;
	}
}
