/*
 * Exercises the download tab and the download engine, starting from the app's launch with the
 * phone on Wi-Fi. Rows are either seeded straight into DownloadDao with row() or made by tapping
 * download on a lecture's play list. The tab's two lists, A for unfinished and B for finished, are
 * read through their adapters. DownloadHold stops the engine at a named file, so a test can pause,
 * exit or log out while a download is running. Checks cover each record's status ("3" paused, "4"
 * finished), progress and index, the files in the video's folder, getplayurl requests, and
 * AppConfig.downloadTasks.
 */
package com.caltelor.appclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.ShowPlayList;
import com.caltelor.appclient.activity.clas.VideoViewPlayingActivity;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.stub.BackendServer;
import com.caltelor.util.FileUtil;

import androidx.test.platform.app.InstrumentationRegistry;

/** The download tab and the download engine: start, pause, resume, delete, offline play, run from the app's start against the backend replacement. */
public class DownloadJobsTest extends AppTestBase {

	/**
	 * KEY joins pack 101, the video id and period 1021 ("101" + "10111" + "1021" =
	 * "101101111021"), the key that AppConfig.downloadTasks holds a task under.
	 */
	static final String VID = "10111", KEY = "101" + VID + "1021";
	/**
	 * A lists unfinished rows and B lists finished ones; a finished download moves from A to B.
	 */
	static final int A = R.main_activity_download.download_a_lv, B = R.main_activity_download.download_b_lv;
	final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Both are set by open and read by every helper below.
	 */
	MainActivity main;
	Main_Activity_Download tab;

	/** The phone: 4 GB free, on Wi-Fi. */
	@Before
	public void phone() {
		phoneOnWifi();
	}

	/** Starts the app (signed in as account unless null, a member of period 1021 if asked) and opens the download tab. */
	void open(String account, boolean member) {
		// A null account starts logged out; member makes the account a member of period 1021.
		main = startApp(account, member);
		tab = tab(main, "main_activity_4", Main_Activity_Download.class);
	}

	/** A row as the play list writes it. */
	void row(String id, String state, String index, String pgr) {
		// The argument order follows the play list's rows: status, total count 5, next index and
		// progress. The folder is dir(id), and the date string varies with the id's length.
		new DownloadDao(app).insert(new VideoItem(id, dir(id) + "/index.m3u8", "1021", "101", "无教师名称", "初一数学 第1讲 第" + id + "节",
				state, "5", index, pgr, "2024010100000" + id.length(), "", "", "", ""));
	}

	/** Opens the play list of lecture 1011 (pack 101, period 1021) from the home tab and taps its first row's download button. */
	ShowPlayList downloadFromPlayList() {
		// The home tab opens the play list of a lecture, and downloadFirst taps the download
		// button on its first row.
		ShowPlayList p = playList(homeTab(main));
		downloadFirst(p);
		return p;
	}

	ShowPlayList finishedDownload() {
		open("dl", true);
		ShowPlayList p = downloadFromPlayList();
		// Done when B holds one row with status "4".
		assertTrue(waitFor(() -> count(B) == 1 && "4".equals(item(B).getStatus())));
		return p;
	}

	/** A download from the play list, paused from the tab while it fetches seg1.ts, its next-to-last entry. */
	void pausedDownload() {
		open("dl", true);
		// Holding at seg1.ts keeps the engine mid-download, so the pause click lands while it
		// runs.
		try (DownloadHold hold = new DownloadHold("seg1.ts")) {
			downloadFromPlayList();
			hold.reached();
			View btn = view(A).findViewById(R.download_a_item.btn);
			// While running, the button shows the pause drawable; one click switches it to play.
			assertEquals(R.drawable.pause, shadowOf(btn.getBackground()).getCreatedFromResId());
			btn.performClick();
			assertEquals(R.drawable.play, shadowOf(btn.getBackground()).getCreatedFromResId());
			assertEquals("3", downloadRecord().getStatus()); // stored as paused at once, while seg1.ts is still due
		}
		// After the hold is released, seg1.ts still completes and the engine stops before seg2.ts.
		// The row stays in A, paused with index "4".
		assertTrue(waitFor(() -> count(A) == 1 && "3".equals(item(A).getStatus()) && "4".equals(item(A).getDownloadedIndex())));
	}

	int count(int list) {
		// Counted through the adapter, so no layout pass is needed.
		return ((ListView) tab.findViewById(list)).getAdapter().getCount();
	}

