/*
 * Screen that edits a feed URL passed in as the "feedurl" extra and, on OK, stores it as a new row
 * in the sources table with RESULT_OK. Cancel closes it with no result. OK with a malformed URL
 * shows a toast and leaves the screen open.
 */
package com.wellaren.mobile.activity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gender.app2.R;

import java.net.MalformedURLException;
import java.net.URL;

public class ManageSourceUrlActivity extends Activity implements View.OnClickListener {

	private EditText urlEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_source_url);
		urlEdit = findViewById(R.id.manage_source_url);
		urlEdit.setText(getIntent().getStringExtra("feedurl"));
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.ok) {
			String url = urlEdit.getText().toString();
			try {
				// Parsed only to check the text; an empty string has no protocol and is rejected
				// here.
				new URL(url);
			} catch (MalformedURLException e) {
				Toast.makeText(this, R.string.standard_error_message, Toast.LENGTH_LONG).show();
				return;
			}
			SQLiteDatabase database = openOrCreateDatabase("Database.db", MODE_PRIVATE, null);
			database.execSQL("INSERT INTO sources (url) VALUES (?)", new Object[] { url });
			database.close();
			setResult(RESULT_OK);
		}
		finish();
	}
}
