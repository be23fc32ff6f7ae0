/*
 * Splits the config JSON into its dashboard and schedule sections at construction, and turns
 * widget links into modules. Construction requires a "dashboard" object with a "widgets" array.
 */
package com.genie_connect.android.db.config.widgets;

import android.content.Context;

import com.genie_connect.android.db.config.*;

import org.json.JSONObject;

import java.util.*;

public class WidgetConfig {
	public enum IconType { GRID }

	private final DashboardConfig mDashboard;
	private final ScheduleConfig mSchedule;

	public WidgetConfig(JSONObject json) {
		// The dashboard is parsed here, so a malformed dashboard section fails during
		// GenieApplication.onCreate.
		mDashboard = new DashboardConfig(json.optJSONObject("dashboard"));
		mSchedule = new ScheduleConfig(json.optJSONObject("schedule"));
	}

	public DashboardConfig getDashboard() { return mDashboard; }
	public ScheduleConfig getScheduleCfg() { return mSchedule; }

	/**
	 * Returns a new list with one module per link in the same order, and an empty list of links
	 * gives an empty list.
	 */
	public ArrayList<MitaTiaModule> getModules(Context context, List<WidgetLink> links, String iconSet) {
		ArrayList<MitaTiaModule> modules = new ArrayList<>();
		for (WidgetLink link : links) {
			modules.add(new MitaTiaModule(link));
		}
		return modules;
	}
}
