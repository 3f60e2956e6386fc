/*
 * Drives each screen through Robolectric, with tasks run inline by Launch.start. The tests check
 * what each screen shows and what it saves to preferences and the database, and they check which
 * files backup and restore copy. After each click the main looper is idled, so task results and
 * toasts are in place before the assertions run.
 */
package com.wellaren.mobile.activity;

import static android.os.Looper.getMainLooper;
import static com.wellaren.mobile.Launch.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.gender.app2.R;
import com.wellaren.mobile.context.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
	/**
	 * A feed file on the test classpath, loaded through its file URL.
	 */
	String feedUrl = getClass().getResource("/feed.xml").toString();

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Lets queued work, such as a task's onPostExecute, run before the caller checks results.
		shadowOf(getMainLooper()).idle();
	}

	static void assertErrorToast() {
		// Every failure path in these screens shows the same error string, so one check serves
		// them all.
		assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
	}

	String sources() {
		SQLiteDatabase database = app.openOrCreateDatabase("Database.db", 0, null);
		// group_concat gives null for an empty table and a comma-joined list otherwise, so a
		// single row compares as its URL alone.
		String urls = DatabaseUtils.stringForQuery(database, "SELECT group_concat(url) FROM sources", null);
		database.close();
		return urls;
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
		// Idling delivers the selection callbacks, so the listeners hold the new positions before
		// OK is clicked.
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
		// 0 is the getter's default, so nothing was written.
		assertEquals(0, app.preferences.getCleanUpUnreadPosition());
	}

	// Comments and "Add as feed"
	@Test
	public void commentsListFeedItems() {
		CommentsActivity comments = start(CommentsActivity.class, feedUrl);
		assertEquals("Post", comments.getTitle());
		// The first item's title and description appear joined by a newline; the second item has a
		// single field.
		assertEquals(2, comments.getListAdapter().getCount());
		assertEquals("Re: one\nFirst", comments.getListAdapter().getItem(0));
		assertEquals("Second", comments.getListAdapter().getItem(1));
		assertEquals(0, comments.pendingTasks);
	}

	@Test
	public void commentsMalformedUrlCloses() {
		assertTrue(start(CommentsActivity.class, "not a url").isFinishing());
		assertErrorToast();
	}

	@Test
	public void commentsUnreadableFeed() {
		// A parseable URL to a missing file fails inside the load, so no adapter is ever set and
		// the error toast shows.
		assertNull(start(CommentsActivity.class, "file:///missing.xml").getListAdapter());
		assertErrorToast();
	}

	@Test
	public void addAsFeedSavesSource() {
		CommentsActivity comments = start(CommentsActivity.class, feedUrl);
		// The started intent is only recorded, so its extra is passed by hand to a freshly started
		// screen.
		shadowOf(comments).clickMenuItem(R.id.comment_option_menu_addasfeed);
		ManageSourceUrlActivity manage = start(ManageSourceUrlActivity.class,
				shadowOf(comments).getNextStartedActivity().getStringExtra("feedurl"));
		click(manage, R.id.ok);
		assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
		// A single saved row comes back as the feed URL itself.
		assertEquals(feedUrl, sources());
	}

	@Test
	public void addSourceRejectsMalformedUrl() {
		ManageSourceUrlActivity manage = start(ManageSourceUrlActivity.class, "");
		click(manage, R.id.ok);
		// An empty field fails URL parsing, so the screen stays open and the table stays empty,
		// which reads as null.
		assertFalse(manage.isFinishing());
		assertErrorToast();
		assertNull(sources());
	}

	// Backup and restore
	@Test
	public void backupWritesBothFiles() {
		BackupRestoreActivity screen = start(BackupRestoreActivity.class, "");
		assertTrue(screen.findViewById(R.id.backuprestoreactivity_nobackupfound).isShown());
		click(screen, R.id.backuprestoreactivity_backup);
		File folder = new File(Environment.getExternalStorageDirectory(), "Backup");
		// Both files land in the default "Backup" folder from AppSettings.
		assertTrue(new File(folder, "Database.db").exists() && new File(folder, "AppSettings.xml").exists());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(screen.findViewById(R.id.backuprestoreactivity_backupfound).isShown());
		// After a backup the button stays disabled until its checkbox is ticked, and the check
		// listener enables it.
		assertFalse(screen.findViewById(R.id.backuprestoreactivity_backup).isEnabled());
		screen.<CheckBox>findViewById(R.id.backuprestoreactivity_wantbackup).setChecked(true);
		assertTrue(screen.findViewById(R.id.backuprestoreactivity_backup).isEnabled());
	}

	@Test
	public void restoreBringsBackData() throws Exception {
		app.preferences.setCleanUpReadPosition(2);
		BackupRestoreActivity screen = start(BackupRestoreActivity.class, "");
		assertFalse(screen.findViewById(R.id.backuprestoreactivity_restore).isEnabled());
		screen.<CheckBox>findViewById(R.id.backuprestoreactivity_wantrestore).setChecked(true);
		// No backup yet.
		click(screen, R.id.backuprestoreactivity_restore);
		// With no backup files the copy throws, the task returns the error and the toast reports
		// it.
		assertErrorToast();
		click(screen, R.id.backuprestoreactivity_backup);
		// Values changed after the backup: position 1 and a new source row.
		app.preferences.setCleanUpReadPosition(1);
		click(start(ManageSourceUrlActivity.class, "http://127.0.0.1/feed"), R.id.ok);
		// Robolectric's file times keep whole seconds; the restored file must look changed.
		Thread.sleep(1000);
		click(screen, R.id.backuprestoreactivity_restore);
		// The restore brings back position 2 and a sources table with no rows, which reads as
		// null.
		assertEquals(2, app.preferences.getCleanUpReadPosition());
		assertNull(sources());
	}
}
