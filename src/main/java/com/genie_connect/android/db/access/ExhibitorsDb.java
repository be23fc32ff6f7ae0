/*
 * Queries the exhibitors linked to a session, returning one row each with their location names
 * joined into a detail column.
 */
package com.genie_connect.android.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ExhibitorsDb {
	private final SQLiteDatabase mDb;

	public ExhibitorsDb(SQLiteDatabase db) { mDb = db; }

	public Cursor getExhibitorsWithSingleLineLocations(String search, String tag, String category, boolean favouritesOnly,
			String hall, String country, long sessionId, boolean featuredOnly, boolean withLogoOnly, int limit) {
		// The LEFT JOIN keeps exhibitors that have no location, leaving detail null. GROUP BY
		// e._id folds several locations into one row, so locations A and B give "A; B".
		return mDb.rawQuery("SELECT e._id, e.name, group_concat(l.name, '; ') AS detail FROM exhibitors e"
				+ " JOIN session_exhibitors se ON se.exhibitor=e._id LEFT JOIN locations l ON l.exhibitor=e._id"
				+ " WHERE se.session=? GROUP BY e._id ORDER BY e.name", new String[] { "" + sessionId });
	}
}
