/*
 * Names the keys read from the config's "labels" object.
 */
package com.genie_connect.android.db.config.misc;

public enum Label {
	AGENDA_SESSION_ADDED, AGENDA_SESSION_REMOVED
}
