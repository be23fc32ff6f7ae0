/*
 * Builds the process-wide state at startup. It reads config.json from the assets and parses it
 * once into an application configuration and a widget configuration, which share the same JSON
 * object. It then sets the data time zone and opens the SQLite helper. Activities reach these
 * through get(Context) or getApplication() once onCreate has run.
 */
package com.allerio.android;

import android.app.Application;
import android.content.Context;

import com.allerio.android.viewconfig.ViewConfigurationFactory;
import com.genie_connect.android.db.access.GenieDatabase;
import com.genie_connect.android.db.config.AppConfig;
import com.genie_connect.android.db.config.widgets.WidgetConfig;
import com.genie_connect.android.repository.SessionRepository;
import com.genie_connect.common.utils.date.TimeFormatter;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.*;

public class GenieApplication extends Application {
	private AppConfig mConfig;
	private WidgetConfig mWidgetConfig;
	private GenieDatabase mDatabase;

	/**
	 * The cast throws ClassCastException unless the application context is an instance of this
	 * class.
	 */
	public static GenieApplication get(Context context) { return (GenieApplication) context.getApplicationContext(); }

	@Override
	public void onCreate() {
		super.onCreate();
		try (InputStream in = getAssets().open("config.json")) {
			// The "\A" delimiter matches only the start of input, so next() returns the whole
			// stream as one token.
			JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			mConfig = new AppConfig(json);
			mWidgetConfig = new WidgetConfig(json);
		} catch (Exception e) {
			// Any read or parse failure aborts startup, because the next line dereferences
			// mConfig.
			throw new IllegalStateException(e);
		}
		// Must run after the parse, since it reads mConfig. TimeZone.getTimeZone falls back to GMT
		// for an unrecognised id.
		TimeFormatter.setDataTimeZone(TimeZone.getTimeZone(mConfig.getTimeZone()));
		mDatabase = new GenieDatabase(this);
	}

	public AppConfig getConfig() { return mConfig; }
	public WidgetConfig getWidgetConfig() { return mWidgetConfig; }
	public GenieDatabase getDatabase() { return mDatabase; }
	/**
	 * A SessionRepository request gets a new repository bound to the shared database. Every other
	 * type gets a new ViewConfigurationFactory, and type.cast throws ClassCastException unless
	 * that type matches it.
	 */
	public <T> T getProvider(Class<T> type) {
		return type.cast(type == SessionRepository.class ? new SessionRepository(mDatabase) : new ViewConfigurationFactory());
	}
}
