/*
 * Exercises the play list and the video player from the app's start. open signs in or not, opens
 * the home tab's first pack and lecture, and keeps MainActivity, the home tab and the ShowPlayList
 * in fields that row and play read. Tests click rows to start VideoViewPlayingActivity, then check
 * the getplayurl request BackendServer recorded, the player's intent extras and its result codes.
 * Download buttons pass through login, membership and Wi-Fi checks, each ending in a dialog or a
 * download task. Every test runs on the phone set up before it.
 */
package com.caltelor.appclient.activity.clas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.activity.Main_Activity_Home;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.stub.BackendServer;

import androidx.test.platform.app.InstrumentationRegistry;

/** The play list and the player: episodes, play, seek, trial limit, download gates, run from the app's start against the backend replacement. */
public class PlayerJobsTest extends AppTestBase {

	/**
	 * Filled by open. The recent-course test replaces list with the play list it opens from the
	 * personal tab, so later row calls read that screen.
	 */
	MainActivity main;
	Main_Activity_Home home;
	ShowPlayList list;

	/** The phone: 4 GB free, on Wi-Fi. */
	@Before
	public void phone() {
		phoneOnWifi();
	}

	/**
	 * Starts the app (signed in as account unless null, a member of period 1021 if asked), opens the first pack
	 * of the home tab and its first lecture (1011): the play list of videos 10111 and 10112.
	 */
	void open(String account, boolean member) {
		main = startApp(account, member);
		home = homeTab(main);
		list = playList(home);
	}

	/**
	 * Builds row i from the adapter with no view to reuse, so it reflects the adapter's current
	 * state, such as the highlight of the playing row, without waiting for layout.
	 */
	View row(int i) {
		ListView lv = (ListView) list.findViewById(R.flashplayer.listview);
		return lv.getAdapter().getView(i, null, lv);
	}

	/** Clicks a row to play it and builds the player it starts. */
	VideoViewPlayingActivity play(int i) {
		((ListView) list.findViewById(R.flashplayer.listview)).performItemClick(null, i, 0);
		// The cast holds only when the click started the player, so this helper suits rows that
		// play and not clicks refused earlier.
		return (VideoViewPlayingActivity) follow(list);
	}

	@Test
	public void playListShowsTheCourseEpisodesAndBackLeaves() {
		open(null, false);
		assertEquals("知识梳理", text(list, R.title.title_tv));
		assertEquals(2, ((ListView) list.findViewById(R.flashplayer.listview)).getAdapter().getCount());
		assertEquals("第1节", text(row(0), R.flashplayer_item.tv1));
		assertEquals("知识梳理（上）", text(row(0), R.flashplayer_item.tv2));
		assertEquals("第2节", text(row(1), R.flashplayer_item.tv1));
		assertEquals("101", AppConfig.currentPackId);
		list.findViewById(R.title.title_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void rowPlaysItsEpisodeAndATrialEndsWithANotice() {
		open("play1", false);
		VideoViewPlayingActivity player = play(0);
		// A non-member gets vtime 3, the trial length in seconds. The request still carries
		// requesttype 1 and course period 1021 along with the video and pack ids.
		Map<String, String> sent = lastRequest("getplayurl");
		assertEquals("10111", sent.get("videoid"));
		assertEquals("101", sent.get("packid"));
		assertEquals("1021", sent.get("courseperiod"));
		assertEquals("1", sent.get("requesttype"));
		assertEquals("http://video.acmeedu.example/media/10111/index.m3u8", player.getIntent().getData().toString());
		assertEquals("3", player.getIntent().getStringExtra("vtime"));
		// Playing row 0 sets selectedIndex to 0 and paints that row's number red, 0xFFFF0000,
		// while row 1 stays black, 0xFF000000.
		assertEquals(0, list.selectedIndex);
		assertEquals(0xFFFF0000, ((TextView) row(0).findViewById(R.flashplayer_item.tv1)).getCurrentTextColor());
		assertEquals(0xFF000000, ((TextView) row(1).findViewById(R.flashplayer_item.tv1)).getCurrentTextColor());

		// the trial allows 3 s of the 6 s video
		assertTrue(waitFor(() -> player.isFinishing()));
		// Once playback passes the 3 s limit, the player ends itself with result 201. Handing that
		// result back to the list raises a notice, and its positive button closes it.
		assertEquals(201, shadowOf(player).getResultCode());
		assertTrue(player.videoView.getCurrentPosition() > 3);
		shadowOf(list).receiveResult(player.getIntent(), 201, null);
		AlertDialog notice = latestAlert();
		assertTrue(notice.isShowing());
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(notice.isShowing());

		// closed before the allowed time has passed, the player leaves no watch running
		final VideoViewPlayingActivity closed = play(0);
		// Pausing and destroying the player before 3 s must stop its PlaybackProgressWatcher. The
		// wait scans every live thread for a watcher still tied to this player. The closed player
		// must also not have finished itself with the trial result.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(closed);
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(closed);
		assertTrue(waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t instanceof PlaybackProgressWatcher && ((PlaybackProgressWatcher) t).activity == closed)));
		assertFalse(closed.isFinishing());
	}

