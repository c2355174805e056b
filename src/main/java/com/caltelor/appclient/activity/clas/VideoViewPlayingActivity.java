package com.caltelor.appclient.activity.clas;

import android.app.Activity;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Log;
import android.widget.Button;

import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.thirdparty.player.VideoView;

/**
 * The player screen. Its source is the Intent data (a stream URL or a local playlist path) and the
 * String extra "vtime" the allowed time in seconds (-1 = no limit). Result 100 = played to the end,
 * 201 = the allowed time has passed.
 */
public class VideoViewPlayingActivity extends Activity {

	VideoView videoView;
	int videoTime;
	volatile PlayerState playerState = PlayerState.PLAYER_IDLE;
	final Object lock = new Object();
	String filePath;
	int position = 0;
	private Button preButton;
	private Button nextButton;
	private HandlerThread handlerThread;
	private PlayerMessageHandler handler;

	/** 恢复播放位置之后清除 */
	static void onSeekRestored(VideoViewPlayingActivity activity) {
		activity.position = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoviewplaying);
		ApplicationManage.getInstance().addActivity(this);
		filePath = getIntent().getData().toString();
		videoTime = Integer.parseInt(getIntent().getStringExtra("vtime"));

		videoView = (VideoView) findViewById(R.videoviewplaying.videoview);
		preButton = (Button) findViewById(R.videoviewplaying.btn_pre);
		preButton.setOnClickListener(new PreviousButtonListener(this));
		nextButton = (Button) findViewById(R.videoviewplaying.btn_next);
		nextButton.setOnClickListener(new NextButtonListener(this));

		videoView.setOnPreparedListener(new VideoView.OnPreparedListener() {
			@Override
			public void onPrepared(VideoView view) {
				playerState = PlayerState.PLAYER_PREPARED;
			}
		});
		videoView.setOnCompletionListener(new VideoView.OnCompletionListener() {
			@Override
			public void onCompletion(VideoView view) {
				synchronized (lock) {
					playerState = PlayerState.PLAYER_IDLE;
					lock.notify();
				}
				setResult(100);
				finish();
			}
		});
		videoView.setOnErrorListener(new VideoView.OnErrorListener() {
			@Override
			public boolean onError(VideoView view, int what) {
				Log.v("VideoViewPlayingActivity", "play error " + what + ": " + filePath);
				synchronized (lock) {
					playerState = PlayerState.PLAYER_IDLE;
					lock.notify();
				}
				return true;
			}
		});

		// The handler may wait on lock, so it runs on its own thread, not the main one.
		handlerThread = new HandlerThread("VideoViewPlayingActivity");
		handlerThread.start();
		handler = new PlayerMessageHandler(this, handlerThread.getLooper());

		// -1 means no time limit (offline play).
		if (videoTime != -1) {
			new PlaybackProgressWatcher(this).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (playerState == PlayerState.PLAYER_PREPARED) {
			position = videoView.getCurrentPosition();
		}
		videoView.stopPlayback();
		synchronized (lock) {
			playerState = PlayerState.PLAYER_IDLE;
			lock.notify();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handlerThread.quit();
	}
}
