/*
 * Wraps one private preferences file with typed getters and setters, each of which opens the file
 * by name on every call. Missing entries read as null for strings, lists and the home response,
 * false for booleans, and 0 for numbers. Lists and the home response pass through Gson to and from
 * a string entry, so they share the key space of the string values.
 */
package com.taltavel.in.customClasses;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltavel.in.API.homeScreenApi.HomeScreenResponse;

import java.util.ArrayList;

/**
 * The app's stored settings and data, in one preferences file. Lists and the cached home
 * response are kept as JSON; saving null removes the entry.
 */
public class SharedPreferencesHandler {
    private static final String PREFERENCES = "ECommercePreferences";
    private static final String LAST_SYNC_COUNTRY = "lastSyncTimeCountry";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getStringValues(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void setStringValues(Context context, String key, String value) {
        // apply writes in the background, so the new value can be read at once but may not yet be
        // on disk.
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValues(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setBooleanValues(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValues(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void setIntValues(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static ArrayList<String> getArrayList(Context context, String key) {
        String json = getStringValues(context, key);
        // The anonymous TypeToken subclass keeps the list's element type, which a plain class
        // literal would lose.
        return json == null ? null : new Gson().<ArrayList<String>>fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void saveArrayList(Context context, ArrayList<String> list, String key) {
        // A null list is passed on as null rather than being turned into JSON text.
        setStringValues(context, key, list == null ? null : new Gson().toJson(list));
    }

    public static HomeScreenResponse getHomeScreenResponse(Context context, String key) {
        String json = getStringValues(context, key);
        return json == null ? null : new Gson().fromJson(json, HomeScreenResponse.class);
    }

    public static void saveHomeScreenResponse(Context context, String key, HomeScreenResponse response) {
        setStringValues(context, key, response == null ? null : new Gson().toJson(response));
    }

    public static long getLastSyncTymeCountry(Context context) {
        // A value of 0 means no sync time has been saved yet.
        return preferences(context).getLong(LAST_SYNC_COUNTRY, 0);
    }

    public static void savelastSynctimeCountry(Context context, long time) {
        preferences(context).edit().putLong(LAST_SYNC_COUNTRY, time).apply();
    }
}
