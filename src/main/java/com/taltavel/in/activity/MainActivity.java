package com.taltavel.in.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.taltavel.in.R;

/**
 * The shop's home: hosts HomeFragment below the search and title bars that it hides and shows.
 */
public class MainActivity extends AppCompatActivity {
    public static LinearLayout LinearLayout_SearchBack;
    public static LinearLayout ll_mainBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout_SearchBack = (LinearLayout) findViewById(R.id.LinearLayout_SearchBack);
        ll_mainBack = (LinearLayout) findViewById(R.id.ll_mainBack);
        findViewById(R.id.TextView_notifications).setOnClickListener(v -> startActivity(new Intent(this, Activity_Notifications.class)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new HomeFragment()).commit();
        }
    }
}
