package com.caltelor.appclient;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.activity.SplashActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.stub.BackendServer;

/**
 * Starts the backend replacement for each test, clears the app's shared state, and runs the app
 * from its launcher as the phone would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	public static final String PASSWORD = "secret1";

	@Before
	public void resetBackendAndApp() {
		BackendServer.start();
		BackendServer.reset();
		AppConfig.userId = "";
		AppConfig.sessionId = "";
		AppConfig.classItems.clear();
		AppConfig.downloadTasks.clear();
		MainActivity.pendingTab = 0;
		ApplicationManage.getInstance().flag = false;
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

	/** The activity that `from` starts next, built and resumed; null when it starts none in 20 s. */
	public static Activity follow(final Activity from) {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		if (next[0] == null) {
			return null;
		}
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		return Robolectric.buildActivity(cls, next[0]).setup().get();
	}

	/** A tab's screen, built with the main screen as its parent, as the tab host would. */
	public static <T extends Activity> T tab(MainActivity main, String tag, Class<T> cls) {
		Intent intent = shadowOf(shadowOf(MainActivity.tabHost).getSpecByTag(tag)).getContentAsIntent();
		org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
		shadowOf(controller.get()).setParent(main);
		return controller.setup().get();
	}

	/** Starts the app from its launcher, past the guide, to the main screen. */
	public static MainActivity startApp() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("isFirstUse", false).commit();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		return (MainActivity) follow(splash);
	}

	/** Presses a dialog's button and lets its listener run. */
	public static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Registers an account on the server (a member of the given periods), saves it as the app's account,
	 * and starts the app with auto-login.
	 */
	public static MainActivity startAppSignedIn(String account, String... memberPeriods) {
		BackendServer.addUser(account, PASSWORD, "1037", "13800000000");
		for (String period : memberPeriods) {
			BackendServer.grantMembership(account, period, 2000000000L);
		}
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("account", account).putString("password", PASSWORD)
				.putString("sys_autologin", "1").commit();
		MainActivity main = startApp();
		if (AppConfig.userId.isEmpty()) {
			throw new AssertionError("auto-login failed");
		}
		return main;
	}
}
