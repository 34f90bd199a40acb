// Stand-in for the Mobile Ads AdView: an empty frame; the ad service is not here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        // No ad ever loads, so the listener is never told anything.
    }

    public void loadAd(AdRequest request) {
        // No ad service to reach: nothing loads and the listener is not called.
    }
}
