/*
 * Starts the login flow. On first creation it copies three string extras from its intent into a
 * LoginFragment's arguments and opens that fragment through the presenter. Every activity result
 * is turned into an "updated" broadcast that carries the result's extras, request code and result
 * code.
 */
package com.taltavel.in.activity.app_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltavel.in.ECommerce.ECommerceActivity;
import com.taltavel.in.R;

/**
 * The launcher: shows the login screen, handing it the screen to go to after sign-in (intentto,
 * category_id, product_type), and passes activity results on to it as the "updated" broadcast.
 */
public class Activity_login extends ECommerceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setVisibility(View.GONE);
        // This runs only on first creation, so re-creating the activity from saved state does not
        // navigate to a second login fragment.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // A missing extra is stored as null, so the fragment gets all three keys either way.
            for (int key : new int[]{R.string.intentto, R.string.category_id, R.string.product_type}) {
                args.putString(getString(key), getIntent().getStringExtra(getString(key)));
            }
            LoginFragment loginFragment = LoginFragment.newInstance();
            loginFragment.setArguments(args);
            presenter.navigateTo(loginFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent updated = new Intent("updated");
        // Extras are copied before the two codes. An extra with the key requestCode or resultCode
        // is therefore overwritten by the real values.
        if (data != null && data.getExtras() != null) {
            updated.putExtras(data.getExtras());
        }
        updated.putExtra("requestCode", requestCode);
        updated.putExtra("resultCode", resultCode);
        // Setting the package limits delivery to receivers inside this app.
        updated.setPackage(getPackageName());
        sendBroadcast(updated);
    }
}
