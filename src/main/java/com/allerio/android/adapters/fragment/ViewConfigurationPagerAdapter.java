/*
 * Feeds a tab pager from a session detail configuration. The page count and titles come from its
 * titles list, and each page's fragment is built by the factory from the identifier at the same
 * index. The two lists must stay the same length, which addTab keeps true.
 */
package com.allerio.android.adapters.fragment;

import android.support.v4.app.*;

import com.allerio.android.fragments.factory.EntityDetailsFragmentFactory;
import com.allerio.android.viewconfig.SessionDetailViewConfiguration;

public class ViewConfigurationPagerAdapter extends FragmentPagerAdapter {
	private final SessionDetailViewConfiguration mConfig;
	private final EntityDetailsFragmentFactory mFactory;

	public ViewConfigurationPagerAdapter(FragmentManager fm, SessionDetailViewConfiguration config, EntityDetailsFragmentFactory factory) {
		super(fm);
		mConfig = config;
		mFactory = factory;
	}

	@Override
	public Fragment getItem(int position) { return mFactory.getFragment(mConfig.identifiers.get(position)); }

	@Override
	public int getCount() { return mConfig.titles.size(); }

	@Override
	public CharSequence getPageTitle(int position) { return mConfig.titles.get(position); }

	/**
	 * True for zero or one tab, for example a null session, which yields no tabs at all.
	 */
	public boolean shouldHideIndicator() { return getCount() < 2; }
}
