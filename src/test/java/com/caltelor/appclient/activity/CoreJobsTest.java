/*
 * Runs the app from its splash screen through Robolectric against the backend replacement. It
 * covers the version check and update download, first-run defaults, auto-login, the guide, tab
 * switching, exit, a lost session, the system tab's toggles, help, share and logout. Each test
 * drives views or dialogs, then checks stored preferences, AppConfig static fields, recorded
 * requests and the activity started next. MainActivity.tabHost, MainActivity.pendingTab and
 * AppConfig are static, so they carry state between screens within a test.
 */
package com.caltelor.appclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.activity.personal.CardActivity;
import com.caltelor.appclient.activity.sys.Help_Activity;
import com.caltelor.appclient.activity.sys.ShareAndHelpActivity;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.guide.GuideActivity;
import com.caltelor.stub.BackendServer;

import androidx.test.platform.app.InstrumentationRegistry;

/** Start, main screen and system tab: version check, update, first run, auto-login, guide, tabs, exit, logout, from the launcher against the backend replacement. */
public class CoreJobsTest extends AppTestBase {

	/** A new splash screen, once it shows its own dialog (not one an earlier screen left). */
	private static SplashActivity splashUntilDialog() {
		// The wait below needs a dialog other than this one, because an alert left by an earlier
		// splash would otherwise pass at once.
		final AlertDialog before = latestAlert();
		// setup runs create, start and resume, so the version check begins here.
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(waitFor(() -> latestAlert() != null && latestAlert() != before));
		return splash;
	}

	@Test
	public void sameVersionGoesOnAndNewerOffersTheUpdate() {
		// With the backend's default version no dialog is made, and the start reaches the main
		// screen.
		assertNotNull(startApp());
		assertNull(ShadowDialog.getLatestDialog());
		BackendServer.setVersion("1.2"); // not a number: no update, the start goes on
		assertNotNull(startApp());

		// "2" is a number above the current version (the system tab shows 1.0), so the splash
		// offers the update.
		BackendServer.setVersion("2");
		splashUntilDialog();
		assertEquals("发现新版本", shadowOf(latestAlert()).getTitle());
		assertEquals("是否更新版本?", shadowOf(latestAlert()).getMessage());
	}

	@Test
	public void updateDownloadsAndInstallsThePackageAndCancelClosesTheApp() {
		BackendServer.setVersion("2");
		final SplashActivity splash = splashUntilDialog();
		// Accepting creates the download dialog. When the package is stored, the splash starts the
		// installer, finishes and dismisses the dialog.
		press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		assertNotNull(splash.downloadDialog);
		// The install intent views a non-empty local file typed as an Android package.
		Intent install = nextStart(splash);
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
		assertTrue(splash.isFinishing());
		assertFalse(splash.downloadDialog.isShowing());

		// The version is still "2", so a new splash asks again. Declining only finishes it, and
		// nothing is started.
		SplashActivity declined = splashUntilDialog();
		press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(declined.isFinishing());
		assertNull(shadowOf(declined).getNextStartedActivity());
	}

	@Test
	public void firstRunWritesTheDefaultsOnce() {
		// The first start writes the defaults and sets MYSP to "true". Grade and subject names and
		// codes are stored in both directions, for example 初一 to 1037 and 1042 to 高三.
		startApp();
		assertTrue(waitFor(() -> pref("MYSP").equals("true")));
		assertEquals("1", pref("sys_autologin"));
		assertEquals("1", pref("sys_wifi"));
		assertEquals("1037", pref("初一"));
		assertEquals("高三", pref("1042"));
		assertEquals("数学", pref("1002"));

		// A changed value survives a second start, so the defaults are not written again.
		putPref("sys_wifi", "0");
		startApp();
		assertEquals("0", pref("sys_wifi"));
	}

	@Test
	public void autoLoginAtStartStoresTheSessionAndMembershipAndPausesDownloads() {
		// This stored row has status "2". The sign-in at start is expected to turn every
		// unfinished row into paused status "3".
		DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
		dao.insert(new VideoItem("10111", "/x/index.m3u8", "1021", "101", "", "第1节", "2", "3", "1", "33", "", "", "", "", ""));
		MainActivity main = startAppSignedIn("member@example.com", "1021");
		assertNotNull(main);
		assertFalse(AppConfig.sessionId.isEmpty());
		assertEquals("1021", pref("memberperiod"));
		// The member's period data arrives as one entry in AppConfig.classItems.
		assertEquals(1, AppConfig.classItems.size());
		assertTrue(pref("mAvatar").startsWith("http://"));
		assertTrue(waitFor(() -> "3".equals(((VideoItem) dao.getUnfinished().get(0)).getState())));
	}

