package com.taltavel.in.activity.product_list;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

/**
 * Base of the SOS screen: the store's colours and its toolbar as the action bar.
 */
public class BaseActivty extends AppCompatActivity {
    protected String colorPrimary;
    protected String colorPrimaryDark;
    protected String priceColor;
    protected String rightButtonColor;

    /** Reads the store's colours from the settings. */
    void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));
    }

    /** Makes toolbar the screen's action bar, in the primary colour, showing the app's name. */
    void setCustomActionBar(Toolbar toolbar) {
        toolbar.setBackgroundColor(Color.parseColor(colorPrimary));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
    }
}
