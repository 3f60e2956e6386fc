/*
 * Lists the comments of a feed whose URL arrives in the "feedurl" intent extra, and starts a
 * CommentsLoadTask once the URL is parsed. A pendingTasks counter, changed through the static
 * increment and decrement helpers, controls the indeterminate progress indicator in the title bar.
 * The options menu can open ManageSourceUrlActivity to add the comment URL as a feed source.
 */
package com.wellaren.mobile.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.wellaren.mobile.context.ApplicationContext;
import com.wellaren.mobile.data.Feed;
import com.wellaren.mobile.util.ErrorLogger;
import com.wellaren.mobile.loader.CommentLoader;
import com.wellaren.mobile.manager.ThemeManager;
import com.gender.app2.R;

import java.net.URL;

public class CommentsActivity extends ListActivity {

	ApplicationContext appContext;
	URL feedUrl;

	/**
	 * Never left negative: decrementing to zero or below resets it to 0 and hides the indicator.
	 * For example, one increment then two decrements gives -1, which is reset to 0.
	 */
	int pendingTasks = 0;

	Feed feed;
	CommentLoader commentLoader = new CommentLoader();

	// Marks a background task as finished; hides the progress indicator when none remain.
	static void decrementPendingTasks(CommentsActivity activity) {
		activity.pendingTasks--;
		if (activity.pendingTasks <= 0) {
			activity.setProgressBarIndeterminateVisibility(false);
			activity.pendingTasks = 0;
		}
	}

	// Marks a background task as started and shows the progress indicator.
	static void incrementPendingTasks(CommentsActivity activity) {
		activity.pendingTasks++;
		activity.setProgressBarIndeterminateVisibility(true);
	}

	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
		ThemeManager.apply(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The application object is cast before super.onCreate, so it is available throughout
		// setup.
		this.appContext = (ApplicationContext) this.getApplication();

		super.onCreate(savedInstanceState);

		// Must be requested before setContentView further down, or Android throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		// The platform title view may not exist, so the marquee setup is applied only when it is
		// found.
		TextView textView = (TextView) findViewById(android.R.id.title);
		if (textView != null) {
			textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			// The marquee scrolls the title once, and the view must hold focus for a marquee to
			// run.
			textView.setMarqueeRepeatLimit(1);
			textView.setFocusable(true);
			textView.setFocusableInTouchMode(true);
			textView.requestFocus();
		}

		this.setContentView(R.layout.comments);

		try {

			Bundle intentExtras = getIntent().getExtras();
			if (intentExtras != null) {
				if (intentExtras.containsKey("feedurl")) {
					// A malformed URL throws here, and the catch logs it, shows an error toast,
					// finishes and returns before any loading starts.
					feedUrl = new URL(
							intentExtras.getString("feedurl"));
				} else {
					this.finish();
				}
			}
		} catch (Exception ex) {
			ErrorLogger.log(ex);
			Toast.makeText(this, this.getString(R.string.standard_error_message), Toast.LENGTH_LONG).show();
			this.finish();
			return;
		}

		// Loading starts only after the URL has been parsed without an exception.
		new CommentsLoadTask(this).execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.comment_option_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			
			if (item.getItemId() == R.id.comment_option_menu_addasfeed) {
				Intent intent = new Intent(this, ManageSourceUrlActivity.class);
				intent.putExtra("feedurl", feedUrl.toString());
				startActivityForResult(intent, 9);
			}
		} catch (Exception ex) {
			ErrorLogger.log(ex);
		}
		return true;
	}

	@Override
	protected void onResume() {
		// The theme is applied before super.onResume, matching the other activities.
		ThemeManager.apply(this);

		super.onResume();
	}
}
