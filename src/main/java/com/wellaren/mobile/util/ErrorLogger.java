/*
 * Logs an exception's text and stack trace at error level.
 */
package com.wellaren.mobile.util;

import android.util.Log;

public class ErrorLogger {

	public static void log(Exception e) {
		Log.e("ErrorLogger", String.valueOf(e), e);
	}
}
