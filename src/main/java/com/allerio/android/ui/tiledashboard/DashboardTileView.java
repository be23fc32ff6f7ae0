/*
 * An image tile that remembers which dashboard module index it shows, with -1 until one is
 * assigned.
 */
package com.allerio.android.ui.tiledashboard;

import android.content.Context;
import android.widget.ImageView;

public class DashboardTileView extends ImageView {
	private int mModuleIndex = -1;

	public DashboardTileView(Context context) { super(context); }

	public int getModuleIndex() { return mModuleIndex; }
	public void setModuleIndex(int moduleIndex) { mModuleIndex = moduleIndex; }
}
