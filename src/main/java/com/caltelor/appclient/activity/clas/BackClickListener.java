/*
 * Click handler that closes its ShowClassList and then applies the in_1/out_1 animations to that
 * exit through overridePendingTransition.
 */
package com.caltelor.appclient.activity.clas;

import android.view.View;

import com.caltelor.appclient.R;

final class BackClickListener implements View.OnClickListener
{
  final ShowClassList activity;

  BackClickListener(ShowClassList showClassList) { this.activity = showClassList; }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.in_1, R.anim.out_1);
  }
}
