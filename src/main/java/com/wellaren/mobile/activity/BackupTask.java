/*
 * A backup: the shared task with the restore flag false, so app files are copied out.
 */
package com.wellaren.mobile.activity;

class BackupTask extends BackupRestoreTask {

	BackupTask(BackupRestoreActivity activity) {
		super(activity, false);
	}
}
