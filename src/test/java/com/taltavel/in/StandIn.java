package com.taltavel.in;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltavel.in.utils.WebServices_Url;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StoreServer;

/**
 * Starts the store stand-in on a free port for one test, with fresh data, and points the app's
 * server settings at it.
 */
public class StandIn extends ExternalResource {
    public StoreServer server;

    @Override
    protected void before() throws Exception {
        // The Snackbar queue is a static that outlives a test's main looper: an earlier test's
        // Snackbar never times out and would hold back every later one.
        Field manager = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        server = new StoreServer(0, new File("stubs/data"));
        WebServices_Url.WebServiceUrl = server.baseUrl() + "api/";
        WebServices_Url.SmsGatewayUrl = server.baseUrl() + "vendorsms/pushsms.aspx";
        WebServices_Url.PlacesUrl = server.baseUrl() + "maps/api/place/nearbysearch/json";
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Whether a shown TextView of the activity's window has exactly this text. */
    public static boolean screenShows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown TextView at or below view has exactly this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the next screen the activity started (not yet taken) is that class. */
    public static boolean opened(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /** Runs the main looper, its clock going on as the real one, until condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }
}
