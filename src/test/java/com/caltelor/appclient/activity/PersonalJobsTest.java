/*
 * Runs the personal tab, and the profile and card screens it opens, from an app started as an
 * account prepared on the backend. signIn adds the account and grants its memberships before the
 * start, and personalTab waits for the tab's progress dialog to close before any check. The tests
 * check view text and visibility, the last request sent for each command, saved preferences read
 * through pref, and MainActivity.pendingTab, the tab index left for the main screen. Expiry times
 * are Unix seconds and are compared through date, which formats them in the device's time zone.
 */
package com.caltelor.appclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.Choice_Class;
import com.caltelor.appclient.activity.clas.ShowPlayList;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.activity.personal.CardActivity;
import com.caltelor.appclient.activity.personal.PersonalActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.stub.BackendServer;

/** The personal tab's jobs: memberships, recent courses, profile, card, from the app's start against the backend replacement. */
public class PersonalJobsTest extends AppTestBase {

	/**
	 * Unix-second expiries: EXP2 is the latest and EXP3 lies between the other two, so a period
	 * granted with EXP1 then EXP2 shows which expiry wins.
	 */
	static final long EXP1 = 1900000000L, EXP2 = 2000000000L, EXP3 = 1950000000L;

	private MainActivity main;

	/** An expiry time (Unix seconds) as the phone's date, yyyy-MM-dd. */
	private static String date(long seconds) {
		// Uses the system zone like the device, since the same instant can fall on different days
		// in different zones.
		return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
	}

	/** Signs in an account that holds the given memberships (period, expiry pairs). */
	private void signIn(String account, Object... members) {
		addUser(account);
		// Arguments come in pairs, a period String then a Long expiry; an odd count reads past the
		// end and a wrong type fails the cast.
		for (int i = 0; i < members.length; i += 2)
			BackendServer.grantMembership(account, (String) members[i], (Long) members[i + 1]);
		// Memberships are granted before the start so the tab's first load already sees them.
		main = startAppAs(account);
	}

	private Main_Activity_Personal personalTab() {
		// main_activity_2 is the personal tab's tag; the wait keeps checks from reading views
		// before its load ends.
		final Main_Activity_Personal tab = tab(main, "main_activity_2", Main_Activity_Personal.class);
		assertTrue(waitFor(() -> !tab.progressDialog.isShowing()));
		return tab;
	}

