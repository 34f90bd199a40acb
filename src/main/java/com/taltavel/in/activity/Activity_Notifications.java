/*
 * Shows the signed-in customer's notifications. onCreate styles the toolbar in the stored theme
 * colour, then stores a StoreTask for getCustomerNotifications in Settings.mAsynctask and calls
 * CommonMethods.runonAsynTask. The JSON is parsed with Gson and set as the list's adapter only on
 * a successful answer; failed requests and "fail" answers are handled inside StoreTask.
 */
package com.taltavel.in.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.google.gson.Gson;
import com.taltavel.in.API.StoreTask;
import com.taltavel.in.API.getCustomerNotifications;
import com.taltavel.in.R;
import com.taltavel.in.adapter.Offers_Adapter;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;

/**
 * The signed-in customer's notifications, listed by Offers_Adapter, which routes a tapped one.
 */
public class Activity_Notifications extends AppCompatActivity {
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Relies on the colorPrimary value that MyApplication seeds at startup; Color.parseColor
        // throws IllegalArgumentException on a malformed colour string.
        toolbar.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary))));
        toolbar.setTitle(R.string.notifications);
        setSupportActionBar(toolbar);
        mListView = (ListView) findViewById(R.id.ListView_list);
        String customerId = SharedPreferencesHandler.getStringValues(this, getString(R.string.CustomerID));
        // The customer id goes into the query as read, without URL encoding, after the parameters
        // StoreTask adds itself.
        Settings.mAsynctask = new StoreTask(this, "getCustomerNotifications", "&cust_id=" + customerId) {
            @Override
            protected void onSuccess(String result) {
                // Parses the whole envelope, not just response, because Offers_Adapter takes the
                // getCustomerNotifications object.
                mListView.setAdapter(new Offers_Adapter(Activity_Notifications.this, new Gson().fromJson(result, getCustomerNotifications.class)));
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }
}
