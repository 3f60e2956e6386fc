package com.wellaren.mobile.activity;

import static com.wellaren.mobile.Launch.start;
import static org.junit.Assert.*;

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

	@Test
	public void aboutShowsTitleAndVersion() {
		AboutActivity about = start(AboutActivity.class, "");
		assertEquals("About Feeds", about.getTitle());
		assertEquals("1.0", about.<TextView>findViewById(R.id.app_version).getText().toString());
	}
}
