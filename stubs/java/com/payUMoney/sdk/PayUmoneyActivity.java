// Billing stand-in for the PayUmoney payment screen: it always answers unpaid (RESULT_CANCELED, "result" = "cancel").
package com.payUMoney.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayUmoneyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("result", "cancel");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
