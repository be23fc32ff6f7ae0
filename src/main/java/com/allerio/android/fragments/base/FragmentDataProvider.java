package com.allerio.android.fragments.base;

/**
 * Lets fragments ask their host activity for data of a given class, selected by page identifier.
 */
public interface FragmentDataProvider {
	<T> T getData(Class<T> dataClass, int identifier);
}
