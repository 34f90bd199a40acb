/*
 * Fills the app info screen when it is created. The name comes from the application's label, and
 * the version name and code come from the package's own PackageInfo.
 */
package com.taltavel.in.activity.app_info;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.taltavel.in.R;
import com.taltavel.in.utils.CommonMethods;

/**
 * The app's name and version, read from its package.
 */
public class Activity_AppInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        ((TextView) findViewById(R.id.txt_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.txt_app_version)).setText(getString(R.string.app_version, info.versionName, info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text stays as the layout has it and only a
            // log line is written.
            CommonMethods.getInstance().e("AppInfo", e.getMessage());
        }
    }
}
