package com.thirdparty.player;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the video view of a third-party player SDK that no registry serves. It plays nothing.
 * It reads the source it is given (a local playlist file, or an http URL) to know that it exists and
 * how long it lasts (the sum of the playlist's #EXTINF segment durations), then reports the position
 * in seconds as time passes, completion at the end, and an error when the source cannot be read or
 * holds no segments. Its methods may be called from any thread; the callbacks run on its own thread.
 */
public class VideoView extends View {

	public interface OnPreparedListener {
		void onPrepared(VideoView view);
	}

	public interface OnCompletionListener {
		void onCompletion(VideoView view);
	}

	public interface OnErrorListener {
		boolean onError(VideoView view, int what);
	}

	public static final int ERROR_UNKNOWN = 1;

	private OnPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;

	private String path;
	private int duration = -1;
	/** position (seconds) at the last start or seek */
	private int basePosition;
	/** System.nanoTime() at the last start or seek while playing */
	private long baseTime;
	private boolean playing;
	/** bumped by every stop, so a stopped run reports nothing more */
	private int generation;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		preparedListener = l;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		completionListener = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		errorListener = l;
	}

	public void setVideoPath(String path) {
		synchronized (this) {
			generation++;
			playing = false;
			this.path = path;
			duration = -1;
			basePosition = 0;
		}
	}

	public void showCacheInfo(boolean show) {
	}

	public synchronized void seekTo(int seconds) {
		if (seconds < 0) {
			seconds = 0;
		}
		if (duration >= 0 && seconds > duration) {
			seconds = duration;
		}
		basePosition = seconds;
		baseTime = System.nanoTime();
	}

	/** Seconds from the start of the video. */
	public synchronized int getCurrentPosition() {
		if (!playing) {
			return basePosition;
		}
		int position = basePosition + (int) ((System.nanoTime() - baseTime) / 1000000000L);
		return duration >= 0 && position > duration ? duration : position;
	}

	public void start() {
		final int run;
		final String source;
		synchronized (this) {
			if (playing || path == null) {
				return;
			}
			run = generation;
			source = path;
		}
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				play(run, source);
			}
		}, "VideoView");
		worker.setDaemon(true);
		worker.start();
	}

	public void stopPlayback() {
		synchronized (this) {
			basePosition = getCurrentPosition();
			playing = false;
			generation++;
		}
	}

	private void play(int run, String source) {
		int length;
		try {
			// a short buffering moment: the caller has returned from start() before prepared is reported
			Thread.sleep(100);
			length = readDuration(source);
		} catch (InterruptedException e) {
			return;
		} catch (IOException e) {
			length = -1;
		}
		synchronized (this) {
			if (run != generation) {
				return;
			}
			if (length >= 0) {
				duration = length;
				if (basePosition > length) {
					basePosition = length;
				}
				baseTime = System.nanoTime();
				playing = true;
			}
		}
		if (length < 0) {
			if (errorListener != null) {
				errorListener.onError(this, ERROR_UNKNOWN);
			}
			return;
		}
		if (preparedListener != null) {
			preparedListener.onPrepared(this);
		}
		while (true) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
			synchronized (this) {
				if (run != generation) {
					return;
				}
				if (getCurrentPosition() >= duration) {
					basePosition = duration;
					playing = false;
					break;
				}
			}
		}
		if (completionListener != null) {
			completionListener.onCompletion(this);
		}
	}

	/** Sum of the #EXTINF durations, rounded to seconds; IOException when there is none. */
	private static int readDuration(String source) throws IOException {
		InputStream in;
		HttpURLConnection connection = null;
		if (source.startsWith("http://") || source.startsWith("https://")) {
			connection = (HttpURLConnection) new URL(source).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != 200) {
				connection.disconnect();
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + source);
			}
			in = connection.getInputStream();
		} else {
			in = new FileInputStream(new File(source.startsWith("file://") ? source.substring(7) : source));
		}
		double seconds = 0;
		int segments = 0;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("#EXTINF:")) {
					String value = line.substring(8);
					int comma = value.indexOf(',');
					if (comma >= 0) {
						value = value.substring(0, comma);
					}
					try {
						seconds += Double.parseDouble(value.trim());
						segments++;
					} catch (NumberFormatException e) {
						throw new IOException("bad #EXTINF line: " + line);
					}
				}
			}
		} finally {
			in.close();
			if (connection != null) {
				connection.disconnect();
			}
		}
		if (segments == 0) {
			throw new IOException("no segments in " + source);
		}
		return (int) Math.round(seconds);
	}
}
