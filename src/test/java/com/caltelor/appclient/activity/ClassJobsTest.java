/*
 * Drives the main screen's class tab through Robolectric, starting each case from a signed-in app
 * whose backend replacement holds the packs the test asks for. classTab adds those packs, opens
 * the tab, waits for its first load and lays it out. The touch, longPress and click helpers give
 * list rows the same events a finger or a tap would. Each test then checks the requests the
 * backend recorded, the tab's item list and views, and the screen started next.
 */
package com.caltelor.appclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.Choice_Class;
import com.caltelor.appclient.activity.clas.ShowClassList;
import com.caltelor.appclient.activity.clas.ShowPlayList;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.stub.BackendServer;

/** The class tab's jobs: my packs, filter, paging, open, remove, from the app's start. */
public class ClassJobsTest extends AppTestBase {

	/**
	 * Set by each classTab call and kept so the signed-in main screen stays reachable for the rest
	 * of the test.
	 */
	private MainActivity main;

	/** Signs in a member of period 1021 whose class tab holds the given packs (added with addpack). */
	private Main_Activity_Class classTab(String account, String... packIds) throws Exception {
		// The period "1021" makes the account a member of it, and each pack below is added under
		// the same period.
		main = startAppSignedIn(account, "1021");
		// Packs go to the backend replacement before the tab opens, so the tab's first load
		// already sees them.
		for (String id : packIds)
			send("addpack", "packid", id, "packperiod", "1021");
		// Opening the tab tagged "main_activity_3" starts its first load.
		final Main_Activity_Class tab = tab(main, "main_activity_3", Main_Activity_Class.class);
		// The progress dialog closes once the first reply has been applied; checks made earlier
		// would see an empty list.
		assertTrue(waitFor(() -> !tab.progressDialog.isShowing()));
		// Without a layout pass the list has no child views, so getChildAt would return null.
		layout(tab);
		return tab;
	}

	/**
	 * One-pointer event at x=10 and the given y, with down time and event time both set to now. A
	 * long press therefore needs the main looper to be advanced.
	 */
	static MotionEvent touch(int action, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
	}

