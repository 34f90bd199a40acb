/*
 * Robolectric tests for the panic screen, with device services replaced by fakes. A shadow
 * Geocoder returns whatever addresses a test puts in a static list, and a content provider under
 * the contacts authority answers contact and phone queries from a static map. Setup grants
 * permissions, enables GPS with a last known location and stores the user's name and phone. Each
 * test starts the activity, optionally with saved emergency contacts, clicks views and drains the
 * main looper. It then checks dialogs, toasts, started intents, the saved number list and the
 * texts recorded by the server's store. Cases cover picking, listing and deleting contacts with a
 * cap of five, the permission rationale, the SOS text with and without internet, nearby police and
 * hospitals, location updates while resumed and paused, the location-off prompt, sharing, and the
 * shop link.
 */
package com.taltavel.in.activity.product_list;

import static com.taltavel.in.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltavel.in.R;
import com.taltavel.in.StandIn;
import com.taltavel.in.activity.MainActivity;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SosTest.KnownAddresses.class)
public class SosTest {
    /** The device's geocoder, knowing the addresses a test gives it. */
    @Implements(Geocoder.class)
    public static class KnownAddresses {
        /**
         * Static so the shadow instance Robolectric creates sees what a test adds; setUpDevice
         * clears and refills it before each test.
         */
        static final List<Address> addresses = new ArrayList<>();

        /**
         * Ignores the coordinates and max and returns the shared list itself, so an empty list is
         * how a test makes the address lookup come back with nothing.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return addresses;
        }
    }

    /** The device's contacts: id -> name and phone number (null: none). */
    public static class Contacts extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; setUpDevice clears and
         * refills it before each test.
         */
        static final Map<Long, String[]> people = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A path under /contacts/ is the picked contact's own URI. It returns one row with id,
            // name and a has-phone flag of "0" when the stored number is null, otherwise "1".
            if (uri.getPath().startsWith("/contacts/")) {
                String[] person = people.get(ContentUris.parseId(uri));
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                cursor.addRow(new Object[]{ContentUris.parseId(uri), person[0], person[1] == null ? "0" : "1"});
                return cursor;
            }
            // Any other query is answered as the phone lookup, taking the contact id from the
            // first selection argument; a contact with no number yields a null NUMBER.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{people.get(Long.parseLong(args[0]))[1]});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opening block of every SOS text, built from the name and phone stored in setUpDevice.
     */
    private static final String FROM = "From\nAnita Rao\nContact No 9876543210\n";
    private static final String HELP = "I am in a Panic Situation. Kindly help Me.";
    /**
     * Location part composed from the four geocoded address lines and the last known coordinates;
     * the screen's text must match it character for character.
     */
    private static final String ADDRESS = HELP + "\n My Location is 12 MG Road\nLocation Cordinates are 12.9756,77.6066"
            + "\n and Place is  Ashok Nagar\nBengaluru 560001\nIndia";
    @Rule
    public StandIn standIn = new StandIn();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow supplies the provider state, the last known fix and the simulated updates the
     * tests send.
     */
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private ActivityController<PanicActivity> controller;
    private PanicActivity activity;

    /**
     * Runs before each test. Contact 1 has a number with a space, contact 2's number has no
     * digits, and contact 3 has none, which covers the valid and both invalid cases.
     */
    @Before
    public void setUpDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(12.9756, 77.6066));
        KnownAddresses.addresses.clear();
        KnownAddresses.addresses.add(address("12 MG Road", "Ashok Nagar", "Bengaluru 560001", "India"));
        Contacts.people.clear();
        Contacts.people.put(1L, new String[]{"Asha", "98765 43210"});
        Contacts.people.put(2L, new String[]{"Ravi", "n/a"});
        Contacts.people.put(3L, new String[]{"Office", null});
        // Registers the fake under the contacts authority so the screen's contact queries reach
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        SharedPreferencesHandler.setStringValues(app, "first_name", "Anita");
        SharedPreferencesHandler.setStringValues(app, "last_name", "Rao");
        SharedPreferencesHandler.setStringValues(app, "phone_number", "9876543210");
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Each argument becomes the address line at its index, starting at 0.
     */
    private static Address address(String... lines) {
        Address address = new Address(Locale.getDefault());
        for (int i = 0; i < lines.length; i++) {
            address.setAddressLine(i, lines[i]);
        }
        return address;
    }

