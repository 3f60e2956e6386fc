/*
 * Runs a backup or restore off the main thread. The progress dialog is shown first. The database
 * and the settings file are then copied between app storage and a folder on external storage. Back
 * on the main thread the task closes the dialog, clears both task fields, refreshes the buttons
 * and shows a toast. The restore flag picks the copy direction, and a failure comes back as the
 * task's result instead of being thrown.
 */
package com.wellaren.mobile.activity;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.wellaren.mobile.context.ApplicationContext;
import com.wellaren.mobile.util.ErrorLogger;
import com.gender.app2.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// Copies the app's data to the storage folder, or back when restoring.
abstract class BackupRestoreTask extends AsyncTask<Void, Void, Exception> {

	/**
	 * Not final, so attach can point a running task at a rebuilt screen; onPreExecute and
	 * onPostExecute use it without a null check, so it must be attached when they run.
	 */
	private BackupRestoreActivity activity;
	private final ApplicationContext appContext;
	private final boolean restore;

	BackupRestoreTask(BackupRestoreActivity activity, boolean restore) {
		this.activity = activity;
		this.appContext = activity.appContext;
		this.restore = restore;
	}

	// null detaches the task while the screen is rebuilt.
	void attach(BackupRestoreActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.showDialog(BackupRestoreActivity.DIALOG_PROGRESS);
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			File folder = new File(Environment.getExternalStorageDirectory(),
					appContext.appSettings.storageFolder);
			folder.mkdirs();
			// Writes the settings file where it does not exist yet.
			appContext.preferences.sharedPreferences().edit().commit();
			for (File appFile : new File[] { appContext.getDatabasePath("Database.db"),
					new File(appContext.getDataDir(), "shared_prefs/AppSettings.xml") }) {
				File backupFile = new File(folder, appFile.getName());
				// A backup copies the app file onto backupFile and a restore does the reverse;
				// both sides keep the app file's name, e.g. Database.db.
				Files.copy((restore ? backupFile : appFile).toPath(),
						(restore ? appFile : backupFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Exception error) {
		if (activity.progressDialogShowing) {
			activity.dismissDialog(BackupRestoreActivity.DIALOG_PROGRESS);
			BackupRestoreActivity.clearProgressDialogShowing(activity);
		}
		activity.backupTask = null;
		activity.restoreTask = null;
		activity.updateButtonStates();
		if (error != null) {
			ErrorLogger.log(error);
		}
		Toast.makeText(activity, error == null ? R.string.done : R.string.standard_error_message,
				Toast.LENGTH_LONG).show();
	}
}
