/*
 * Offers one static artwork hook taking an activity, the configuration and three artwork flags.
 */
package com.allerio.android.utils.help;

import android.app.Activity;

import com.genie_connect.android.db.config.AppConfig;

public class ProoferUtils {
	public static void getApplicationArtwork(Activity activity, AppConfig config, boolean navBarLogo, boolean dashboardBackground,
			boolean splash) {
	}
}
