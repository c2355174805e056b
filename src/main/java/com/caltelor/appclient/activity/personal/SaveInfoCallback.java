package com.caltelor.appclient.activity.personal;

import com.caltelor.appclient.R;
import com.caltelor.appclient.response.ProfileResponse;
import com.caltelor.appclient.activity.MainActivity;
import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

/**
 * 保存信息回调
 * 
 * 
 */
final class SaveInfoCallback implements ResultListener {

	final SaveInfoClickListener outer;

	SaveInfoCallback(SaveInfoClickListener saveinfoclicklistener) {
		outer = saveinfoclicklistener;
	}

	public final void onError(Integer integer) {
		ToastUtil.showToast(outer.outer, ErrorMessages
				.getErrorMessage(integer)).show();
		if (outer.outer.progressDialog != null)
			outer.outer.progressDialog.dismiss();
	}

	public final void onSuccess(String s) {
		System.out.println((new StringBuilder("updateInfo == >")).append(s)
				.toString());
		ProfileResponse profileresponse = new ProfileResponse();
		if (profileresponse.parse(s)) {
			if (outer.outer.progressDialog != null)
				outer.outer.progressDialog.dismiss();
			MainActivity.pendingTab = 2;
			outer.outer.finish();
			outer.outer.overridePendingTransition(R.anim.in_1, R.anim.out_1);
		} else if (profileresponse.getMessage().equals("你的帐号已在其它设备上登录")
				|| profileresponse.getMessage().equals("登录超时")) {
			if (outer.outer.progressDialog != null)
				outer.outer.progressDialog.dismiss();
			AppUtils.showReloginDialog(outer.outer, profileresponse
					.getMessage(), outer.outer.handler);
		} else {
			if (outer.outer.progressDialog != null)
				outer.outer.progressDialog.dismiss();
			ToastUtil.showToast(outer.outer, profileresponse.getMessage()).show();
		}
	}
}
