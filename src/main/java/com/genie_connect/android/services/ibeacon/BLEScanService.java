/*
 * Keeps a Bluetooth LE scan running while the service lives and logs each result.
 * startServiceConditionally starts the service only when beacons are enabled and the device has
 * BLE. onDestroy stops the scan with the same callback object that started it.
 */
package com.genie_connect.android.services.ibeacon;

import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.allerio.android.GenieApplication;
import com.allerio.android.utils.Log;

public class BLEScanService extends Service {
	private BluetoothLeScanner mScanner;
	private final ScanCallback mCallback = new ScanCallback() {
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			Log.debug("^ BLE: " + result);
		}
	};

	public static void startServiceConditionally(Context context) {
		if (GenieApplication.get(context).getConfig().isBeaconsEnabled()
				&& context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			context.startService(new Intent(context, BLEScanService.class));
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The adapter returns a null scanner while Bluetooth is off, and scanning is then skipped.
		mScanner = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
		if (mScanner != null) {
			mScanner.startScan(mCallback);
		}
		// Sticky: the system restarts the service after killing it.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (mScanner != null) {
			mScanner.stopScan(mCallback);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) { return null; }
}