	@Test
	public void autoLoginOffOrRefusedStillReachesTheMainScreenLoggedOut() {
		// MYSYS is preset so the start treats these settings as already stored. Auto-login is off,
		// and only an account is kept.
		putPref("MYSYS", "true");
		putPref("sys_autologin", "0");
		putPref("account", "nobody@example.com");
		assertNotNull(startApp());
		assertEquals("", AppConfig.userId);
		// With auto-login off, no login request is sent and the user id stays empty.
		assertEquals(0, requests("login").size());

		// Auto-login on with a wrong password sends one login. The refusal still leads to the main
		// screen, logged out.
		putPref("sys_autologin", "1");
		putPref("password", "wrong");
		assertNotNull(startApp());
		assertEquals("", AppConfig.userId);
		assertEquals(1, requests("login").size());
	}

	@Test
	public void firstUseOpensTheGuideWhichLeadsToTheMainScreen() {
		// With no preferences preset, the first start opens the guide.
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Activity guide = follow(splash);
		assertTrue(guide instanceof GuideActivity);
		((android.view.ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Clicking the guide's content leads to the main screen. A later splash goes straight
		// there, so the guide shows only once.
		assertTrue(follow(guide) instanceof MainActivity);
		assertTrue(follow(Robolectric.buildActivity(SplashActivity.class).setup().get()) instanceof MainActivity);
	}

	@Test
	public void tabsAskForALoginOnlyWhileOnlineAndLoggedOut() {
		MainActivity main = startApp();
		// The tab tagged "main_activity_5" hosts the system tab.
		assertEquals(Main_Activity_System.class.getName(), shadowOf(shadowOf(MainActivity.tabHost).getSpecByTag("main_activity_5"))
				.getContentAsIntent().getComponent().getClassName());
		((RadioButton) main.findViewById(R.id.radio_button3)).performClick();
		// While online and logged out, the radio button for tab 3 asks for a login and puts the
		// check back on the home button.
		assertEquals("您还没有登录", shadowOf(latestAlert()).getTitle());
		assertTrue(((RadioButton) main.findViewById(R.id.radio_button1)).isChecked());
		AlertDialog ask = latestAlert();
		press(ask, DialogInterface.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), started(main));
		assertFalse(ask.isShowing());

		// Clears the dialog record so the null check below can only see dialogs made after this
		// point.
		ShadowDialog.reset();
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE);
		// With no active network, no login is asked, and the system tab opens at once.
		shadowOf(cm).setActiveNetworkInfo(null);
		((RadioButton) main.findViewById(R.id.radio_button5)).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("main_activity_5", MainActivity.tabHost.getCurrentTabTag());
	}

	@Test
	public void aScreenThatAsksForATabGetsItWhenTheMainScreenResumes() {
		MainActivity main = startAppSignedIn("pending@example.com");
		Main_Activity_Personal personal = tab(main, "main_activity_2", Main_Activity_Personal.class);
		// The personal tab's card button opens the card screen.
		personal.findViewById(R.main_activity_personal.card_active).performClick();
		Activity card = follow(personal);
		assertTrue(card instanceof CardActivity);
		// Pausing the main screen before leaving the card screen makes the resume below the step
		// that reads the requested tab.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		card.findViewById(R.title.title_back).performClick();
		assertTrue(card.isFinishing());
		// On resume the main screen switches to the tab the card screen asked for, then resets
		// pendingTab to 0.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
		assertEquals("main_activity_2", MainActivity.tabHost.getCurrentTabTag());
		assertEquals(0, MainActivity.pendingTab);
	}

	@Test
	public void exitCancelsDownloadsAndClosesEveryScreen() {
		// Wi-Fi lets the download start without the Wi-Fi prompt.
		phoneOnWifi();
		MainActivity main = startAppSignedIn("exit@example.com", "1021");
		Main_Activity_Home home = homeTab(main);
		// The hold stops the engine at index.m3u8, so the download is still running at exit.
		// Leaving the try block releases it.
		try (DownloadHold hold = new DownloadHold("index.m3u8")) {
			downloadFirst(playList(home));
			hold.reached();
			// Back on the home tab is consumed, and it opens an exit confirmation instead of
			// finishing the screen.
			assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
			assertEquals("退出", shadowOf(latestAlert()).getTitle());
			assertTrue(latestAlert().isShowing());
			assertFalse(home.isFinishing());
			// Confirming finishes the main screen and its tabs.
			press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
			assertTrue(main.isFinishing());
			assertTrue(home.isFinishing());
		}
		// Once released, the cancelled download's record ends as paused, status "3".
		assertTrue(waitFor(() -> "3".equals(downloadRecord().getState())));
	}

