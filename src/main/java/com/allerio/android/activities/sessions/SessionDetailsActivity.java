/*
 * Shows the details of one session, chosen by the entity_id extra. The screen has a header with
 * the name, day and time range, feedback and share actions, and tabbed pages built from a view
 * configuration. If no session exists for the id, the activity finishes. Tab fragments pull their
 * data through getData, which returns either the session or a new cursor loader for speakers by
 * role, the lead chair, or the session's exhibitors. Each loader reads the entity id and
 * mLeadChairId only when its cursor is built.
 */
package com.allerio.android.activities.sessions;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.commonsware.cwac.loaderex.acl.AbstractCursorLoader;
import com.allerio.android.R;
import com.allerio.android.activities.base.GenieEntityDetailsActivity;
import com.allerio.android.adapters.fragment.ViewConfigurationPagerAdapter;
import com.allerio.android.fragments.base.FragmentDataProvider;
import com.allerio.android.fragments.factory.EntityDetailsFragmentFactory;
import com.allerio.android.ui.actionbar.GenieActionbar;
import com.allerio.android.ui.actionbar.GenieBottomActionbar;
import com.allerio.android.utils.Log;
import com.allerio.android.utils.help.dateutils.AndroidTimeFormatter;
import com.allerio.android.utils.intents.ShareManager;
import com.allerio.android.utils.managers.UserNotificationManager;
import com.allerio.android.utils.managers.feedback.FeedbackManager;
import com.allerio.android.viewconfig.SessionDetailViewConfiguration;
import com.allerio.android.viewconfig.ViewConfigurationFactory;
import com.genie_connect.android.db.config.GenieWidget;
import com.genie_connect.android.db.config.WidgetLink;
import com.genie_connect.android.db.config.misc.Label;
import com.genie_connect.android.db.config.misc.Noun;
import com.genie_connect.android.db.config.widgets.ScheduleConfig;
import com.genie_connect.android.repository.SessionRepository;
import com.genie_connect.common.db.entityfactory.GenieEntity;
import com.genie_connect.common.db.model.Session;
import com.genie_connect.common.db.model.Speaker;
import com.genie_connect.common.utils.date.TimeFormatter;

public class SessionDetailsActivity extends GenieEntityDetailsActivity implements FragmentDataProvider {
    /**
     * Returned by getEntityKind and passed to the share manager. ASSETS_FOLDER becomes
     * "sessions/".
     */
    public static final String ENTITY_KIND = "sessions";
    public static final String ASSETS_FOLDER = ENTITY_KIND + "/";

    public static final GenieWidget ANALYTICS_WIDGET = GenieWidget.SCHEDULE;
    public static final GenieWidget ANALYTICS_WIDGET_FAV = GenieWidget.MY_AGENDA;
    public static final Noun.NounKey ENTITY_NOUN_KEY = Noun.NounKey.SESSIONS;
    public static final GenieWidget ENTITY_WIDGET = GenieWidget.SCHEDULE;
    public static final GenieWidget ENTITY_WIDGET_FAV = ANALYTICS_WIDGET_FAV;

    private SessionDetailViewConfiguration mViewConfig;

    private EntityDetailsFragmentFactory mFragmentFactory;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mIndicator;
    private TextView mTvName;
    private TextView mTvday;
    private TextView mTvstart;
    private TextView mTvend;
    private ScheduleConfig mScheduleConfig;
    private Session mSession;

    /**
     * Stays -1 unless the session has a lead chair. The lead chair loader queries by this value.
     */
    private long mLeadChairId = -1;

