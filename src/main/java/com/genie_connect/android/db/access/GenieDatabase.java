/*
 * SQLite helper for the event data: it creates the tables on first open, checks and toggles
 * favourites by kind and id, and hands out query helpers on the readable database. importJson
 * replaces table contents inside one transaction, so a failed import leaves every table as it was.
 */
package com.genie_connect.android.db.access;

import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.*;

import org.json.*;

import java.util.Iterator;

public class GenieDatabase extends SQLiteOpenHelper {
	/**
	 * Schema version 1. onCreate runs only when the database file does not exist yet.
	 */
	public GenieDatabase(Context context) { super(context, "genie.db", null, 1); }

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each string is a table name followed by its column list. The composite primary key on
		// favourites stores each kind/id pair at most once.
		for (String table : new String[] {
				"sessions (_id INTEGER PRIMARY KEY, name TEXT, description TEXT, shareUrl TEXT, leadChair INTEGER, runningTime_from INTEGER, runningTime_to INTEGER)",
				"speakers (_id INTEGER PRIMARY KEY, name TEXT, company TEXT)", "session_speakers (session INTEGER, speaker INTEGER, type TEXT)",
				"exhibitors (_id INTEGER PRIMARY KEY, name TEXT)", "locations (_id INTEGER PRIMARY KEY, exhibitor INTEGER, name TEXT)",
				"session_exhibitors (session INTEGER, exhibitor INTEGER)", "messages (_id INTEGER PRIMARY KEY, text TEXT)",
				"favourites (kind TEXT, _id INTEGER, PRIMARY KEY (kind, _id))" }) {
			db.execSQL("CREATE TABLE " + table);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SpeakersDb getSpeakersDb() { return new SpeakersDb(getReadableDatabase()); }
	public ExhibitorsDb getExhibitorsDb() { return new ExhibitorsDb(getReadableDatabase()); }

	public boolean isFavourite(String kind, long id) {
		// The id is passed as text, and SQLite applies the column's INTEGER affinity to it, so
		// "42" matches 42.
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), "favourites", "kind=? AND _id=?", new String[] { kind, "" + id }) > 0;
	}

	public void setFavourite(String kind, long id, boolean favourite) {
		// Both statements take kind then id. INSERT OR IGNORE makes re-adding an existing
		// favourite a no-op, and deleting a missing one changes nothing.
		getWritableDatabase().execSQL(favourite ? "INSERT OR IGNORE INTO favourites VALUES (?, ?)" : "DELETE FROM favourites WHERE kind=? AND _id=?",
				new Object[] { kind, id });
	}

	/**
	 * Each top-level key names a table, and its value is an array of row objects keyed by column
	 * name.
	 */
	public void importJson(JSONObject data) throws JSONException {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (Iterator<String> tables = data.keys(); tables.hasNext();) {
				String table = tables.next();
				JSONArray rows = data.getJSONArray(table);
				// Each listed table is cleared first, so an empty array empties that table, while
				// tables not named in the data keep their rows.
				db.delete(table, null, null);
				for (int i = 0; i < rows.length(); i++) {
					ContentValues values = new ContentValues();
					for (Iterator<String> columns = rows.getJSONObject(i).keys(); columns.hasNext();) {
						String column = columns.next();
						// getString turns every value into text, and the INTEGER columns convert
						// numeric text back by affinity.
						values.put(column, rows.getJSONObject(i).getString(column));
					}
					// insertOrThrow throws on an unknown column or a key conflict. That skips
					// setTransactionSuccessful, so endTransaction rolls everything back.
					db.insertOrThrow(table, null, values);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