	/** Holds a finger on list row `position` past the long-press time and lifts it, as the user would. */
	static void longPress(ListView list, int position) {
		// getChildAt counts visible rows only, so the adapter position is shifted by the first
		// visible position; with nothing scrolled, position 2 is child 2.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// Aims at the row's vertical middle so the touch stays inside it; a row at top 100 with
		// height 60 gets y=130.
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, y));
		// Idling 2 seconds while the finger is down lets the pending long-press callback run
		// before the lift.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, y));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A plain item click without touch events, with view, position and id all given as the
	 * position.
	 */
	static void click(ListView list, int position) {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	@Test
	public void myPacksOnResumeThenMoreAppendsAndPullRefreshesPageOne() throws Exception {
		// Ten packs are added, more than the page size of 8, so a second page has rows to bring.
		final Main_Activity_Class tab = classTab("class1", "101", "102", "103", "104", "105", "106", "107", "108", "109", "111");
		Map<String, String> sent = lastRequest("mypacklist");
		// Grade 1037 and subject 1002 are the tab's defaults; the first run stores 1037 as the
		// code of the grade and 1002 as the code of the subject, as CoreJobsTest checks.
		assertEquals("1037", sent.get("grade"));
		assertEquals("1002", sent.get("subject"));
		assertEquals("1", sent.get("pagenumber"));
		assertEquals("8", sent.get("rowcount"));
		assertEquals(8, tab.courseItems.size());
		assertEquals(View.VISIBLE, tab.courseList.getVisibility());
		// Child 0 is not a pack row: the first item shows at child 1, and its second text shows
		// the lecture count.
		View row = tab.courseList.getChildAt(1);
		assertEquals(tab.courseItems.get(0).getName(), text(row, R.choice_class_item.tv1));
		assertEquals("共2讲", text(row, R.choice_class_item.tv2));

		// "More" asks for page 2. It adds one row, so the list goes from 8 to 9. After the load
		// the button stays visible and the list stays enabled.
		tab.moreButton.performClick();
		assertTrue(waitFor(() -> tab.courseItems.size() == 9));
		assertEquals("2", lastRequest("mypacklist").get("pagenumber"));
		assertEquals(View.VISIBLE, tab.moreButton.getVisibility());
		assertTrue(tab.courseList.isEnabled());

		// Counts requests so far, so the wait below can tell that a new request went out.
		int before = BackendServer.requests().size();
		layout(tab);
		// A drag from y=2 to y=300 at the top of the list acts as a pull to refresh. It reloads
		// page 1 and replaces the items, so the size drops back to 8.
		tab.courseList.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2));
		tab.courseList.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 300));
		assertTrue(waitFor(() -> BackendServer.requests().size() > before && !tab.progressDialog.isShowing()));
		assertEquals("1", lastRequest("mypacklist").get("pagenumber"));
		assertEquals(8, tab.courseItems.size());

		// Coming back to the tab reloads page 1, and "more" goes on with page 2 again.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(tab);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(tab);
		assertTrue(waitFor(() -> !tab.progressDialog.isShowing() && tab.courseItems.size() == 8));
		tab.moreButton.performClick();
		assertTrue(waitFor(() -> tab.courseItems.size() == 9));
		assertEquals("2", lastRequest("mypacklist").get("pagenumber"));
	}

	@Test
	public void gradeAndSubjectFilterSearchesAndKeepsTheFilterForMore() throws Exception {
		// Of these three packs, only one matches the default grade and subject.
		final Main_Activity_Class tab = classTab("class2", "101", "111", "112");
		assertEquals(1, tab.courseItems.size());
		// Picking a grade fills the subject spinner afterwards, so the wait allows for a missing
		// spinner or adapter.
		tab.gradeSpinner.setSelection(0);
		layout(tab);
		assertTrue(waitFor(() -> tab.subjectSpinner != null && tab.subjectSpinner.getAdapter() != null));
		assertEquals(3, tab.subjectSpinner.getAdapter().getCount());
		// The selection listener runs after layout and stores code 1001 for position 1.
		tab.subjectSpinner.setSelection(1);
		layout(tab);
		assertTrue(waitFor(() -> "1001".equals(tab.selectedSubjectCode)));
		assertEquals("语文", tab.subjectSpinner.getSelectedItem());
		// Grade position 0 maps to 1037, the same code as the default.
		assertEquals("1037", tab.selectedGradeCode);

		// Search copies the selected subject into subjectCode. The later "more" request reads that
		// field, so it keeps the filter.
		tab.searchButton.performClick();
		assertTrue(waitFor(() -> !tab.progressDialog.isShowing()));
		Map<String, String> sent = lastRequest("mypacklist");
		assertEquals("1037", sent.get("grade"));
		assertEquals("1001", sent.get("subject"));
		assertEquals(1, tab.courseItems.size());
		assertEquals("初一语文上学期复习提高（人教版）", tab.courseItems.get(0).getName());
		assertEquals("1001", tab.subjectCode);

		tab.moreButton.performClick();
		assertTrue(waitFor(() -> "2".equals(lastRequest("mypacklist").get("pagenumber"))));
		assertEquals("1001", lastRequest("mypacklist").get("subject"));
	}

	@Test
	public void packRowOpensItsLecturesAndALectureOpensThePlayList() throws Exception {
		// One pack, so child 1 is its row.
		final Main_Activity_Class tab = classTab("class3", "103");
		click(tab.courseList, 1);
		// follow returns the activity the class tab started.
		Activity next = follow(tab);
		assertTrue(next instanceof ShowClassList);
		assertEquals("103", lastRequest("courselist").get("packid"));
		// The pack's id and name are kept in AppConfig, and the lecture screen shows that name as
		// its title.
		assertEquals("103", AppConfig.currentPackId);
		assertEquals("初一数学预习领先（人教版）", AppConfig.currentClassName);
		ShowClassList lectures = (ShowClassList) next;
		layout(lectures);
		assertEquals("初一数学预习领先（人教版）", text(lectures, R.showclasslist.tv_title));
		assertEquals("课程列表", text(lectures, R.title.title_tv));
		ListView list = (ListView) lectures.findViewById(R.showclasslist.listview);
		assertEquals(2, list.getCount());
		View row = list.getChildAt(1);
		assertEquals("第2讲", text(row, R.showclasslist_item.tv1));
		assertEquals("典型例题", text(row, R.showclasslist_item.tv2));
		assertEquals("李华", text(row, R.showclasslist_item.tv3));
		assertEquals(View.GONE, row.findViewById(R.showclasslist_item.progressBar).getVisibility());

		// A lecture tap asks videolist for course 1032, stores the two returned entries and the
		// lecture title in AppConfig, then starts the play list.
		click(list, 1);
		assertEquals(ShowPlayList.class.getName(), started(lectures));
		Map<String, String> sent = lastRequest("videolist");
		assertEquals("1032", sent.get("courseid"));
		assertEquals(2, AppConfig.playList.size());
		assertEquals("第2讲", AppConfig.currentLectureTitle);

		lectures.findViewById(R.title.title_back).performClick();
		assertTrue(lectures.isFinishing());
	}

	@Test
	public void longPressAsksThenRemovesThePackAndAFailedRemovalKeepsIt() throws Exception {
		// Two packs: rows at positions 1 and 2, and the "more" footer at position 3.
		final Main_Activity_Class tab = classTab("class4", "101", "102");
		assertEquals(2, tab.courseItems.size());
		// The "more" footer is no pack row: a long press there asks nothing.
		AlertDialog before = latestAlert();
		longPress(tab.courseList, 3);
		// Compared by identity, so any new alert would fail the check, even one with the same
		// text.
		assertTrue(before == latestAlert());

		// Long press on pack 102's row.
		longPress(tab.courseList, 2);
		AlertDialog ask = latestAlert();
		assertEquals("是否删除该课程?", shadowOf(ask).getMessage().toString());
		// Confirming sends removepack with the row's pack id, drops the item locally and shows the
		// success toast.
		press(ask, AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> !tab.progressDialog.isShowing()));
		assertEquals("102", lastRequest("removepack").get("packid"));
		assertEquals(1, tab.courseItems.size());
		assertEquals("101", tab.courseItems.get(0).getPackId());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertNull(lastRequest("courselist")); // lifting the finger opened no pack

		// Removing 101 on the backend first makes the tab's own removal fail. The tab still lists
		// 101 because nothing reloaded.
		send("removepack", "packid", "101");
		layout(tab);
		longPress(tab.courseList, 1);
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> !tab.progressDialog.isShowing()));
		assertEquals("该课程不在您的课程中", ShadowToast.getTextOfLatestToast());
		// A refused removal keeps the item in the list.
		assertEquals(1, tab.courseItems.size());
	}

	@Test
	public void chooseButtonOpensCourseChoiceAndBackGoesHome() throws Exception {
		// No packs are needed, since only the buttons are used.
		Main_Activity_Class tab = classTab("class5");
		tab.selectButton.performClick();
		assertEquals(Choice_Class.class.getName(), started(tab));
		// The back button switches the shared tab host to the home tab instead of finishing the
		// screen.
		tab.backButton.performClick();
		assertEquals("main_activity_1", MainActivity.tabHost.getCurrentTabTag());
	}
}
