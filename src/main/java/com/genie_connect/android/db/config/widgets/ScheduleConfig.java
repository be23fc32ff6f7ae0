/*
 * Wraps the schedule settings, where sharing is on only when "sharing" is true.
 */
package com.genie_connect.android.db.config.widgets;

import org.json.JSONObject;

public class ScheduleConfig {
	private final JSONObject mJson;

	public ScheduleConfig(JSONObject json) { mJson = json; }

	public boolean enableSharing() { return mJson.optBoolean("sharing"); }
}
