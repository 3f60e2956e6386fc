/*
 * Offers backup and restore of the database and settings files kept in a storage folder on
 * external storage. Each action sits behind a confirming checkbox, and updateButtonStates decides
 * which buttons are enabled from the checkboxes and from whether a backup already exists. A
 * running BackupTask or RestoreTask is handed across configuration changes through
 * onRetainNonConfigurationInstance and reattached in onCreate. Only one task is carried over, and
 * a backup task wins if both are set. A non-cancelable indeterminate progress dialog is created by
 * id, and a flag records when it is prepared for display.
 */
package com.wellaren.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellaren.mobile.context.ApplicationContext;
import com.wellaren.mobile.manager.ThemeManager;
import com.gender.app2.R;

import java.io.File;

public class BackupRestoreActivity extends Activity {

	private TextView backupFoundView;
	private TextView noBackupFoundView;
	private Button backupButton;
	private Button restoreButton;
	private CheckBox wantBackupCheck;
	private CheckBox wantRestoreCheck;

	/**
	 * Dialog id shared by onCreateDialog and onPrepareDialog.
	 */
	public final static int DIALOG_PROGRESS = 4;

	private View.OnClickListener backupClickListener = new BackupClickListener(this);
	private View.OnClickListener restoreClickListener = new RestoreClickListener(
			this);

    RestoreTask restoreTask = null;
    BackupTask backupTask = null;
	/**
	 * Set true in onPrepareDialog and reset by clearProgressDialogShowing.
	 */
	boolean progressDialogShowing;

	ApplicationContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();

		window.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.backuprestore);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				android.R.drawable.ic_dialog_dialer);

		appContext = (ApplicationContext) getApplicationContext();

		backupButton = findViewById(R.id.backuprestoreactivity_backup);
		backupButton.setOnClickListener(backupClickListener);
		restoreButton = findViewById(R.id.backuprestoreactivity_restore);
		restoreButton.setOnClickListener(restoreClickListener);

		backupFoundView = findViewById(R.id.backuprestoreactivity_backupfound);
		noBackupFoundView = findViewById(R.id.backuprestoreactivity_nobackupfound);
		wantBackupCheck = findViewById(R.id.backuprestoreactivity_wantbackup);
		wantRestoreCheck = findViewById(R.id.backuprestoreactivity_wantrestore);

		wantBackupCheck
				.setOnCheckedChangeListener(new WantBackupCheckListener(this));
		wantRestoreCheck
				.setOnCheckedChangeListener(new WantRestoreCheckListener(this));

		// Both checkboxes start unchecked, so restore stays disabled until it is confirmed, and so
		// does backup whenever an earlier backup exists.
		wantBackupCheck.setChecked(false);
		wantRestoreCheck.setChecked(false);

		// Must run after appContext is assigned, because it reads the storage folder from the app
		// settings.
		updateButtonStates();

		// A non-null value is the task detached by onRetainNonConfigurationInstance, and here it
		// is attached to the new activity instance.
		Object lastNonConfigurationInstance = getLastNonConfigurationInstance();

		if (lastNonConfigurationInstance != null) {
			if (lastNonConfigurationInstance instanceof BackupTask) {
				this.backupTask = (BackupTask) lastNonConfigurationInstance;
				this.backupTask.attach(this);
			} else if (lastNonConfigurationInstance instanceof RestoreTask) {
				this.restoreTask = (RestoreTask) lastNonConfigurationInstance;
				this.restoreTask.attach(this);
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_PROGRESS:
			ProgressDialog progressDialog = new ProgressDialog(this);

			progressDialog.setTitle(getString(R.string.progress_title));
			progressDialog.setMessage(getString(R.string.progress_message));
			progressDialog.setIndeterminate(true);
			// Not cancelable, so the user cannot dismiss the dialog while a task is running.
			progressDialog.setCancelable(false);

			dialog = progressDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return (dialog);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		Object possibleTask = null;

		// Detach the running task from this activity so it survives the configuration change
		if (this.backupTask != null) {
			this.backupTask.attach(null);
			possibleTask = this.backupTask;
		} else if (this.restoreTask != null) {
			this.restoreTask.attach(null);
			possibleTask = this.restoreTask;
		}

		return possibleTask;
	}

	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
		ThemeManager.apply(this);
	}

	@Override
	protected void onResume() {
		ThemeManager.apply(this);
		super.onResume();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dlg) {
		super.onPrepareDialog(id, dlg);

		if (id == DIALOG_PROGRESS) {
			progressDialogShowing = true;
		}
	}

	/**
	 * Restore is enabled exactly when its checkbox is ticked. A backup counts as found only if
	 * both Database.db and AppSettings.xml exist. Then backup needs its checkbox ticked, because
	 * it would replace them. Otherwise the checkbox is disabled and backup is enabled at once. For
	 * example, with only Database.db present, the no-backup text shows and the backup button is
	 * enabled.
	 */
	final void updateButtonStates() {
		restoreButton.setEnabled(wantRestoreCheck.isChecked());

		boolean databaseExists = false;
		boolean settingsExists = false;

		// Paths are built as the external storage root, then the configured storage folder, then
		// the fixed file name.
		File databasePath = new File(Environment.getExternalStorageDirectory()
				+ "/" + appContext.appSettings.storageFolder
				+ "/Database.db");
		File settingsPath = new File(Environment.getExternalStorageDirectory()
				+ "/" + appContext.appSettings.storageFolder
				+ "/AppSettings.xml");

		if (databasePath.exists()) {
			databaseExists = true;
		}
		if (settingsPath.exists()) {
			settingsExists = true;
		}

		if (databaseExists && settingsExists) {
			backupFoundView.setVisibility(View.VISIBLE);
			noBackupFoundView.setVisibility(View.GONE);
			wantBackupCheck.setEnabled(true);
			backupButton.setEnabled(wantBackupCheck.isChecked());
		} else {
			backupFoundView.setVisibility(View.GONE);
			noBackupFoundView.setVisibility(View.VISIBLE);
			wantBackupCheck.setEnabled(false);
			backupButton.setEnabled(true);
		}
	}

	// Clears the progress dialog flag; always returns false.
	static boolean clearProgressDialogShowing(BackupRestoreActivity activity) {
		activity.progressDialogShowing = false;
		return false;
	}

}
