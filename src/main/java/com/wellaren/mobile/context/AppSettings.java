package com.wellaren.mobile.context;

import android.content.Context;

public class AppSettings {

	// The folder under external storage where the backup lives.
	public String storageFolder;

	AppSettings(Context context) {
		storageFolder = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE)
				.getString("storageFolder", "Backup");
	}
}
