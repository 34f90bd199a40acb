package com.taltavel.in.activity.Cart_details;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The quote's items and totals; checkout fills usreData with the addresses.
 */
public class Activity_CartDetails extends AppCompatActivity {
    public static HashMap<String, String> usreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