	@Test
	public void playerSeeksTwentySecondsAndEndsWithResult100() {
		open("play2", true);
		final VideoViewPlayingActivity player = play(1);
		// A member's vtime is -1, so no trial limit applies. The wait needs the player prepared
		// and the position at 2 or more, in the same units as the 6 reached at the end.
		assertEquals("-1", player.getIntent().getStringExtra("vtime"));
		assertTrue(waitFor(() -> player.playerState == PlayerState.PLAYER_PREPARED && player.videoView.getCurrentPosition() >= 2));
		// btn_pre seeks back twenty seconds, which from about 2 lands below 2 and keeps playing.
		// btn_next seeks forward twenty, past the 6 s end, so the player finishes with result 100
		// at position 6.
		player.findViewById(R.videoviewplaying.btn_pre).performClick();
		assertTrue(player.videoView.getCurrentPosition() < 2);
		assertFalse(player.isFinishing());
		player.findViewById(R.videoviewplaying.btn_next).performClick();
		assertTrue(waitFor(() -> player.isFinishing()));
		assertEquals(100, shadowOf(player).getResultCode());
		assertEquals(6, player.videoView.getCurrentPosition());
	}

	@Test
	public void recentCourseOpensThePlayListOfItsOwnPack() {
		// Starting a video in pack 101 makes it a recent course. Opening pack 2 from home then
		// moves AppConfig.currentPackId to 102.
		open("rc1", true);
		((ListView) list.findViewById(R.flashplayer.listview)).performItemClick(null, 0, 0);
		assertNotNull(nextStart(list)); // the player
		openPack(home, 2);
		assertEquals("102", AppConfig.currentPackId);

		Activity personal = tab(main, "main_activity_2", com.caltelor.appclient.activity.Main_Activity_Personal.class);
		final ListView recent = (ListView) personal.findViewById(R.main_activity_personal.listview);
		// The personal tab's recent list holds that single course, and opening it must set the
		// pack back to 101. The download then asks for pack 101 and files its task under pack id,
		// video id and period joined: 101, 10111 and 1021.
		assertTrue(waitFor(() -> recent.getAdapter().getCount() == 1));
		recent.performItemClick(null, 0, 0);
		list = (ShowPlayList) follow(personal);
		assertEquals("101", AppConfig.currentPackId);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertTrue(waitFor(() -> "开始下载   第1节知识梳理（上）".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("101", lastRequest("getplayurl").get("packid"));
		assertTrue(AppConfig.downloadTasks.containsKey("101" + "10111" + "1021"));
		assertEquals("初一数学知识梳理  第1节", downloadRecord().getTitle()); // a recent course has no lecture number
	}

	@Test
	public void downloadGatesLoginMembershipAndWifi() {
		// Signed out, the download button asks for login, and the dialog's positive button starts
		// LoginActivity.
		open(null, false);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("您还没有登录", shadowOf(latestAlert()).getTitle());
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), started(list));

		// A signed-in non-member gets a membership dialog. Its positive button starts a phone call
		// intent, and no play url is requested.
		open("gate1", false);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("您还不是会员,请购买并激活会员卡之后再试", shadowOf(latestAlert()).getTitle());
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		Intent call = nextStart(list);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000123456", call.getDataString());
		assertNull(lastRequest("getplayurl"));
	}

	@Test
	public void withoutWifiThePreferenceDecides() {
		open("gate2", true);
		// With Wi-Fi off and no sys_wifi preference, the dialog offers the Wi-Fi settings. With
		// sys_wifi at 0 it asks whether to download anyway. Negative closes it without a request,
		// and positive starts the download.
		wifi(false);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("wifi连接不可用,是否打开wifi设置?", shadowOf(latestAlert()).getMessage());

		putPref("sys_wifi", "0");
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("wifi连接不可用,是否确定下载?", shadowOf(latestAlert()).getMessage());
		press(latestAlert(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(latestAlert().isShowing());
		assertNull(lastRequest("getplayurl"));

		row(0).findViewById(R.flashplayer_item.btn).performClick();
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> "开始下载   第1节知识梳理（上）".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void lostSessionOnPlayAsksForLoginAgain() {
		open("play3", true);
		// Resetting BackendServer drops the session, so the play request is refused. The
		// login-timeout alert's positive button closes the list and opens LoginActivity.
		BackendServer.reset();
		((ListView) list.findViewById(R.flashplayer.listview)).performItemClick(null, 0, 0);
		assertTrue(waitFor(() -> latestAlert() != null && "登录超时".equals(shadowOf(latestAlert()).getMessage())));
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> list.isFinishing()));
		assertEquals(LoginActivity.class.getName(), started(list));
	}
}
