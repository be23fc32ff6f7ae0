/*
 * Builds a portrait dashboard with one tile per configured module, using bundled or live artwork
 * for the backdrop and logo, and opens a module when its tile is clicked. buildUI fills mModules,
 * and populateFlowLayout turns each entry into a tile whose module index is its position in that
 * list; onClick maps a clicked tile back to its module through that index. onCreate registers two
 * receivers: a global one that finishes the screen and a local one that reacts to sync broadcasts.
 * onDestroy unregisters both. mGotMessages is set by the sync receiver, kept across configuration
 * changes, and decides whether onResume requests a message sync.
 */
package com.allerio.android.activities.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allerio.android.R;
import com.allerio.android.activities.base.GenieBaseActivity;
import com.allerio.android.ui.actionbar.GenieActionbar;
import com.allerio.android.ui.help.UIUtils;
import com.allerio.android.ui.tiledashboard.DashboardTileView;
import com.allerio.android.ui.tiledashboard.FlowLayout;
import com.allerio.android.utils.Log;
import com.allerio.android.utils.help.ProoferUtils;
import com.allerio.android.utils.intents.Navigation;
import com.genie_connect.android.db.config.MitaTiaModule;
import com.genie_connect.android.db.config.IconManager;
import com.genie_connect.android.db.config.widgets.WidgetConfig;
import com.genie_connect.android.services.ServiceManager;
import com.genie_connect.android.services.ibeacon.BLEScanService;
import com.genie_connect.android.utils.delegates.Delegates;
import com.genie_connect.android.utils.string.StringUtils;
import com.genie_connect.common.utils.crypt.HashHelper;

import java.util.ArrayList;

/**
 * Dashboard activity that shows the dashboard modules as a flow of tiles.
 */
public class DashboardTileActivity extends GenieBaseActivity implements View.OnClickListener {

	/**
	 * Modules in dashboard order, assigned in buildUI. A tile stores its position in this list, so
	 * the list must not be reordered while tiles exist.
	 */
	private ArrayList<MitaTiaModule> mModules;
	/**
	 * Stays false until a live sync completed broadcast arrives. While it is false, every onResume
	 * requests a message sync.
	 */
	private boolean mGotMessages = false;
	private FlowLayout mFlowLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
	    setContentView(R.layout.activity_dashboard_tile_layout);
	    getActionbar().showAction(GenieActionbar.ACTION.SEARCH, true);
	    
	    buildUI();
	    
	    // On the first creation this is null and the flag stays false. After a rotation it holds
	    // the boxed flag from onRetainCustomNonConfigurationInstance, so a completed sync is not
	    // requested again.
	    Object restoredData = getLastCustomNonConfigurationInstance();
	    if ( restoredData != null ) {
	    	mGotMessages = (Boolean)restoredData;
	    }
		
	    
	    
	    IntentFilter filter = new IntentFilter();
	    filter.addAction("com.allerio.android.FINISH_HOME");
	    // Registered with the system rather than the local manager, so any FINISH_HOME broadcast,
	    // from anywhere in the app, closes this screen.
	    registerReceiver(mReceiver, filter);
	    
	    IntentFilter syncFilter = new IntentFilter();
		syncFilter.addAction("com.allerio.android.REFRESH_BADGES");
		syncFilter.addAction("com.allerio.android.BROADCAST_SERVER_CHECK_COMPLETED");
		syncFilter.addAction("com.allerio.android.LIVE_SYNC_COMPLETED");
		LocalBroadcastManager.getInstance(this).registerReceiver(mSyncReceiver, syncFilter);
	    
	    // Runs after buildUI because it needs the populated module list.
	    jumpToMultiEventSelector(mModules);
		
