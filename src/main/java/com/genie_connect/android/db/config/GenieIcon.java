/*
 * Holds the drawable resource id of an icon.
 */
package com.genie_connect.android.db.config;

public class GenieIcon {
	private final int mDrawableId;

	public GenieIcon(int drawableId) { mDrawableId = drawableId; }

	public int getDrawableId() { return mDrawableId; }
}
