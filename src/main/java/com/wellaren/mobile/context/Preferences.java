/*
 * Wraps the "AppSettings" shared preferences file and stores the two clean-up spinner positions.
 * Each getter and setter fetches the preferences anew, and a missing position reads as 0.
 */
package com.wellaren.mobile.context;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	private final Context context;

	Preferences(Context context) {
		this.context = context;
	}

	// A restore replaces the file, so it is read again where it changed.
	public SharedPreferences sharedPreferences() {
		return context.getSharedPreferences("AppSettings", Context.MODE_MULTI_PROCESS);
	}

	public int getCleanUpUnreadPosition() {
		return sharedPreferences().getInt("cleanUpUnreadPosition", 0);
	}

	public int getCleanUpReadPosition() {
		return sharedPreferences().getInt("cleanUpReadPosition", 0);
	}

	public void setCleanUpUnreadPosition(int position) {
		// commit writes synchronously, so a backup started right after finds the new value on
		// disk.
		sharedPreferences().edit().putInt("cleanUpUnreadPosition", position).commit();
	}

	public void setCleanUpReadPosition(int position) {
		sharedPreferences().edit().putInt("cleanUpReadPosition", position).commit();
	}
}
