/*
 * Declares the speaker roles: key speaker, co-chair and ordinary speaker.
 */
package com.genie_connect.common.db.model;

public class Speaker {
	public enum SpeakerType { KEY_SPEAKER, CO_CHAIR, SPEAKER }
}
