/*
 * Records the read spinner's current position on the clean-up screen so the OK listener can save
 * it; a cleared selection leaves the last value in place.
 */
package com.wellaren.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

class ReadSpinnerListener implements AdapterView.OnItemSelectedListener {

	private final CleanUpActivity activity;

	ReadSpinnerListener(CleanUpActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.readSelection = position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
