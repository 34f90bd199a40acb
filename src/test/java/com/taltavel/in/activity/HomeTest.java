/*
 * Robolectric tests drive MainActivity through an ActivityController against the server held by
 * the StandIn rule, and check what the home screen draws, which screens its taps open and what it
 * stores. start builds and sets up a new home and replaces the controller field, so reload and the
 * lifecycle steps inside tests always act on the newest home. Popup checks go through
 * ShadowDialog's record of every dialog shown in the test: they are counted, or the latest one is
 * picked, by a view id the dialog holds. Several tests hold the lock on standIn.server.store and
 * expect, inside that block, the screen as it is before the fresh answer lands.
 */
package com.taltavel.in.activity;

import static com.taltavel.in.StandIn.screenShows;
import static com.taltavel.in.StandIn.shows;
import static com.taltavel.in.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.taltavel.in.R;
import com.taltavel.in.StandIn;
import com.taltavel.in.ECommerceDB.DBClass;
import com.taltavel.in.activity.product_description.ActivityProductDetail_Grouped;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Bundle;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_simple;
import com.taltavel.in.activity.product_list.Activity_ProductList;
import com.taltavel.in.activity.product_list.PanicActivity;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

/** The shop's home through MainActivity as PanicActivity starts it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * The Robolectric application serves as the Context for preferences, intents, resource strings
     * and the database.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every start call sets this, so it points at the most recently built home; the older
     * controller is lost unless a test keeps it.
     */
    private ActivityController<MainActivity> controller;

    /**
     * setup runs create, start, postCreate, resume and visible, so the returned home is resumed
     * and its first load may already be under way.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
        return controller.setup().get();
    }

    /** Starts the home without a cached page, so one load runs, and waits for its answer. */
    private MainActivity startLoaded() {
        SharedPreferencesHandler.setStringValues(app, "home_response", null);
        MainActivity home = start();
        // The click listener on the panic image is the sign the test polls for, instead of waiting
        // a fixed time.
        waitFor(() -> home.findViewById(R.id.imageView_panic).hasOnClickListeners());
        return home;
    }

    /** Leaves the home and comes back to it, which reloads it, and waits for the answer. */
    private void reload() {
        set(R.string.CurrencySymbol, null);
        // The currency symbol was cleared just above, so its return to preferences marks that the
        // reload's answer was stored; without clearing it the wait below would pass at once.
        controller.pause().stop().restart().resume();
        waitFor(() -> pref(R.string.CurrencySymbol) != null);
    }

    /**
     * Preference keys are the text of string resources, so tests can name preferences by their
     * R.string id.
     */
    private String pref(int key) {
        return SharedPreferencesHandler.getStringValues(app, app.getString(key));
    }

    /**
     * Writes through the same key lookup as pref, so set and pref address the same entry.
     */
    private void set(int key, String value) {
        SharedPreferencesHandler.setStringValues(app, app.getString(key), value);
    }

    /** The popups shown so far that hold this view. */
    private static int popups(int id) {
        // The shown list keeps dismissed dialogs too, so this count only grows within a test; two
        // ads shown on two loads give 2 even after the first was cancelled.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += dialog.findViewById(id) != null ? 1 : 0;
        }
        return count;
    }

    /** The latest popup shown that holds this view. */
    private static Dialog latest(int id) {
        // The whole list is walked and the last match kept, so the most recent dialog holding the
        // view wins; null when none holds it.
        Dialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            latest = dialog.findViewById(id) != null ? dialog : latest;
        }
        return latest;
    }

    /**
     * Robolectric queues started intents, and getNextStartedActivity takes one off; a click that
     * starts nothing returns null.
     */
    private static Intent click(MainActivity home, View view) {
        view.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * extras are key/value pairs read back as string extras; for example (type, featured, title,
     * Featured) checks two extras.
     */
    private static void assertOpened(Intent intent, Class<?> screen, String... extras) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    /** Lets a tenth of a second pass and draws the window, which moves the drawer on. */
    private static void draw(MainActivity home) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = home.getWindow().getDecorView();
        // A bitmap the size of the decor view only gives the Canvas a target; nothing reads the
        // pixels.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static HomeFragment fragment(MainActivity home) {
        // The cast throws ClassCastException if another fragment type sits in home_container.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private long countries() {
        // Counts rows in the country table through the shared DBClass adapter, so the test sees
        // what the app saved.
        return DatabaseUtils.queryNumEntries(DBClass.getDBAdapterInstance(app).getReadableDatabase(), "country");
    }

    @Test
    public void homeIsDrawnFromTheCacheThenFreshWithItsSliderSwitchingOnItsTimer() throws Exception {
        // This first load's answer is what gets cached under home_response and edited below.
        MainActivity first = startLoaded();
        assertTrue(screenShows(first, "New arrivals"));
        assertTrue(screenShows(first, "Home and kitchen"));
        assertTrue(screenShows(first, "Rs. 999.00"));
        assertTrue(screenShows(first, "Rs. 1,299.00"));
        assertTrue(screenShows(first, "23 % off"));
        // Nothing has been viewed yet, so the recently viewed section stays hidden here.
        assertFalse(first.findViewById(R.id.recentSection_parentlayout).isShown());
        for (int banner : new int[]{R.id.LinearLayout_CustomBanner1, R.id.LinearLayout_CustomBanner5}) {
            assertTrue(first.findViewById(banner).isShown());
        }
        // The server's answer holds three slides; the edited cache below has none.
        assertEquals(3, ((ViewPager) first.findViewById(R.id.pager)).getAdapter().getCount());
        // The visitor id from this first load must come back unchanged after the second home's
        // fresh load.
        String visitor = pref(R.string.visitorId);
        assertNotNull(visitor);
        // Kept so the first home and its fragment can still be driven and checked after start
        // replaces the controller field.
        ActivityController<MainActivity> left = controller;
        HomeFragment leftHome = fragment(first);

        // A cache with no slides and an empty first row; the fresh load fills both again.
        JSONObject cache = new JSONObject(SharedPreferencesHandler.getStringValues(app, "home_response"));
        // put returns the response object, so the same chain reaches the first product_slider row
        // and empties its product list.
        cache.getJSONObject("response").put("slider", new JSONArray()).getJSONArray("product_slider").getJSONObject(0).put("product", new JSONArray());
        SharedPreferencesHandler.setStringValues(app, "home_response", cache.toString());
        // Product 9 counts as viewed on the server, so the fresh answer brings one recently viewed
        // row.
        standIn.server.store.viewed.add("9");
        final MainActivity second;
        synchronized (standIn.server.store) {
            // Homes left while they load (the first one reloading, another one loading anew):
            // the answers come to homes that are gone.
            left.pause().stop().restart().resume().pause().stop().destroy();
            // This home is destroyed right after setup, while its own load is still pending.
            start();
            controller.pause().stop().destroy();
            // The home kept for the rest of the test; under the lock it can only draw the edited
            // cache, hence no slider, first row or recent items.
            second = start();
            assertTrue(screenShows(second, "Best sellers"));
            assertFalse(second.findViewById(R.id.recentSection_parentlayout).isShown());
            assertFalse(second.findViewById(R.id.category1_parentlayout).isShown());
            assertFalse(second.findViewById(R.id.LinearLayout_SliderParent).isShown());
        }
        ViewGroup recent = (ViewGroup) second.findViewById(R.id.parent_RecentlyVieweditem);
        // After the lock is released the pending answers arrive; one recent row shows the fresh
        // page was applied.
        waitFor(() -> recent.isShown() && recent.getChildCount() == 1);
        assertEquals(visitor, pref(R.string.visitorId));
        assertTrue(second.findViewById(R.id.category1_parentlayout).isShown());
        assertTrue(second.findViewById(R.id.LinearLayout_SliderParent).isShown());

        ViewPager pager = (ViewPager) second.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // Ten seconds of looper time make the slider's switch due, and the wait then polls until
        // the pager reaches slide 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> pager.getCurrentItem() == 1);
        // Another 300 ms and a drained looper must leave the pager on slide 1, so only one step
        // happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // Only the home that stays has a banner timer, and leaving it cancels that.
        assertNull(leftHome.timer);
        // The timer is read while the fragment is still in its manager.
        Timer timer = fragment(second).timer;
        controller.pause().stop().destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
        // so this shows destroy cancelled it.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void rowsCardsAndPanicOpenTheirScreens() {
        // No cache, so the first home must load and shows its progress box.
        SharedPreferencesHandler.setStringValues(app, "home_response", null);
        synchronized (standIn.server.store) {
            // Backing out of the first load's progress box leaves rows that have no type to list.
            MainActivity loading = start();
            // The latest dialog is the progress box; cancelling it backs out before any answer,
            // and the view-more click starts nothing, so click returns null.
            ShadowDialog.getLatestDialog().cancel();
            assertNull(click(loading, loading.findViewById(R.id.firstcategory_viewmore)));
        }
        // A home loaded normally gives its rows their types.
        MainActivity home = startLoaded();
        assertOpened(click(home, home.findViewById(R.id.thirdcategory_viewmore)), Activity_ProductList.class,
                app.getString(R.string.type), "featured", "title", "Featured");
        // Child 1 of the third row is the tea set card; as a grouped product it opens the grouped
        // detail screen for id 5.
        View teaSet = ((ViewGroup) home.findViewById(R.id.parent_thirdcategoryitem)).getChildAt(1);
        assertOpened(click(home, teaSet), ActivityProductDetail_Grouped.class,
                app.getString(R.string.category_id), "5", app.getString(R.string.product_type), "grouped");
        // The panic image opens PanicActivity; no extras are checked.
        assertOpened(click(home, home.findViewById(R.id.imageView_panic)), PanicActivity.class);
    }

    @Test
    public void bannersAndSlidesOpenWhatTheyLinkTo() {
        MainActivity home = startLoaded();
        // Extra keys are resource strings, resolved once for the checks below.
        String id = app.getString(R.string.category_id), url = app.getString(R.string.webviewUrl), load = app.getString(R.string.loaddata);
        // The four banners cover four link kinds: a category list, a bundle product, an outside
        // address (loaddata 0) and a store page by name (loaddata 1).
        assertOpened(click(home, home.findViewById(R.id.banner_image1)), Activity_ProductList.class,
                id, "40", app.getString(R.string.category_name), "Products");
        assertOpened(click(home, home.findViewById(R.id.banner_image2)), Activity_ProductDetail_Bundle.class, id, "8");
        assertOpened(click(home, home.findViewById(R.id.banner_image3)), Activity_Webview.class,
                url, "https://shop.example/sale", load, "0");
        assertOpened(click(home, home.findViewById(R.id.banner_image4)), Activity_Webview.class, url, "terms", load, "1");

        // Slides are the pager's child views; child 0 links to category 12, child 1 to simple
        // product 11.
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        assertOpened(click(home, pager.getChildAt(0)), Activity_ProductList.class,
                id, "12", app.getString(R.string.category_name), "Products");
        assertOpened(click(home, pager.getChildAt(1)), Activity_ProductDetail_simple.class,
                id, "11", app.getString(R.string.product_type), "simple");
    }

    @Test
    public void constructionAndMaintenanceReplaceTheHome() {
        // Each status needs a new home, since it is read from a fresh load.
        standIn.server.store.home.site_status = "construction";
        MainActivity home = startLoaded();
        assertTrue(home.findViewById(R.id.layoutConstruction_container).isShown());
        assertFalse(home.findViewById(R.id.layout_homeContainer).isShown());
        assertFalse(home.findViewById(R.id.ll_mainBack).isShown());
        assertFalse(home.findViewById(R.id.LinearLayout_SearchBack).isShown());
        ImageView image = (ImageView) home.findViewById(R.id.imageview_underConstruction);
        // shadowOf on the background gives the resource it was made from, so the exact image for
        // each status is checked.
        assertEquals(R.drawable.bg_construcution, shadowOf(image.getBackground()).getCreatedFromResId());

        standIn.server.store.home.site_status = "maintanance";
        home = startLoaded();
        image = (ImageView) home.findViewById(R.id.imageview_underConstruction);
        assertEquals(R.drawable.bg_mantinance, shadowOf(image.getBackground()).getCreatedFromResId());

        // With no status the normal home and its main header are back.
        standIn.server.store.home.site_status = null;
        home = startLoaded();
        assertFalse(home.findViewById(R.id.layoutConstruction_container).isShown());
        assertTrue(home.findViewById(R.id.layout_homeContainer).isShown());
        assertTrue(home.findViewById(R.id.ll_mainBack).isShown());
    }

    @Test
    public void closedSubscriptionIsToldAndClosesTheShop() {
        standIn.server.store.home.subs_closed = true;
        MainActivity home = startLoaded();
        // The notice is the latest dialog holding the report-issue button; clicking it both
        // dismisses the dialog and finishes the home.
        Dialog closed = latest(R.id.Button_ReportIssue);
        assertTrue(closed.isShowing());
        closed.findViewById(R.id.Button_ReportIssue).performClick();
        assertFalse(closed.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void inHouseAdShowsOnEveryFifthLoadForPackage101WithItsImage() {
        set(R.string.packagetype, "101");
        MainActivity home = startLoaded();
        // The first load leaves the counter at 0 with no ad; each later load raises it by one.
        assertEquals("0", pref(R.string.keytoshowADDs));
        assertEquals(0, popups(R.id.ImageView_SetAdd));

        // Counter 1 brings the first ad.
        reload();
        assertEquals("1", pref(R.string.keytoshowADDs));
        Dialog ad = latest(R.id.ImageView_SetAdd);
        assertTrue(ad.isShowing());
        assertNotNull(((ImageView) ad.findViewById(R.id.ImageView_SetAdd)).getDrawable());
        // While the ad shows, the FrameLayout_addmob container is gone.
        assertEquals(View.GONE, home.findViewById(R.id.FrameLayout_addmob).getVisibility());
        ad.findViewById(R.id.cancel_add).performClick();
        assertFalse(ad.isShowing());

        set(R.string.keytoshowADDs, "4");
        reload();
        assertEquals("5", pref(R.string.keytoshowADDs));
        assertEquals(1, popups(R.id.ImageView_SetAdd));
        reload();
        assertEquals(2, popups(R.id.ImageView_SetAdd));
        // Tapping the ad image opens the webview on its address with loaddata 0.
        assertOpened(click(home, latest(R.id.ImageView_SetAdd).findViewById(R.id.ImageView_SetAdd)), Activity_Webview.class,
                app.getString(R.string.webviewUrl), "https://shop.example/sale", app.getString(R.string.loaddata), "0");

        set(R.string.packagetype, "201");
        set(R.string.keytoshowADDs, "10");
        // Package 201 leaves the counter at 10 and shows no ad.
        reload();
        assertEquals("10", pref(R.string.keytoshowADDs));
        assertEquals(2, popups(R.id.ImageView_SetAdd));

        set(R.string.packagetype, "101");
        // Under the lock the fresh answer has not arrived, yet a third ad already shows with its
        // image.
        synchronized (standIn.server.store) {
            start();
            assertEquals(3, popups(R.id.ImageView_SetAdd));
            assertNotNull(((ImageView) latest(R.id.ImageView_SetAdd).findViewById(R.id.ImageView_SetAdd)).getDrawable());
        }
    }

    @Test
    public void ratePromptAsksOnAFifthOrderUnlessDeclined() {
        set(R.string.keytoAskRatenow, "1");
        set(R.string.askForRate, "3");
        // With askForRate 3 no prompt shows and the ask flag stays 1.
        startLoaded();
        assertEquals(0, popups(R.id.Button_ratenow));
        assertEquals("1", pref(R.string.keytoAskRatenow));

        set(R.string.askForRate, "5");
        // At 5 the prompt shows once and the flag is reset to 0.
        MainActivity home = startLoaded();
        assertEquals(1, popups(R.id.Button_ratenow));
        assertEquals("0", pref(R.string.keytoAskRatenow));
        // Rate now starts the market: URI for this package and records noInterested.
        Intent market = click(home, latest(R.id.Button_ratenow).findViewById(R.id.Button_ratenow));
        assertEquals("market://details?id=com.taltavel.in", market.getDataString());
        assertTrue(SharedPreferencesHandler.getBooleanValues(app, app.getString(R.string.noInterested)));

        set(R.string.keytoAskRatenow, "1");
        set(R.string.askForRate, "10");
        // 10 would also be a fifth order, yet no second prompt shows because noInterested is set;
        // the flag is still cleared to 0.
        startLoaded();
        assertEquals(1, popups(R.id.Button_ratenow));
        assertEquals("0", pref(R.string.keytoAskRatenow));
    }

    @Test
    public void failedOrUnreachableLoadShowsTheErrorDialog() {
        // Saved so the original cstore value can be put back for the second half.
        String cstore = pref(R.string.cstore);
        set(R.string.cstore, "closed");
        MainActivity home = start();
        // A closed store makes the load fail, and the error dialog's OK finishes the home.
        waitFor(() -> popups(R.id.Textview_OK) == 1);
        assertTrue(latest(R.id.Textview_OK).isShowing());
        latest(R.id.Textview_OK).findViewById(R.id.Textview_OK).performClick();
        assertTrue(home.isFinishing());

        set(R.string.cstore, cstore);
        // This load fills the cache that the next home draws from once the server is stopped.
        startLoaded();
        standIn.server.stop();
        MainActivity cached = start();
        assertTrue(screenShows(cached, "New arrivals"));
        // The total across the test reaches 3, counting the first half's dialog, and no progress
        // box may be left showing.
        waitFor(() -> popups(R.id.Textview_OK) == 3);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressHUD && dialog.isShowing());
        }
        latest(R.id.Textview_OK).findViewById(R.id.Textview_OK).performClick();
        assertTrue(cached.isFinishing());
    }

    @Test
    public void countriesAreSavedAtMostOnceADay() throws Exception {
        start();
        // The country sync time within the last minute shows the first start saved the countries.
        waitFor(() -> System.currentTimeMillis() - SharedPreferencesHandler.getLastSyncTymeCountry(app) < 60000);
        assertEquals(6, countries());

        // The table is emptied while the sync time is fresh, so a new load must not refill it.
        DBClass.getDBAdapterInstance(app).deletefromCountry();
        startLoaded();
        // The sleep and idle give a refill the chance to run; the table must stay empty.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, countries());

        // Backdating the sync time by one day makes the next start save all six countries again.
        SharedPreferencesHandler.savelastSynctimeCountry(app, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        start();
        waitFor(() -> countries() == 6);
    }

    @Test
    public void categoryMenuOpensACategorysProducts() {
        MainActivity home = start();
        ExpandableListView menu = (ExpandableListView) home.findViewById(R.id.category_menu);
        // An adapter on the menu means the categories have arrived.
        waitFor(() -> menu.getExpandableListAdapter() != null);
        home.findViewById(R.id.menu_categories).performClick();
        // Ten draws of 100 ms each, one second of looper time in all, let the drawer finish
        // opening.
        for (int i = 0; i < 10; i++) {
            draw(home);
        }
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals(5, menu.getExpandableListAdapter().getGroupCount());

        // A performItemClick at group 0's flat position toggles that group as a header tap would.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        assertTrue(menu.isGroupExpanded(0));
        draw(home);
        assertTrue(screenShows(home, "Clothing") && screenShows(home, "Women"));
        // Inactive categories (Toys, last; Tablets, under Electronics) on rows the menu recycles
        // show no other category's name.
        assertFalse(shows(menu.getChildAt(6), "Electronics"));
        // Toggling groups 1, 1, 0, 1 ends with group 0 collapsed and group 1 expanded, so recycled
        // rows land in new places.
        for (int group : new int[]{1, 1, 0, 1}) {
            menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
            draw(home);
        }
        assertFalse(shows(menu.getChildAt(3), "Men"));
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        draw(home);
        // Tapping a header of groups 0 or 1 only expands or collapses it; no screen has started.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Child 1 of group 0 opens its category, id 12.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        String id = app.getString(R.string.category_id), name = app.getString(R.string.category_name);
        assertOpened(shadowOf(home).getNextStartedActivity(), Activity_ProductList.class, id, "12", name, "Women");
        // Unlike groups 0 and 1, a tap on group 2 opens its category's product list directly.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 0);
        assertOpened(shadowOf(home).getNextStartedActivity(), Activity_ProductList.class, id, "30", name, "Books");
    }
}
