/*
 * Starts a restore task on click and keeps it in the screen's restoreTask field until the finished
 * task clears it.
 */
package com.wellaren.mobile.activity;

import android.view.View;

class RestoreClickListener implements View.OnClickListener {

	private final BackupRestoreActivity activity;

	RestoreClickListener(BackupRestoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.restoreTask = new RestoreTask(activity);
		activity.restoreTask.execute();
	}
}
