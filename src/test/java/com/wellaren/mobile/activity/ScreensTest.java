package com.wellaren.mobile.activity;

import static android.os.Looper.getMainLooper;
import static com.wellaren.mobile.Launch.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.gender.app2.R;
import com.wellaren.mobile.context.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void aboutShowsTitleAndVersion() {
		AboutActivity about = start(AboutActivity.class, "");
		assertEquals("About Feeds", about.getTitle());
		assertEquals("1.0", about.<TextView>findViewById(R.id.app_version).getText().toString());
	}

	// Clean-up
	@Test
	public void cleanUpOkSavesChoices() {
		CleanUpActivity cleanUp = start(CleanUpActivity.class, "");
		cleanUp.<Spinner>findViewById(R.id.clean_up_unread_spinner).setSelection(2);
		cleanUp.<Spinner>findViewById(R.id.clean_up_read_spinner).setSelection(1);
		shadowOf(getMainLooper()).idle();
		click(cleanUp, R.id.ok);
		assertTrue(cleanUp.isFinishing());
		// OK untouched keeps the saved choices.
		click(start(CleanUpActivity.class, ""), R.id.ok);
		cleanUp = start(CleanUpActivity.class, "");
		assertEquals(2, cleanUp.<Spinner>findViewById(R.id.clean_up_unread_spinner).getSelectedItemPosition());
		assertEquals(1, cleanUp.<Spinner>findViewById(R.id.clean_up_read_spinner).getSelectedItemPosition());
	}

	@Test
	public void cleanUpCancelSavesNothing() {
		CleanUpActivity cleanUp = start(CleanUpActivity.class, "");
		cleanUp.<Spinner>findViewById(R.id.clean_up_unread_spinner).setSelection(3);
		shadowOf(getMainLooper()).idle();
		click(cleanUp, R.id.cancel);
		assertTrue(cleanUp.isFinishing());
		assertEquals(0, app.preferences.getCleanUpUnreadPosition());
	}
}
