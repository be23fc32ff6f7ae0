/*
 * Reads the config's artwork object: display flags, background colour, icon set and per-icon
 * override URLs.
 */
package com.genie_connect.android.db.config.misc;

import org.json.JSONObject;

public class Artwork {
	private final JSONObject mJson;

	public Artwork(JSONObject json) { mJson = json; }

	public boolean hasDashboardBackgroundArtwork() { return mJson.optBoolean("dashboardBackground"); }
	public boolean hasNavBarLogoArtwork() { return mJson.optBoolean("navBarLogo"); }
	public Colour getBackgroundColour() { return new Colour(mJson.optString("backgroundColour")); }
	public String getPrimaryIconSet() { return mJson.optString("iconSet"); }

	public String getIconOverrideUrl(String iconName, float scale, boolean isLongScreen, int smallestWidth) {
		// Looks up by icon name only, and returns null, not "", when there is no override.
		// Requires an "iconOverrides" object.
		return mJson.optJSONObject("iconOverrides").optString(iconName, null);
	}
}
