package com.taltavel.in.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.taltavel.in.API.Webservices;

/**
 * Network, alert and location helpers of the SOS screen.
 */
public class MapUtils {

    public static boolean isConnectingToInternet(Context context) {
        return Webservices.isInternetOn(context);
    }

    public static void showAlert(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** The most recent fix of any enabled provider, or null when none has one. */
    public static Location getLastKnownLocation(LocationManager locationManager) {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // this provider needs a permission the user has not granted
            }
        }
        return best;
    }
}
