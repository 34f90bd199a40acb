// Stand-in for the Mobile Ads AdListener: the ad event the app listens to, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }
}
