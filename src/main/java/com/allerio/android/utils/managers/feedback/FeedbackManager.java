package com.allerio.android.utils.managers.feedback;

import android.app.Activity;

import com.genie_connect.android.db.config.AppConfig;
import com.genie_connect.common.db.entityfactory.GenieEntity;

public class FeedbackManager {
	public FeedbackManager(Activity activity, AppConfig config, GenieEntity entity, long id, String name) {
	}

	public boolean isFeedbackAvailable() { return false; }

	public void showFeedback() {
	}
}
