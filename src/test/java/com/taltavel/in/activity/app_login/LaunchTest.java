/*
 * One Robolectric test: the launcher login screen shows LoginFragment, its submit button has the
 * colorPrimaryDark background and fb_login_button is visible.
 */
package com.taltavel.in.activity.app_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.taltavel.in.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsLoginWithSeededColours() {
        Activity_login activity = Robolectric.buildActivity(Activity_login.class).setup().get();
        // Idling the main looper runs work posted during setup, such as the fragment commit,
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
        View submit = activity.findViewById(R.id.LinearLayout_login_submit);
        // The cast expects a plain ColorDrawable background; any other drawable fails the test.
        assertEquals(activity.getResources().getColor(R.color.colorPrimaryDark), ((ColorDrawable) submit.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fb_login_button).getVisibility());
    }
}
