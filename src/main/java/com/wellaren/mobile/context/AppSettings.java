/*
 * Reads the backup folder name from the settings file once, defaulting to "Backup" when no value
 * is stored.
 */
package com.wellaren.mobile.context;

public class AppSettings {

	// The folder under external storage where the backup lives.
	public String storageFolder;

	AppSettings(Preferences preferences) {
		storageFolder = preferences.sharedPreferences().getString("storageFolder", "Backup");
	}
}
