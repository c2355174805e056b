package com.caltelor.appclient.activity.clas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.stub.BackendServer;
import com.caltelor.util.AppUtils;

/** The play list and the player (issue 8), run from the app's start against the backend replacement. */
public class PlayerJobsTest extends AppTestBase {

	final Context app = RuntimeEnvironment.getApplication();
	MainActivity main;
	Activity home;
	ShowPlayList list;

	@Before
	public void phone() {
		ShadowStatFs.registerStats("/", 1000000, 1000000, 1000000);
		wifi(true);
	}

	void wifi(boolean on) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Starts the app (signed in as account unless null, a member of period 1021 if asked), opens the first pack
	 * of the home tab and its first lecture (1011): the play list of videos 10111 and 10112.
	 */
	void open(String account, boolean member) {
		if (account != null) {
			BackendServer.addUser(account, PASSWORD, "1037", "13800000000");
			if (member)
				BackendServer.grantMembership(account, "1021", 2000000000L);
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString("account", account)
					.putString("password", PASSWORD).putString("sys_autologin", "1").commit();
		}
		main = startApp();
		home = tab(main, "main_activity_1", com.caltelor.appclient.activity.Main_Activity_Home.class);
		Activity lectures = openPack(1);
		ListView rows = (ListView) lectures.findViewById(R.showclasslist.listview);
		rows.performItemClick(null, 0, 0);
		list = (ShowPlayList) follow(lectures);
	}

	/** Clicks the home tab's pack row i (1 = the first pack, 101) and returns its lecture list. */
	Activity openPack(int i) {
		final ListView packs = (ListView) home.findViewById(R.main_activity_home.freelook_listview);
		assertTrue(waitFor(() -> packs.getAdapter().getCount() > 2));
		packs.performItemClick(null, i, 0);
		return follow(home);
	}

