/*
 * Enums whose names select entries in the config's "nouns" object.
 */
package com.genie_connect.android.db.config.misc;

public class Noun {
	public enum NounKey { SESSIONS }
	public enum NounType { SINGULAR }
}
