/*
 * Robolectric tests that drive the app against a local HTTP server, which serves stubs/event on
 * localhost:8645, with a fresh server for each test. Each test sets up an activity and then runs,
 * by hand, the sync services that activity started. It then checks the screens and actions that
 * follow from the imported data.
 */
package com.allerio.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.content.Loader;
import android.view.*;
import android.widget.*;

import com.allerio.android.activities.dashboard.DashboardTileActivity;
import com.allerio.android.activities.sessions.SessionDetailsActivity;
import com.commonsware.cwac.loaderex.acl.AbstractCursorLoader;
import com.genie_connect.android.repository.SessionRepository;
import com.genie_connect.android.services.SyncService;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.ShadowToast;

import stubs.EventServer;

/** The start (launch) and a test a job. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;

	@Before
	public void startServer() throws Exception { server = EventServer.start(); }

	@After
	public void stopServer() { server.stop(0); }

	@Test
	public void launch() throws Exception {
		Activity dashboard = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		runServices();
		ViewGroup tiles = dashboard.findViewById(R.id.dashboard_flowLayout);
		// Tiles may appear only after queued work runs, so the loop polls up to 50 times, 50 ms
		// apart, and idles the main looper each time.
		for (int i = 0; i < 50 && tiles.getChildCount() < 2; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println(((TextView) dashboard.findViewById(R.id.actionbar_title)).getText() + ": " + tiles.getChildCount() + " tiles");
		assertEquals(2, tiles.getChildCount());
		tiles.getChildAt(0).performClick();
		// The first tile opens the session list, and the list's first item then opens session
		// details.
		ListView sessions = start(shadowOf(dashboard).getNextStartedActivity()).findViewById(android.R.id.list);
		sessions.performItemClick(null, 0, sessions.getItemIdAtPosition(0));
		start(shadowOf((Activity) sessions.getContext()).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent intent) throws Exception {
		// The intent must name a component; setup takes the activity through create, start and
		// resume.
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** Runs the syncs that the app started, and those that they start, as Android would. */
	private void runServices() {
		// Each pass takes the next started-service intent, runs it on this thread as a SyncService
		// and destroys the service. It then idles the main looper so that completion broadcasts
		// can start more services. The loop ends when no intent is queued.
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; shadowOf(Looper.getMainLooper()).idle()) {
			ServiceController<SyncService> sync = Robolectric.buildService(SyncService.class, intent).create();
			sync.get().onHandleIntent(intent);
			sync.destroy();
		}
	}

	@Test
	public void messagesStopAfterALiveSyncAndFinishHomeCloses() throws Exception {
		ActivityController<DashboardTileActivity> dashboard = Robolectric.buildActivity(DashboardTileActivity.class).setup();
		runServices();
		dashboard.pause().resume();
		// Pausing and resuming after a finished sync must start no further service.
		assertNull(shadowOf(app).getNextStartedService());
		app.sendBroadcast(new Intent("com.allerio.android.FINISH_HOME"));
		// Idling delivers the broadcast so that the dashboard can finish.
		shadowOf(app.getMainLooper()).idle();
		assertTrue(dashboard.get().isFinishing());
	}

	private String row(SessionDetailsActivity session, int loader) {
		// Runs the loader synchronously and joins columns 1 and 2 of its first row, for example
		// "Helen Marsh, Expo Board".
		Cursor row = ((AbstractCursorLoader) session.getData(Loader.class, loader)).loadInBackground();
		row.moveToFirst();
		return row.getString(1) + ", " + row.getString(2);
	}

	private static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		// Fails before clicking if the view is hidden.
		assertTrue(view.isShown());
		view.performClick();
	}

	@Test
	public void sessionShowsHeaderTabsRowsAndActionsAndClosesWhenUnknown() throws Exception {
		Robolectric.setupActivity(DashboardTileActivity.class);
		runServices();
		SessionDetailsActivity session = start(new Intent(app, SessionDetailsActivity.class).putExtra("entity_id", 1L));
		assertEquals("Wednesday 10 June", ((TextView) session.findViewById(R.id.day)).getText().toString());
		assertEquals(6, session.getViewPager().getAdapter().getCount());
		assertEquals("Helen Marsh, Expo Board", row(session, 105));
		assertEquals("Northport, Hall A; Hall C", row(session, 108));
		click(session, R.id.btn_title_favourite);
		assertEquals("Added to your agenda", ShadowToast.getTextOfLatestToast());
		// Favouriting adds exactly one session to the agenda query.
		assertEquals(1, session.getProvider(SessionRepository.class).getSessions(true).getCount());
		click(session, R.id.btn_title_unfavourite);
		assertEquals("Removed from your agenda", ShadowToast.getTextOfLatestToast());
		click(session, R.id.btn_share);
		Intent chooser = shadowOf(session).getNextStartedActivity();
		assertEquals("Session: Opening keynote at Harbour Expo", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_SUBJECT));
		click(session, R.id.btn_feedback);
		assertEquals("http://localhost:8645/feedback?session=1", shadowOf(session).getNextStartedActivity().getDataString());
		// An unknown entity id makes the details screen finish.
		assertTrue(start(new Intent(app, SessionDetailsActivity.class).putExtra("entity_id", 9L)).isFinishing());
	}
}
