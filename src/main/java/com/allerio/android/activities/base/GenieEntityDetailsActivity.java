/*
 * Abstract base for entity detail screens that holds the entity id, name, share URL and header
 * view set by subclasses, and manages the favourite toggle. Subclasses supply the entity kind,
 * which together with the id keys the favourites table. They must call setEntityId before
 * setupCommonUi so the favourite lookup reads the right row. A favourite click writes the new
 * state, swaps the button visibility and then calls the onFavouriteSet hook.
 */
package com.allerio.android.activities.base;

import android.support.v4.view.ViewPager;
import android.view.*;

import com.allerio.android.R;
import com.allerio.android.adapters.fragment.ViewConfigurationPagerAdapter;
import com.allerio.android.ui.actionbar.GenieBottomActionbar;
import com.astuetz.PagerSlidingTabStrip;
import com.genie_connect.android.db.config.AppConfig;
import com.genie_connect.android.db.config.misc.Noun;

public abstract class GenieEntityDetailsActivity extends GenieBaseActivity {
	protected ViewConfigurationPagerAdapter mViewAdapter;
	/**
	 * Stays 0 until setEntityId is called.
	 */
	private long mEntityId;
	private String mEntityName;
	private String mShareUrl;
	private ViewGroup mHeader;

	public long getEntityId() { return mEntityId; }
	public void setEntityId(long entityId) { mEntityId = entityId; }
	public String getEntityName() { return mEntityName; }
	public void setEntityName(String entityName) { mEntityName = entityName; }
	public String getShareUrl() { return mShareUrl; }
	public void setShareUrl(String shareUrl) { mShareUrl = shareUrl; }
	public ViewGroup getHeader() { return mHeader; }
	public void setHeader(ViewGroup header) { mHeader = header; }
	public ViewPager getViewPager() { return findViewById(R.id.pager); }
	public PagerSlidingTabStrip getTabPageIndicator() { return findViewById(R.id.indicator); }

	public abstract String getEntityKind();
	public abstract Noun.NounKey getEntityNounKey();

	/**
	 * Called after every toggle, once the database and buttons are already updated. It does
	 * nothing unless a subclass overrides it.
	 */
	protected void onFavouriteSet(boolean isFavourite) {
	}

	/**
	 * Shows or hides the share button from sharingEnabled, and sets the favourite buttons from the
	 * stored state for getEntityKind() and mEntityId.
	 */
	protected void setupCommonUi(AppConfig config, boolean sharingEnabled, Object entity) {
		getBottomActionbar().showAction(GenieBottomActionbar.ACTION.SHARE, sharingEnabled);
		showFavourite(getDatabase().isFavourite(getEntityKind(), mEntityId));
	}

	/**
	 * Exactly one of the two buttons is visible: favourite while the entity is not a favourite,
	 * unfavourite while it is.
	 */
	private void showFavourite(boolean isFavourite) {
		GenieBottomActionbar.show(this, R.id.btn_title_favourite, !isFavourite);
		GenieBottomActionbar.show(this, R.id.btn_title_unfavourite, isFavourite);
	}

	/**
	 * Click handler shared by both buttons. The favourite button's id means set, and any other id
	 * means clear. For example, tapping btn_title_favourite inserts (kind, id) and then leaves
	 * only the unfavourite button visible.
	 */
	public void onFavouriteClick(View v) {
		boolean isFavourite = v.getId() == R.id.btn_title_favourite;
		getDatabase().setFavourite(getEntityKind(), mEntityId, isFavourite);
		showFavourite(isFavourite);
		onFavouriteSet(isFavourite);
	}
}
