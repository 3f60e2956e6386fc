/*
 * Shows an about screen with a left title icon, a title built from a format string and the app
 * name, and the version name taken from the application context. The theme is re-applied whenever
 * the activity resumes or its configuration changes.
 */
package com.wellaren.mobile.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.wellaren.mobile.context.ApplicationContext;
import com.wellaren.mobile.manager.ThemeManager;
import com.gender.app2.R;

public class AboutActivity extends Activity {

    public static String label = "tuswaguze";


    private ApplicationContext appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // Window features must be requested before setContentView, or Android throws, so this call
        // comes first.
        window.requestFeature(Window.FEATURE_LEFT_ICON);

        setContentView(R.layout.about);

        // The feature icon is set only after the layout is inflated, since the feature must
        // already be requested.
        window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, android.R.drawable.ic_dialog_dialer);

        appContext = (ApplicationContext) getApplicationContext();


        // If formatting the title throws, the catch falls back to the unformatted about string.
        try {
            setTitle(String.format(getResources().getString(R.string.about),
                    String.format(
                            getResources().getString(R.string.app_name))));
        } catch (Exception e) {
            setTitle(getResources().getString(R.string.about));
        }

        TextView version = findViewById(R.id.app_version);
        // The application context was cast at the line above, so it must be an ApplicationContext
        // instance.
        version.setText(appContext.getVersionName());



    }



    @Override
    public void onConfigurationChanged(Configuration conf) {
        super.onConfigurationChanged(conf);
        ThemeManager.apply(this);
    }

    @Override
    protected void onResume() {
        ThemeManager.apply(this);
        super.onResume();
    }

}
