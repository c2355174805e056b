/*
 * Click handler that hides the phone verification layout with GONE, freeing its space, without
 * storing any state.
 */
package com.caltelor.appclient.activity;

import android.view.View;

final class HideBannerClickListener
  implements View.OnClickListener
{
  final Main_Activity_Home home;

  HideBannerClickListener(Main_Activity_Home home)
  {
    this.home = home;
  }

  @Override
  public final void onClick(View v)
  {
    this.home.phoneValidLayout.setVisibility(View.GONE);
  }
}
