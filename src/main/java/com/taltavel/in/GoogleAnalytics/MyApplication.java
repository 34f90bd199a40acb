/*
 * Runs once per process before any screen. It sets the static instance that other code reaches
 * through getInstance, starts the image loader, and writes default settings only where none are
 * stored yet, so values saved later are not overwritten at startup. trackScreenView and
 * trackException only write to the log.
 */
package com.taltavel.in.GoogleAnalytics;

import android.app.Application;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

/**
 * The application: starts the image loader, seeds once the store settings that the screens read
 * (theme colours, store, currency, package type) from the app's resources, and records screen
 * views and exceptions in the log.
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the startup work, so getInstance returns this object from then
        // on.
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        seedColor(R.string.colorPrimary, R.color.colorPrimary);
        seedColor(R.string.colorPrimaryDark, R.color.colorPrimaryDark);
        seedColor(R.string.pricecolor, R.color.pricecolor);
        seedColor(R.string.rightButtonColor, R.color.rightButtonColor);
        seed(R.string.cstore, getString(R.string.default_cstore));
        seed(R.string.ccurrency, getString(R.string.default_ccurrency));
        seed(R.string.packagetype, getString(R.string.default_packagetype));
    }

    private void seedColor(int key, int color) {
        // Masks off the alpha byte and prints six upper-case hex digits after a #, so the colour
        // 0xFF3F51B5 becomes #3F51B5.
        seed(key, String.format("#%06X", 0xFFFFFF & getResources().getColor(color)));
    }

    private void seed(int key, String value) {
        // Only a null read writes the default; any stored value, including one changed later, is
        // kept.
        if (SharedPreferencesHandler.getStringValues(this, getString(key)) == null) {
            SharedPreferencesHandler.setStringValues(this, getString(key), value);
        }
    }

    public void trackScreenView(String screenName) {
        Log.i(TAG, "Screen: " + screenName);
    }

    public void trackException(Exception e) {
        Log.e(TAG, "Exception", e);
    }
}
