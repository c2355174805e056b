package com.caltelor.appclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.activity.Main_Activity_Home;
import com.caltelor.appclient.activity.SplashActivity;
import com.caltelor.appclient.activity.clas.ShowPlayList;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.http.HttpRequester;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.stub.BackendServer;
import com.caltelor.util.AppUtils;

/**
 * Starts the backend replacement for each test, clears the app's shared state, and runs the app
 * from its launcher as the phone would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	public static final String PASSWORD = "secret1";

	/** The address the app sends its commands to. */
	public static final String API = "http://api.eduapp.example/api/android/";

	@Before
	public void resetBackendAndApp() {
		BackendServer.start();
		BackendServer.reset();
		AppConfig.userId = "";
		AppConfig.sessionId = "";
		AppConfig.classItems.clear();
		AppConfig.downloadTasks.clear();
		MainActivity.pendingTab = 0;
		ApplicationManage.getInstance().sharedLogin = false;
	}

	/**
	 * Lets what the test's last steps started (a relayout, image loads, answers) run in this test: runs the main
	 * looper and its clock until nothing new has come for 100 ms (at most 2 s), so none of it is left to run at the
	 * next test's start, before that test's application exists.
	 */
	@After
	public void letLateWorkLand() throws InterruptedException {
		for (int i = 0, quiet = 0; i < 100 && quiet < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
			quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
		}
	}

	/** Runs the main looper (and its clock) until the condition holds; false after 20 s. */
	public static boolean waitFor(Callable<Boolean> condition) {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				if (condition.call()) {
					return true;
				}
				Thread.sleep(20);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}
		return false;
	}

	/** The intent of the next screen `from` starts, taken from the queue once it is there; null when none in 20 s. */
	public static Intent nextStart(final Activity from) {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The class name of the next screen `from` starts, as nextStart takes it; fails when it starts none. */
	public static String started(Activity from) {
		Intent next = nextStart(from);
		assertNotNull("no screen started", next);
		return next.getComponent().getClassName();
	}

	/** The activity that `from` starts next, built and resumed; null when it starts none in 20 s. */
	public static Activity follow(Activity from) {
		Intent next = nextStart(from);
		if (next == null) {
			return null;
		}
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** A tab's screen, built with the main screen as its parent, as the tab host would. */
	public static <T extends Activity> T tab(MainActivity main, String tag, Class<T> cls) {
		Intent intent = shadowOf(shadowOf(MainActivity.tabHost).getSpecByTag(tag)).getContentAsIntent();
		org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
		shadowOf(controller.get()).setParent(main);
		return controller.setup().get();
	}

	/** The home tab of a started app, once its first pack page and the teacher gallery are in. */
	public static Main_Activity_Home homeTab(MainActivity main) {
		Main_Activity_Home home = tab(main, "main_activity_1", Main_Activity_Home.class);
		final ListView packs = (ListView) home.findViewById(R.main_activity_home.freelook_listview); // a header and a footer besides the packs
		final AdapterView<?> gallery = (AdapterView<?>) home.findViewById(R.main_activity_home.gallery);
		assertTrue(waitFor(() -> lastRequest("famousteachers") != null && packs.getAdapter().getCount() > 2
				&& gallery.getAdapter().getCount() > 0));
		return home;
	}

	/** Clicks the home tab's pack row i (1 = the first pack, 101) and returns its lecture list. */
	public static Activity openPack(Main_Activity_Home home, int i) {
		((ListView) home.findViewById(R.main_activity_home.freelook_listview)).performItemClick(null, i, 0);
		return follow(home);
	}

	/** The play list of the home tab's first pack (101) and its first lecture (1011): videos 10111 and 10112. */
	public static ShowPlayList playList(Main_Activity_Home home) {
		Activity lectures = openPack(home, 1);
		((ListView) lectures.findViewById(R.showclasslist.listview)).performItemClick(null, 0, 0);
		return (ShowPlayList) follow(lectures);
	}

	/** Taps the download button of the play list's first row (video 10111). */
	public static void downloadFirst(ShowPlayList list) {
		ListView rows = (ListView) list.findViewById(R.flashplayer.listview);
		rows.getAdapter().getView(0, null, rows).findViewById(R.flashplayer_item.btn).performClick();
	}

	/** The first download record, finished or not (its state: "2" downloading, "3" paused, "4" done). */
	public static VideoItem downloadRecord() {
		DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
		List records = dao.getUnfinished();
		records.addAll(dao.getFinished());
		dao.close();
		return (VideoItem) records.get(0);
	}

	/**
	 * Holds the download engine just before it fetches the named entry (it logs "<video> -:- <entry>" first)
	 * until closed, which also gives System.out back.
	 */
	public static final class DownloadHold implements AutoCloseable {
		private final CountDownLatch reached = new CountDownLatch(1), go = new CountDownLatch(1);
		private final PrintStream out = System.out;

		public DownloadHold(final String entry) {
			final Thread ui = Thread.currentThread();
			System.setOut(new PrintStream(out, true) {
				@Override
				public void println(String s) {
					if (Thread.currentThread() != ui && String.valueOf(s).endsWith("-:- " + entry)) {
						reached.countDown();
						try {
							go.await(20, TimeUnit.SECONDS);
						} catch (InterruptedException e) {
						}
					}
					super.println(s);
				}
			});
		}

		/** Runs the main looper until the engine is held there. */
		public void reached() {
			assertTrue(waitFor(() -> reached.getCount() == 0));
		}

		@Override
		public void close() {
			go.countDown();
			System.setOut(out);
		}
	}

	/** Starts the app from its launcher, past the guide, to the main screen. */
	public static MainActivity startApp() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("isFirstUse", false).commit();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		return (MainActivity) follow(splash);
	}

	/** The latest alert dialog shown (progress and date dialogs are alert dialogs too), or null. */
	public static AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog's button and lets its listener run. */
	public static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays a screen out 480 x 4000, so its lists and galleries make their child views. */
	public static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
	}

	/** Selects a spinner's item at this position, lays its screen out again and lets the selection's listener run. */
	public static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		layout((Activity) spinner.getContext());
		waitFor(() -> true);
	}

	/** The text of the TextView with this id inside a view. */
	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The text of the TextView with this id on a screen. */
	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The app's saved preference (string, "" when unset). */
	public static String pref(String key) {
		return AppUtils.getPreference(RuntimeEnvironment.getApplication(), key);
	}

	/** Saves an app preference, as the app's settings do. */
	public static void putPref(String key, String value) {
		AppUtils.putPreference(RuntimeEnvironment.getApplication(), key, value);
	}

	/** The phone of the download and play-list tests: 4 GB free, on Wi-Fi. */
	public static void phoneOnWifi() {
		storage(1000000);
		wifi(true);
	}

	/** The phone's free storage, in blocks of 4 KB. */
	public static void storage(int blocks) {
		ShadowStatFs.registerStats("/", blocks, blocks, blocks);
	}

	/** The phone's connected network: Wi-Fi, or mobile data when off. */
	public static void wifi(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Every request the backend replacement received with this commandid, oldest first. */
	public static List<Map<String, String>> requests(String command) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> request : BackendServer.requests()) {
			if (command.equals(request.get("commandid"))) {
				found.add(request);
			}
		}
		return found;
	}

	/** The last request with this commandid, or null when there was none. */
	public static Map<String, String> lastRequest(String command) {
		List<Map<String, String>> found = requests(command);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** Posts these form fields (key, value, ...), signed as the app signs them, and checks the answer is 200. */
	public static void post(String... keysAndValues) throws IOException {
		TreeMap<String, String> fields = new TreeMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			fields.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		HttpRequester requester = new HttpRequester();
		requester.post(API, AppUtils.signParams(fields));
		assertTrue(requester.execute());
	}

	/** Posts a command (with its fields: key, value, ...) as the signed-in user, with its userid and session. */
	public static void send(String command, String... keysAndValues) throws IOException {
		List<String> fields = new ArrayList<String>(Arrays.asList("commandid", command));
		fields.addAll(Arrays.asList(keysAndValues));
		fields.addAll(Arrays.asList("userid", AppConfig.userId, "phpsessid", AppConfig.sessionId));
		post(fields.toArray(new String[0]));
	}

	/** Registers an account on the server (grade 1037, a verified phone), a member of each period until 2000000000. */
	public static void addUser(String account, String... memberPeriods) {
		BackendServer.addUser(account, PASSWORD, "1037", "13800000000");
		for (String period : memberPeriods) {
			BackendServer.grantMembership(account, period, 2000000000L);
		}
	}

	/** Saves an account of the server as the app's account and starts the app, whose auto-login must succeed. */
	public static MainActivity startAppAs(String account) {
		putPref("account", account);
		putPref("password", PASSWORD);
		putPref("sys_autologin", "1");
		MainActivity main = startApp();
		if (AppConfig.userId.isEmpty()) {
			throw new AssertionError("auto-login failed");
		}
		return main;
	}

	/**
	 * Registers an account on the server (a member of the given periods), saves it as the app's account,
	 * and starts the app with auto-login.
	 */
	public static MainActivity startAppSignedIn(String account, String... memberPeriods) {
		addUser(account, memberPeriods);
		return startAppAs(account);
	}

	/** Starts the app as a guest (account null), or signed in as a new account, a member of period 1021 if asked. */
	public static MainActivity startApp(String account, boolean member) {
		return account == null ? startApp() : member ? startAppSignedIn(account, "1021") : startAppSignedIn(account);
	}
}