	VideoItem item(int list) {
		return (VideoItem) ((ListView) tab.findViewById(list)).getAdapter().getItem(0);
	}

	View view(int list) {
		ListView lv = (ListView) tab.findViewById(list);
		// Builds row 0 anew with no recycled view, so each call shows the adapter's current state.
		// Tests fetch it again after a click instead of reusing an older view.
		return lv.getAdapter().getView(0, null, lv);
	}

	static File dir(String id) {
		// The video id is appended to the helper's directory as it stands, with no separator added
		// here.
		return new File(new SdCardFileHelper().getDirectory() + id);
	}

	static List<String> files() {
		String[] names = dir(VID).list();
		// File.list gives null when the folder does not exist, which counts as no files.
		return names == null ? new ArrayList<String>() : Arrays.asList(names);
	}

	static String text(AlertDialog d) {
		// Title and message joined with "|" so one comparison checks both.
		return shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
	}

	@Test
	public void downloadFromPlayListStoresEveryEntryAndTheTabFollows() throws Exception {
		ShowPlayList list = finishedDownload();
		assertEquals(0, count(A));
		VideoItem v = item(B);
		assertEquals("初一数学上学期复习提高（人教版） 第1讲 第1节", v.getTitle());
		// A finished row shows progress 100, a total of 5 entries and index 4.
		assertEquals("100|5|4", v.getProgress() + "|" + v.getTotalCount() + "|" + v.getDownloadedIndex());
		// The folder holds a stored playlist copy, a 16-byte key and three segments.
		assertTrue(files().containsAll(Arrays.asList(".index.m3u8", "key", "seg0.ts", "seg1.ts", "seg2.ts")));
		assertEquals(16, new File(dir(VID), "key").length());
		// The stored copy does not contain "seg0.ts" in readable form; the readable index.m3u8 is
		// written only at play time, as the offline play test shows.
		assertFalse(FileUtil.readFile(new File(dir(VID), ".index.m3u8")).contains("seg0.ts"));
		// Requests made for a download carry requesttype "2".
		assertEquals("2", requests("getplayurl").get(0).get("requesttype"));
		assertTrue(AppConfig.downloadTasks.containsKey(KEY));

		// Tapping the same lecture again only shows the already-listed toast, and the database
		// still holds one row.
		downloadFirst(list);
		assertTrue(waitFor(() -> "本节已在下载课程列表中".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(1, new DownloadDao(app).getCount());
	}

	@Test
	public void subTabsRowPanelAndBack() {
		// One paused row at 40% and one finished row, seeded with nobody signed in.
		row("1", "3", "2", "40");
		row("2", "4", "4", "100");
		open(null, false);
		ListView a = (ListView) tab.findViewById(A), b = (ListView) tab.findViewById(B);
		assertEquals("1|1|" + View.VISIBLE + "|" + View.GONE, count(A) + "|" + count(B) + "|" + a.getVisibility() + "|" + b.getVisibility());
		View r = view(A);
		assertEquals(40, ((ProgressBar) r.findViewById(R.download_a_item.progressBar)).getProgress());
		// A paused row shows the play drawable.
		assertEquals(R.drawable.play, shadowOf(r.findViewById(R.download_a_item.btn).getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, r.findViewById(R.download_a_item.show_layout).getVisibility());
		// A row click toggles its hidden panel; a second click hides it again.
		a.performItemClick(r, 0, 0);
		assertEquals(View.VISIBLE, view(A).findViewById(R.download_a_item.show_layout).getVisibility());
		a.performItemClick(r, 0, 0);
		assertEquals(View.GONE, view(A).findViewById(R.download_a_item.show_layout).getVisibility());

		// The B sub-tab hides list A, shows list B and colors its label blue_sky.
		tab.findViewById(R.main_activity_download.download_b).performClick();
		assertEquals(View.GONE + "|" + View.VISIBLE, a.getVisibility() + "|" + b.getVisibility());
		assertEquals(tab.getResources().getColor(R.color.blue_sky), ((TextView) tab.findViewById(R.main_activity_download.download_b_tv)).getCurrentTextColor());
		b.performItemClick(view(B), 0, 0);
		assertEquals(View.VISIBLE, view(B).findViewById(R.download_b_item.show_layout).getVisibility());
		tab.findViewById(R.main_activity_download.download_a).performClick();
		assertEquals(View.VISIBLE + "|" + View.GONE, a.getVisibility() + "|" + b.getVisibility());

		// The tab is set to the download tab first, so the switch to the home tab by the back
		// button and by the back key can be seen.
		MainActivity.tabHost.setCurrentTabByTag("main_activity_4");
		tab.findViewById(R.title.title_back).performClick();
		assertEquals("main_activity_1", MainActivity.tabHost.getCurrentTabTag());
		MainActivity.tabHost.setCurrentTabByTag("main_activity_4");
		assertTrue(tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("main_activity_1", MainActivity.tabHost.getCurrentTabTag());

		// After destroy, no receiver remains for the DOWNLOAD broadcast.
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("android.intent.action.DOWNLOAD")).isEmpty());
	}

	@Test
	public void pauseStopsTheRunningDownloadAtTheNextEntry() {
		pausedDownload();
		// seg2.ts was never fetched, and the paused task stays in downloadTasks.
		assertEquals(Arrays.asList(".index.m3u8", "key", "seg0.ts", "seg1.ts"), sorted(files()));
		assertEquals("60", item(A).getProgress());
		assertTrue(AppConfig.downloadTasks.containsKey(KEY));
		assertEquals(0, count(B));
	}

	@Test
	public void resumeAsksForThePlayUrlAndFetchesFromTheSavedEntry() {
		// A paused row with next index 2 and progress 40.
		row(VID, "3", "2", "40");
		open("dl", true);
		View btn = view(A).findViewById(R.download_a_item.btn);
		// The click shows the pause drawable at once, before the play URL arrives.
		btn.performClick();
		assertEquals(R.drawable.pause, shadowOf(btn.getBackground()).getCreatedFromResId());
		assertTrue(waitFor(() -> count(B) == 1 && "4".equals(item(B).getStatus())));
		Map<String, String> q = requests("getplayurl").get(0);
		// getplayurl carries request type 2 with the pack, period, video and signed-in user.
		assertEquals("2|101|1021|" + VID + "|" + AppConfig.userId, q.get("requesttype") + "|" + q.get("packid") + "|" + q.get("courseperiod") + "|" + q.get("videoid") + "|" + q.get("userid"));
		// Only seg0.ts to seg2.ts are written: the entries before the saved index 2 are not
		// fetched.
		assertEquals(Arrays.asList("seg0.ts", "seg1.ts", "seg2.ts"), sorted(files()));
		assertTrue(AppConfig.downloadTasks.containsKey(KEY));
	}

	static List<String> sorted(List<String> l) {
		// File.list order is not fixed, so names are compared after sorting a copy.
		List<String> s = new ArrayList<String>(l);
		java.util.Collections.sort(s);
		return s;
	}

	@Test
	public void resumeGatesLoginMembershipAndRecordLimit() {
		row(VID, "3", "2", "40");
		// Logged out, the resume asks for a login, and confirming starts the login screen.
		open(null, false);
		view(A).findViewById(R.download_a_item.btn).performClick();
		assertEquals("您还没有登录|请您先登录博学", text(latestAlert()));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), started(tab));

		// A signed-in non-member gets the membership alert instead.
		open("plain", false);
		view(A).findViewById(R.download_a_item.btn).performClick();
		assertEquals("您还不是会员,请购买并激活会员卡之后再试|购卡热线:4000-000-000", text(latestAlert()));

		// Ten more paused rows plus the seeded one make 11 records, above the 10 the alert allows.
		for (int i = 1; i <= 10; i++)
			row("9" + i, "3", "0", "0");
		open("member", true);
		view(A).findViewById(R.download_a_item.btn).performClick();
		assertEquals("无法执行下载操作|正在下载和已下载的视频总数超过10个,请清理后再试", text(latestAlert()));
		// None of the three gates sent a getplayurl request.
		assertTrue(requests("getplayurl").isEmpty());
	}

