/*
 * Starts a backup task on click and keeps it in the screen's backupTask field until the finished
 * task clears it.
 */
package com.wellaren.mobile.activity;

import android.view.View;

class BackupClickListener implements View.OnClickListener {

	private final BackupRestoreActivity activity;

	BackupClickListener(BackupRestoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.backupTask = new BackupTask(activity);
		activity.backupTask.execute();
	}
}
