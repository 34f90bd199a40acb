// Stand-in for the Facebook SDK 3 SessionState: the states a session can be in (here it never opens).
package com.facebook;

public enum SessionState {
    OPENED,
    CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED;
    }
}
