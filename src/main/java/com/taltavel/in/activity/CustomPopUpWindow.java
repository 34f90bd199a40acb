/*
 * Shows the number of the order just placed, read from the ordernumber extra and formatted with
 * order_number_is. A continue button, coloured from the stored theme, returns to MainActivity with
 * NEW_TASK and CLEAR_TOP, then closes this screen.
 */
package com.taltavel.in.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

/**
 * Tells the number of the order just placed; its button goes on to the shop's home.
 */
public class CustomPopUpWindow extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_popup);
        ((TextView) findViewById(R.id.txt_ordernumber)).setText(getString(R.string.order_number_is,
                getIntent().getStringExtra(getString(R.string.ordernumber))));
        TextView next = (TextView) findViewById(R.id.txt_continue);
        next.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor))));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(CustomPopUpWindow.this, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
                // pressing back from home does not walk back through the checkout screens.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                // Finishing here removes this screen from the back stack even when no existing
                // MainActivity was cleared.
                finish();
            }
        });
    }
}
