/*
 * Builds, shows and returns a dialog holding only a white "please wait" text on a dark box, so
 * callers can dismiss it when their request ends.
 */
package com.taltavel.in.customClasses;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.taltavel.in.R;

/**
 * A small "please wait" box shown over the screen while a request runs.
 */
public class ProgressHUD extends android.app.Dialog {

    public ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context, boolean indeterminate, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        // The no-title request must come before setContentView, or the window rejects the feature
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView message = new TextView(context);
        message.setText(R.string.please_wait);
        message.setTextColor(Color.WHITE);
        message.setPadding(48, 32, 48, 32);
        // This is an ARGB value whose top byte makes the box partly see-through.
        message.setBackgroundColor(0xCC333333);
        dialog.setContentView(message);
        // A transparent window background leaves only the text box visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
