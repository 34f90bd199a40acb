// Stand-in for the Facebook SDK 3 Session: sign-in is not available here; a session never opens.
package com.facebook;

import android.content.Context;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public boolean isClosed() {
        return true;
    }

    public void closeAndClearTokenInformation() {
    }

    public String getAccessToken() {
        return null;
    }
}
