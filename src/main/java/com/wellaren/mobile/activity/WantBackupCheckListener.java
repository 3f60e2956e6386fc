/*
 * Refreshes the backup screen's button states whenever the checkbox is ticked or cleared, so the
 * buttons follow the box.
 */
package com.wellaren.mobile.activity;

import android.widget.CompoundButton;

class WantBackupCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final BackupRestoreActivity activity;

	WantBackupCheckListener(BackupRestoreActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.updateButtonStates();
	}
}
