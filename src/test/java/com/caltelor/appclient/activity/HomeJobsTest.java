/*
 * Runs the home tab from a real app start and checks both what its screens show and the parameters
 * each request carried. Each test gets the tab through homeTab, reads the last recorded request
 * for a command with lastRequest, clicks views, and polls with waitFor until asynchronous work
 * such as images, pages or alerts has landed. The helpers count pack rows that show the served 8
 * by 8 bitmap and read pack names from home.courses, which holds ClassInfo items. The checks read
 * the activity's own fields, such as courses, pageNumber, the spinners and the selected codes,
 * directly.
 */
package com.caltelor.appclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.GuestShowClassList;
import com.caltelor.appclient.activity.clas.ShowPlayList;
import com.caltelor.appclient.activity.home.Teacher_Show_Activity;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassInfo;
import com.caltelor.appclient.model.CourseSummary;

/** The home tab's jobs: packs, spinners, search, more, lecture lists, teachers, the user bar, from the app's start against the backend replacement. */
public class HomeJobsTest extends AppTestBase {

	/** True once the view shows the served image (8 x 8), not a placeholder. */
	private static boolean showsServedImage(ImageView v) {
		// The 8-pixel width is what tells the served bitmap apart; a drawable that is not a
		// BitmapDrawable, or a bitmap of any other width, gives false.
		return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 8;
	}

	/** How many laid-out pack rows of the home list show the served image. */
	private static int rowsShowingServedImage(Main_Activity_Home home) {
		int served = 0;
		// Only laid-out children are counted, so callers run layout first; rows without the image
		// view, such as the leading non-pack row, are skipped by the null check.
		for (int i = 0; i < home.freeLookListView.getChildCount(); i++) {
			ImageView image = (ImageView) home.freeLookListView.getChildAt(i).findViewById(R.choice_class_item.image);
			if (image != null && showsServedImage(image))
				served++;
		}
		return served;
	}

	private static String packName(Main_Activity_Home home, int i) {
		// The cast is needed because courses holds plain objects; an index at or past the loaded
		// pack count throws.
		return ((ClassInfo) home.courses.get(i)).getPackName();
	}

