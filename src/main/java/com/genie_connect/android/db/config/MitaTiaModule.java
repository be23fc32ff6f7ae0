/*
 * Adapts a widget link into a dashboard module, exposing its label, icon name and type, and
 * resolving its icon from the drawable resources.
 */
package com.genie_connect.android.db.config;

import android.content.Context;

import com.genie_connect.android.db.config.widgets.WidgetConfig;

public class MitaTiaModule {
	private final WidgetLink mLink;

	public MitaTiaModule(WidgetLink link) { mLink = link; }

	public String getLabel() { return mLink.getLabel(); }
	public String getIconName() { return mLink.getIconName(); }
	public GenieWidget getWidget() { return mLink.getType(); }

	public GenieIcon getIcon(Context context, Long namespace, WidgetConfig.IconType type) {
		// For example, type GRID with icon "agenda" looks up the drawable "grid_agenda".
		String name = type.name().toLowerCase() + "_" + getIconName();
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		// getIdentifier returns 0 when no such resource exists, so the system default app icon is
		// used instead.
		return new GenieIcon(id != 0 ? id : android.R.drawable.sym_def_app_icon);
	}
}
