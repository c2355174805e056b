package com.caltelor.appclient.activity.clas;

import android.widget.Button;
import android.widget.TextView;

final
class ClassItemViewHolder {
    public Button actionButton;
    final ClassListAdapter2 adapter;
    public TextView subtitleView;
    public TextView titleView;

    private ClassItemViewHolder(ClassListAdapter2 classListAdapter) {
        this.adapter = classListAdapter;
    }

    /**
     * The byte argument is ignored; this overload lets the adapter reach the private constructor.
     */
    ClassItemViewHolder(ClassListAdapter2 classListAdapter, byte b) {
        this(classListAdapter);
    }
}
