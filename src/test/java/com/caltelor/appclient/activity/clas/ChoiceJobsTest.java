/*
 * Drives the course choice screen end to end. Each test signs in through AppTestBase, opens the
 * class tab, and clicks its select button to reach Choice_Class. It then checks the packlist,
 * courselist or addpack requests that BackendServer recorded, and the screens that follow. The
 * helpers depend on order: classTab stores the started MainActivity in main, which the membership
 * test reuses to reach the class tab again. choice waits for the first page and lays the screen
 * out, so list rows exist before any row is read or tapped.
 */
package com.caltelor.appclient.activity.clas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.activity.Main_Activity_Class;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.stub.BackendServer;

/** Course choice: packlist, the four spinners, search, refresh, more, 立即学习 and 选课. */
public class ChoiceJobsTest extends AppTestBase {

	/**
	 * Set by classTab and read again after an add, to fetch the class tab a second time from the
	 * same activity.
	 */
	private MainActivity main;

	/** Signs in an account holding the given membership periods (none for a non-member) and opens the class tab. */
	private Main_Activity_Class classTab(String account, String... periods) {
		main = startAppSignedIn(account, periods);
		final Main_Activity_Class tab = tab(main, "main_activity_3", Main_Activity_Class.class);
		// Waits until the tab's list is visible, so the tab has finished loading before its select
		// button is clicked.
		assertTrue(waitFor(() -> tab.findViewById(R.main_activity_class.listview).getVisibility() == View.VISIBLE));
		return tab;
	}

	/** The course choice screen opened from the class tab, with its first page in. */
	private Choice_Class choice(Main_Activity_Class tab) {
		tab.selectButton.performClick();
		final Choice_Class c = (Choice_Class) follow(tab);
		// The progress dialog closing marks the first page as loaded. layout then gives the
		// ListView child views, so getChildAt in the tests finds rows.
		assertTrue(waitFor(() -> !c.progressDialog.isShowing()));
		layout(c);
		return c;
	}

	/** Selects a spinner's item by its text. */
	static void select(Spinner s, Object item) {
		// Scans the adapter from index 0 until an item equals the given one, then hands that index
		// to the index overload of select. The item must be in the adapter, since the loop has no
		// other stop.
		int i = 0;
		while (!s.getAdapter().getItem(i).equals(item))
			i++;
		select(s, i);
	}

	/** The values of these fields of a request. */
	static List<String> fields(Map<String, String> request, String... keys) {
		// Keeps the order of the keys, and a key absent from the request adds null. A missing
		// field therefore shows up as a list mismatch in assertEquals.
		List<String> values = new ArrayList<String>();
		for (String key : keys)
			values.add(request.get(key));
		return values;
	}

	/** Taps pack row `position` and answers the "请选择操作" dialog with `button`. */
	static void choose(Choice_Class c, int position, int button) {
		// The position also serves as the row id, and the row's view must already be laid out for
		// getChildAt to return it.
		c.listView.performItemClick(c.listView.getChildAt(position), position, position);
		AlertDialog ask = latestAlert();
		assertEquals("请选择操作", shadowOf(ask).getMessage().toString());
		press(ask, button);
	}

