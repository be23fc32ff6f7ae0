/*
 * Base activity that gives screens shortcuts to the application's shared configuration, widget
 * configuration, database and providers. It also has helpers that build fresh action bar, data
 * store and build-info wrappers. On top of these it shows the sponsor advert and routes dashboard
 * modules to the session list.
 */
package com.allerio.android.activities.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.allerio.android.*;
import com.allerio.android.activities.sessions.SessionListActivity;
import com.allerio.android.ui.actionbar.*;
import com.allerio.android.utils.BuildInfo;
import com.genie_connect.android.db.DataStore;
import com.genie_connect.android.db.access.GenieDatabase;
import com.genie_connect.android.db.config.*;
import com.genie_connect.android.db.config.widgets.WidgetConfig;

import java.util.ArrayList;

public class GenieBaseActivity extends FragmentActivity {
	/**
	 * Same cast as GenieApplication.get, reached through the activity's own application.
	 */
	private GenieApplication app() { return (GenieApplication) getApplication(); }

	public AppConfig getConfig() { return app().getConfig(); }
	public WidgetConfig getWidgetConfig() { return app().getWidgetConfig(); }
	/**
	 * Each of these wrapper getters constructs a new object per call, so callers should hold on to
	 * the result rather than compare instances.
	 */
	public BuildInfo getBuildInfo() { return new BuildInfo(this); }
	public DataStore getDataStore() { return new DataStore(this); }
	public GenieDatabase getDatabase() { return app().getDatabase(); }
	public <T> T getProvider(Class<T> type) { return app().getProvider(type); }
	public GenieActionbar getActionbar() { return new GenieActionbar(this); }
	public GenieActionbar getActionbarCommon() { return getActionbar(); }
	public GenieBottomActionbar getBottomActionbar() { return new GenieBottomActionbar(this); }

	/**
	 * Requires an R.id.advert view in the layout and a "sponsor" object in the config. optString
	 * yields "" when the link or image key is missing.
	 */
	public void showAdvert() {
		ImageView advert = findViewById(R.id.advert);
		advert.setVisibility(View.VISIBLE);
		advert.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getConfig().getSponsor().optString("link")))));
		// The bitmap is loaded off the main thread and handed back on it by IconManager. The load
		// is keyed by the config namespace, so repeated calls reuse the cached image.
		IconManager.getIconOverrideBitmap(this, getConfig().getSponsor().optString("image"), IconManager.getNamespaceToUseForIcons(this),
				advert::setImageBitmap);
	}

	/**
	 * Only SCHEDULE and MY_AGENDA open a screen, and any other widget type does nothing. Both open
	 * SessionListActivity titled with the module label, and the "favourites" extra is true only
	 * for MY_AGENDA.
	 */
	public void openWidget(MitaTiaModule module) {
		if (module.getWidget() == GenieWidget.SCHEDULE || module.getWidget() == GenieWidget.MY_AGENDA) {
			startActivity(new Intent(this, SessionListActivity.class).putExtra("title", module.getLabel())
					.putExtra("favourites", module.getWidget() == GenieWidget.MY_AGENDA));
		}
	}

	public void jumpToMultiEventSelector(ArrayList<MitaTiaModule> modules) {
	}
}