    /**
     * Created in populateUI, which runs only when the session exists.
     */
    private FeedbackManager mFeedbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_entity);
        getActionbarCommon().setTitle(R.string.details_title_format, getConfig().getNoun(ENTITY_NOUN_KEY, Noun.NounType.SINGULAR));

        //Grab intent data
        Bundle extras = getIntent().getExtras();
        // Every loader and the feedback manager below query by this id.
        setEntityId(extras.getLong("entity_id"));

        Log.debug("^ SESSIONS: Opening session: " + getEntityId());
        
        //Grab entity
        mSession = getProvider(SessionRepository.class).getById(getEntityId());
        mFragmentFactory = new EntityDetailsFragmentFactory(this, getEntityId(), GenieEntity.SESSION);
        // The factory and view configuration are built before the null check, so they receive the
        // session even when it is null.
        mViewConfig = getProvider(ViewConfigurationFactory.class).createSessionDetailViewConfiguration(mSession);

        // If we don't have a session then close this activity
        if (mSession == null) {
            // finish() does not end onCreate. The widget loop and icon setup below still run.
            finish();

        } else {

            if (mSession.leadChair != null) {
                // leadChair is a nullable object, so it is copied only when set.
                mLeadChairId = mSession.leadChair;
            }
            
            mScheduleConfig = getWidgetConfig().getScheduleCfg();
            populateUI();
        }

        // Shows the post action if any dashboard widget is an activity stream. Repeated matches
        // set the same state again.
        for (WidgetLink listItem : getWidgetConfig().getDashboard().getWidgets()) {
            if (listItem.getType() == GenieWidget.ACTIVITYSTREAM) {
                getActionbar().showAction(GenieActionbar.ACTION.ACTIVITYSTREAM_POST, true);
            }
        }


        updateFavouriteIcons();
    }

    /**
     * Sets fixed agenda add and remove images on the title buttons.
     */
    private void updateFavouriteIcons() {
        ImageButton favButton = findViewById(R.id.btn_title_favourite);
        favButton.setImageResource(R.drawable.ic_action_add_to_agenda);

        ImageButton unfavButton = findViewById(R.id.btn_title_unfavourite);
        unfavButton.setImageResource(R.drawable.ic_action_blue_remove_from_agenda);
    }

    public void onFeedbackClick(View v){
        mFeedbackManager.showFeedback();
    }

    @Override
    protected void onFavouriteSet(boolean isFavourite) {
        //Display notify user toast
        String message = isFavourite
                ? getConfig().getLabel(Label.AGENDA_SESSION_ADDED)
                : getConfig().getLabel(Label.AGENDA_SESSION_REMOVED);
        // Confirms the favourite toggle with the configured added or removed label.
        UserNotificationManager.showToast(this, message, UserNotificationManager.ToastType.SUCCESS);
    }

    public void onShareClick(View v){
        //Form share message
        String share = String.format(getString(R.string.share_noun_format),
                getConfig().getNoun(ENTITY_NOUN_KEY, Noun.NounType.SINGULAR),
                getEntityName()) + " " + getConfig().getEventNameShort();
        String body = share + "\n\n" + getShareUrl();
        ShareManager manager = new ShareManager(this, ShareManager.SHARE_TYPE.TEXT_PLAIN);

        manager.share(v, share, body, getEntityKind(), getEntityId());
    }

    /**
     * Requires mSession and mScheduleConfig to be set and the header layout to contain the session
     * views.
     */
    private void populateUI() {
        setHeader(findViewById(R.id.header_session));
        getHeader().setVisibility(View.VISIBLE);


        //Grab references to relevant time widgets
        mTvName = getHeader().findViewById(R.id.session_name);
        mTvday = getHeader().findViewById(R.id.day);
        mTvstart = getHeader().findViewById(R.id.start);
        mTvend = getHeader().findViewById(R.id.end);
        
        //Set share url
        setShareUrl(mSession.shareUrl);
        setEntityName(mSession.name);

        mTvName.setText(getEntityName());
        // Start and end times are formatted in TimeFormatter's data time zone instead of being
        // left to the device's zone.
        mTvstart.setText(AndroidTimeFormatter.doFormatTime(getApplicationContext(), mSession.runningTime_from,
                TimeFormatter.getDataTimeZone()));
        mTvend.setText(getString(R.string.schedule_end_formatter, AndroidTimeFormatter.doFormatTime(getApplicationContext(), mSession.runningTime_to,
                TimeFormatter.getDataTimeZone())));

        // The day comes from the shared dayFormat formatter applied to the start time.
        String sessionday = TimeFormatter.dayFormat.format(mSession.runningTime_from);
        mTvday.setText(sessionday);


        mFeedbackManager = new FeedbackManager(this, getConfig(), GenieEntity.SESSION, getEntityId(), getEntityName());

        if(mFeedbackManager.isFeedbackAvailable()){
            getBottomActionbar().showAction(GenieBottomActionbar.ACTION.FEEDBACK, true);
        }

        // Whether sharing is offered comes from the schedule configuration.
        setupCommonUi(getConfig(), mScheduleConfig.enableSharing(), mSession);
        setupTabs();
    }

    /**
     * The adapter combines the view configuration with the fragment factory. The indicator is
     * bound only after the pager has its adapter, then refreshed, and hidden when the adapter says
     * so.
     */
    protected void setupTabs() {

        mViewAdapter = new ViewConfigurationPagerAdapter(this.getSupportFragmentManager(),
                mViewConfig, mFragmentFactory);

        mViewPager = getViewPager();
        mIndicator = getTabPageIndicator();
        mViewPager.setAdapter(mViewAdapter);
        mIndicator.setViewPager(getViewPager());
        mIndicator.notifyDataSetChanged();

        if (mViewAdapter.shouldHideIndicator()) {
            mIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> T getData(Class<T> dataClass, int identifier) {
        T data = null;

        if (dataClass == Session.class) {
            data = (T) mSession;
        }

        if (dataClass == Loader.class) {
            Loader<?> loader = null;

            switch (identifier) {
                case 104: // key speakers
                    loader = createSpeakerLoader(Speaker.SpeakerType.KEY_SPEAKER);
                    break;
                    
                case 106: // co-chairs
                    loader = createSpeakerLoader(Speaker.SpeakerType.CO_CHAIR);
                    break;

                case 107: // speakers
                    loader = createSpeakerLoader(Speaker.SpeakerType.SPEAKER);
                    break;
                    
                case 105: // lead chair
                    loader = new AbstractCursorLoader(this) {
                        @Override
                        protected Cursor buildCursor() {
                             // Uses -1 when the session has no lead chair.
                             return getDatabase().getSpeakersDb().getById(mLeadChairId);
                        }
                    };
                    break;                  

                case 108: // exhibitors
                    loader = new AbstractCursorLoader(this) {
                        @Override
                        protected Cursor buildCursor() {
                           // Only the session id filter is set. The other arguments are passed as
                           // null, false or 0.
                           return getDatabase().getExhibitorsDb()
                        		   .getExhibitorsWithSingleLineLocations(null, null, null, false, null, null, getEntityId(), false, false, 0);
                        }
                    };
                    break;
            }

            data = (T) loader;
        }
        return data;
    }

    /**
     * speakerType is final so the anonymous loader can capture it. Each call builds a new loader
     * filtered by this session and the given role.
     */
    private Loader<?> createSpeakerLoader(final Speaker.SpeakerType speakerType) {
        return new AbstractCursorLoader(this) {
            @Override
            protected Cursor buildCursor() {
                return getDatabase().getSpeakersDb().getSpeakersForSession(getEntityId(), speakerType);
            }
        };
    }

    @Override
    public String getEntityKind() {
        return ENTITY_KIND;
    }

    @Override
    public Noun.NounKey getEntityNounKey() {
        return ENTITY_NOUN_KEY;
    }
}
