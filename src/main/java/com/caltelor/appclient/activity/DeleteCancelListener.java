/*
 * Negative button of the delete warning built by DeleteClickListener; it closes the dialog and
 * leaves the item and its files untouched.
 */
package com.caltelor.appclient.activity;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;
    
    DeleteCancelListener(final DeleteClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