	@Test
	public void choiceListsPacksPagesFiltersWithFourSpinnersAndRefreshes() {
		final Choice_Class c = choice(classTab("choice1"));
		// The first page goes out with grade 1037, subject 1002, an empty course type and
		// subversion, and page 1 of 8 rows.
		Map<String, String> sent = lastRequest("packlist");
		assertEquals(Arrays.asList("1037", "1002", "", "", "1", "8"), fields(sent, "grade", "subject", "coursetype", "subversion",
				"pagenumber", "rowcount"));
		assertEquals(8, c.items.size());
		assertEquals("课程选择", text(c, R.title.title_tv));
		View row = c.listView.getChildAt(1);
		assertEquals("初一数学上学期复习提高（人教版）", text(row, R.choice_class_item.tv1));

		// More asks for page 2, and the list grows from 8 to 10 items. The more link stays visible
		// and the list stays enabled after that page.
		c.moreText.performClick();
		assertTrue(waitFor(() -> c.items.size() == 10));
		assertEquals("2", lastRequest("packlist").get("pagenumber"));
		assertEquals(View.VISIBLE, c.moreText.getVisibility());
		assertTrue(c.listView.isEnabled());

		select(c.gradeSpinner, "高二");
		select(c.subjectSpinner, "数学（理）");
		select(c.courseTypeSpinner, "专题课程");
		select(c.subversionSpinner, "人教B版");
		// Each spinner text is turned into a code kept in the selected fields, for example 高二
		// becomes 1041. The search below sends these codes.
		assertEquals(Arrays.asList("1041", "1010", "2", "8003"),
				Arrays.asList(c.selectedGrade, c.selectedSubject, c.selectedCourseType, c.selectedSubversion));
		// Searching starts again at page 1 with all four codes, and the chosen subject code is
		// also copied into AppConfig.currentSubjectCode.
		c.searchButton.performClick();
		assertTrue(waitFor(() -> !c.progressDialog.isShowing()));
		sent = lastRequest("packlist");
		assertEquals(Arrays.asList("1041", "1010", "2", "8003", "1"), fields(sent, "grade", "subject", "coursetype", "subversion",
				"pagenumber"));
		assertEquals(1, c.items.size());
		assertEquals("1010", AppConfig.currentSubjectCode);

		// A drag on the list from y 2 down to y 300 refreshes it. The request count is taken
		// first, so the wait can tell that a new request left. The refresh resends the same four
		// codes at page 1.
		final int before = BackendServer.requests().size();
		c.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2, 0));
		c.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		assertTrue(waitFor(() -> BackendServer.requests().size() > before && !c.progressDialog.isShowing()));
		sent = lastRequest("packlist");
		assertEquals(Arrays.asList("1041", "1010", "2", "8003", "1"), fields(sent, "grade", "subject", "coursetype", "subversion",
				"pagenumber"));
		assertEquals(1, c.items.size());

		c.backButton.performClick();
		assertTrue(c.isFinishing());
	}

	@Test
	public void studyNowOpensTheLectureListTitledWithThePack() {
		final Choice_Class c = choice(classTab("choice2"));
		// Row 3 answered with the positive button opens the lecture list. Pack id 103 goes into
		// the courselist request and AppConfig.currentPackId, and the new screen shows that pack's
		// title and its 2 lectures.
		choose(c, 3, AlertDialog.BUTTON_POSITIVE);
		Activity next = follow(c);
		assertTrue(next instanceof ShowClassList);
		assertEquals("103", lastRequest("courselist").get("packid"));
		assertEquals("103", AppConfig.currentPackId);
		assertEquals("初一数学预习领先（人教版）", text(next, R.showclasslist.tv_title));
		assertEquals(2, ((ListView) next.findViewById(R.showclasslist.listview)).getCount());
	}

	@Test
	public void aMemberOfThePacksPeriodAddsItAndSeesItInTheClassTab() {
		// The membership in period 1021 covers the pack in row 2. The neutral button therefore
		// sends addpack with packid 102 and packperiod 1021, and the class tab goes from 2 to 3
		// entries.
		Main_Activity_Class tab = classTab("choice3", "1021");
		assertEquals(2, ((ListView) tab.findViewById(R.main_activity_class.listview)).getCount());
		final Choice_Class c = choice(tab);
		choose(c, 2, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(waitFor(() -> !c.progressDialog.isShowing()));
		Map<String, String> sent = lastRequest("addpack");
		assertEquals("102", sent.get("packid"));
		assertEquals("1021", sent.get("packperiod"));
		assertEquals("选课成功,请您继续", ShadowToast.getTextOfLatestToast());

		// The tab is fetched again from main and laid out again before row 1 is read, because its
		// list changed after the add.
		final Main_Activity_Class again = tab(main, "main_activity_3", Main_Activity_Class.class);
		final ListView list = (ListView) again.findViewById(R.main_activity_class.listview);
		assertTrue(waitFor(() -> list.getCount() == 3));
		layout(again);
		assertEquals("初一数学下学期复习提高（人教版）",
				text(list.getChildAt(1), R.choice_class_item.tv1));
	}

	@Test
	public void aMemberOfAnotherPeriodGetsTheMembershipNoticeAndNoRequest() {
		// A membership in 1022 does not cover the pack in row 1. The add is refused with a toast
		// and no addpack request is sent.
		final Choice_Class c = choice(classTab("choice4", "1022"));
		choose(c, 1, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(waitFor(() -> "没有权限,请您先购买会员".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(lastRequest("addpack"));
	}
}
