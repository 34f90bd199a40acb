package com.taltavel.in;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltavel.in.utils.WebServices_Url;

import org.junit.rules.ExternalResource;

import java.io.File;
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
        server = new StoreServer(0, new File("stubs/data"));
        WebServices_Url.WebServiceUrl = server.baseUrl() + "api/";
        WebServices_Url.SmsGatewayUrl = server.baseUrl() + "vendorsms/pushsms.aspx";
        WebServices_Url.PlacesUrl = server.baseUrl() + "maps/api/place/nearbysearch/json";
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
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
