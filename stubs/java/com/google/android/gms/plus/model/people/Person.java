// Stand-in for the Google+ Person: the signed-in user's profile (never produced here).
package com.google.android.gms.plus.model.people;

public interface Person {

    interface Image {
        String getUrl();
    }

    String getDisplayName();

    Image getImage();

    String getId();
}