	    // check if data needs to be downloaded
	    DashboardCommonFunctions downloader = new DashboardCommonFunctions();
	    downloader.downloadDataIfNecessary(this, getConfig());
	   
	}
	
	@Override
	protected void onDestroy() {
		// Both receivers were registered in onCreate and must be released here, or the destroyed
		// activity stays registered.
		unregisterReceiver(mReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mSyncReceiver);
		super.onDestroy();
	
	}
	
	@Override
	public Object onRetainCustomNonConfigurationInstance(){
		// Returned value comes back through getLastCustomNonConfigurationInstance in the next
		// onCreate.
		return mGotMessages;	
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    BLEScanService.startServiceConditionally(this);
	    
	    if ( ! mGotMessages ) {
	    	ServiceManager.doSyncMessages(this);
	    }
	    
	    
	}

	private void buildUI() {
		LinearLayout win = findViewById(R.id.dashboard_window);
		ImageView bg = findViewById(R.id.bg_image);
		
		//In proofer or runtime multi-event, use live artwork
        boolean getLiveArtwork = false;
        // Live artwork is used when proofer is available or multi-event is active. In that case
        // the bundled backdrop and logo are ignored, the background colour and event name are
        // used, and fresh artwork is requested.
        if (getBuildInfo().isProoferAvailable() || getDataStore().isMultiEventActive()) {
        	getLiveArtwork = true;
        }
		
		//Backdrop
		if (getConfig().getArtwork().hasDashboardBackgroundArtwork()  && !getLiveArtwork) {
			bg.setImageResource(R.drawable.custom_background);
		} else {
			win.setBackgroundColor(getConfig().getArtwork().getBackgroundColour().getColour());
		}

		//LOGO
		if (getConfig().getArtwork().hasNavBarLogoArtwork() && !getLiveArtwork) {
		    getActionbar().setLogo(R.drawable.custom_logo);
		} else {
			getActionbarCommon().setTitle(getConfig().getEventName());
		}
		
		// If we're using live images lets download latest versions
		if ( getLiveArtwork ) {
			ProoferUtils.getApplicationArtwork(this, getConfig(), false, true, false);
		}
		
		//Main menu
		mModules = getWidgetConfig().getModules(this,  getWidgetConfig().getDashboard().getWidgets(), getConfig().getArtwork().getPrimaryIconSet());
		mFlowLayout = findViewById(R.id.dashboard_flowLayout);
		populateFlowLayout();
		
		//Sponsor row
		if ( getWidgetConfig().getDashboard().isSponsorDisplayed() ) {
			showAdvert();
		}
	}

	public void onClick(View v) {
		if ( v instanceof DashboardTileView ) {
			int index = ((DashboardTileView)v).getModuleIndex();
			// A tile index of -1 has no module behind it, so the click is ignored.
			if ( index != -1 ) {
				openWidget(mModules.get(index));
			}
		}
	}
	
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			DashboardTileActivity.this.finish();
		}
	};
	
	private final BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ( intent.getAction().equals("com.allerio.android.REFRESH_BADGES")){
			}
			// A live sync completion stops further message syncs on resume. A server check
			// completion starts a messages-only live sync, but only when neither a live sync nor a
			// data sync is already running, so syncs do not overlap.
			if ( intent.getAction().equals("com.allerio.android.LIVE_SYNC_COMPLETED")){
				mGotMessages = true;
			//Otherwise do a quick sync to check if server has any messages for us
			} else if (  intent.getAction().equals("com.allerio.android.BROADCAST_SERVER_CHECK_COMPLETED") 
							&& !ServiceManager.isLiveSyncServiceRunning(DashboardTileActivity.this) 
							&& !ServiceManager.isDataSyncServiceUpdating() ) {
				ServiceManager.doSyncLiveData(DashboardTileActivity.this, null, "messages");
			}
		}
	};

	/**
	 * Picks each module's icon in one of three ways. With an override URL and a bundled drawable
	 * named "icon_" plus the URL's MD5, that drawable is used. With an override URL and no such
	 * drawable, the bitmap is fetched asynchronously. Without a URL, the module's default grid
	 * icon is used. Fetched tiles are appended whenever their callbacks run, so the visual order
	 * can differ from module order, but clicks still resolve through the stored index.
	 */
	private void populateFlowLayout() {
		
		final Long namespaceToUseForIcons = IconManager.getNamespaceToUseForIcons(this);
		int counter = 0;
		
	    float scale = getResources().getDisplayMetrics().density;
	    boolean isLongScreen = UIUtils.isLongScreen(this);
	    int smallestWidth = UIUtils.calculateSmallestWidth(this);
	    
		for (final MitaTiaModule module : mModules){
			
			String imgUrl = getConfig().getArtwork().getIconOverrideUrl(module.getIconName(), scale, isLongScreen, smallestWidth);
			if (StringUtils.has(imgUrl)){
				
	    		//See if we have local resource worth using
		        String drawableName = String.format("icon_%s", HashHelper.md5(imgUrl));
		        
		        //are we using image or network?
		        final int drawableId = getResources().getIdentifier(drawableName , "drawable", this.getPackageName());
				// getIdentifier returns 0 when no drawable has that name.
				if(drawableId == 0){
					
					// counter is reassigned by the loop, so an anonymous class cannot capture it.
					// setCounter copies the current value into the callback instead.
					Delegates.Action<Bitmap> callback = new Delegates.Action<Bitmap>(){
						int mCounter;
						
						public Delegates.Action<Bitmap> setCounter(int counter) {
							this.mCounter = counter;
							return this;
						}
						
						public void execute(Bitmap param) {
							// A null bitmap, meaning the fetch failed, falls back to the module's
							// default grid icon.
							if ( param != null ) {
								DashboardTileView tileView = new DashboardTileView(DashboardTileActivity.this);
								tileView.setImageBitmap(param);
								tileView.setModuleIndex(mCounter);
								tileView.setOnClickListener(DashboardTileActivity.this);
								
								Log.debug("^ DASH: Created new tile: " + module.getLabel() + " dimensions: " + param.getWidth() + "," + param.getHeight());
								mFlowLayout.addView(tileView);
								
							} else {
								Drawable drawable = getResources().getDrawable(module.getIcon(DashboardTileActivity.this,namespaceToUseForIcons,  WidgetConfig.IconType.GRID).getDrawableId());
								createTileViewFromDrawable(drawable, module, mCounter);
							}
						}
					}.setCounter(counter);	// Create callback and store counter in it so we have it in the callback later
					
					// Fetch the icon
					IconManager.getIconOverrideBitmap(this, imgUrl, namespaceToUseForIcons, callback);
				} else {
					Drawable drawable = getResources().getDrawable(drawableId);
					createTileViewFromDrawable(drawable, module, counter);
				}
			} 
			else {
				
				Drawable drawable = getResources().getDrawable(module.getIcon(this, namespaceToUseForIcons, WidgetConfig.IconType.GRID).getDrawableId());
				createTileViewFromDrawable(drawable, module, counter);
				
			}
			// Incremented for every module, including ones whose tile is added later or not at
			// all, so indexes stay aligned with mModules.
			counter++;
		}
	}
	
	/**
	 * Uses the drawable as the tile background. The tile is added only if that background ended up
	 * non-null.
	 */
	private void createTileViewFromDrawable(Drawable drawable, MitaTiaModule module, int counter){
		Log.debug("^ DASH: Drawable size: " + drawable.getIntrinsicWidth() + "," + drawable.getIntrinsicHeight());
		DashboardTileView tileView = new DashboardTileView(DashboardTileActivity.this);
		UIUtils.setBackgroundDrawable(tileView, drawable);
		tileView.setModuleIndex(counter);
		tileView.setOnClickListener(DashboardTileActivity.this);
		
		if ( tileView.getBackground() != null ) {
			Log.debug("^ DASH: Created new tile: " + module.getLabel() + " dimensions: " + tileView.getBackground().getIntrinsicWidth() + "," + tileView.getBackground().getIntrinsicHeight());
			mFlowLayout.addView(tileView);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Proofer builds get the home_dev menu, others the normal home menu.
		if (getBuildInfo().isProoferAvailable()) {
			MenuInflater inflater = new MenuInflater(this);
		    inflater.inflate(R.menu.home_dev, menu);
		} else {
		    MenuInflater inflater = new MenuInflater(this);
		    inflater.inflate(R.menu.home, menu);
		}
		
	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Navigation.onMenuItemClick(this, item);
	}
	
	@Override
	public boolean onSearchRequested() {
		Bundle appDataBundle = new Bundle();
        appDataBundle.putInt("search_target", 0);
        // Starts a search with no initial query and passes the app data bundle. Returning true
        // marks the request as handled.
        this.startSearch(null, false, appDataBundle, false);
		return true;
	}
}
