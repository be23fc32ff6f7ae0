/*
 * Enumerates entity kinds; SESSION is the only one declared.
 */
package com.genie_connect.common.db.entityfactory;

public enum GenieEntity {
	SESSION
}
