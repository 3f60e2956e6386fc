/*
 * Lets the user choose clean-up options for unread and read items with two spinners, whose initial
 * positions come from saved preferences. The OK and Cancel buttons and both spinners are handled
 * by separate listener classes, each given this activity.
 */
package com.wellaren.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.wellaren.mobile.context.ApplicationContext;
import com.gender.app2.R;

public class CleanUpActivity extends Activity {

	ApplicationContext appContext;
	/**
	 * These package-visible selections start at 0, and the listener classes hold this activity so
	 * they can reach them.
	 */
	int unreadSelection = 0;
	int readSelection = 0;

	private View.OnClickListener okListener = new CleanUpOkListener(this);

	private View.OnClickListener cancelListener = new CleanUpCancelListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clean_up);
		setTitle(R.string.clean_up);
		appContext = (ApplicationContext) getApplicationContext();

		findViewById(R.id.ok).setOnClickListener(okListener);
		findViewById(R.id.cancel).setOnClickListener(cancelListener);

		Spinner unreadSpinner = findViewById(R.id.clean_up_unread_spinner);
		Spinner readSpinner = findViewById(R.id.clean_up_read_spinner);

		// The stored positions are used directly as spinner indexes, so they must lie within each
		// spinner's entries.
		unreadSpinner.setSelection(appContext.preferences.getCleanUpUnreadPosition());
		readSpinner.setSelection(appContext.preferences
				.getCleanUpReadPosition());
		// Selection listeners are attached after the initial positions are set.
		unreadSpinner
				.setOnItemSelectedListener(new UnreadSpinnerListener(this));
		readSpinner.setOnItemSelectedListener(new ReadSpinnerListener(this));
	}
}
