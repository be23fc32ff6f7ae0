/*
 * Holds a colour string, and parseColor throws for unrecognised input such as "".
 */
package com.genie_connect.android.db.config.misc;

import android.graphics.Color;

public class Colour {
	private final String mValue;

	public Colour(String value) { mValue = value; }

	public int getColour() { return Color.parseColor(mValue); }
}
