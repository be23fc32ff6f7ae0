/*
 * Starts a data download when the configured namespace differs from the stored one and no data
 * sync is already running.
 */
package com.allerio.android.activities.dashboard;

import android.app.Activity;

import com.genie_connect.android.db.DataStore;
import com.genie_connect.android.db.config.*;
import com.genie_connect.android.services.ServiceManager;

public class DashboardCommonFunctions {
	public void downloadDataIfNecessary(Activity activity, AppConfig config) {
		Long namespace = IconManager.getNamespaceToUseForIcons(activity);
		// The Long is unboxed for this comparison with the stored long. A never-stored namespace
		// reads as -1, so a configured namespace of 5 triggers a download on first run.
		if (namespace != new DataStore(activity).getDataNamespace() && !ServiceManager.isDataSyncServiceUpdating()) {
			ServiceManager.downloadData(activity, namespace);
		}
	}
}
