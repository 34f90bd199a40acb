package com.taltavel.in.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.taltavel.in.API.homeScreenApi.HomeScreenResponse;
import com.taltavel.in.ECommerce.ECommerceActivity;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nthParamSplitsOnDelimiterFromOne() {
        CommonMethods methods = CommonMethods.getInstance();
        assertEquals("42", methods.getMeNthParamInString("42#simple", "#", 1));
        assertEquals("simple", methods.getMeNthParamInString("42#simple", "#", 2));
        assertEquals("", methods.getMeNthParamInString("John", " ", 2));
    }

    @Test
    public void emailRule() {
        assertTrue(CommonMethods.getInstance().validateEmail("ann@shop.example"));
        assertFalse(CommonMethods.getInstance().validateEmail("ann.shop.example"));
        assertFalse(CommonMethods.getInstance().validateEmail(""));
    }

    @Test
    public void storedListsAndResponsesRoundTripAndNullRemoves() {
        SharedPreferencesHandler.saveArrayList(context, new ArrayList<>(Arrays.asList("Ann: 9876543210", "Bob: 9123456780")), "number_list");
        assertEquals(Arrays.asList("Ann: 9876543210", "Bob: 9123456780"), SharedPreferencesHandler.getArrayList(context, "number_list"));
        SharedPreferencesHandler.saveArrayList(context, null, "number_list");
        assertNull(SharedPreferencesHandler.getArrayList(context, "number_list"));

        HomeScreenResponse home = new Gson().fromJson("{\"response\":{\"currency_symbol\":\"Rs\"},\"returnCode\":{\"result\":1}}", HomeScreenResponse.class);
        SharedPreferencesHandler.saveHomeScreenResponse(context, "home_response", home);
        assertEquals("Rs", SharedPreferencesHandler.getHomeScreenResponse(context, "home_response").getResponse().getCurrency_symbol());

        assertEquals(0, SharedPreferencesHandler.getLastSyncTymeCountry(context));
        SharedPreferencesHandler.savelastSynctimeCountry(context, 1234L);
        assertEquals(1234L, SharedPreferencesHandler.getLastSyncTymeCountry(context));
    }

    @Test
    public void settingsAreSeededOnceFromResources() {
        String key = context.getString(R.string.pricecolor);
        assertEquals("#2E7D32", SharedPreferencesHandler.getStringValues(context, key));
        SharedPreferencesHandler.setStringValues(context, key, "#000000");
        ((MyApplication) context).onCreate();
        assertEquals("#000000", SharedPreferencesHandler.getStringValues(context, key));
    }

    @Test
    public void runonAsynTaskRunsThePreparedTask() throws Exception {
        final AtomicReference<String> delivered = new AtomicReference<>();
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                return "done";
            }

            @Override
            protected void onPostExecute(String result) {
                delivered.set(result);
            }
        };
        CommonMethods.getInstance().runonAsynTask();
        for (int i = 0; i < 100 && delivered.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("done", delivered.get());
    }

    @Test
    public void navigatorStepsBackThenClosesTheScreen() {
        ECommerceActivity activity = Robolectric.buildActivity(ECommerceActivity.class).setup().get();
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        activity.presenter.navigateTo(first);
        activity.presenter.navigateToAgain(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        activity.presenter.oneStepBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertFalse(activity.isFinishing());

        activity.presenter.oneStepBack();
        assertTrue(activity.isFinishing());
    }
}
