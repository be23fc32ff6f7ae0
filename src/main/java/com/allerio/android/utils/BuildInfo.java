/*
 * Reads the proofer boolean resource once at construction and exposes it.
 */
package com.allerio.android.utils;

import android.content.Context;

import com.allerio.android.R;

public class BuildInfo {
	private final boolean mProofer;

	public BuildInfo(Context context) { mProofer = context.getResources().getBoolean(R.bool.proofer); }

	public boolean isProoferAvailable() { return mProofer; }
}
