/*
 * Covers sign-in, registration and phone verification from the app's start. Each test opens
 * LoginActivity, RegisterActivity or the home tab's phone banner, types into fields and clicks. It
 * then checks toasts, the requests BackendServer recorded, saved preferences and AppConfig. Code
 * requests go through requestCode, which records the screen in countingDown so that stopCountdowns
 * can cancel that screen's Timer after the test. Form checks are asserted to send no request, and
 * server refusals to leave the screen open.
 */
package com.caltelor.appclient.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.caltelor.appclient.AppTestBase;
import com.caltelor.appclient.R;
import com.caltelor.appclient.activity.Main_Activity_Home;
import com.caltelor.appclient.error.AppConfig;
import com.caltelor.appclient.model.ClassItem;
import com.caltelor.stub.BackendServer;
import com.caltelor.util.AppUtils;

/** Login, registration and phone verification, from the app's start against the backend replacement. */
public class LoginJobsTest extends AppTestBase {

	/**
	 * The one phone number used for every code request. BackendServer.lastSmsCode looks codes up
	 * by it, and the mismatch cases type a different number against its code.
	 */
	private static final String PHONE = "13912345678";

	/** The screens whose code countdown this test started. */
	private final List<Activity> countingDown = new ArrayList<Activity>();

	/** Stops the countdown timers this test started, so that none ticks into a later test's screens. */
	@After
	public void stopCountdowns() throws IllegalAccessException {
		// Timer fields are found by type, whatever their names, among each screen's own declared
		// fields, so inherited fields are not scanned. A null field is skipped, since its
		// countdown may never have started.
		for (Activity a : countingDown) {
			for (Field f : a.getClass().getDeclaredFields()) {
				if (f.getType() == Timer.class) {
					f.setAccessible(true);
					Timer timer = (Timer) f.get(a);
					if (timer != null)
						timer.cancel();
				}
			}
		}
	}

	/**
	 * setText replaces the whole field, so passing an empty string clears it. The form cases rely
	 * on this to break one field at a time.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** A home-tab button's next screen. */
	private static Activity open(Main_Activity_Home home, int button) {
		home.findViewById(button).performClick();
		return follow(home);
	}

	/** Signs in at start an account whose phone is not verified, and shows the home tab. */
	private static Main_Activity_Home homeWithUnverifiedPhone() {
		// The account is stored with an empty phone, which makes the home tab show its phone_valid
		// banner.
		BackendServer.addUser("p@example.com", PASSWORD, "1037", "");
		Main_Activity_Home home = homeTab(startAppAs("p@example.com"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.phone_valid).getVisibility());
		return home;
	}

	/** Types the phone, clicks the get-code button and returns the code the server was asked to send. */
	private String requestCode(Activity a, int phoneId, int buttonId) {
		// The screen is recorded before anything can fail, so its countdown is cancelled even when
		// an assertion below throws.
		countingDown.add(a);
		type(a, phoneId, PHONE);
		Button get = (Button) a.findViewById(buttonId);
		get.performClick();
		// The button disables at once. The wait ends when BackendServer holds a code for PHONE and
		// the button shows its retry label. AppConfig.verifyCode must equal the code sent and be
		// four digits, since the form checks compare typed codes with it.
		assertFalse(get.isEnabled());
		assertTrue(waitFor(() -> BackendServer.lastSmsCode(PHONE) != null && get.getText().toString().startsWith("重新获取手机验证码")));
		assertEquals(AppConfig.verifyCode, BackendServer.lastSmsCode(PHONE));
		assertTrue(AppConfig.verifyCode.matches("\\d{4}"));
		return AppConfig.verifyCode;
	}

	/**
	 * Fills the five text fields in form order. The grade comes from spinner sp6, which tests set
	 * on their own.
	 */
	private static void fill(RegisterActivity r, String email, String password, String confirm, String phone, String code) {
		type(r, R.register.ed1, email);
		type(r, R.register.ed2, password);
		type(r, R.register.ed3, confirm);
		type(r, R.register.ed5, phone);
		type(r, R.register.ed6, code);
	}

