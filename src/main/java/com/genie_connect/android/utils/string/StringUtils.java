/*
 * has is true for a non-null string with any character above space.
 */
package com.genie_connect.android.utils.string;

public class StringUtils {
	public static boolean has(String s) { return s != null && s.trim().length() > 0; }
}
