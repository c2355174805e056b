/*
 * Rows come from AppConfig.playList. Both playing and downloading go through playUrlRequest, which
 * opens a progress dialog and builds the signed getplayurl params. A successful play marks the
 * row, redraws the list and starts VideoViewPlayingActivity with request code 200. The player's
 * result 201 then brings up a notice. A relogin message leads, through handler, back to
 * LoginActivity.
 */
package com.caltelor.appclient.activity.clas;

import java.util.TreeMap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.login.LoginActivity;
import com.caltelor.appclient.download.DownloadDao;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.model.PlayListItem;
import com.caltelor.appclient.response.VideoUrlResponse;
import com.caltelor.util.AnimConfig;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;
import com.caltelor.util.ViewUtil;

/**
 * The episode (节) list of one course. It reads AppConfig.playList and the AppConfig.current*
 * fields set by the screen that opened it; a row plays its episode, a row's button downloads it.
 */
public class ShowPlayList extends Activity {

	private ListView listView;
	private PlayListAdapter adapter;
	LayoutInflater inflater;
	/**
	 * Replaced by playUrlRequest on every request and dismissed by the callbacks, so only the
	 * latest dialog is held.
	 */
	ProgressDialog progressDialog;
	/** 下载记录 */
	DownloadDao downloadDao;
	/** 正在播放的节 */
	int selectedIndex = -1;
	/****自定义标题栏****/
	public ImageButton backButton;
	private TextView titleView;
	/****自定义标题栏****/

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what 365 is acted on: it opens LoginActivity and finishes this screen. Every
			// message then reaches the superclass. handler is passed to showReloginDialog below.
			switch (msg.what) {
			case 365:
				Intent toLogin = new Intent(ShowPlayList.this, LoginActivity.class);
				AnimConfig.loadAnimations();
				startActivity(toLogin);
				finish();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 获取下载地址
	 */
	static void downloadPlaylistItem(ShowPlayList playList, int position) {
		// Same request as playing but with requesttype "2". The row position goes to the callback
		// so it can find the item.
		new ApiRequester().send(playUrlRequest(playList, position, "2"), new PlayListDownloadCallback(playList, position));
	}

	/**
	 * 获取播放地址, 然后播放
	 */
	static void playPlaylistItem(final ShowPlayList playList, final int position) {
		new ApiRequester().send(playUrlRequest(playList, position, "1"), new ResultCallback() {
			@Override
			public void onError(Integer errorCode) {
				playList.progressDialog.dismiss();
				ToastUtil.showToast(playList, ErrorMessages.getErrorMessage(errorCode)).show();
			}

			@Override
			public void onSuccess(String json) {
				System.out.println("获取m3u8视频播放地址 ==> " + json);
				// Dismissed before parsing, as on the error path, so the dialog closes whatever
				// the outcome.
				playList.progressDialog.dismiss();
				VideoUrlResponse response = new VideoUrlResponse();
				if (response.parse(json)) {
					// selectedIndex changes only on a good parse. notifyDataSetChanged makes the
					// adapter redraw that row in red and the others in black.
					playList.selectedIndex = position;
					playList.adapter.notifyDataSetChanged();
					Intent intent = new Intent(playList, VideoViewPlayingActivity.class);
					// The returned path is appended to BASE_URL as is, so it has to be relative to
					// that host.
					intent.setData(Uri.parse(AppConfig.BASE_URL + response.getVideoUrl()));
					// The player reads this with getStringExtra and Integer.parseInt, so it must
					// be a String holding an integer, with -1 meaning no limit.
					intent.putExtra("vtime", response.getVideoTime());
					playList.startActivityForResult(intent, 200);
					playList.overridePendingTransition(R.anim.in_1, R.anim.out_1);
				} else if (response.getMessage().equals("你的帐号已在其它设备上登录") || response.getMessage().equals("登录超时")) {
					AppUtils.showReloginDialog(playList, response.getMessage(), playList.handler);
				} else {
					ToastUtil.showToast(playList, response.getMessage()).show();
				}
			}
		});
	}

	/**
	 * getplayurl 请求: requesttype 1 播放, 2 下载
	 */
	private static TreeMap<String, String> playUrlRequest(ShowPlayList playList, int position, String requestType) {
		// The dialog is indeterminate and cancelable. Cancelling it hides it but does not stop the
		// request.
		playList.progressDialog = ProgressDialog.show(playList, "", "loading...", true, true);
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("commandid", "getplayurl");
		params.put("packid", AppConfig.currentPackId);
		params.put("courseperiod", AppConfig.currentCourseName);
		// position must be a valid index into AppConfig.playList.
		params.put("videoid", ((PlayListItem) AppConfig.playList.get(position)).getId());
		params.put("userid", AppConfig.userId);
		params.put("requesttype", requestType);
		params.put("phpsessid", AppConfig.sessionId);
		params.put("mac", AppUtils.getMacAddress(playList));
		// TreeMap keeps the keys in sorted order. The map returned by signParams is what gets
		// sent.
		return AppUtils.signParams(params);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				finish();
				this.overridePendingTransition(R.anim.in_1, R.anim.out_1);
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashplayer);
		ApplicationManage.getInstance().addActivity(this);
		inflater = LayoutInflater.from(this);
		// Opened here and closed in onDestroy.
		downloadDao = new DownloadDao(this);
		backButton = (ImageButton) this.findViewById(R.title.title_back);
		ViewUtil.setupBackButton(backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_1, R.anim.out_1);
			}
		});

		titleView = (TextView) findViewById(R.title.title_tv);
		// The title bar shows currentCourseId, not the course name.
		titleView.setText(AppConfig.currentCourseId);

		listView = (ListView) findViewById(R.flashplayer.listview);
		adapter = new PlayListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// A row tap plays its episode, while the row's button downloads it.
				playPlaylistItem(ShowPlayList.this, position);
			}
		});
	}

	/**
	 * 播放返回: 201 = 试看时间已到
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only 201 from the request-200 player is handled; result 100, played to the end, shows
		// nothing.
		if (requestCode == 200 && resultCode == 201) {
			new AlertDialog.Builder(this)
					.setTitle("提示")
					.setMessage("试看时间已到,请购买并激活会员卡之后观看完整视频")
					.setPositiveButton("确定", new DismissDialogListener(this))
					.show();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (downloadDao != null) {
			downloadDao.close();
		}
	}
}