	@Test
	public void logInStoresTheUserAndItsMembershipsAndCloses() {
		// Two memberships with their sort values. After login they come back as memberperiod
		// 1021,1022 and as two class items in that order.
		BackendServer.addUser("li@example.com", PASSWORD, "1037", "13800000000");
		BackendServer.grantMembership("li@example.com", "1021", 4000000000L);
		BackendServer.grantMembership("li@example.com", "1022", 4100000000L);
		final LoginActivity login = (LoginActivity) open(homeTab(startApp()), R.main_activity_home.btn_login);
		type(login, R.login.account, "li@example.com");
		type(login, R.login.password, PASSWORD);
		login.findViewById(R.login.loginButton).performClick();
		assertTrue(waitFor(() -> login.isFinishing()));
		assertFalse(login.progressDialog.isShowing());

		// Besides the account and password, the login request carries the app's version name,
		// sequence id 1, device id 001, a mac and a timestamp, and no isshared field.
		Map<String, String> sent = lastRequest("login");
		assertEquals("li@example.com", sent.get("account"));
		assertEquals(PASSWORD, sent.get("password"));
		assertEquals(AppUtils.getVersionName(login), sent.get("version"));
		assertEquals("1", sent.get("sequenceid"));
		assertEquals("001", sent.get("deviceid"));
		assertTrue(sent.containsKey("mac") && sent.containsKey("timestamp"));
		assertNull(sent.get("isshared"));

		// Success fills userId and sessionId and saves account and password to preferences. It
		// also turns the memberships into AppConfig.classItems, whose second item holds code 1022
		// and sort value 4100000000.
		assertFalse(AppConfig.userId.isEmpty());
		assertFalse(AppConfig.sessionId.isEmpty());
		assertEquals("li@example.com", pref("account"));
		assertEquals(PASSWORD, pref("password"));
		assertEquals("1", pref("phonevalid"));
		assertEquals("1021,1022", pref("memberperiod"));
		assertTrue(pref("mAvatar").endsWith(".png"));
		assertEquals(2, AppConfig.classItems.size());
		assertEquals("1022", ((ClassItem) AppConfig.classItems.get(1)).getCourseCode());
		assertEquals("4100000000", ((ClassItem) AppConfig.classItems.get(1)).getSortValue());
	}

	@Test
	public void loginFormChecksAndAWrongPasswordShowsTheServersMessage() {
		BackendServer.addUser("li@example.com", PASSWORD, "1037", "");
		// Settings already written with auto-login off: on a first run the splash writes sys_autologin "1" on a thread
		// while it reads it, and so sometimes sends a login of its own.
		putPref("MYSYS", "true");
		putPref("sys_autologin", "0");
		final LoginActivity login = (LoginActivity) open(homeTab(startApp()), R.main_activity_home.btn_login);
		// An empty account is checked before the password, and neither check sends a login
		// request.
		login.findViewById(R.login.loginButton).performClick();
		assertEquals("请您输入用户名！", ShadowToast.getTextOfLatestToast());
		type(login, R.login.account, "li@example.com");
		login.findViewById(R.login.loginButton).performClick();
		assertEquals("请您输入密码！", ShadowToast.getTextOfLatestToast());
		assertNull(lastRequest("login"));

		// A wrong password does reach the server, which answers with its message. The screen stays
		// open and userId stays empty.
		type(login, R.login.password, "wrong1");
		login.findViewById(R.login.loginButton).performClick();
		assertTrue(waitFor(() -> !login.progressDialog.isShowing()));
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertEquals("", AppConfig.userId);
	}

