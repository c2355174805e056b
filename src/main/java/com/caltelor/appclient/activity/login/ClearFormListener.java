/*
 * Empties all five text fields of RegisterActivity when its reset button is clicked, while the
 * grade spinner keeps its current selection.
 */
package com.caltelor.appclient.activity.login;

import android.view.View;

final class ClearFormListener implements View.OnClickListener
{
    final RegisterActivity activity;

    ClearFormListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.emailInput.setText("");
        activity.passwordInput.setText("");
        activity.confirmInput.setText("");
        activity.phoneInput.setText("");
        activity.codeInput.setText("");
    }
}
