/*
 * Starts SyncService with a "what" extra naming the job and a namespace that defaults to the icon
 * namespace from the config. Running state comes from SyncService.sRunning: the data job counts as
 * updating, and any other running job counts as live sync.
 */
package com.genie_connect.android.services;

import android.content.*;

import com.genie_connect.android.db.config.IconManager;

public class ServiceManager {
	public static void doSyncMessages(Context context) { doSyncLiveData(context, null, "messages"); }
	public static void downloadData(Context context, Long namespace) { doSyncLiveData(context, namespace, SyncService.DATA); }
	/**
	 * True only when a job is running and it is not the data job.
	 */
	public static boolean isLiveSyncServiceRunning(Context context) { return SyncService.sRunning != null && !isDataSyncServiceUpdating(); }
	public static boolean isDataSyncServiceUpdating() { return SyncService.DATA.equals(SyncService.sRunning); }

	public static void doSyncLiveData(Context context, Long namespace, String what) {
		context.startService(new Intent(context, SyncService.class).putExtra("what", what)
				.putExtra("namespace", namespace != null ? namespace : IconManager.getNamespaceToUseForIcons(context)));
	}
}
