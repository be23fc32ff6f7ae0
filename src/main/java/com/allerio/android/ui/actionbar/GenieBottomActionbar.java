/*
 * Toggles bottom bar buttons of an activity by view id. The static show helper is also reused for
 * the top bar and favourite buttons.
 */
package com.allerio.android.ui.actionbar;

import android.app.Activity;
import android.view.View;

import com.allerio.android.R;

public class GenieBottomActionbar {
	public enum ACTION { FEEDBACK, SHARE }

	private final Activity mActivity;

	public GenieBottomActionbar(Activity activity) { mActivity = activity; }

	public void showAction(ACTION action, boolean show) {
		// Any action other than FEEDBACK maps to the share button.
		show(mActivity, action == ACTION.FEEDBACK ? R.id.btn_feedback : R.id.btn_share, show);
	}

	public static void show(Activity activity, int viewId, boolean show) {
		// Uses GONE rather than INVISIBLE, so hidden buttons take no space in the layout.
		activity.findViewById(viewId).setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
