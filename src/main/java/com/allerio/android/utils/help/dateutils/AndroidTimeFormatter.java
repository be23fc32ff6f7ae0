/*
 * Formats a time of day in the device's 12- or 24-hour style, but in the given time zone rather
 * than the device's.
 */
package com.allerio.android.utils.help.dateutils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.*;

public class AndroidTimeFormatter {
	public static String doFormatTime(Context context, Date date, TimeZone timeZone) {
		java.text.DateFormat format = DateFormat.getTimeFormat(context);
		format.setTimeZone(timeZone);
		return format.format(date);
	}
}
