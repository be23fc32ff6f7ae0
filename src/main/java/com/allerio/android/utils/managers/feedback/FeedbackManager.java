/*
 * Builds a feedback link from the configured base URL plus a query naming the entity and its id,
 * and opens it in a viewer. Feedback counts as available only when StringUtils.has accepts the
 * base URL.
 */
package com.allerio.android.utils.managers.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.genie_connect.android.db.config.AppConfig;
import com.genie_connect.android.utils.string.StringUtils;
import com.genie_connect.common.db.entityfactory.GenieEntity;

public class FeedbackManager {
	private final Activity mActivity;
	private final String mUrl;

	public FeedbackManager(Activity activity, AppConfig config, GenieEntity entity, long id, String name) {
		mActivity = activity;
		// For example, base URL B with an entity named SESSIONS and id 42 gives B?sessions=42.
		mUrl = StringUtils.has(config.getFeedbackUrl()) ? config.getFeedbackUrl() + "?" + entity.name().toLowerCase() + "=" + id : null;
	}

	public boolean isFeedbackAvailable() { return mUrl != null; }

	/**
	 * Call only when isFeedbackAvailable() is true, because mUrl is null otherwise.
	 */
	public void showFeedback() { mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))); }
}
