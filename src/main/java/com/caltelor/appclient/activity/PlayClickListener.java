/*
 * Plays a finished download: the encrypted copy sits beside the video path with a dot added before
 * its file name, and a click reads it, decrypts it with AesCipher, writes the plain text back to
 * the undotted path, then opens VideoViewPlayingActivity on that path. A failure to read or
 * decrypt shows a toast and nothing is played.
 */
package com.caltelor.appclient.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.clas.VideoViewPlayingActivity;
import com.caltelor.appclient.model.VideoItem;
import com.caltelor.util.AesCipher;
import com.caltelor.util.FileUtil;
import com.caltelor.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * 功能描述:解密已下载的文件并播放
 */
final class PlayClickListener implements View.OnClickListener{
	final FinishedDownloadAdapter adapter;
	private final int position;

	PlayClickListener(final FinishedDownloadAdapter adapter,int position) {
		this.adapter = adapter;
		this.position=position;
	}

	public final void onClick(View v) {
		String path=((VideoItem)this.adapter.activity.completedItems.get(position)).getUrl();
		StringBuffer sb=new StringBuffer(path);
		// Inserts "." after the last slash, e.g. "/v/a.mp4" becomes "/v/.a.mp4"; with no slash the
		// dot goes at the front.
		sb.insert(sb.lastIndexOf("/")+1,".");
		String savepath=sb.toString();
		try {
			String data=FileUtil.readFile(new File(savepath));
			//解密
			String info=AesCipher.decrypt("qweqwe", data);
			//解密后写入文件
			String dir=savepath.substring(0, savepath.lastIndexOf("/")+1);
			// Skipping two characters past the last slash drops the added dot, so the output path
			// equals the original one, e.g. "/v/a.mp4" again.
			String fileName= savepath.substring(savepath.lastIndexOf("/")+2);//去掉前缀点的文件名
			
			savepath=dir+ fileName;
			File file = new File(savepath);
			if(file.exists()){
				file.delete();
			}
			// Failures to open the file or select the encoding are only logged and playback still
			// starts; other write errors reach the outer catch and stop playback.
			try {
				OutputStreamWriter writerStream = new OutputStreamWriter(
						new FileOutputStream(file), "utf-8");
				try {
					writerStream.write(info);
					writerStream.flush();
				} finally {
					writerStream.close();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			// 读取、解密或写入失败时不播放
			e.printStackTrace();
			ToastUtil.showToast(this.adapter.activity, "播放失败").show();
			return;
		}		
		Intent intent = new Intent(this.adapter.activity,VideoViewPlayingActivity.class);
		intent.setData(Uri.parse(path));
		intent.putExtra("vtime", "-1");
		this.adapter.activity.startActivityForResult(intent, 200);
		this.adapter.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
	}

}
