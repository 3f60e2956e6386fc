/*
 * Application object that builds the preferences and the settings at startup and makes sure the
 * database and its sources table exist before any screen runs.
 */
package com.wellaren.mobile.context;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

public class ApplicationContext extends Application {

	public Preferences preferences;
	public AppSettings appSettings;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = new Preferences(this);
		appSettings = new AppSettings(preferences);

		// Made here for a backup to find, and closed for a restore to replace.
		SQLiteDatabase database = openOrCreateDatabase("Database.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS sources (url TEXT)");
		database.close();
	}

	public String getVersionName() {
		try {
			// Any lookup failure is rethrown unchecked, so callers need no try block.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
