/*
 * Wraps the dashboard config, reading the "widgets" array into links once at construction, in
 * array order. The sponsor flag is read on demand.
 */
package com.genie_connect.android.db.config.widgets;

import com.genie_connect.android.db.config.WidgetLink;

import org.json.JSONObject;

import java.util.*;

public class DashboardConfig {
	private final JSONObject mJson;
	private final List<WidgetLink> mWidgets = new ArrayList<>();

	public DashboardConfig(JSONObject json) {
		mJson = json;
		// Requires a "widgets" array, or construction throws.
		for (int i = 0; i < json.optJSONArray("widgets").length(); i++) {
			mWidgets.add(new WidgetLink(json.optJSONArray("widgets").optJSONObject(i)));
		}
	}

	public List<WidgetLink> getWidgets() { return mWidgets; }
	public boolean isSponsorDisplayed() { return mJson.optBoolean("sponsor"); }
}
