/*
 * Queries speakers with their company exposed as a detail column, either one speaker by id or a
 * session's speakers of one type ordered by name. Both queries share the select prefix, so the
 * results fit the two-line list adapter.
 */
package com.genie_connect.android.db.access;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.genie_connect.common.db.model.Speaker;

public class SpeakersDb {
	private static final String COLUMNS = "SELECT s._id, s.name, s.company AS detail FROM speakers s ";
	private final SQLiteDatabase mDb;

	public SpeakersDb(SQLiteDatabase db) { mDb = db; }

	public Cursor getById(long id) {
		return mDb.rawQuery(COLUMNS + "WHERE _id=?", new String[] { "" + id });
	}

	public Cursor getSpeakersForSession(long sessionId, Speaker.SpeakerType type) {
		// The speaker type is matched against session_speakers.type by its enum name.
		return mDb.rawQuery(COLUMNS + "JOIN session_speakers ss ON ss.speaker=s._id WHERE ss.session=? AND ss.type=? ORDER BY s.name",
				new String[] { "" + sessionId, type.name() });
	}
}
