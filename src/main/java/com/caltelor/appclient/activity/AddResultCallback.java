/*
 * Handles the reply to a request for another page of course packs for the home screen. On success,
 * the parsed packs are appended to the shared courses list, the adapter and list height are
 * refreshed, and message 1 is posted to the home handler. Each failure path instead lowers
 * pageNumber by one before posting the same message.
 */
package com.caltelor.appclient.activity;

import android.os.Message;
import android.view.View;

import com.caltelor.appclient.error.ErrorMessages;
import com.caltelor.appclient.response.PackListResponse;
import com.caltelor.util.AppUtils;
import com.caltelor.util.ToastUtil;

final class AddResultCallback
  implements com.caltelor.appclient.activity.clas.ApiRequestCallback
{
  final Main_Activity_Home home;

  AddResultCallback(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onError(Integer code)
  {
    ToastUtil.showToast(this.home, ErrorMessages.getErrorMessage(code)).show();
    // A failed page leaves courses unchanged, so the page counter steps back by one; for example,
    // 3 becomes 2.
    this.home.pageNumber = this.home.pageNumber - 1;

    // Message 1 is posted on every outcome, success or failure, so the handler sees one message
    // per reply.
    Message msg = this.home.handler.obtainMessage(1);
    this.home.handler.sendMessage(msg);
  }

  @Override
  public final void onSuccess(String json)
  {
    System.out.println("add ==>" + json);

    PackListResponse response = new PackListResponse();
    if (response.parse(json))
    {
      // items keeps only this page, while courses gains it through addAll; the two must be updated
      // in this order.
      this.home.items = response.getPacks();

      this.home.courses.addAll(this.home.items);
      this.home.freeLookAdapter.notifyDataSetChanged();
      // The height is recomputed after notifyDataSetChanged so it reflects the enlarged list.
      new ListViewHeightHelper(this.home).adjustListViewHeight(this.home.freeLookListView);
      this.home.freeLookListView.setVisibility(View.VISIBLE);

      System.out.println("adapter.notifyDataSetChanged()");
      Message msg = this.home.handler.obtainMessage(1);
      this.home.handler.sendMessage(msg);
    }
    else if ((response.getMessage().equals("你的帐号已在其它设备上登录")) || (response.getMessage().equals("登录超时")))
    {
      // Either of the two fixed session messages leads here: any progress dialog is dismissed
      // first, then the re-login dialog gets the home handler.
      if (this.home.progressDialog != null) {
        this.home.progressDialog.dismiss();
      }
      AppUtils.showReloginDialog(this.home, response.getMessage(), this.home.handler);

      this.home.pageNumber = this.home.pageNumber - 1;
      Message msg = this.home.handler.obtainMessage(1);
      this.home.handler.sendMessage(msg);
    }
    else
    {
      ToastUtil.showToast(this.home, response.getMessage()).show();

      this.home.pageNumber = this.home.pageNumber - 1;
      Message msg = this.home.handler.obtainMessage(1);
      this.home.handler.sendMessage(msg);
    }
  }
}
