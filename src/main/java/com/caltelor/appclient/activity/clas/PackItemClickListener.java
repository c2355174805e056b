/*
 * Item click handler for the pack list in Choice_Class. It opens a dialog offering to study the
 * pack now through PlayCourseListener or to add it through AddCourseListener, and passes the
 * clicked row to both.
 */
package com.caltelor.appclient.activity.clas;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final
class PackItemClickListener implements AdapterView.OnItemClickListener {
	final Choice_Class activity;
	
	PackItemClickListener(Choice_Class activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Rows are one ahead of items, so a row past the last item is ignored; for example, row 5
		// with 4 items is ignored.
		if (position - 1 >= activity.items.size()) return;
		final AlertDialog.Builder dialog = new AlertDialog.Builder(activity); 
		dialog.setCancelable(true); 
		dialog.setIcon(android.R.drawable.ic_menu_info_details); 
		dialog.setMessage("请选择操作");
		dialog.setPositiveButton("立即学习", new PlayCourseListener(this, position));
		dialog.setNeutralButton("选课", new AddCourseListener(this, position));
		dialog.create().show(); 
	}
}