	@Test
	public void guestHomeShowsFirstPackPageWithImagesAndTheLoginButtons() throws InterruptedException {
		// A guest start asks guestpacklist for page 1 with 8 rows, using default grade and subject
		// codes and an empty course type and subversion.
		final Main_Activity_Home home = homeTab(startApp());
		Map<String, String> sent = lastRequest("guestpacklist");
		assertEquals("1037", sent.get("grade"));
		assertEquals("1002", sent.get("subject"));
		assertEquals("", sent.get("coursetype"));
		assertEquals("", sent.get("subversion"));
		assertEquals("1", sent.get("pagenumber"));
		assertEquals("8", sent.get("rowcount"));
		// A guest start must not send the signed-in packlist command at all.
		assertNull(lastRequest("packlist"));
		assertEquals(8, home.courses.size());
		assertEquals(View.VISIBLE, home.freeLookListView.getVisibility());

		layout(home);
		// Child 1 shows pack 0, so the list has one leading non-pack row and pack rows sit one
		// position later.
		final View row = home.freeLookListView.getChildAt(1);
		assertEquals(packName(home, 0), text(row, R.choice_class_item.tv1));
		assertEquals("王明", text(row, R.choice_class_item.tv3_1));
		assertEquals("特级教师", text(row, R.choice_class_item.tv4_1));
		assertTrue(text(row, R.choice_class_item.tv2).contains("2"));
		// Images load asynchronously, so the test waits for all 8 rows, then recounts after
		// pending work has run, so a late callback that replaced an image would be caught.
		assertTrue(waitFor(() -> rowsShowingServedImage(home) == 8));
		letLateWorkLand();
		assertEquals(8, rowsShowingServedImage(home));

		// For a guest the login buttons show and the user text bar is hidden; the phone-validation
		// view stays hidden in both signed-in and guest states.
		assertEquals(View.VISIBLE, home.findViewById(R.main_activity_home.layout_btn).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.main_activity_home.layout_tv).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.phone_valid).getVisibility());
		home.findViewById(R.main_activity_home.btn_login).performClick();
		assertEquals(LoginActivity.class.getName(), started(home));
	}

	@Test
	public void signedInHomeAsksPacklistAndShowsDateAndAccount() {
		MainActivity main = startAppSignedIn("home1");
		Main_Activity_Home home = homeTab(main);
		// A signed-in start sends packlist with the userid and phpsessid held in AppConfig instead
		// of guestpacklist.
		Map<String, String> sent = lastRequest("packlist");
		assertEquals(AppConfig.userId, sent.get("userid"));
		assertEquals(AppConfig.sessionId, sent.get("phpsessid"));
		assertEquals(8, home.courses.size());
		assertEquals(View.GONE, home.findViewById(R.main_activity_home.layout_btn).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.main_activity_home.layout_tv).getVisibility());
		LocalDate today = LocalDate.now();
		// The date label has no zero padding, so month 3 and day 5 render as 3月5日, not 03月05日.
		assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(home, R.main_activity_home.time_tv));
		assertEquals("home1", text(home, R.main_activity_home.userid_tv));
		assertEquals(View.GONE, home.findViewById(R.id.phone_valid).getVisibility());
	}

	@Test
	public void spinnersCascadeAndMapEachChoiceToItsCode() {
		Main_Activity_Home home = homeTab(startApp());
		// The spinners set their selections after start, so the test waits until subversion, the
		// last in the chain, holds a code.
		assertTrue(waitFor(() -> home.selectedSubVersion != null));
		assertEquals("1037", home.selectedGrade);
		assertEquals("1002", home.selectedSubject);
		assertEquals("", home.selectedCourseType);
		assertEquals("", home.selectedSubVersion);

		// Grade position 4 gives code 1041 and rebuilds the subject spinner with 10 entries, whose
		// first entry sets the subject code to 1010.
		select(home.gradeSpinner, 4);
		assertEquals("1041", home.selectedGrade);
		assertEquals(10, home.subjectSpinner.getAdapter().getCount());
		assertEquals("1010", home.selectedSubject);
		// Position 8 of the rebuilt subject list carries code 1008, and choosing it leaves 4
		// course types to pick from.
		select(home.subjectSpinner, 8);
		assertEquals("地理", home.subjectSpinner.getSelectedItem());
		assertEquals("1008", home.selectedSubject);
		assertEquals(4, home.courseTypeSpinner.getAdapter().getCount());
		select(home.courseTypeSpinner, 2);
		assertEquals("2", home.selectedCourseType);
		// For this grade, subject and course type 2 the subversion choices come from the named
		// string array, so its length must equal the adapter count.
		assertEquals(home.getResources().getStringArray(R.array.gaoer_dili_zhuanti_vesion).length,
				home.subVersionSpinner.getAdapter().getCount());
		select(home.subVersionSpinner, 1);
		// courseCodeMap turns the shown subversion name into its code; the test asks only for a
		// code starting with 80, not a fixed value.
		assertEquals(home.courseCodeMap.get(home.subVersionSpinner.getSelectedItem()), home.selectedSubVersion);
		assertTrue(home.selectedSubVersion.startsWith("80"));
	}

	@Test
	public void searchSendsTheChosenCodesAndShowsItsFirstPage() {
		final Main_Activity_Home home = homeTab(startApp());
		// Waits until the subversion spinner exists and holds a code before selecting in it.
		assertTrue(waitFor(() -> home.subVersionSpinner != null && home.selectedSubVersion != null));
		select(home.subVersionSpinner, 2);
		assertEquals("北师大版", home.subVersionSpinner.getSelectedItem());
		// Search shows the progress dialog, and its closing marks the end of the request.
		home.findViewById(R.main_activity_home.search_btn).performClick();
		assertTrue(waitFor(() -> !home.progressDialog.isShowing()));
		Map<String, String> sent = lastRequest("guestpacklist");
		assertEquals("1037", sent.get("grade"));
		assertEquals("1002", sent.get("subject"));
		assertEquals("", sent.get("coursetype"));
		// Position 2 maps to code 8004 while grade and subject keep their defaults; the reply for
		// that filter holds exactly the five packs 106 to 110.
		assertEquals("8004", sent.get("subversion"));
		assertEquals("1", sent.get("pagenumber"));
		StringBuilder ids = new StringBuilder();
		for (Object c : home.courses)
			ids.append(((ClassInfo) c).getPackId()).append(' ');
		assertEquals("106 107 108 109 110 ", ids.toString());
		// subVersion keeps the code used by the last search, apart from selectedSubVersion, which
		// follows the spinner.
		assertEquals("8004", home.subVersion);
	}

	@Test
	public void moreAppendsTheNextPageAndAnEmptyPageSaysSo() {
		final Main_Activity_Home home = homeTab(startApp());
		assertEquals(8, home.courses.size());
		String first = packName(home, 0);
		// While a page loads, the loading layout shows and the list is disabled, so rows cannot be
		// tapped mid-load.
		home.moreView.performClick();
		assertEquals(View.VISIBLE, home.loadLayout.getVisibility());
		assertFalse(home.freeLookListView.isEnabled());
		// Page 2 holds 2 packs, so the count goes from 8 to 10 by appending, and pack 0 stays
		// first.
		assertTrue(waitFor(() -> home.courses.size() == 10 && home.loadLayout.getVisibility() == View.GONE));
		assertEquals("2", lastRequest("guestpacklist").get("pagenumber"));
		assertEquals(first, packName(home, 0));
		assertEquals(View.VISIBLE, home.moreView.getVisibility());
		assertTrue(home.freeLookListView.isEnabled());
		// The adapter count is 12 for 10 packs, so the list carries two rows besides the packs.
		assertEquals(12, home.freeLookListView.getAdapter().getCount());

		// Page 3 comes back empty: a toast reports no more data, courses stays at 10 and
		// pageNumber stays at 2, so another tap would ask page 3 again.
		home.moreView.performClick();
		assertTrue(waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())
				&& home.loadLayout.getVisibility() == View.GONE));
		assertEquals("3", lastRequest("guestpacklist").get("pagenumber"));
		assertEquals(10, home.courses.size());
		assertEquals(2, home.pageNumber);
		assertTrue(home.freeLookListView.isEnabled());
	}

	@Test
	public void aPackRowFetchesItsLecturesAndOpensTheListTitledWithItsName() {
		Main_Activity_Home home = homeTab(startApp());
		layout(home);
		// Child 2 at position 2 is courses index 1 because of the leading row.
		home.freeLookListView.performItemClick(home.freeLookListView.getChildAt(2), 2, 0);
		Activity list = follow(home);
		assertTrue(list instanceof GuestShowClassList);
		assertEquals(((ClassInfo) home.courses.get(1)).getPackId(), lastRequest("guestcourselist").get("packid"));
		// The tapped pack's name goes to AppConfig.currentClassName, which the lecture list then
		// shows as its title.
		assertEquals(packName(home, 1), AppConfig.currentClassName);
		assertEquals(packName(home, 1), text(list, R.showclasslist.tv_title));
		// The lectures fetched for the pack are kept in AppConfig.courseList; this pack has 2.
		assertEquals(2, AppConfig.courseList.size());
		layout(list);
		ListView lectures = (ListView) list.findViewById(R.showclasslist.listview);
		assertEquals("第1讲", text(lectures.getChildAt(0), R.showclasslist_item.tv1));
		assertEquals("知识梳理", text(lectures.getChildAt(0), R.showclasslist_item.tv2));
		assertEquals("王明", text(lectures.getChildAt(0), R.showclasslist_item.tv3));

		// A lecture tap asks guestvideolist with that lecture's course id and stores its title
		// before starting ShowPlayList.
		lectures.performItemClick(lectures.getChildAt(0), 0, 0);
		assertEquals(ShowPlayList.class.getName(), started(list));
		assertEquals("1021", lastRequest("guestvideolist").get("courseid"));
		assertEquals("第1讲", AppConfig.currentLectureTitle);
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(list.isFinishing());

		// a row without progress, recycled for a lecture with progress, shows that progress
		AppConfig.courseList.set(1, new CourseSummary("1022", "典型例题", "2", "李华", "40", "", "1021", "50%"));
		// Passing child 0 as convertView makes the adapter reuse a row that had no progress; the
		// adapter must turn the progress bar and text back on for the 50% lecture.
		View recycled = lectures.getAdapter().getView(1, lectures.getChildAt(0), lectures);
		assertEquals(View.VISIBLE, recycled.findViewById(R.showclasslist_item.progressBar).getVisibility());
		assertEquals("50%", text(recycled, R.showclasslist_item.tv5));
	}

	@Test
	public void galleryShowsTeachersWithAvatarsAndATeacherOpensHisScreen() {
		final Main_Activity_Home home = homeTab(startApp());
		// The gallery adapter holds six teachers.
		assertEquals(6, home.galleryAdapter.getCount());
		layout(home);
		final ViewGroup item = (ViewGroup) home.galleryView.getChildAt(0);
		// After layout the gallery need not start at position 0, so the child index is 2 minus the
		// first visible position to reach adapter position 2.
		int first = home.galleryView.getFirstVisiblePosition();
		assertEquals("王明", text(item, R.teacher_show.t_name));
		// The avatar loads asynchronously, so the test polls until it is the served 8 by 8 bitmap.
		assertTrue(waitFor(() -> showsServedImage((ImageView) item.findViewById(R.teacher_show.image))));

		home.galleryView.performItemClick(home.galleryView.getChildAt(2 - first), 2, 0);
		final Activity t = follow(home);
		assertTrue(t instanceof Teacher_Show_Activity);
		View v = t.getWindow().getDecorView();
		assertEquals("名师浏览", text(v, R.title.title_tv));
		assertEquals("陈静", text(v, R.teacher_show_activity.tv_name));
		assertEquals("高级教师", text(v, R.teacher_show_activity.tv_teacher_title));
		// The teacher description starts with eight spaces of indent.
		assertTrue(text(v, R.teacher_show_activity.tv_content).startsWith("        "));
		assertTrue(waitFor(() -> showsServedImage((ImageView) t.findViewById(R.teacher_show_activity.head_img))));
		// The title bar's back button finishes the teacher screen.
		t.findViewById(R.title.title_back).performClick();
		assertTrue(t.isFinishing());
	}

	@Test
	public void aLostSessionOnSearchAsksToLogInAgainAndOpensTheLoginScreen() throws Exception {
		final Main_Activity_Home home = homeTab(startAppSignedIn("home2"));
		// The app still holds the session this new login makes stale, so the next signed-in
		// request is refused.
		post("commandid", "login", "account", "home2", "password", PASSWORD); // the same account logs in on another device
		home.findViewById(R.main_activity_home.search_btn).performClick();
		// While loading, the progress dialog is itself the latest alert, so the wait is for a
		// different dialog; the next line checks the progress dialog was closed first.
		assertTrue(waitFor(() -> latestAlert() != home.progressDialog && latestAlert().isShowing())); // the login-again alert
		assertFalse(home.progressDialog.isShowing());
		// The alert's positive button starts LoginActivity.
		press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		Activity login = follow(home);
		assertTrue(login instanceof LoginActivity);
	}

	@Test
	public void moreRefusedForALostSessionAsksThatPageAgainAfterTheNewLogin() throws Exception {
		final Main_Activity_Home home = homeTab(startAppSignedIn("home3"));
		post("commandid", "login", "account", "home3", "password", PASSWORD); // the same account logs in on another device
		home.moreView.performClick();
		assertTrue(waitFor(() -> latestAlert() != home.progressDialog && latestAlert().isShowing())); // the login-again alert
		// The refused request already asked for page 2; after the new login the same page is asked
		// again and the list reaches 10, so a refusal does not advance the page.
		assertEquals("2", lastRequest("packlist").get("pagenumber"));
		press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		final LoginActivity login = (LoginActivity) follow(home);
		login.findViewById(R.login.loginButton).performClick(); // the saved account fills the form
		// Login finishes itself on success, returning control to the home tab.
		assertTrue(waitFor(() -> login.isFinishing()));
		home.moreView.performClick();
		assertTrue(waitFor(() -> home.courses.size() == 10));
		assertEquals("2", lastRequest("packlist").get("pagenumber"));
	}
}
