package com.allerio.android.utils.intents;

import android.app.Activity;
import android.view.View;

public class ShareManager {
	public enum SHARE_TYPE { TEXT_PLAIN }

	public ShareManager(Activity activity, SHARE_TYPE type) {
	}

	public void share(View v, String subject, String body, String entityKind, long entityId) {
	}
}
