/*
 * Closes the clean-up screen without saving, so the stored spinner choices stay as they were.
 */
package com.wellaren.mobile.activity;

import android.view.View;

class CleanUpCancelListener implements View.OnClickListener {

	private final CleanUpActivity activity;

	CleanUpCancelListener(CleanUpActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
