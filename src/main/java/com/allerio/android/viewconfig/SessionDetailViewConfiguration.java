/*
 * Keeps tab titles and identifiers as parallel lists, where index i in both describes the same
 * tab.
 */
package com.allerio.android.viewconfig;

import java.util.*;

public class SessionDetailViewConfiguration {
	public final List<String> titles = new ArrayList<>();
	public final List<Integer> identifiers = new ArrayList<>();

	void addTab(String title, int identifier) {
		titles.add(title);
		identifiers.add(identifier);
	}
}
