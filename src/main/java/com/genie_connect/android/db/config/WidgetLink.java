/*
 * Wraps one widget entry of the config, reading its type, label and icon name.
 */
package com.genie_connect.android.db.config;

import org.json.JSONObject;

public class WidgetLink {
	private final JSONObject mJson;

	public WidgetLink(JSONObject json) { mJson = json; }

	/**
	 * valueOf throws IllegalArgumentException when "type" is missing or is not an exact
	 * GenieWidget name.
	 */
	public GenieWidget getType() { return GenieWidget.valueOf(mJson.optString("type")); }
	public String getLabel() { return mJson.optString("label"); }
	public String getIconName() { return mJson.optString("icon"); }
}
