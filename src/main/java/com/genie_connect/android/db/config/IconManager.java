/*
 * Supplies the config namespace used for icons, and loads remote bitmaps on a background thread.
 * Loaded bitmaps go into a process-wide map keyed by namespace and URL. The callback always runs
 * on the main thread, with the cached bitmap, or null when loading failed.
 */
package com.genie_connect.android.db.config;

import android.content.Context;
import android.graphics.*;
import android.os.*;

import com.allerio.android.GenieApplication;
import com.allerio.android.utils.Log;
import com.genie_connect.android.utils.delegates.Delegates;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IconManager {
	/**
	 * Concurrent because several loader threads can read and write it at once. Entries stay for
	 * the life of the process.
	 */
	private static final Map<String, Bitmap> sCache = new ConcurrentHashMap<>();

	public static Long getNamespaceToUseForIcons(Context context) { return GenieApplication.get(context).getConfig().getNamespace(); }

	public static void getIconOverrideBitmap(Context context, String url, Long namespace, Delegates.Action<Bitmap> callback) {
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			// For example, namespace 5 and URL U give the key "5 U".
			String key = namespace + " " + url;
			if (!sCache.containsKey(key)) {
				try (InputStream in = new URL(url).openStream()) {
					sCache.put(key, BitmapFactory.decodeStream(in));
				} catch (Exception e) {
					Log.debug("^ ICONS: " + e);
				}
			}
			// Posting to the main looper lets the callback update views.
			main.post(() -> callback.execute(sCache.get(key)));
		}).start();
	}
}