	View row(int i) {
		ListView lv = (ListView) list.findViewById(R.flashplayer.listview);
		return lv.getAdapter().getView(i, null, lv);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static Map<String, String> last(String command) {
		List<Map<String, String>> l = BackendServer.requests();
		for (int i = l.size() - 1; i >= 0; i--)
			if (command.equals(l.get(i).get("commandid")))
				return l.get(i);
		return null;
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks a button of the latest dialog and lets the click's message run. */
	static void press(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a row to play it and builds the player it starts. */
	VideoViewPlayingActivity play(int i) {
		((ListView) list.findViewById(R.flashplayer.listview)).performItemClick(null, i, 0);
		return (VideoViewPlayingActivity) follow(list);
	}

	@Test
	public void playListShowsTheCourseEpisodesAndBackLeaves() {
		open(null, false);
		assertEquals("知识梳理", ((TextView) list.findViewById(R.title.title_tv)).getText().toString());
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
		Map<String, String> sent = last("getplayurl");
		assertEquals("10111", sent.get("videoid"));
		assertEquals("101", sent.get("packid"));
		assertEquals("1021", sent.get("courseperiod"));
		assertEquals("1", sent.get("requesttype"));
		assertEquals("http://video.acmeedu.example/media/10111/index.m3u8", player.getIntent().getData().toString());
		assertEquals("3", player.getIntent().getStringExtra("vtime"));
		assertEquals(0, list.selectedIndex);
		assertEquals(0xFFFF0000, ((TextView) row(0).findViewById(R.flashplayer_item.tv1)).getCurrentTextColor());
		assertEquals(0xFF000000, ((TextView) row(1).findViewById(R.flashplayer_item.tv1)).getCurrentTextColor());

		// the trial allows 3 s of the 6 s video
		assertTrue(waitFor(() -> player.isFinishing()));
		assertEquals(201, shadowOf(player).getResultCode());
		assertTrue(player.videoView.getCurrentPosition() > 3);
		shadowOf(list).receiveResult(player.getIntent(), 201, null);
		AlertDialog notice = dialog();
		assertTrue(notice.isShowing());
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(notice.isShowing());
	}

	@Test
	public void playerSeeksTwentySecondsAndEndsWithResult100() {
		open("play2", true);
		final VideoViewPlayingActivity player = play(1);
		assertEquals("-1", player.getIntent().getStringExtra("vtime"));
		assertTrue(waitFor(() -> player.playerState == PlayerState.PLAYER_PREPARED && player.videoView.getCurrentPosition() >= 2));
		player.findViewById(R.videoviewplaying.btn_pre).performClick();
		assertTrue(player.videoView.getCurrentPosition() < 2);
		assertFalse(player.isFinishing());
		player.findViewById(R.videoviewplaying.btn_next).performClick();
		assertTrue(waitFor(() -> player.isFinishing()));
		assertEquals(100, shadowOf(player).getResultCode());
		assertEquals(6, player.videoView.getCurrentPosition());
	}

	@Test
	public void rowButtonDownloadsItsEpisodeOnce() {
		open("dl1", true);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertTrue(waitFor(() -> "开始下载   第1节知识梳理（上）".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("2", last("getplayurl").get("requesttype"));
		assertTrue(AppConfig.downloadTasks.containsKey("101" + "10111" + "1021"));
		DownloadDao dao = new DownloadDao(app);
		List records = dao.getUnfinished();
		records.addAll(dao.getFinished());
		assertEquals(1, records.size());
		VideoItem record = (VideoItem) records.get(0);
		assertEquals("101", record.getPackId());
		assertEquals("初一数学上学期复习提高（人教版） 第1讲 第1节", record.getTitle());

		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertTrue(waitFor(() -> "本节已在下载课程列表中".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(1, dao.getCount());
		dao.close();
	}

	@Test
	public void recentCourseOpensThePlayListOfItsOwnPack() {
		open("rc1", true);
		((ListView) list.findViewById(R.flashplayer.listview)).performItemClick(null, 0, 0);
		assertTrue(waitFor(() -> last("getplayurl") != null));
		openPack(2);
		assertEquals("102", AppConfig.currentPackId);

		Activity personal = tab(main, "main_activity_2", com.caltelor.appclient.activity.Main_Activity_Personal.class);
		final ListView recent = (ListView) personal.findViewById(R.main_activity_personal.listview);
		assertTrue(waitFor(() -> recent.getAdapter().getCount() == 1));
		recent.performItemClick(null, 0, 0);
		list = (ShowPlayList) follow(personal);
		assertEquals("101", AppConfig.currentPackId);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertTrue(waitFor(() -> "开始下载   第1节知识梳理（上）".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("101", last("getplayurl").get("packid"));
		assertTrue(AppConfig.downloadTasks.containsKey("101" + "10111" + "1021"));
	}

	@Test
	public void downloadGatesLoginMembershipAndWifi() {
		open(null, false);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("您还没有登录", shadowOf(dialog()).getTitle());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		open("gate1", false);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("您还不是会员,请购买并激活会员卡之后再试", shadowOf(dialog()).getTitle());
		press(AlertDialog.BUTTON_POSITIVE);
		Intent call = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000123456", call.getDataString());
		assertNull(last("getplayurl"));
	}

	@Test
	public void withoutWifiThePreferenceDecides() {
		open("gate2", true);
		wifi(false);
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("wifi连接不可用,是否打开wifi设置?", shadowOf(dialog()).getMessage());

		AppUtils.setPreference(list, "sys_wifi", "0");
		row(0).findViewById(R.flashplayer_item.btn).performClick();
		assertEquals("wifi连接不可用,是否确定下载?", shadowOf(dialog()).getMessage());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertNull(last("getplayurl"));

		row(0).findViewById(R.flashplayer_item.btn).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> "开始下载   第1节知识梳理（上）".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void lostSessionOnPlayAsksForLoginAgain() {
		open("play3", true);
		BackendServer.reset();
		((ListView) list.findViewById(R.flashplayer.listview)).performItemClick(null, 0, 0);
		assertTrue(waitFor(() -> dialog() != null && "登录超时".equals(shadowOf(dialog()).getMessage())));
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(waitFor(() -> list.isFinishing()));
		assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}
}
