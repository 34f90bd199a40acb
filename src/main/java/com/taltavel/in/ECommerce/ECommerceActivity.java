package com.taltavel.in.ECommerce;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.taltavel.in.R;

/**
 * Base of the screens made of fragments: a toolbar above one fragment container, and the
 * presenter that moves between the fragments.
 */
public class ECommerceActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        presenter = new Presenter(this, R.id.fragment_container);
    }
}