	@Test
	public void lostSessionOffersALoginThatOpensTheLoginScreen() {
		MainActivity main = startAppSignedIn("stale@example.com");
		BackendServer.reset(); // the server forgets the session
		// Opening the class tab sends a request that the server now refuses for its unknown
		// session.
		Main_Activity_Class classTab = tab(main, "main_activity_3", Main_Activity_Class.class);
		// The tab's progress dialog is an AlertDialog too, so it is excluded from the wait.
		assertTrue(waitFor(() -> latestAlert() != null && latestAlert() != classTab.progressDialog && latestAlert().isShowing())); // the login-again alert
		assertEquals("登录超时", shadowOf(latestAlert()).getMessage());
		press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		// Idling runs the login start that pressing the button posts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), started(classTab));
	}

	@Test
	public void systemTabShowsTheVersionAndKeepsEachToggle() {
		MainActivity main = startApp();
		// The toggles read the stored system settings, so the test waits until they are written.
		assertTrue(waitFor(() -> pref("MYSYS").equals("true")));
		Main_Activity_System system = tab(main, "main_activity_5", Main_Activity_System.class);
		assertEquals("当前版本:1.0", text(system, R.main_activity_system.versionname));
		// The four arrays run in parallel: index i pairs a preference key with its row, label and
		// checkbox.
		String[] keys = { "sys_autologin", "sys_wifi", "sys_space", "sys_autoupdate" };
		int[] rows = { R.main_activity_system.btn_layout1, R.main_activity_system.btn_layout2, R.main_activity_system.btn_layout3, R.main_activity_system.btn_layout4 };
		android.widget.TextView[] texts = { system.sys_tv1, system.sys_tv2, system.sys_tv3, system.sys_tv4 };
		android.widget.CheckBox[] boxes = { system.sys_cb1, system.sys_cb2, system.sys_cb3, system.sys_cb4 };
		for (int i = 0; i < 4; i++) {
			assertEquals("开启", texts[i].getText().toString());
			// A row click turns its setting off: it stores "0", relabels the row and clears the
			// box. Checking the box stores "1" again, so the row and the box write the same key.
			system.findViewById(rows[i]).performClick();
			assertEquals("0", pref(keys[i]));
			assertEquals("关闭", texts[i].getText().toString());
			assertFalse(boxes[i].isChecked());
			boxes[i].setChecked(true);
			assertEquals("1", pref(keys[i]));
			assertEquals("开启", texts[i].getText().toString());
		}
	}

	@Test
	public void helpLoadsTheHelpPageAndShareOffersAChooser() {
		MainActivity main = startApp();
		Main_Activity_System system = tab(main, "main_activity_5", Main_Activity_System.class);
		// Help opens a WebView screen, and the test reads the last URL that the view loaded.
		system.findViewById(R.system.help_tv).performClick();
		Activity help = follow(system);
		assertTrue(help instanceof Help_Activity);
		assertEquals("http://www.acmeedu.example/about/app-help.html", shadowOf((WebView) help.findViewById(R.help_activity.wb)).getLastLoadedUrl());

		// Row 5 opens the share screen. Its button starts a chooser that wraps an ACTION_SEND
		// intent.
		system.findViewById(R.main_activity_system.btn_layout5).performClick();
		Activity share = follow(system);
		assertTrue(share instanceof ShareAndHelpActivity);
		share.findViewById(R.shareandhelpactivity.share_btn).performClick();
		Intent chooser = nextStart(share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void logoutClearsTheAccountCancelsDownloadsAndOpensTheLoginScreen() {
		phoneOnWifi();
		MainActivity main = startAppSignedIn("leaving@example.com", "1021");
		Main_Activity_System system = tab(main, "main_activity_5", Main_Activity_System.class);
		// The download is held at index.m3u8 so it is still running when logout is confirmed.
		try (DownloadHold hold = new DownloadHold("index.m3u8")) {
			downloadFirst(playList(homeTab(main)));
			hold.reached();
			system.findViewById(R.system.logout).performClick();
			assertEquals("注销", shadowOf(latestAlert()).getTitle());
			press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		}
		// Logout clears the user id, the stored account and the member period, then opens the
		// login screen.
		assertEquals("", AppConfig.userId);
		assertEquals("", pref("account"));
		assertEquals("", pref("memberperiod"));
		assertEquals(LoginActivity.class.getName(), started(system));
		assertTrue(waitFor(() -> "3".equals(downloadRecord().getState())));
	}
}
