/*
 * Saves both clean-up choices, as recorded by the spinner listeners, to preferences and then
 * closes the screen; each setter commits on its own.
 */
package com.wellaren.mobile.activity;

import android.view.View;

class CleanUpOkListener implements View.OnClickListener {

	private final CleanUpActivity activity;

	CleanUpOkListener(CleanUpActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.appContext.preferences.setCleanUpUnreadPosition(activity.unreadSelection);
		activity.appContext.preferences.setCleanUpReadPosition(activity.readSelection);
		activity.finish();
	}
}
