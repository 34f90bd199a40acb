package com.taltavel.in.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.taltavel.in.API.shippingMethodsApi.getMethods_Response;

/**
 * The shipping and billing addresses of the quote; reads the store's shipping and payment methods.
 */
public class Activity_ShippingDetails extends AppCompatActivity {
    public static getMethods_Response mgetMethods_Response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
