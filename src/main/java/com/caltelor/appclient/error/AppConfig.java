/*
 * Every field is static, so all screens read and write the same values without locking. A value
 * set by one screen stays until another overwrites it or the process ends.
 */
package com.caltelor.appclient.error;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.appclient.model.CourseItem;
import com.caltelor.appclient.model.CourseSummary;
import com.caltelor.appclient.model.ProfileInfo;
import com.caltelor.appclient.model.UserInfo;

/**
 * The app's shared state: the session, the signed-in user and what the screens hand on to each other.
 */
public final class AppConfig {

	public static final String BASE_URL = "http://video.acmeedu.example/";
	/**
	 * Evaluated once when the class is initialized, so it is fixed for the life of the process.
	 */
	public static final String DOWNLOAD_DIR = new SdCardFileHelper().getDirectory();

	/**
	 * userId, sessionId and videoIp start as empty strings. The other String fields start null
	 * until a screen sets them.
	 */
	public static String userId = "";
	public static String sessionId = "";
	public static String videoIp = "";
	public static String verifyCode;
	public static String verifyPhone;
	public static UserInfo UserAccount;
	public static ProfileInfo profile;
	public static ProfileInfo personInfo;

	public static List classItems = new ArrayList();
	public static List<CourseSummary> courseList = new ArrayList<CourseSummary>();
	/**
	 * Raw list: ShowPlayList and PlayListAdapter cast its elements to PlayListItem, so any other
	 * type fails when a row is bound or requested.
	 */
	public static List playList = new ArrayList();
	public static List teachers = new ArrayList();
	public static int teacherIndex;
	public static CourseItem currentCourse = new CourseItem();

	public static String currentPackId;
	public static String currentClassName;
	public static String currentCourseId;
	public static String currentCourseName;
	public static String currentSubject;
	public static String currentVideoPath;
	public static String currentLectureTitle;
	public static String currentLectureLabel;
	public static String currentSubjectCode;
	public static String subject;

	public static Map downloadTasks = new HashMap();
	/**
	 * The same map object as downloadTasks, not a copy, so a change through either name shows
	 * through both.
	 */
	public static Map downloaders = downloadTasks;
	public static Map cache = new HashMap();
	public static boolean backToHome = false;

	public static String memberList;
	public static String currentSubversion;
}
