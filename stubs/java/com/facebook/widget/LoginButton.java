// Stand-in for the Facebook SDK 3 LoginButton: a plain button; sign-in is not available, so a click does nothing.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {

    public interface UserInfoChangedCallback {
        void onUserInfoFetched(GraphUser user);
    }

    private final List<String> readPermissions = new ArrayList<String>();
    private UserInfoChangedCallback userInfoChangedCallback;

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setText("Log in with Facebook");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(59, 89, 152));
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions.clear();
        if (permissions != null) {
            readPermissions.addAll(permissions);
        }
    }

    public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
        userInfoChangedCallback = callback;
        if (callback != null) {
            callback.onUserInfoFetched(null); // never logged in
        }
    }
}
