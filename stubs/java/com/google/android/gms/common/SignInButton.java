// Stand-in for the Play services SignInButton: a plain button; Google sign-in is not available here.
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText("Sign in with Google");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(221, 75, 57));
    }
}
