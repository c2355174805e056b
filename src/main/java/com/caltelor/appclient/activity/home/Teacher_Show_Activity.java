/*
 * Shows the details of one teacher. onCreate takes a TeacherInfo from the shared
 * AppConfig.teachers list at AppConfig.teacherIndex and fills the head image, title, name and
 * description views. The activity is registered with ApplicationManage when it is created. The
 * title-bar back button and the hardware back key both close it with the in_1/out_1 animation.
 */
package com.caltelor.appclient.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelor.util.ViewUtil;
import com.caltelor.appclient.ApplicationManage;
import com.caltelor.appclient.R;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.imageloader.ImageLoader;
import com.caltelor.appclient.model.TeacherInfo;

/**
 * Shows one teacher's photo, title, name and description, read from AppConfig.teachers at
 * AppConfig.teacherIndex.
 */
public class Teacher_Show_Activity extends Activity {
	
	private ImageView headImageView;
	private TextView teacherTitleView;
	private TextView nameView;
	private TextView contentView;
	public ImageButton backButton;
	private TextView titleText;
	private ImageLoader imageLoader;
	/**
	 * The default instance is replaced in onCreate before any view reads it.
	 */
	private TeacherInfo teacher = new TeacherInfo();

	/**
	 * Every back key event is consumed, so the base class never handles back here. Only the first
	 * down event closes the activity, so holding the key does not call finish again on repeats.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		final int keyCode = event.getKeyCode();

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (event.getRepeatCount() == 0) {
					finish();
					overridePendingTransition(R.anim.in_1, R.anim.out_1);
				}
			}
			return true; // 如果你不想继续传递该组合键，就返回true
	    }
	    return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_show_activity);

		ApplicationManage.getInstance().addActivity(this);

		// The gallery click stores the tapped position in teacherIndex before this activity starts.
		this.teacher = ((TeacherInfo) AppConfig.teachers.get(AppConfig.teacherIndex));

		imageLoader = new ImageLoader();

		// 找关联，进行配置
		this.backButton = ((ImageButton) findViewById(R.title.title_back));
		ViewUtil.setupButton(this.backButton);
		this.backButton.setOnClickListener(new TeacherShowBackListener(this));
		this.titleText = ((TextView) findViewById(R.title.title_tv));
		this.titleText.setText("名师浏览");

		// 找关联，进行配置
		this.headImageView = ((ImageView) this
				.findViewById(R.teacher_show_activity.head_img));

		// The image is loaded through ImageLoader from the teacher's URL instead of being set
		// directly.
		imageLoader.displayImage(this.teacher.getHeadImageUrl(), this.headImageView);
		
		// 找关联，进行配置
		this.teacherTitleView = ((TextView) this
				.findViewById(R.teacher_show_activity.tv_teacher_title));
		this.teacherTitleView.setText(this.teacher.getTitle());

		// 找关联，进行配置
		this.nameView = ((TextView) this
				.findViewById(R.teacher_show_activity.tv_name));
		this.nameView.setText(this.teacher.getName());

		// 找关联，进行配置
		this.contentView = ((TextView) this
				.findViewById(R.teacher_show_activity.tv_content));

		System.out.println(teacher.getContent());
		// The leading spaces indent the first line of the description. The scrolling movement
		// method lets the text view scroll text that is taller than the view.
		this.contentView.setText("        " + teacher.getContent());
		this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
}
