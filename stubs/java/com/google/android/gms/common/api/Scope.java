// Stand-in for the Play services Scope: an OAuth scope a client asks for (no sign-in service reads it here).
package com.google.android.gms.common.api;

public final class Scope {

    public Scope(String scopeUri) {
    }
}
