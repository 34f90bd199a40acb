// Stand-in for the Play services main-thread helper: runs a task on the main thread (now if already there).
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public final class zzir {

    private zzir() {
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
