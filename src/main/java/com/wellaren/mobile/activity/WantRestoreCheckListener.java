/*
 * Reuses the backup box's listener unchanged for the restore checkbox.
 */
package com.wellaren.mobile.activity;

// The buttons' states follow either box alike.
class WantRestoreCheckListener extends WantBackupCheckListener {

	WantRestoreCheckListener(BackupRestoreActivity activity) {
		super(activity);
	}
}
