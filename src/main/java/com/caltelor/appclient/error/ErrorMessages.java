/*
 * Maps a numeric result code to the text shown to the user, covering HTTP statuses, the local
 * codes HttpsRequestTask returns, and a fallback.
 */
package com.caltelor.appclient.error;

public final class ErrorMessages {

	/**
	 * HTTP statuses get a label with the code appended. 513–517 and 261 match HttpsRequestTask's local
	 * codes. Anything else, including 256, gets the generic message.
	 */
	public static String getErrorMessage(int code) {
		String errmsg = null;
		switch (code) {
		case 401:
			errmsg = "未验证：" + code;
			break;
		case 403:
			errmsg = "不支持的请求：" + code;
			break;
		case 404:
			errmsg = "页面不存在：" + code;
			break;
		case 500:
			errmsg = "远程服务器错误：" + code;
			break;
		case 502:
			errmsg = "错误的网关：" + code;
			break;
		case 504:
			errmsg = "网关超时：" + code;
			break;
		case 400:
			errmsg = "错误的请求：" + code;
			break;
		case 405:
			errmsg = "错误的方法：" + code;
			break;
		case 406:
			errmsg = "不可接受的请求：" + code;
			break;
		case 408:
			errmsg = "请求超时：" + code;
			break;
		case 410:
			errmsg = "无效的请求资源：" + code;
			break;
		case 411:
			errmsg = "未定义内容长度：" + code;
			break;
		case 413:
			errmsg = "请求被拒绝：" + code;
			break;
		case 414:
			errmsg = "请求URI太长：" + code;
			break;
		case 501:
			errmsg = "不支持的方法：" + code;
			break;
		case 304:
			errmsg = "不能被修改：" + code;
			break;
		// Success-range statuses such as 202, 204 and 205 also get labels, since any status that
		// reaches here is treated as an error.
		case 202:
			errmsg = "服务器处理未完成：" + code;
			break;
		case 204:
			errmsg = "没有请求内容：" + code;
			break;
		case 205:
			errmsg = "请求被重置：" + code;
			break;
		// Unlike the HTTP cases, the local codes from here on return a fixed message without the
		// number.
		case 512:
			errmsg = "请检查网络设置";
			break;
		case 513:
			errmsg = "字符编码异常";
			break;
		case 514:
			errmsg = "协议错误";
			break;
		case 515:
			errmsg = "网络超时";
            // When AppConfig.userId equals the empty string, the timeout text is replaced by the
            // offline-mode message, so code 515 yields different text depending on that field.
            if(AppConfig.userId.equals(""))
            {
                errmsg = "您处于离线模式";
            }
			break;
		case 516:
			errmsg = "服务器返回错误的数据";
			break;
		case 517:
			errmsg = "字符转换异常";
			break;
		case 261:
			errmsg = "对不起，暂时没有数据";
			break;
		default:
			errmsg = "未知的错误，请稍后访问";
			break;
		}
		return errmsg;
	}

}
