/*
 * A restore: the shared task with the restore flag true, so backup files are copied in.
 */
package com.wellaren.mobile.activity;

class RestoreTask extends BackupRestoreTask {

	RestoreTask(BackupRestoreActivity activity) {
		super(activity, true);
	}
}