    private void start(String... contacts) {
        if (contacts.length > 0) {
            // Contacts are saved under number_list before the activity is built, so the screen
            // starts with them; with no arguments no list is written.
            SharedPreferencesHandler.saveArrayList(app, new ArrayList<>(Arrays.asList(contacts)), "number_list");
        }
        controller = Robolectric.buildActivity(PanicActivity.class).setup();
        activity = controller.get();
        // Idling after setup lets work posted during creation finish before the test checks
        // anything.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Same exact-text depth-first search as a helper, returning a plain View so any matching
     * TextView subclass can be clicked.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean mapShows(String text) {
        return StandIn.screenShows(activity, text);
    }

    /**
     * Entries are "name: digits" strings; the result is null once the last entry is deleted.
     */
    private List<String> saved() {
        return SharedPreferencesHandler.getArrayList(app, "number_list");
    }

    /** Answers the contacts picker the screen opened with that contact. */
    private void pick(long id) {
        // The screen must have started ACTION_PICK on the contacts URI for a result. The reply
        // carries the chosen contact's URI, which the screen then resolves through the fake
        // provider.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
        idle();
    }

    /**
     * Opens the SOS dialog and returns the message prefilled in its text field.
     */
    private String sosText() {
        click(R.id.texView_sos);
        return ((EditText) dialog().findViewById(R.id.editText_enter_location)).getText().toString();
    }

    @Test
    public void contactsArePickedListedAndDeletedAfterConfirmation() {
        start();
        // With no contacts the button reads add_contacts; once one is saved it reads
        // view_contatcs.
        assertEquals(activity.getString(R.string.add_contacts), ((TextView) activity.findViewById(R.id.texView_emergency_contacts)).getText().toString());
        click(R.id.container_add_Contatcs);
        pick(1);
        // The number is saved with its space removed, prefixed by the contact's name and a colon.
        assertEquals(Arrays.asList("Asha: 9876543210"), saved());
        assertEquals(activity.getString(R.string.view_contatcs), ((TextView) activity.findViewById(R.id.texView_emergency_contacts)).getText().toString());
        // After a pick, the list dialog stays open showing the new entry.
        ListView list = (ListView) dialog().findViewById(R.id.listview_number);
        assertEquals("Asha: 9876543210", list.getAdapter().getItem(0));

        dialog().dismiss();
        click(R.id.container_add_Contatcs);
        list = (ListView) dialog().findViewById(R.id.listview_number);
        // The row is built straight from the adapter, so its delete icon and text can be clicked
        // without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.image_delete));
        Dialog confirm = dialog();
        assertEquals(activity.getString(R.string.delete_number), ((TextView) confirm.findViewById(R.id.TextViewHeading)).getText().toString());
        // On this screen, ok on the delete prompt leaves the number saved. Cancel on the prompt
        // that tapping the row text opens removes it, leaving no saved list and an empty adapter.
        click(confirm.findViewById(R.id.textview_ok));
        assertEquals(Arrays.asList("Asha: 9876543210"), saved());
        click(row.findViewById(R.id.item_text));
        click(dialog().findViewById(R.id.textview_cancel));
        assertNull(saved());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void onlyValidNumbersAreTakenAndAtMostFive() {
        start();
        click(R.id.container_add_Contatcs);
        // Contact 2's number has no digits and contact 3 has none; both give the invalid_contact
        // toast and save nothing.
        pick(2);
        assertEquals(activity.getString(R.string.invalid_contact), ShadowToast.getTextOfLatestToast());
        // Resetting the toast record means the second check cannot pass on the first toast.
        ShadowToast.reset();
        click(R.id.container_add_Contatcs);
        pick(3);
        assertEquals(activity.getString(R.string.invalid_contact), ShadowToast.getTextOfLatestToast());
        assertNull(saved());

        // Five more contacts, ids 10 to 14, whose numbers end in the id, so id 10 saves as
        // 9845000010 once the space is removed.
        for (long id = 10; id < 15; id++) {
            Contacts.people.put(id, new String[]{"Friend " + id, "98450 000" + id});
        }
        click(R.id.container_add_Contatcs);
        pick(10);
        for (long id = 11; id < 15; id++) {
            // With the list dialog up, its texView_emergency_contacts view starts the next pick,
            // adding ids 11 to 14 in order.
            click(dialog().findViewById(R.id.texView_emergency_contacts));
            pick(id);
        }
        assertEquals(Arrays.asList("Friend 10: 9845000010", "Friend 11: 9845000011", "Friend 12: 9845000012",
                "Friend 13: 9845000013", "Friend 14: 9845000014"), saved());
        // A sixth add is refused with the max message before any picker starts: the next started
        // activity is not a pick, and the list dialog stays open.
        click(dialog().findViewById(R.id.texView_emergency_contacts));
        assertEquals(activity.getString(R.string.max_emergency_contact_msg), ShadowToast.getTextOfLatestToast());
        assertNotEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void contactsPermissionOnceDeniedIsExplainedAndAskedAgain() {
        // READ_CONTACTS is denied before start, and the rationale flag is set only after start.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        start();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // The tap then asks for READ_CONTACTS again and shows the explanation toast.
        click(R.id.container_add_Contatcs);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue(ShadowToast.showedToast("Emergency contacts are picked from your contacts, please allow reading them."));
    }

    @Test
    public void sosSendsTheMessageToEveryContactThroughTheGateway() {
        // With internet the text carries sender, help line and full location, and the no-internet
        // label stays hidden.
        start("Asha: 9876543210", "Ravi: 9123456780");
        String text = sosText();
        assertEquals(FROM + ADDRESS, text);
        assertFalse(StandIn.shows(dialog().getWindow().getDecorView(), activity.getString(R.string.label_no_internet_sms)));
        // Send posts the text through the server; the screen's Done toast marks completion.
        click(dialog().findViewById(R.id.text_view_send));
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        // The store keeps texts per number, so each saved contact's list holds exactly this one
        // message.
        assertEquals(Arrays.asList(text), standIn.server.store.sms.get("9876543210"));
        assertEquals(Arrays.asList(text), standIn.server.store.sms.get("9123456780"));
    }

    @Test
    public void sosTellsMissingContactsAndAnEmptyText() {
        start();
        // With no saved contacts, SOS only shows a toast.
        click(R.id.texView_sos);
        assertEquals("Please add contacts", ShadowToast.getTextOfLatestToast());

        click(R.id.container_add_Contatcs);
        pick(1);
        dialog().dismiss();
        sosText();
        Dialog enterText = dialog();
        EditText message = (EditText) enterText.findViewById(R.id.editText_enter_location);
        // An emptied message is refused: the toast appears, the dialog stays open and nothing
        // reaches the store.
        message.setText("");
        click(enterText.findViewById(R.id.text_view_send));
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertTrue(enterText.isShowing());
        assertTrue(standIn.server.store.sms.isEmpty());
    }

    @Test
    public void withoutInternetSosOpensTheSmsAppAndNearbyIsRefused() {
        // A null active network makes the screen treat the device as offline, so an alert warns
        // about it at launch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start("Asha: 9876543210", "Ravi: 9123456780");
        assertEquals("Please check internet connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(R.id.container_nearby);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());

        String text = sosText();
        // Offline, the text stops after the help line, with no location part.
        assertEquals(FROM + HELP, text);
        // The no_internet label now shows in the SOS dialog.
        assertTrue(StandIn.shows(dialog().getWindow().getDecorView(), activity.getString(R.string.label_no_internet_sms)));
        click(dialog().findViewById(R.id.text_view_send));
        // Send hands off to the device's SMS app as a view intent. The address extra holds the
        // numbers, each preceded by a space and separated by a semicolon, sms_body holds the text,
        // and nothing goes through the server.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(" 9876543210; 9123456780", sms.getStringExtra("address"));
        assertEquals(text, sms.getStringExtra("sms_body"));
        assertTrue(standIn.server.store.sms.isEmpty());
    }

    @Test
    public void nearbyPoliceAndHospitalsAreMarkedAroundTheUserWithDirections() {
        start();
        click(R.id.container_nearby);
        // Police places near the current coordinates are marked, while one in another city and any
        // hospitals are not.
        click(dialog().findViewById(R.id.texView_police));
        waitFor(() -> mapShows("Cubbon Park Police Station : Kasturba Road, Bengaluru"));
        assertTrue(mapShows("Indiranagar Police Station : 100 Feet Road, Indiranagar, Bengaluru"));
        assertFalse(mapShows("Devaraja Police Station : Sayyaji Rao Road, Mysuru"));
        assertFalse(mapShows("Bowring Hospital : Shivajinagar, Bengaluru"));

        // Tapping a marker's label fills the info window with the place's title and address.
        click(find(activity.getWindow().getDecorView(), "Cubbon Park Police Station : Kasturba Road, Bengaluru"));
        TextView title = (TextView) activity.findViewById(R.id.txt_title);
        assertEquals("Cubbon Park Police Station", title.getText().toString());
        assertEquals("Kasturba Road, Bengaluru", ((TextView) activity.findViewById(R.id.txt_formatted_address)).getText().toString());
        // Clicking the info window, two levels above the title, starts a view intent whose saddr
        // is the user's coordinates and daddr the station's.
        click((View) title.getParent().getParent());
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?saddr=12.9756,77.6066&daddr=12.9763,77.5929", directions.getDataString());

        click(R.id.container_nearby);
        // Choosing hospitals replaces the police markers with nearby hospitals only.
        click(dialog().findViewById(R.id.texView_hospitals));
        waitFor(() -> mapShows("Bowring Hospital : Shivajinagar, Bengaluru"));
        assertFalse(mapShows("Cubbon Park Police Station : Kasturba Road, Bengaluru"));
        assertFalse(mapShows("K R Hospital : Irwin Road, Mysuru"));
    }

    @Test
    public void theLocationMovesTheMapAndFillsTheMessage() {
        start("Asha: 9876543210");
        // The camera starts on the last known location at zoom 12.
        assertTrue(mapShows("Camera 12.9756,77.6066 zoom 12.0"));
        // A single one-line address replaces the four-line one, so the message's location part is
        // that line alone, with no place lines.
        KnownAddresses.addresses.set(0, address("80 Feet Road, Koramangala, Bengaluru 560034, India"));
        shadowOf(locations).simulateLocation(location(12.9352, 77.6245));
        idle();
        assertTrue(mapShows("Camera 12.9352,77.6245 zoom 12.0"));
        assertEquals(FROM + HELP + "\n My Location is 80 Feet Road, Koramangala, Bengaluru 560034, India\nLocation Cordinates are 12.9352,77.6245", sosText());
        dialog().dismiss();

        // With no addresses, the next fix toasts the load failure and the camera stays at the last
        // fix that resolved.
        KnownAddresses.addresses.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(locations).simulateLocation(location(13.0, 77.7));
        idle();
        assertEquals("Addresse not loaded.", ShadowToast.getTextOfLatestToast());
        assertTrue(mapShows("Camera 12.9352,77.6245 zoom 12.0"));

        // A paused screen gets no locations; resumed, it gets them again.
        controller.pause();
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(locations).simulateLocation(location(13.1, 77.8));
        idle();
        // While paused, the fix produces no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        controller.resume();
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        shadowOf(locations).simulateLocation(location(13.2, 77.9));
        idle();
        // After resume, the next fix fails the lookup again and toasts, showing updates are
        // handled once more.
        assertEquals("Addresse not loaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withLocationOffTheScreenOpensAndAsksToTurnItOn() {
        // With location off the screen still opens, and an alert asks to turn location settings
        // on.
        shadowOf(locations).setLocationEnabled(false);
        start();
        assertEquals("Please activate location settings to continue using the application.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void shareCopiesTheAlertAndOpensFacebook() {
        start();
        // Share first shows a prompt that the alert was saved to the clipboard.
        click(R.id.fb_share_button);
        Dialog alert = dialog();
        assertTrue(((TextView) alert.findViewById(R.id.TextViewHeading)).getText().toString().contains("saved to clipboard"));
        // Ok puts the full SOS text on the clipboard, starts a send intent aimed at a specific app
        // package and closes the prompt.
        click(alert.findViewById(R.id.textview_ok));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FROM + ADDRESS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        assertEquals("com.facebook.katana", facebook.getComponent().getPackageName());
        assertFalse(alert.isShowing());
    }

    @Test
    public void shoppingOpensTheShop() {
        start();
        // The shopping tile starts MainActivity.
        click(R.id.container_shoping);
        assertTrue(StandIn.opened(activity, MainActivity.class));
    }
}
