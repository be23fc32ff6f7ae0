/*
 * Wraps the title bar views of an activity: it sets the logo and title, shows the search or post
 * button, and wires search to the activity's search request. The layout must contain
 * btn_title_search, or the constructor throws. Each new instance sets the same click listener
 * again.
 */
package com.allerio.android.ui.actionbar;

import android.app.Activity;
import android.widget.*;

import com.allerio.android.R;

public class GenieActionbar {
	public enum ACTION { SEARCH, ACTIVITYSTREAM_POST }

	private final Activity mActivity;

	public GenieActionbar(Activity activity) {
		mActivity = activity;
		activity.findViewById(R.id.btn_title_search).setOnClickListener(v -> activity.onSearchRequested());
	}

	public void showAction(ACTION action, boolean show) {
		// Any action other than SEARCH maps to the post button.
		GenieBottomActionbar.show(mActivity, action == ACTION.SEARCH ? R.id.btn_title_search : R.id.btn_title_post, show);
	}

	public void setLogo(int drawableId) { ((ImageView) mActivity.findViewById(R.id.actionbar_logo)).setImageResource(drawableId); }
	public void setTitle(String title) { ((TextView) mActivity.findViewById(R.id.actionbar_title)).setText(title); }
	/**
	 * Formats the string resource with the given args; for example, a format "%1$d sessions" with
	 * 3 gives "3 sessions".
	 */
	public void setTitle(int format, Object... args) { setTitle(mActivity.getString(format, args)); }
}