	private static int shown(Activity a, int id) {
		// Gives the View visibility constant, VISIBLE or GONE in these tests.
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void tabShowsMembershipsAndRecentCoursesAndARowOpensThePlayList() throws Exception {
		// Period 1022 is granted with EXP1 and then EXP2; the first membership row shows EXP2, the
		// later one, and the 1021 row shows EXP3.
		signIn("stu1", "1022", EXP1, "1022", EXP2, "1021", EXP3);
		// The recent-course list is built from such play-url requests, so the tab below shows
		// exactly this one row.
		send("getplayurl", "videoid", "10111"); // the user watched a video, as the player asks for it
		Main_Activity_Personal tab = personalTab();
		assertEquals("个人中心", text(tab, R.title.title_tv));
		assertEquals("stu1", text(tab, R.main_activity_personal.tv_username));
		// The no-membership notice stays hidden once any membership exists.
		assertEquals(View.GONE, shown(tab, R.main_activity_personal.tv_show));
		assertEquals(View.VISIBLE, shown(tab, R.main_activity_personal.layout_gaozhong));
		assertEquals("高中会员", text(tab, R.main_activity_personal.tv_gaozhong));
		assertEquals(date(EXP2), text(tab, R.main_activity_personal.tv_gaozhong_time));
		assertEquals("初中会员", text(tab, R.main_activity_personal.tv_chuzhong));
		assertEquals(date(EXP3), text(tab, R.main_activity_personal.tv_chuzhong_time));

		assertEquals(1, tab.listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, tab.listView.getVisibility());
		// getView with a null convertView builds a fresh row, so no layout pass is needed.
		View row = tab.listView.getAdapter().getView(0, null, tab.listView);
		assertEquals("初一数学", text(row, R.nearfuturelist_item.tv1));
		assertEquals("知识梳理", text(row, R.nearfuturelist_item.tv2));
		// Duration shows as minutes in brackets and progress as a percentage.
		assertEquals("(1m)", text(row, R.nearfuturelist_item.tv3));
		assertEquals("50%", text(row, R.nearfuturelist_item.tv4));

		tab.listView.performItemClick(row, 0, 0);
		Activity list = follow(tab);
		assertTrue(list instanceof ShowPlayList);
		// A row asks videolist for its course id and fills AppConfig.playList with 2 videos.
		assertEquals("1011", lastRequest("videolist").get("courseid"));
		assertEquals(2, AppConfig.playList.size());
		// After this tap currentCourseId holds the lecture title and currentCourseName holds the
		// code 1021.
		assertEquals("知识梳理", AppConfig.currentCourseId);
		assertEquals("1021", AppConfig.currentCourseName);
	}

	@Test
	public void withoutMembershipOrRecentCoursesTheTabSaysSo() {
		signIn("stu2");
		Main_Activity_Personal tab = personalTab();
		assertEquals(View.VISIBLE, shown(tab, R.main_activity_personal.tv_show));
		assertEquals(View.GONE, shown(tab, R.main_activity_personal.layout_gaozhong));
		assertEquals(View.GONE, shown(tab, R.main_activity_personal.layout_chuzhong));
		assertEquals(View.VISIBLE, shown(tab, R.main_activity_personal.listview_show_tv));
		assertEquals(View.GONE, tab.listView.getVisibility());
		// The recentcourse request is sent even for an account with none; the empty answer shows
		// the listview_show_tv notice and hides the list.
		assertEquals("recentcourse", lastRequest("recentcourse").get("commandid"));
	}

	@Test
	public void profileOpensFilledPicksABirthdaySavesAndReadsBack() {
		signIn("stu3");
		Main_Activity_Personal tab = personalTab();
		tab.findViewById(R.main_activity_personal.personal_info).performClick();
		Activity p = follow(tab);
		assertTrue(p instanceof PersonalActivity);
		assertEquals("修改资料", text(p, R.title.title_tv));
		assertEquals("stu3", text(p, R.personal_activity.ed1));
		assertEquals("13800000000", text(p, R.personal_activity.ed8));
		// Birthday starts empty and the grade spinner shows the account's stored grade.
		assertEquals("", text(p, R.personal_activity.ed5));
		assertEquals("初一", ((Spinner) p.findViewById(R.personal_activity.spinner_grade)).getSelectedItem());

		((EditText) p.findViewById(R.personal_activity.ed2)).setText("实验中学");
		((EditText) p.findViewById(R.personal_activity.ed3)).setText("三班");
		((EditText) p.findViewById(R.personal_activity.ed9)).setText("a@b.cn");
		((Spinner) p.findViewById(R.personal_activity.spinner_grade)).setSelection(3);
		((Spinner) p.findViewById(R.personal_activity.spinner_sexual)).setSelection(1);
		// Tapping the birthday field opens a DatePickerDialog, which becomes the latest alert.
		p.findViewById(R.personal_activity.ed5).performClick();
		DatePickerDialog picker = (DatePickerDialog) latestAlert();
		// DatePicker months count from 0, so month 4 shows as 5, and the field pads neither month
		// nor day.
		picker.updateDate(2008, 4, 6);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2008-5-6", text(p, R.personal_activity.ed5));

		// Saving sends updateinfo and finishes the screen, leaving pendingTab at 2 so the personal
		// tab shows on return.
		p.findViewById(R.personal_activity.img_btn_save).performClick();
		final Activity p1 = p;
		assertTrue(waitFor(() -> p1.isFinishing()));
		assertEquals(2, MainActivity.pendingTab);
		Map<String, String> sent = lastRequest("updateinfo");
		// ed2's text goes under the nickname key, grade position 3 goes as code 1040, and the sex
		// spinner sends its entry's text.
		assertEquals("实验中学", sent.get("nickname"));
		assertEquals("1040", sent.get("grade"));
		assertEquals("女", sent.get("sexual"));

		// Reopening builds a new profile screen, so the filled fields show what was saved.
		tab.findViewById(R.main_activity_personal.personal_info).performClick();
		p = follow(tab);
		assertEquals("实验中学", text(p, R.personal_activity.ed2));
		assertEquals("三班", text(p, R.personal_activity.ed3));
		assertEquals("a@b.cn", text(p, R.personal_activity.ed9));
		assertEquals("2008-5-6", text(p, R.personal_activity.ed5));
		assertEquals("高一", ((Spinner) p.findViewById(R.personal_activity.spinner_grade)).getSelectedItem());
		assertEquals("女", ((Spinner) p.findViewById(R.personal_activity.spinner_sexual)).getSelectedItem());
		// The title bar's back button finishes the profile screen.
		p.findViewById(R.title.title_back).performClick();
		assertTrue(p.isFinishing());
	}

	private Activity openCard(Main_Activity_Personal tab) {
		// card_active starts CardActivity; follow returns it so tests can drive it.
		tab.findViewById(R.main_activity_personal.card_active).performClick();
		Activity card = follow(tab);
		assertTrue(card instanceof CardActivity);
		return card;
	}

	private static void activate(Activity card, String serial, String code) {
		((EditText) card.findViewById(R.card_activity.ed2)).setText(serial);
		((EditText) card.findViewById(R.card_activity.ed3)).setText(code);
		// Fills the serial and the code, then taps confirm.
		card.findViewById(R.card_activity.img_btn_yes).performClick();
	}

	@Test
	public void cardIsCheckedLocallyRefusedUnlessRegisteredAndThenShowsOnTheTab() {
		signIn("stu4");
		Main_Activity_Personal tab = personalTab();
		final Activity card = openCard(tab);
		assertEquals("stu4", text(card, R.card_activity.ed1));
		// Counts recorded requests so the two empty-field attempts can be shown to send nothing.
		int before = BackendServer.requests().size();
		activate(card, "", "K1");
		assertEquals("请输入序列号", ShadowToast.getTextOfLatestToast());
		activate(card, "C1", "");
		assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
		assertEquals(before, BackendServer.requests().size());

		// An unregistered card is refused by toast; the screen stays open with show_layout0
		// visible, and memberperiod stays an empty JSON array.
		activate(card, "C1", "K1");
		assertTrue(waitFor(() -> "卡号或激活码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.VISIBLE, shown(card, R.card_activity.show_layout0));
		assertTrue(!card.isFinishing());
		assertEquals("[]", pref("memberperiod"));

		// Once the card is registered, the same input succeeds: the form hides, the serial and
		// expiry date show, and period and expiry are saved, the expiry as Unix seconds.
		BackendServer.registerCard("C1", "K1", "1022", EXP1);
		activate(card, "C1", "K1");
		assertTrue(waitFor(() -> card.isFinishing()));
		assertEquals(View.GONE, shown(card, R.card_activity.show_layout0));
		assertEquals("C1", text(card, R.card_activity.show_tv1));
		assertEquals(date(EXP1), text(card, R.card_activity.show_tv2));
		assertEquals("1022", pref("memberperiod"));
		assertEquals("" + EXP1, pref("memberexptime"));
		assertEquals(2, MainActivity.pendingTab);

		// Calling personalTab again reloads the tab, which now shows the new membership and hides
		// the notice.
		tab = personalTab();
		assertEquals(View.VISIBLE, shown(tab, R.main_activity_personal.layout_gaozhong));
		assertEquals(date(EXP1), text(tab, R.main_activity_personal.tv_gaozhong_time));
		assertEquals(View.GONE, shown(tab, R.main_activity_personal.tv_show));
	}

	@Test
	public void cardWithoutPeriodAsksForOneAndActivatesTheChosen() {
		signIn("stu5");
		// A card with an empty period makes the app ask the user to pick one.
		BackendServer.registerCard("C2", "K2", "", EXP2);
		final Activity card = openCard(personalTab());
		activate(card, "C2", "K2");
		assertTrue(waitFor(() -> latestAlert() != null && "请您选择学段".equals("" + shadowOf(latestAlert()).getMessage())));
		// The first activation is sent with an empty period, and its answer brings up the chooser.
		assertEquals("", lastRequest("activemembercard").get("period"));
		AlertDialog choose = latestAlert();
		assertEquals("初中", choose.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button sends a second activemembercard request with period 1021, which is
		// then saved.
		press(choose, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(waitFor(() -> card.isFinishing()));
		assertEquals("1021", lastRequest("activemembercard").get("period"));
		assertEquals("1021", pref("memberperiod"));
	}

	@Test
	public void backKeysLeaveAndTheChooserOpens() {
		signIn("stu6");
		// tabHost is static on MainActivity, so the test switches tabs directly through it.
		MainActivity.tabHost.setCurrentTabByTag("main_activity_2");
		Main_Activity_Personal tab = personalTab();
		// Both the title back button and the back key go from the personal tab to main_activity_1
		// rather than finishing it.
		tab.findViewById(R.title.title_back).performClick();
		assertEquals("main_activity_1", MainActivity.tabHost.getCurrentTabTag());
		MainActivity.tabHost.setCurrentTabByTag("main_activity_2");
		tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("main_activity_1", MainActivity.tabHost.getCurrentTabTag());

		// choice_class starts Choice_Class.
		tab.findViewById(R.main_activity_personal.choice_class).performClick();
		assertEquals(Choice_Class.class.getName(), started(tab));

		Activity card = openCard(tab);
		// Cancel finishes the card screen and also leaves pendingTab at 2.
		card.findViewById(R.card_activity.img_btn_cancle).performClick();
		assertTrue(card.isFinishing());
		assertEquals(2, MainActivity.pendingTab);
	}

	@Test
	public void aLostSessionLeadsToTheLoginScreen() {
		signIn("stu7");
		Main_Activity_Personal tab = personalTab();
		// Resetting the backend drops the session, so the next request gets the timeout alert,
		// whose positive button opens LoginActivity.
		BackendServer.reset();
		tab.findViewById(R.main_activity_personal.personal_info).performClick();
		assertTrue(waitFor(() -> latestAlert() != null && "登录超时".equals("" + shadowOf(latestAlert()).getMessage())));
		press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
		Activity login = follow(tab);
		assertNotNull(login);
		assertTrue(login instanceof LoginActivity);
	}
}
