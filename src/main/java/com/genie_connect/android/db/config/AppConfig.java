/*
 * Read-only view over the config JSON, where each getter reads its key on demand. The opt methods
 * make a missing scalar give "", 0 or false instead of throwing, and object getters build a new
 * wrapper per call.
 */
package com.genie_connect.android.db.config;

import com.genie_connect.android.db.config.misc.*;

import org.json.JSONObject;

public class AppConfig {
	private final JSONObject mJson;

	public AppConfig(JSONObject json) { mJson = json; }

	public Artwork getArtwork() { return new Artwork(mJson.optJSONObject("artwork")); }
	public String getEventName() { return mJson.optString("eventName"); }
	public String getEventNameShort() { return mJson.optString("eventNameShort"); }
	/**
	 * optLong returns 0 for a missing key, which is then boxed, so the result is not null.
	 */
	public Long getNamespace() { return mJson.optLong("namespace"); }
	public String getTimeZone() { return mJson.optString("timeZone"); }
	public String getServerUrl() { return mJson.optString("serverUrl"); }
	public String getFeedbackUrl() { return mJson.optString("feedbackUrl"); }
	public boolean isBeaconsEnabled() { return mJson.optBoolean("beacons"); }
	public JSONObject getSponsor() { return mJson.optJSONObject("sponsor"); }

	public String getNoun(Noun.NounKey key, Noun.NounType type) {
		// Requires a "nouns" object holding an object for the key; optJSONObject returns null if
		// either is missing, and the next call on it throws.
		return mJson.optJSONObject("nouns").optJSONObject(key.name()).optString(type.name());
	}

	/**
	 * Labels are keyed by enum name, so Label.AGENDA_SESSION_ADDED reads
	 * labels.AGENDA_SESSION_ADDED.
	 */
	public String getLabel(Label label) { return mJson.optJSONObject("labels").optString(label.name()); }
}
