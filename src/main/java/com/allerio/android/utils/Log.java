/*
 * Sends debug messages to logcat under the fixed tag "Genie".
 */
package com.allerio.android.utils;

public class Log {
	public static void debug(String message) { android.util.Log.d("Genie", message); }
}
