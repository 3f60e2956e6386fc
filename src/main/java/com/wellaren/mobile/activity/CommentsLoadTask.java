/*
 * Loads the screen's feed in the background, then on the main thread shows its title and items or
 * an error toast. CommentsActivity's static increment runs before loading and its decrement after
 * either outcome, so the pending count returns to where it started.
 */
package com.wellaren.mobile.activity;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.wellaren.mobile.data.Feed;
import com.wellaren.mobile.util.ErrorLogger;
import com.gender.app2.R;

class CommentsLoadTask extends AsyncTask<Void, Void, Feed> {

	private final CommentsActivity activity;

	CommentsLoadTask(CommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		CommentsActivity.incrementPendingTasks(activity);
	}

	@Override
	protected Feed doInBackground(Void... params) {
		try {
			return activity.commentLoader.load(activity.feedUrl);
		} catch (Exception ex) {
			ErrorLogger.log(ex);
			// A failure yields null, which onPostExecute takes as the error case.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Feed feed) {
		if (feed != null) {
			activity.feed = feed;
			activity.setTitle(feed.title);
			activity.setListAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_list_item_1, feed.items));
		} else {
			Toast.makeText(activity, R.string.standard_error_message, Toast.LENGTH_LONG).show();
		}
		CommentsActivity.decrementPendingTasks(activity);
	}
}
