/*
 * Shows a short toast with the message, and every toast type produces the same short toast.
 */
package com.allerio.android.utils.managers;

import android.content.Context;
import android.widget.Toast;

public class UserNotificationManager {
	public enum ToastType { SUCCESS }

	public static void showToast(Context context, String message, ToastType type) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
