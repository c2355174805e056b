/*
 * Walks the app from its launcher as a user would start it, using the AppTestBase helpers. It
 * resolves the launcher activity from the manifest, builds it, and keeps building whatever screen
 * the current one starts, printing each as an indented view tree. The walk ends at the main
 * screen, where the current tab's activity is built and printed. It also ends when a screen starts
 * nothing, and then any showing alert is printed. A guide screen that starts nothing is tapped
 * once first.
 */
package com.caltelor.appclient;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.guide.GuideActivity;
import com.caltelor.stub.BackendServer;

/**
 * The host's part of a start: starts the backend replacement, builds the manifest's launcher activity,
 * follows the screens it starts, builds the visible tab of the main screen, and prints each screen.
 * Run: mvn -q test -Dtest=AppLauncher
 */
public class AppLauncher extends AppTestBase {

	@Test
	public void launch() throws Exception {
		BackendServer.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		// Only the first match is used; the intent is limited to this package, so only the app's
		// own launcher activities are found.
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, main).setup().get();
		while (screen != null) {
			print(screen);
			if (screen instanceof MainActivity) {
				// tabHost is static and is filled once MainActivity is set up; the current tab's
				// spec carries the intent that names the class to build.
				String tag = MainActivity.tabHost.getCurrentTabTag();
				Intent intent = shadowOf(shadowOf(MainActivity.tabHost).getSpecByTag(tag)).getContentAsIntent();
				print(tab((MainActivity) screen, tag, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class)));
				break;
			}
			// follow waits up to 20 s of looper time for a started screen, and returns null if
			// none comes.
			Activity next = follow(screen);
			if (next == null && screen instanceof GuideActivity) {
				System.out.println("(the user taps the guide's button)");
				((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
				next = follow(screen);
			}
			if (next == null) {
				// A screen that starts nothing often shows a dialog instead, so that dialog is
				// printed before the loop ends.
				printDialog();
			}
			screen = next;
		}
	}

	private static void print(Activity activity) throws InterruptedException {
		// 40 rounds of 50 ms on the looper clock plus 50 ms of real sleep, about 2 s in all, so
		// answers that background threads post to the main thread arrive before printing.
		for (int i = 0; i < 40; i++) { // lets the screen's first requests answer
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Thread.sleep(50);
		}
		System.out.println("=== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Invisible and gone views are left out together with everything inside them.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() > 0) {
			try {
				// An id with no resource name makes getResourceName throw, and the raw number is
				// printed instead.
				line.append(" [").append(view.getResources().getResourceName(view.getId())).append("]");
			} catch (RuntimeException e) {
				line.append(" [").append(view.getId()).append("]");
			}
		}
		// Empty texts are left out of the line.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" \"").append(((TextView) view).getText()).append("\"");
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	private static void printDialog() {
		AlertDialog dialog = latestAlert();
		// latestAlert may return a dialog that is already closed, so only a showing one is
		// printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("=== dialog \"" + shadowOf(dialog).getTitle() + "\": " + shadowOf(dialog).getMessage());
		}
	}
}
