/*
 * Reads sessions from the database: either one session mapped into a Session object, or a cursor
 * of ids and names in start-time order, optionally limited to sessions favourited under kind
 * "sessions".
 */
package com.genie_connect.android.repository;

import android.database.Cursor;

import com.genie_connect.android.db.access.GenieDatabase;
import com.genie_connect.common.db.model.Session;

import java.util.Date;

public class SessionRepository {
	private final GenieDatabase mDatabase;

	public SessionRepository(GenieDatabase database) { mDatabase = database; }

	public Session getById(long id) {
		try (Cursor c = mDatabase.getReadableDatabase().rawQuery("SELECT name, description, shareUrl, leadChair, runningTime_from,"
				+ " runningTime_to FROM sessions WHERE _id=?", new String[] { "" + id })) {
			// An unknown id returns null, for which ViewConfigurationFactory builds no tabs.
			if (!c.moveToFirst()) {
				return null;
			}
			Session session = new Session();
			session.name = c.getString(0);
			session.description = c.getString(1);
			session.shareUrl = c.getString(2);
			// The isNull check keeps a missing chair as null, because getLong would return 0.
			session.leadChair = c.isNull(3) ? null : c.getLong(3);
			// Stored values are treated as milliseconds since the epoch.
			session.runningTime_from = new Date(c.getLong(4));
			session.runningTime_to = new Date(c.getLong(5));
			return session;
		}
	}

	/**
	 * The caller owns the returned cursor; SessionListActivity closes it through changeCursor.
	 */
	public Cursor getSessions(boolean favouritesOnly) {
		String favourites = favouritesOnly ? " WHERE _id IN (SELECT _id FROM favourites WHERE kind='sessions')" : "";
		return mDatabase.getReadableDatabase().rawQuery("SELECT _id, name FROM sessions" + favourites + " ORDER BY runningTime_from", null);
	}
}
