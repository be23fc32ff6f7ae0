/*
 * Keeps small persisted values in a private "datastore" preference file: whether an "event" key
 * exists, and the last data namespace, which reads as -1 when never set.
 */
package com.genie_connect.android.db;

import android.content.*;

public class DataStore {
	private final SharedPreferences mPrefs;

	public DataStore(Context context) { mPrefs = context.getSharedPreferences("datastore", Context.MODE_PRIVATE); }

	public boolean isMultiEventActive() { return mPrefs.contains("event"); }
	public long getDataNamespace() { return mPrefs.getLong("data", -1); }
	/**
	 * apply updates the in-memory value at once and writes to disk in the background.
	 */
	public void setDataNamespace(long namespace) { mPrefs.edit().putLong("data", namespace).apply(); }
}
