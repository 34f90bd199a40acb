package com.taltavel.in.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import java.util.StringTokenizer;

/**
 * Helpers the screens share: logging, messages, text rules, the background task runner, image
 * loading and the app's popups. The latest error popup and the latest other popup are kept so that
 * their close methods can dismiss them.
 */
public class CommonMethods {
    private static CommonMethods instance;
    private static Dialog exceptionPopupWindow;
    private static Dialog alertPopupWindow;
    /** The latest message bar: the design library holds a waiting one only weakly, so it is kept here. */
    private static Snackbar snackbar;

    public static CommonMethods getInstance() {
        if (instance == null) {
            instance = new CommonMethods();
        }
        return instance;
    }

    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void DisplayToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void displaySnackBar(Context context, String msg, View anchor) {
        snackbar = Snackbar.make(anchor, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Returns the n-th (from 1) of the parts of s between the delimiter characters, or "" when s
     * has fewer parts.
     */
    public String getMeNthParamInString(String s, String delim, int n) {
        StringTokenizer tokenizer = new StringTokenizer(s == null ? "" : s, delim);
        for (int i = 1; tokenizer.hasMoreTokens(); i++) {
            String token = tokenizer.nextToken();
            if (i == n) {
                return token;
            }
        }
        return "";
    }

    public boolean validateEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Runs the task that the caller has just put in Settings.mAsynctask. */
    public void runonAsynTask() {
        Settings.mAsynctask.execute();
    }

    /** Shows the error popup; its OK button closes the screen. */
    public static void handleMyException(final Context context) {
        Dialog popup = showCustomAlertEcxeption(context, R.layout.view_exception_handler);
        TextView ok = (TextView) popup.findViewById(R.id.Textview_OK);
        String rightButtonColor = SharedPreferencesHandler.getStringValues(context, context.getString(R.string.rightButtonColor));
        if (rightButtonColor != null) {
            ok.setBackgroundColor(Color.parseColor(rightButtonColor));
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAlertPopupWindowException();
                ((Activity) context).finish();
            }
        });
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.place_holder)
                .showImageForEmptyUri(R.drawable.place_holder)
                .showImageOnFail(R.drawable.place_holder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public static Dialog showCustomAlertEcxeption(Context context, int layout) {
        exceptionPopupWindow = popup(context, layout, false);
        return exceptionPopupWindow;
    }

    public static void closeAlertPopupWindowException() {
        if (exceptionPopupWindow != null && exceptionPopupWindow.isShowing()) {
            exceptionPopupWindow.dismiss();
        }
        exceptionPopupWindow = null;
    }

    /** The popup that tells the store's subscription has closed; only its button leaves it. */
    public static Dialog serviceColsingPopup(Context context, int layout) {
        return showAlertPopup(context, layout, false);
    }

    public static Dialog showAddPopupWindow(Context context, int layout) {
        return showAlertPopup(context, layout, true);
    }

    public static Dialog showCustomAlertPopupWindow(Context context, int layout) {
        return showAlertPopup(context, layout, false);
    }

    public static void closeAlertPopupWindow() {
        if (alertPopupWindow != null && alertPopupWindow.isShowing()) {
            alertPopupWindow.dismiss();
        }
        alertPopupWindow = null;
    }

    private static Dialog showAlertPopup(Context context, int layout, boolean cancelable) {
        alertPopupWindow = popup(context, layout, cancelable);
        return alertPopupWindow;
    }

    private static Dialog popup(Context context, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
