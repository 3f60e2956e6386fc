/*
 * Picks the black platform theme when the configuration is in night mode and the light theme
 * otherwise, including when night mode is undefined.
 */
package com.wellaren.mobile.manager;

import android.app.Activity;
import android.content.res.Configuration;

public class ThemeManager {

	public static void apply(Activity activity) {
		int night = activity.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK;
		activity.setTheme(night == Configuration.UI_MODE_NIGHT_YES ? android.R.style.Theme_Black
				: android.R.style.Theme_Light);
	}
}
