/*
 * Downloads one JSON document from the configured server, imports it into the app database and, on
 * success, sends a local broadcast. IntentService runs onHandleIntent on a worker thread, one
 * intent at a time, and the volatile sRunning lets other threads see which kind is being fetched.
 */
package com.genie_connect.android.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.allerio.android.GenieApplication;
import com.allerio.android.utils.Log;
import com.genie_connect.android.db.DataStore;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class SyncService extends IntentService {
	public static final String DATA = "data";
	static volatile String sRunning;

	public SyncService() { super("SyncService"); }

	@Override
	public void onHandleIntent(Intent intent) {
		String what = intent.getStringExtra("what");
		long namespace = intent.getLongExtra("namespace", 0);
		GenieApplication app = GenieApplication.get(this);
		String completed = null;
		sRunning = what;
		// For namespace 5 and what "data", the URL is the server URL followed by 5/data.json.
		try (InputStream in = new URL(app.getConfig().getServerUrl() + namespace + "/" + what + ".json").openStream()) {
			app.getDatabase().importJson(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
			completed = "com.allerio.android.LIVE_SYNC_COMPLETED";
			if (DATA.equals(what)) {
				new DataStore(this).setDataNamespace(namespace);
				completed = "com.allerio.android.BROADCAST_SERVER_CHECK_COMPLETED";
			}
		} catch (Exception e) {
			// Any failure leaves completed null, so nothing is broadcast.
			Log.debug("^ SYNC: " + e);
		}
		sRunning = null;
		if (completed != null) {
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(completed));
		}
	}
}
