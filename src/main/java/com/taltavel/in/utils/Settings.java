package com.taltavel.in.utils;

import android.os.AsyncTask;

/**
 * Holds the background task that a screen prepares and then hands to
 * CommonMethods.runonAsynTask() to run.
 */
public class Settings {
    public static AsyncTask<String, Void, String> mAsynctask;
}
