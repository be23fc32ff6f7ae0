/*
 * Holds Action, a callback that takes one value and returns nothing.
 */
package com.genie_connect.android.utils.delegates;

public class Delegates {
	public interface Action<T> {
		void execute(T param);
	}
}