	@Test
	public void loginFormIsPrefilledTogglesAutoLoginAndCloses() {
		Main_Activity_Home home = homeTab(startApp());
		// The preferences are written after the home tab starts but before the login screen opens,
		// and the login screen reads them to prefill its form.
		putPref("account", "li@example.com");
		putPref("password", PASSWORD);
		LoginActivity login = (LoginActivity) open(home, R.main_activity_home.btn_login);
		assertEquals("li@example.com", text(login, R.login.account));
		assertEquals(PASSWORD, text(login, R.login.password));

		// Auto-login starts at 1. Each tap flips the preference between 1 and 0 and swaps the
		// image between warning_yes and warning_no.
		assertEquals("1", pref("sys_autologin"));
		assertEquals(R.drawable.warning_yes, shadowOf(login.autoLoginImage.getDrawable()).getCreatedFromResId());
		login.findViewById(R.login.auto_login).performClick();
		assertEquals("0", pref("sys_autologin"));
		assertEquals(R.drawable.warning_no, shadowOf(login.autoLoginImage.getDrawable()).getCreatedFromResId());
		login.findViewById(R.login.auto_login).performClick();
		assertEquals("1", pref("sys_autologin"));

		// The qq_login button neither starts a screen nor closes the login screen.
		login.findViewById(R.login.qq_login).performClick();
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		login.findViewById(R.title.title_back).performClick();
		assertTrue(login.isFinishing());
		// A login screen built on its own also closes on the back key.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}

	@Test
	public void registrationOpensFromTheHomeTabAndFromTheLoginScreen() {
		Main_Activity_Home home = homeTab(startApp());
		assertTrue(open(home, R.main_activity_home.btn_regist) instanceof RegisterActivity);
		LoginActivity login = (LoginActivity) open(home, R.main_activity_home.btn_login);
		// The register link closes the login screen before registration opens.
		login.findViewById(R.login.register_tv).performClick();
		assertTrue(login.isFinishing());
		assertTrue(follow(login) instanceof RegisterActivity);
	}

	@Test
	public void smsCodeCountsDownAndCanBeRequestedAgain() {
		RegisterActivity reg = (RegisterActivity) open(homeTab(startApp()), R.main_activity_home.btn_regist);
		// A five-digit phone fails the format check, so no sms request leaves.
		type(reg, R.register.ed5, "12345");
		reg.findViewById(R.register.btn_getcode).performClick();
		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
		assertNull(lastRequest("sms"));

		String code = requestCode(reg, R.register.ed5, R.register.btn_getcode);
		assertEquals(PHONE, lastRequest("sms").get("mobile"));
		assertEquals(code, lastRequest("sms").get("content"));
		// The loop calls waitFor up to ten times and stops as soon as the button is enabled again.
		// Clicking it then disables it once more and sends a second sms request.
		final Button get = reg.sendCodeButton;
		for (int i = 0; i < 10 && !get.isEnabled(); i++) // the countdown's timer ticks once a second for a minute
			waitFor(() -> get.isEnabled());
		assertTrue(get.isEnabled());
		assertEquals("获取短息验证码", get.getText().toString());
		get.performClick();
		assertFalse(get.isEnabled());
		assertTrue(waitFor(() -> requests("sms").size() == 2));
	}

	@Test
	public void registerShowsTheSuccessScreenWhichLeadsToLogin() {
		RegisterActivity reg = (RegisterActivity) open(homeTab(startApp()), R.main_activity_home.btn_regist);
		String code = requestCode(reg, R.register.ed5, R.register.btn_getcode);
		fill(reg, "new@example.com", "secret9", "secret9", PHONE, code);
		((Spinner) reg.findViewById(R.register.sp6)).setSelection(2);
		// Spinner position 2 is sent as grade 1039 and shown as 初三 on the success screen.
		reg.findViewById(R.register.done).performClick();
		LoginSuccessShow ok = (LoginSuccessShow) follow(reg);
		assertTrue(reg.isFinishing());
		Map<String, String> sent = lastRequest("register");
		assertEquals("new@example.com", sent.get("account"));
		assertEquals("secret9", sent.get("password"));
		assertEquals("1039", sent.get("grade"));
		assertEquals(PHONE, sent.get("mobile"));
		assertEquals("1", sent.get("phonevalid"));

		assertEquals("账号: new@example.com", text(ok, R.loginsuccessshow.tv1));
		assertEquals("密码: secret9", text(ok, R.loginsuccessshow.tv2));
		assertEquals("年级: 初三", text(ok, R.loginsuccessshow.tv3));
		// The success screen's login button opens login with the new account filled in, and
		// signing in there succeeds at once.
		ok.findViewById(R.loginsuccessshow.login).performClick();
		final LoginActivity login = (LoginActivity) follow(ok);
		assertTrue(ok.isFinishing());
		assertEquals("new@example.com", text(login, R.login.account));
		login.findViewById(R.login.loginButton).performClick();
		assertTrue(waitFor(() -> login.isFinishing()));
		assertFalse(AppConfig.userId.isEmpty());
	}

	@Test
	public void registrationFormChecksEachFieldAndTheServerRefusesATakenAccount() {
		BackendServer.addUser("old@example.com", PASSWORD, "1037", "");
		final RegisterActivity reg = (RegisterActivity) open(homeTab(startApp()), R.main_activity_home.btn_regist);
		String code = requestCode(reg, R.register.ed5, R.register.btn_getcode);
		// A code that surely differs from the real one: 1000 unless the real code is 1000, and
		// 1001 then.
		String wrong = code.equals("1000") ? "1001" : "1000";
		// Each row holds email, password, confirm, phone, code and the expected toast, and each
		// row breaks one thing. A missing field, a wrong code, mismatched passwords, a non-email
		// account and a five-character password are all refused. So is the real code paired with a
		// phone other than the one it was sent to.
		String[][] cases = {
			{ "", "secret9", "secret9", PHONE, code, "请填写账号" },
			{ "a@b.cn", "", "secret9", PHONE, code, "请填写密码" },
			{ "a@b.cn", "secret9", "", PHONE, code, "请填写重复密码" },
			{ "a@b.cn", "secret9", "secret9", "", code, "请填写手机号" },
			{ "a@b.cn", "secret9", "secret9", PHONE, "", "请填写验证码" },
			{ "a@b.cn", "secret9", "secret9", PHONE, wrong, "验证码错误" },
			{ "a@b.cn", "secret9", "secret8", PHONE, code, "密码不一致" },
			{ "not-an-email", "secret9", "secret9", PHONE, code, "账号不为邮箱或格式不正确" },
			{ "a@b.cn", "12345", "12345", PHONE, code, "密码长度应在6～15位！" },
			{ "a@b.cn", "secret9", "secret9", "13900000000", code, "手机号与验证码不匹配" } };
		// The form is refilled in full for each case, so one case's values never carry into the
		// next. None of the cases sends register.
		for (String[] c : cases) {
			fill(reg, c[0], c[1], c[2], c[3], c[4]);
			reg.findViewById(R.register.done).performClick();
			assertEquals(c[5], ShadowToast.getTextOfLatestToast());
		}
		assertNull(lastRequest("register"));

		// A valid form for an account BackendServer already holds reaches the server, which
		// refuses it, and the screen stays open.
		fill(reg, "old@example.com", "secret9", "secret9", PHONE, code);
		reg.findViewById(R.register.done).performClick();
		assertTrue(waitFor(() -> !reg.progressDialog.isShowing()));
		assertEquals("该帐号已被注册", ShadowToast.getTextOfLatestToast());
		assertFalse(reg.isFinishing());
	}

	@Test
	public void registrationResetsItsFormOffersTheGradesAndLeadsBackToLogin() {
		RegisterActivity reg = (RegisterActivity) open(homeTab(startApp()), R.main_activity_home.btn_regist);
		fill(reg, "a@b.cn", "secret9", "secret9", PHONE, "1234");
		// Reset clears all five text fields.
		reg.findViewById(R.register.reset).performClick();
		for (int id : new int[] { R.register.ed1, R.register.ed2, R.register.ed3, R.register.ed5, R.register.ed6 })
			assertEquals("", text(reg, id));

		Spinner grades = (Spinner) reg.findViewById(R.register.sp6);
		assertEquals(View.VISIBLE, grades.getVisibility());
		// Six grades are offered, from 初一 at 0 to 高三 at 5.
		assertEquals(6, grades.getAdapter().getCount());
		assertEquals("初一", grades.getAdapter().getItem(0));
		assertEquals("高三", grades.getAdapter().getItem(5));

		// Back closes registration and opens login, whether it comes from the title button or from
		// the key on a screen built on its own.
		reg.findViewById(R.title.title_back).performClick();
		assertTrue(reg.isFinishing());
		assertTrue(follow(reg) instanceof LoginActivity);
		RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
		assertTrue(follow(again) instanceof LoginActivity);
	}

	@Test
	public void phoneBannerVerifiesThePhoneWithTheCodeSent() {
		Main_Activity_Home home = homeWithUnverifiedPhone();
		// The banner uses the same code flow with its own phone and button ids. The right code
		// hides the banner and saves phonevalid 1. It also sends updatemobile with the session's
		// user id and session id.
		String code = requestCode(home, R.phone_valid.phone_num, R.phone_valid.btn_getcode);
		type(home, R.phone_valid.code, code);
		home.findViewById(R.phone_valid.send).performClick();
		final View banner = home.findViewById(R.id.phone_valid);
		assertTrue(waitFor(() -> banner.getVisibility() == View.GONE));
		assertEquals("恭喜您!已通过手机验证", ShadowToast.getTextOfLatestToast());
		assertEquals("1", pref("phonevalid"));
		Map<String, String> sent = lastRequest("updatemobile");
		assertEquals(AppConfig.userId, sent.get("userid"));
		assertEquals(PHONE, sent.get("mobile"));
		assertEquals("1", sent.get("phonevalid"));
		assertEquals(AppConfig.sessionId, sent.get("phpsessid"));
		assertFalse(latestAlert().isShowing());
	}

	@Test
	public void phoneBannerChecksPhoneAndCodeAndCloses() {
		Main_Activity_Home home = homeWithUnverifiedPhone();
		// The banner's checks run here in turn: phone format, an empty code, a wrong code, then
		// the right code with a phone it was not sent to. None of them sends updatemobile.
		type(home, R.phone_valid.phone_num, "12345");
		home.findViewById(R.phone_valid.send).performClick();
		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
		String code = requestCode(home, R.phone_valid.phone_num, R.phone_valid.btn_getcode);
		home.findViewById(R.phone_valid.send).performClick();
		assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
		type(home, R.phone_valid.code, code.equals("1000") ? "1001" : "1000");
		home.findViewById(R.phone_valid.send).performClick();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(home, R.phone_valid.code, code);
		type(home, R.phone_valid.phone_num, "13900000000");
		home.findViewById(R.phone_valid.send).performClick();
		assertEquals("手机号与验证码不匹配", ShadowToast.getTextOfLatestToast());
		assertNull(lastRequest("updatemobile"));

		type(home, R.phone_valid.phone_num, PHONE);
		BackendServer.reset(); // the server forgets the session and refuses the update
		home.findViewById(R.phone_valid.send).performClick();
		// A refused update keeps the banner showing and phonevalid at 0.
		assertTrue(waitFor(() -> "登录超时".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.VISIBLE, home.findViewById(R.id.phone_valid).getVisibility());
		assertEquals("0", pref("phonevalid"));

		// Closing hides the banner without marking the phone verified.
		home.findViewById(R.phone_valid.closed).performClick();
		assertEquals(View.GONE, home.findViewById(R.id.phone_valid).getVisibility());
		assertEquals("0", pref("phonevalid"));
	}
}
