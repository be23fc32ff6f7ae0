/*
 * Opens the system share chooser with a plain-text subject and body, and the subject also serves
 * as the chooser's title.
 */
package com.allerio.android.utils.intents;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class ShareManager {
	public enum SHARE_TYPE { TEXT_PLAIN }

	private final Activity mActivity;

	public ShareManager(Activity activity, SHARE_TYPE type) { mActivity = activity; }

	public void share(View v, String subject, String body, String entityKind, long entityId) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, subject)
				.putExtra(Intent.EXTRA_TEXT, body);
		mActivity.startActivity(Intent.createChooser(intent, subject));
	}
}