	@Test
	public void wifiPreferenceGatesTheResume() {
		row(VID, "3", "2", "40");
		open("dl", true);
		// With Wi-Fi off and sys_wifi at its default "1", the resume offers Wi-Fi settings and
		// sends nothing. With sys_wifi "0" it offers to go on, and confirming downloads.
		wifi(false);
		view(A).findViewById(R.download_a_item.btn).performClick();
		assertEquals("wifi设置提示|wifi连接不可用,是否打开wifi设置?", text(latestAlert()));
		assertTrue(requests("getplayurl").isEmpty());
		putPref("sys_wifi", "0");
		view(A).findViewById(R.download_a_item.btn).performClick();
		assertEquals("wifi设置提示|wifi连接不可用,是否继续下载?", text(latestAlert()));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> count(B) == 1));
	}

	@Test
	public void lostSessionOnResumeOffersLogin() {
		row(VID, "3", "2", "40");
		open("dl", true);
		BackendServer.reset(); // the server forgets the session
		view(A).findViewById(R.download_a_item.btn).performClick();
		assertTrue(waitFor(() -> latestAlert() != null && text(latestAlert()).endsWith("|登录超时")));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), started(tab));
		// A refused session also removes the task from downloadTasks.
		assertFalse(AppConfig.downloadTasks.containsKey(KEY));
	}

	@Test
	public void deleteUnfinishedRowRemovesTaskRecordAndFolder() {
		pausedDownload();
		// Delete asks first. Confirming removes the row, the record, the folder and the task.
		view(A).findViewById(R.download_a_item.btn_del).performClick();
		assertEquals("警告:删除的内容无法恢复|是否继续执行删除操作", text(latestAlert()));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, count(A));
		assertEquals(0, new DownloadDao(app).getCount());
		assertFalse(dir(VID).exists());
		assertFalse(AppConfig.downloadTasks.containsKey(KEY));
	}

	@Test
	public void deleteFinishedRowLetsThePlayListDownloadItAgain() {
		ShowPlayList list = finishedDownload();
		view(B).findViewById(R.download_b_item.btn_del).performClick();
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, count(B));
		assertFalse(dir(VID).exists());
		assertFalse(AppConfig.downloadTasks.containsKey(KEY));
		// With the record and task gone, the play list can start the same lecture again.
		downloadFirst(list);
		assertTrue(waitFor(() -> count(B) == 1));
		assertEquals("开始下载   第1节知识梳理（上）", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlinePlayDecryptsThePlaylistForThePlayer() throws Exception {
		finishedDownload();
		// Playing writes a readable index.m3u8 next to the stored copy and starts the player for a
		// result.
		view(B).findViewById(R.download_b_item.play_btn).performClick();
		String plain = FileUtil.readFile(new File(dir(VID), "index.m3u8"));
		assertTrue(plain.startsWith("#EXTM3U") && plain.endsWith("seg2.ts\n#EXT-X-ENDLIST"));
		ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
		Intent player = started.intent;
		assertEquals(VideoViewPlayingActivity.class.getName(), player.getComponent().getClassName());
		// The player gets the readable playlist's path, vtime "-1" and request code 200.
		assertEquals(dir(VID) + "/index.m3u8|-1|200", player.getData() + "|" + player.getStringExtra("vtime") + "|" + started.requestCode);
		// Result code 100 from the player shows the playback-finished toast.
		shadowOf(tab).receiveResult(player, 100, null);
		assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shortStoragePausesTheDownloadBeforeAnyEntry() {
		// Free space is set below the 100M the alert names, so the engine pauses before writing
		// any entry: index 0, progress 0, empty folder.
		storage(1000);
		open("dl", true);
		downloadFromPlayList();
		assertTrue(waitFor(() -> count(A) == 1 && "3".equals(item(A).getStatus())));
		assertEquals("警告|您的存储空间不足100M,无法下载完整视频", text(latestAlert()));
		assertEquals("0|0", item(A).getDownloadedIndex() + "|" + item(A).getProgress());
		assertTrue(files().isEmpty());
	}

	@Test
	public void aFailedEntryLeavesTheResumedRowPausedAtThatEntry() {
		row(VID, "3", "2", "40");
		// A directory named seg1.ts blocks that file from being written, and mkdirs also creates
		// the video folder.
		assertTrue(new File(dir(VID), "seg1.ts").mkdirs()); // seg1.ts cannot be written
		open("dl", true);
		view(A).findViewById(R.download_a_item.btn).performClick();
		// Resuming from index 2 writes seg0.ts, then fails at seg1.ts. The row pauses with index
		// "3", and its progress stays at 40.
		assertTrue(waitFor(() -> "3".equals(item(A).getDownloadedIndex()) && "3".equals(item(A).getStatus())));
		assertEquals("40", item(A).getProgress());
	}
}
