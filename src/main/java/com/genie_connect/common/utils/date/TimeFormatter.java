/*
 * Keeps the time zone of event data and a shared day formatter that follows it.
 */
package com.genie_connect.common.utils.date;

import java.text.SimpleDateFormat;
import java.util.*;

public class TimeFormatter {
	private static TimeZone sDataTimeZone = TimeZone.getDefault();
	public static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE d MMMM", Locale.getDefault());

	public static TimeZone getDataTimeZone() { return sDataTimeZone; }

	public static void setDataTimeZone(TimeZone timeZone) {
		// Both change together so that dayFormat renders days in the data zone.
		sDataTimeZone = timeZone;
		dayFormat.setTimeZone(timeZone);
	}
}
