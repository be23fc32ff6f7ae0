/*
 * Lists the widget types a config link's "type" may name, matched by exact name.
 */
package com.genie_connect.android.db.config;

public enum GenieWidget {
	SCHEDULE, MY_AGENDA, ACTIVITYSTREAM
}
