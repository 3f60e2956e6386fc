/*
 * Robolectric harness that starts a screen, runs its background tasks inline and prints its
 * visible text views and checkboxes as a text dump. The screen tests also use start to open
 * screens with their tasks already finished.
 */
package com.wellaren.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// Starts the screen named by -Dactivity, with -Dfeedurl as "feedurl", and prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static <T extends Activity> T start(Class<T> screen, String feedUrl) {
		// Runs each task's background work on the calling thread at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		T activity = Robolectric.buildActivity(screen, new Intent().putExtra("feedurl", feedUrl))
				.setup().get();
		// Drains main-thread work that was posted, such as onPostExecute, so tasks are complete
		// when start returns.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void launch() throws Exception {
		Activity activity = start(Class.forName("com.wellaren.mobile.activity."
				+ System.getProperty("activity")).asSubclass(Activity.class), System.getProperty("feedurl"));
		System.out.println("title: " + activity.getTitle());
		print(activity.findViewById(android.R.id.content));
	}

	static void print(View view) {
		// A hidden view is skipped along with all its children.
		if (!view.isShown()) {
			return;
		}
		// Checked before TextView, because a CompoundButton is also a TextView.
		if (view instanceof CompoundButton) {
			System.out.println((((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((TextView) view).getText());
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
