/*
 * Keeps the sub-version state of Choice_Class in step with its spinner. On each selection it
 * stores the label shown in lastSubversion and looks up that label's code in codeMap for
 * selectedSubversion.
 */
package com.caltelor.appclient.activity.clas;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class ChoiceClassVersionListener implements OnItemSelectedListener {
	final Choice_Class outer;

	ChoiceClassVersionListener(Choice_Class choice_Class) {
		this.outer = choice_Class;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		outer.lastSubversion = outer.subversionSpinner.getSelectedItem().toString();

		System.out.println(" - versionStr - " + outer.lastSubversion);

		// An empty label sets an empty code and skips the lookup. A label that codeMap lacks sets
		// selectedSubversion to null.
		if (!TextUtils.isEmpty(outer.lastSubversion)) {
			outer.selectedSubversion = (String) outer.codeMap.get(outer.lastSubversion);
		} else {
			outer.selectedSubversion = "";
		}

		System.out.println("- versionCode -" + outer.selectedSubversion);

	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
