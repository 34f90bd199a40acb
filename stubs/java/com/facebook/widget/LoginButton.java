// Stand-in for the Facebook SDK 3 LoginButton: a plain button; sign-in is not available, so a click does nothing.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.model.GraphUser;

import java.util.List;

public class LoginButton extends Button {

    public interface UserInfoChangedCallback {
        void onUserInfoFetched(GraphUser user);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText("Log in with Facebook");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(59, 89, 152));
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
        if (callback != null) {
            callback.onUserInfoFetched(null); // never logged in
        }
    }
}
