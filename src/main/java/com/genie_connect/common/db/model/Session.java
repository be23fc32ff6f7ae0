/*
 * Plain data holder for a session: texts, nullable lead chair id, running times.
 */
package com.genie_connect.common.db.model;

import java.util.Date;

public class Session {
	public String name;
	public String description;
	public String shareUrl;
	public Long leadChair;
	public Date runningTime_from;
	public Date runningTime_to;
}
