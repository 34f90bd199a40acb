/*
 * Runs an emergency screen that keeps up to five emergency contacts in shared preferences, follows
 * the device location on a map, and sends a distress message to those contacts. When online, the
 * message is posted to an HTTP SMS gateway; when offline, it is handed to the device's messaging
 * app to send. onCreate builds the views and loads the stored list, and onResume registers
 * location updates that onPause removes. Each location fix updates mLatitude, mLongitude and
 * locationMessage, which the SOS dialog, the clipboard share and the nearby-places search all
 * read. Nearby police or hospital results come back through drawMarkersOnMap, which keys the
 * marker data by marker id for the info windows.
 */
package com.taltavel.in.activity.product_list;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.taltavel.in.API.APIHandler;
import com.taltavel.in.API.APIResponseInterface;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.MainActivity;
import com.taltavel.in.adapter.CommonSpinnerAdapter;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.InflateMarkers;
import com.taltavel.in.utils.MapUtils;
import com.taltavel.in.utils.PlacesTask;
import com.taltavel.in.utils.WebServices_Url;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONObject;

public class PanicActivity extends BaseActivty implements View.OnClickListener, LocationListener, InflateMarkers, DialogInterface.OnCancelListener {

    TextView mTextViewPanic, mTextViewSos, mTextViewEmergencyContacts;
    private LinearLayout mLayoutShoping, mLayoutContacts, mLayoutNearBy;
    private Toolbar mToolBar;
    private LocationManager lm;
    LocationManager locationManager;
    /**
     * Request code for the contact picker; onActivityResult only reads the picked contact when the
     * result carries this code.
     */
    private int CONTACTREQUEST = 111;
    /**
     * Latitude and longitude of the latest fix, left at 0 until zoomMapView runs. They are used as
     * the centre of the places search and as the start point of the directions link.
     */
    double mLatitude = 0;
    double mLongitude = 0;
    double latitude1 = 0;
    double longitude1 = 0;
    /**
     * In-memory copy of the stored contact entries, each shaped as "Name: number". getNumberList
     * replaces this list from preferences each time it runs, so any code that reads it directly
     * sees the last loaded or appended state.
     */
    private ArrayList<String> listNumbers;
    private CheckBox checkBoxFacebook;
    private String postOnfacebook = "";
    private Gson gson;

    private static final int PERMISSION_LOCATION_REQUEST_CODE = 102;
    private final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 121;
    ImageView location_image;
    SupportMapFragment fragmentMap;
    GoogleMap mGoogleMap;
    TextView titlename, for_address;
    String reference;
    /**
     * Marker data maps keyed by Marker.getId(), filled in drawMarkersOnMap and read by the info
     * window adapter and the click listener. They are never cleared, so entries from earlier
     * searches stay.
     */
    HashMap<String, String> mMarkerPlaceReference = new HashMap<String, String>();
    HashMap<String, String> mMarkerPlaceName = new HashMap<String, String>();
    HashMap<String, String> mMarkerPlaceVicinity = new HashMap<String, String>();
    public AccountManager accountManager;
    HashMap<String, String> mMarkerPlaceImage = new HashMap<String, String>();
    /**
     * Distress text with address and coordinates, built in zoomMapView; it stays empty until a fix
     * has been geocoded, and then the SOS dialog and the clipboard text carry only the user
     * details.
     */
    String locationMessage = "";
    private LatLng latLng;
    private ProgressHUD mProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content has been added. getNumberList runs after initView because
        // it writes to mTextViewEmergencyContacts.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_panic);
        accountManager = AccountManager.get(this);
        initView();
        requestLocationPermission();
        getNumberList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the connectivity and location-settings alerts appear again when
        // the user comes back from the settings screen. The permission dialog requested in
        // onCreate also pauses the activity, so a newly granted location permission takes effect
        // here.
        checkInternet();
        checkPlayServices();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the listener that checkPlayServices registered; locationManager stays null
        // when no location permission was granted, so there is nothing to remove then.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }


    /**
     * Looks up the views from the layout set in onCreate and attaches this activity as the click
     * listener. The map reference has to be loaded before anything uses mGoogleMap.
     */
    private void initView() {
        mTextViewPanic = (TextView) findViewById(R.id.texView_panic);
        mLayoutShoping = (LinearLayout) findViewById(R.id.container_shoping);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mTextViewSos = (TextView) findViewById(R.id.texView_sos);
        mLayoutNearBy = (LinearLayout) findViewById(R.id.container_nearby);
        mLayoutContacts = (LinearLayout) findViewById(R.id.container_add_Contatcs);
        mTextViewEmergencyContacts = (TextView) findViewById(R.id.texView_emergency_contacts);
        checkBoxFacebook = (CheckBox) findViewById(R.id.facebook_check_box);
        TextView shareButton = (TextView) findViewById(R.id.fb_share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyAlertText();
            }
        });
        fragmentMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        loadMap();
        getColors();
        mTextViewPanic.setOnClickListener(this);
        mLayoutShoping.setOnClickListener(this);
        mTextViewSos.setOnClickListener(this);
        mLayoutContacts.setOnClickListener(this);
        mLayoutNearBy.setOnClickListener(this);
        setCustomActionBar(mToolBar);
    }

    /**
     * Routes taps on the screen's tiles to their handlers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.container_shoping:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.texView_panic:

                break;
            case R.id.container_add_Contatcs:
                // If the stored list has entries, the list dialog opens; otherwise the contact
                // picker opens at once.
                requestReadContactsPermission();
                if (listNumbers.size() > 0) {
                    contactNumberDialog();
                } else {
                    startActivityForContacts();
                }

                break;
            case R.id.texView_sos:
                // Reloads the list from preferences so that contacts added in this session are
                // counted. When the device is online, the dialog is filled with the geocoded
                // location text; when offline, it is filled with a fixed plea.
                ArrayList<String> list = getNumberList();
                if (list.size() > 0) {

                    if (MapUtils.isConnectingToInternet(this)) {
                        openEnterTextDialog(list, true);
                    } else {
                        openEnterTextDialog(list, false);
                    }


                } else {
                    Toast.makeText(this, "Please add contacts", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.container_nearby:
                // The nearby search needs the network for the places request, so offline taps only
                // show a toast.
                if (MapUtils.isConnectingToInternet(this)) {
                    openNearByDialog();
                } else {
                    Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
                }


                break;
        }
    }

    /**
     * Opens the system contact picker. The chosen contact's URI comes back through
     * onActivityResult with CONTACTREQUEST.
     */
    void startActivityForContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, CONTACTREQUEST);
    }

    /**
     * Reads the picked contact URI and appends the first phone number of each contact that passes
     * isValidMobile. Spaces are removed first, so "98765 43210" becomes "9876543210". With the
     * name "Ann", the stored entry is "Ann: 9876543210". After each append, the list is saved and
     * the list dialog is shown. Each invalid number gets its own toast, and so does a contact
     * without a phone number.
     */
    void getContacts(Uri uri) {
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(uri, null, null, null, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // HAS_PHONE_NUMBER is read as a string and parsed; a value of 0 skips the phone
                // query.
                if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    while (pCur.moveToNext()) {
                        String phoneNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Log.e("Length of number", "" + phoneNumber.length());
                        phoneNumber = phoneNumber.replace(" ", "");
                        phoneNumber = phoneNumber.trim();
                        if (isValidMobile(phoneNumber)) {
                            // The colon is the separator that appendMultipleNumbers later splits
                            // on. With an empty name, no colon is added and the whole entry is
                            // treated as the number.
                            if (name.length() > 0)
                                name = name + ":";
                            listNumbers.add(name + " " + phoneNumber);
                            mTextViewEmergencyContacts.setText(getResources().getString(R.string.view_contatcs));
                            SharedPreferencesHandler.saveArrayList(PanicActivity.this, listNumbers, "number_list");
                            contactNumberDialog();
                            Log.e("Number", phoneNumber);
                            // Stops after the first valid number, so a contact with several
                            // numbers adds only one entry.
                            break;
                        } else {
                            CommonMethods.getInstance().DisplayToast(PanicActivity.this, getResources().getString(R.string.invalid_contact));
                        }

                    }
                    pCur.close();
                } else {
                    CommonMethods.getInstance().DisplayToast(PanicActivity.this, getResources().getString(R.string.invalid_contact));
                }

            }
        } else {
            CommonMethods.getInstance().DisplayToast(PanicActivity.this, getResources().getString(R.string.invalid_contact));

        }
        cur.close();
    }

    /**
     * Shows the stored entries through CommonSpinnerAdapter and offers a button to add another
     * contact. Cancelling the dialog reloads the list and the label from preferences.
     */
    public void contactNumberDialog() {
        final Dialog commonDialog = new Dialog(this);
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonDialog.setContentView(R.layout.common_spinner_layout);
        ListView listView = (ListView) commonDialog.findViewById(R.id.listview_number);
        TextView textViewAddContacts = (TextView) commonDialog.findViewById(R.id.texView_emergency_contacts);
        textViewAddContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is taken from preferences, not from the in-memory list, so the limit
                // is checked against what was saved. With five stored entries, the toast is shown
                // and the picker does not open.
                listNumbers = getNumberList();
                if (listNumbers.size() >= 5) {
                    Toast.makeText(PanicActivity.this, getResources().getString(R.string.max_emergency_contact_msg), Toast.LENGTH_LONG).show();
                } else {
                    commonDialog.dismiss();
                    startActivityForContacts();
                }

            }
        });
        CommonSpinnerAdapter contactsAdapter = new CommonSpinnerAdapter(this, listNumbers);
        listView.setAdapter(contactsAdapter);
        commonDialog.show();
        Window window = commonDialog.getWindow();
        // The size is set after show(), because the window takes its final layout once it is
        // shown.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getNumberList();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONTACTREQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri uriContact = data.getData();
                    getContacts(uriContact);
                } catch (Exception e) {
                    Log.e("Exception name", "" + e.getMessage());
                    Toast.makeText(this, "The contact could not be read.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Loads the saved list under the key "number_list" and sets the tile label to "view" or "add"
     * to match. An empty new list is returned when nothing is stored, so callers never get null.
     */
    private ArrayList<String> getNumberList() {
        listNumbers = SharedPreferencesHandler.getArrayList(this, "number_list");
        if (listNumbers != null) {
            mTextViewEmergencyContacts.setText(getResources().getString(R.string.view_contatcs));
            return listNumbers;
        } else {
            listNumbers = new ArrayList<>();
            mTextViewEmergencyContacts.setText(getResources().getString(R.string.add_contacts));
            return listNumbers;
        }
    }

    /**
     * Opens the messaging app with the recipients and the text filled in. The "address" extra
     * takes the semicolon-joined numbers, and the user still has to confirm the send in that app.
     */
    private void sendMessage(String message, String multipleNumbers) {

        Intent i = new Intent(Intent.ACTION_VIEW);

        SharedPreferencesHandler.getArrayList(this, "number_list");

        i.putExtra("address", multipleNumbers);
        i.putExtra("sms_body", message);
        i.setType("vnd.android-dir/mms-sms");
        startActivity(i);
    }

    //Adding multiple number with a seprator semicolon(;)
    private String appendMultipleNumbers(ArrayList<String> list) {
        // Example: the entries "Ann: 111" and "Bob: 222" give " 111; 222". The substring starts
        // just after the first colon, so the space written in getContacts is kept. The last number
        // gets no trailing separator.
        String numberList = "";
        for (int i = 0; i < list.size(); i++) {
            String number = list.get(i);
            number = number.substring(number.indexOf(":") + 1, number.length());
            if (i == list.size() - 1)
                numberList = numberList + number;
            else
                numberList = numberList + number + ";";
        }
        Log.e("numberList", numberList);
        return numberList;
    }


    /**
     * Called again from checkPlayServices, so the map reference is fetched anew on each resume.
     */
    private void loadMap() {
        mGoogleMap = fragmentMap.getMap();
    }

    /**
     * Lets the user pick police or hospitals. Each choice clears the current markers and starts a
     * places search around the last known coordinates.
     */
    void openNearByDialog() {
        final Dialog commonDialog = new Dialog(this);
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonDialog.setContentView(R.layout.dialog_nearby);

        TextView mTextViewPolice = (TextView) commonDialog.findViewById(R.id.texView_police);
        TextView mTextViewHospitals = (TextView) commonDialog.findViewById(R.id.texView_hospitals);
        commonDialog.show();
        Window window = commonDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getNumberList();

            }
        });

        mTextViewPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGoogleMap.clear();
                callNearbyPlacesApi("police");
                commonDialog.dismiss();
            }
        });
        mTextViewHospitals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                mGoogleMap.clear();
                callNearbyPlacesApi("hospital");
                commonDialog.dismiss();
            }
        });

    }

    /**
     * Builds the SOS dialog with the user's stored name and phone number, followed by either the
     * geocoded location text or a fixed plea. flagInternet is captured when the dialog opens, so
     * the send route does not change if connectivity changes while the dialog is up. An empty
     * message is refused with a toast.
     */
    void openEnterTextDialog(final ArrayList<String> numbeList, final boolean flagInternet) {
        final Dialog commonDialog = new Dialog(this);
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonDialog.setContentView(R.layout.dialog_enter_text);


        TextView mTextViewSend = (TextView) commonDialog.findViewById(R.id.text_view_send);
        final EditText editTextEnterMessage = (EditText) commonDialog.findViewById(R.id.editText_enter_location);
        TextView noInternet = (TextView) commonDialog.findViewById(R.id.textView_noInternet);

        Window window = commonDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Asks for the keyboard to be shown when the dialog opens, so the prefilled text can be
        // edited at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getNumberList();

            }
        });

        String FirstName = SharedPreferencesHandler.getStringValues(PanicActivity.this, "first_name");
        String LastName = SharedPreferencesHandler.getStringValues(PanicActivity.this, "last_name");
        String phoneNumber = SharedPreferencesHandler.getStringValues(PanicActivity.this, "phone_number");
        if (flagInternet) {
            String userInfo = "From\n" + FirstName + " " + LastName + "\nContact No " + phoneNumber;
            userInfo = userInfo + "\n" + locationMessage;

            editTextEnterMessage.setText(userInfo);
            editTextEnterMessage.setSelection(userInfo.length());
            noInternet.setText("");
        } else {
            String userInfo = "From\n" + FirstName + " " + LastName + "\nContact No " + phoneNumber;
            userInfo = userInfo + "\n" + "I am in a Panic Situation. Kindly help Me.";
            editTextEnterMessage.setText(userInfo);
            editTextEnterMessage.setSelection(userInfo.length());
        }
        mTextViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = editTextEnterMessage.getText().toString();
                if (message.length() > 0) {
                    commonDialog.dismiss();
                    if (flagInternet) {

                        // The gateway takes comma-separated recipients, so the semicolons from
                        // appendMultipleNumbers are swapped out. " 111; 222" becomes " 111, 222".
                        String multipleNumbers = appendMultipleNumbers(numbeList);
                        String numberList = multipleNumbers.replaceAll(";", ",");
                        String userName = "YOUR_SMS_USER";
                        String password = "YOUR_SMS_PASSWORD";
                        String senderId = "YOUR_SENDER_ID";
                        String url = WebServices_Url.SmsGatewayUrl + "?user=" + userName + "&password=" + password + "&msisdn=" + numberList + "&sid=" + senderId + "&msg=" + message + "&fl=0&gwid=2";
                        // These form parameters are what sendSms posts to the gateway; the message
                        // text goes in "msg" and the recipients in "msisdn".
                        RequestParams param = new RequestParams();
                        param.add("user", userName);
                        param.add("password", password);
                        param.add("msisdn", numberList);
                        param.add("sid", senderId);
                        param.add("msg", message);
                        param.add("fl", "0");
                        param.add("gwid", "2");
                        sendSms(param);
                    } else {
                        // Offline route: the messaging app gets the semicolon-separated list as it
                        // is.
                        sendMessage(message, appendMultipleNumbers(numbeList));

                    }
                } else {
                    Toast.makeText(PanicActivity.this, "Please enter text", Toast.LENGTH_LONG).show();

                }
            }
        });
        noInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(PanicActivity.this, "Your phone have no internet connection!", Toast.LENGTH_LONG).show();
            }
        });
        commonDialog.show();
    }


    /**
     * Non-cancellable prompt whose only button opens the system location settings with request
     * code 29. Any exception while building or showing the dialog is swallowed, so the screen goes
     * on without the prompt.
     */
    private void enableLocationSettings() {
        try {
            AlertDialog.Builder alert_box = new AlertDialog.Builder(this);

            alert_box.setTitle("Alert!");
            alert_box.setCancelable(false);
            alert_box.setMessage("Please activate location settings to continue using the application.");
            alert_box.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivityForResult(new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            29);
                }
            });

            AlertDialog dialog = alert_box.create();
            dialog.show();
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.blue));
            }
        } catch (Exception e1) {
        }
    }

    /**
     * Warns when there is no network, then asks for location settings when neither the GPS nor the
     * network provider is enabled. A single enabled provider is enough to skip the prompt.
     */
    private void checkInternet() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!MapUtils.isConnectingToInternet(this)) {
            MapUtils.showAlert(this, "Please check internet connection");
        }
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            enableLocationSettings();
        }
    }

    /**
     * When Play services is unavailable, only its error dialog is shown, and no location updates
     * or map listeners are set up. Otherwise, if either location permission is granted, the method
     * enables the my-location layer and seeds the map from the last known fix. It then registers
     * for updates and installs the info window and click handlers.
     */
    private void checkPlayServices() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
        if (status != ConnectionResult.SUCCESS) {
            int requestCode = 10;
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
            dialog.show();
        } else {
            loadMap();
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    || (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                mGoogleMap.setMyLocationEnabled(true);
                locationManager = (LocationManager)
                        getSystemService(Context.LOCATION_SERVICE);


// Define the criteria how to select the locatioin provider -> use
// default
                Criteria criteria = new Criteria();
                // Passing true limits the choice to enabled providers; when none is enabled,
                // provider is null and no updates are requested.
                String provider = locationManager.getBestProvider(criteria, true);

// Initialize the location fields
                Location location = MapUtils.getLastKnownLocation(locationManager);
                if (location != null) {
                    onLocationChanged(location);
                }
                if (provider != null) {
                    // Updates arrive at most about every 30000 ms, with a minimum distance of 0,
                    // so movement alone does not make them more frequent.
                    locationManager.requestLocationUpdates(provider, 30000, (float) 0, this);
                }
                mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        // Returning null here keeps the default window frame, and getInfoContents
                        // supplies only the inner view.
                        return null;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        View v = getLayoutInflater().inflate(R.layout.myinfo_window, null);
                        location_image = (ImageView) v.findViewById(R.id.img_location);
                        titlename = (TextView) v.findViewById(R.id.txt_title);
                        for_address = (TextView) v.findViewById(R.id.txt_formatted_address);
                        reference = mMarkerPlaceReference.get(marker.getId());
                        titlename.setText(mMarkerPlaceName.get(marker.getId()));
                        for_address.setText(mMarkerPlaceVicinity.get(marker.getId()));
                        location_image.setImageResource(R.drawable.gmap);
                        return v;
                    }
                });
                mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        reference = mMarkerPlaceReference.get(marker.getId());

                        double destinationLatitude = marker.getPosition().latitude;
                        double destinationLongitude = marker.getPosition().longitude;
                        // Opens directions from the last fix to the tapped marker. If no fix has
                        // arrived yet, the start point is 0,0.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + mLatitude + "," + mLongitude + "&daddr=" + destinationLatitude + "," + destinationLongitude));
                        startActivity(intent1);
                    }
                });


            }
        }

    }


    @Override
    public void onLocationChanged(Location location) {
        zoomMapView(location);
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    /**
     * Stores the new coordinates and reverse-geocodes them into locationMessage. The camera moves
     * to the fix and zooms to level 12. A geocoder IOException, or an empty result, leaves
     * addresses null or empty. Then only the toast is shown, and neither the camera nor
     * locationMessage changes, though the coordinates are already updated.
     */
    private void zoomMapView(Location location) {
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(mLatitude, mLongitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("Latitude , Longitude", mLatitude + "lat" + mLongitude);
        if (addresses != null && !addresses.isEmpty()) {
            String place = "";
            // Lines after the first are appended on new lines, and the first of them is prefixed
            // with " and Place is ". With lines A, B and C, the tail reads "\n and Place is
            // B\nC". With a single line, nothing is added.
            for (int i = 1; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                place = place + (i == 1 ? "\n" + " and Place is  " : "\n") + addresses.get(0).getAddressLine(i);
            }
            locationMessage = "I am in a Panic Situation. Kindly help Me.\n" + " My Location is " + addresses.get(0).getAddressLine(0) + "\n" + "Location Cordinates are " + mLatitude + "," + mLongitude + place;

            Log.e("Address", "" + addresses.toString());
            latLng = new LatLng(mLatitude, mLongitude);
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
        } else {
            Toast.makeText(this, "Addresse not loaded.", Toast.LENGTH_LONG).show();
        }
    }


    //Calling places api to get nearby places of the given type
    private void callNearbyPlacesApi(String placeType) {
        // Builds the places request around the last fix within a 20000 m radius for the given
        // type. This activity is passed to the task as its InflateMarkers, and drawMarkersOnMap
        // below is that interface's method.
        StringBuilder sb = new StringBuilder(WebServices_Url.PlacesUrl + "?");
        sb.append("location=" + mLatitude + "," + mLongitude);
        sb.append("&radius=" + 20000);
        sb.append("&types=" + placeType);
        sb.append("&sensor=true");
        sb.append("&key=" + "YOUR_API_KEY");

        PlacesTask placesTask = new PlacesTask(this);
        Log.e("Places Url", sb.toString());

        placesTask.execute(sb.toString());
    }

    @Override
    public void drawMarkersOnMap(List<HashMap<String, String>> mapList) {
        mGoogleMap.clear();

        Log.e("Markers On the Map", "" + mapList.toString());
        if (mapList != null) {

            // Creating a marker
            for (int i = 0; i < mapList.size(); i++) {
                MarkerOptions markerOptions = new MarkerOptions();
                // Getting a place from the places list
                HashMap<String, String> hmPlace = mapList.get(i);
                // Getting latitude of the place
                double lat = Double.parseDouble(hmPlace.get("lat"));
                // Getting longitude of the place
                double lng = Double.parseDouble(hmPlace.get("lng"));
                // Getting name
                String name = hmPlace.get("place_name");
                // Getting vicinity
                String vicinity = hmPlace.get("vicinity");
                LatLng latLng = new LatLng(lat, lng);

                // Setting the position for the marker
                markerOptions.position(latLng);

                // Setting the title for the marker
                markerOptions.title(name + " : " + vicinity);

                Marker m = mGoogleMap.addMarker(markerOptions);


                mMarkerPlaceReference.put(m.getId(), hmPlace.get("reference"));
                mMarkerPlaceName.put(m.getId(), hmPlace.get("place_name"));
                mMarkerPlaceVicinity.put(m.getId(), hmPlace.get("vicinity"));
                mMarkerPlaceImage.put(m.getId(), hmPlace.get("icon"));

            }
        }
    }


    /**
     * Installs an info window adapter like the one in checkPlayServices, but it shows the ad_cross
     * image instead of gmap. Whichever adapter was set last is the one the map uses.
     */
    public void setWindowListener() {


        mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {


                View v = getLayoutInflater().inflate(R.layout.myinfo_window, null);
                location_image = (ImageView) v.findViewById(R.id.img_location);
                titlename = (TextView) v.findViewById(R.id.txt_title);


                for_address = (TextView) v.findViewById(R.id.txt_formatted_address);


                reference = mMarkerPlaceReference.get(marker.getId());


                titlename.setText(mMarkerPlaceName.get(marker.getId()));
                for_address.setText(mMarkerPlaceVicinity.get(marker.getId()));
                location_image.setImageResource(R.drawable.ad_cross);

                return v;

            }
        });
    }

    //Calling sms api to send messages
    void sendSms(RequestParams params) {
        try {
            // The indicator is created with this activity as its cancel listener, and onCancel
            // below does nothing.
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        APIHandler mAPIHandler = APIHandler.getInstance();

        CommonMethods.getInstance().e("", "getMyDownlodables API-> " + WebServices_Url.WebServiceUrl + "getMyDownlodables");
        CommonMethods.getInstance().e("", "getMyDownlodables Params-> " + params);
        mAPIHandler.post(WebServices_Url.SmsGatewayUrl, params, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // Both callbacks dismiss the indicator before doing anything else, so it
                    // closes whether the request succeeds or fails.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }

                    String content = new String(response, "UTF-8");
                    if (content != null && content.length() > 0) {
                        Log.e("Message  Response", content);
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            String gatewayMessage = jsonObject.getString("ErrorMessage");
                            Toast.makeText(PanicActivity.this, gatewayMessage, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Log.e("Message ", e.getMessage());
                        }
                    } else {
                        Toast.makeText(PanicActivity.this, "Server Error", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(PanicActivity.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(PanicActivity.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Launches an explicit component in another app's package as a new task. No text extra is
     * attached; the message reaches that app only through the clipboard text set in copyAlertText.
     */
    void shareTextonFaceBook() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity");
        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        shareIntent.setComponent(comp);
        startActivity(shareIntent);
    }

    /**
     * Makes the field editable and focused before toggling the soft keyboard; toggleSoftInput is
     * skipped when the input service is unavailable.
     */
    void openKeyBoard(EditText editText) {
        enableEditText(editText);

        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    void copyTextOnClipBoard(String connecrtTextOnClipBoard) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", connecrtTextOnClipBoard);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Asks for confirmation first. On OK, it builds the same user details and location text as the
     * online SOS dialog, copies them to the clipboard, and then opens the other app. The copy has
     * to come first so the text is ready to paste.
     */
    void copyAlertText() {
        final Dialog dialogDial = new Dialog(this);
        dialogDial.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDial.setContentView(R.layout.alert_dialog);
        TextView textViewOk = (TextView) dialogDial.findViewById(R.id.textview_ok);
        textViewOk.setText("Ok");
        TextView textViewCancel = (TextView) dialogDial.findViewById(R.id.textview_cancel);
        TextView textViewHeading = (TextView) dialogDial.findViewById(R.id.TextViewHeading);
        textViewHeading.setText("Your text message has been saved to clipboard . Plz 'hold' and 'paste' to post this message on  your wall.");
        dialogDial.show();
        dialogDial.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewCancel.setText("Cancel");
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDial.dismiss();
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String FirstName = SharedPreferencesHandler.getStringValues(PanicActivity.this, "first_name");
                String LastName = SharedPreferencesHandler.getStringValues(PanicActivity.this, "last_name");
                String phoneNumber = SharedPreferencesHandler.getStringValues(PanicActivity.this, "phone_number");
                String userInfo = "From\n" + FirstName + " " + LastName + "\nContact No " + phoneNumber;
                userInfo = userInfo + "\n" + locationMessage;
                copyTextOnClipBoard(userInfo);
                shareTextonFaceBook();
                dialogDial.dismiss();
            }
        });
    }

    void enableEditText(EditText editText) {
        // Word capitalization with the Done action, so the keyboard shows a finish key instead of
        // a newline.
        editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        editText.setEnabled(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }


    /**
     * The whole string must match Patterns.PHONE, not just a part of it. getContacts removes
     * spaces beforehand, so only the digits and the remaining symbols are checked.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();

    }

    /**
     * Asks for both location permissions on every onCreate with code 102.
     * onRequestPermissionsResult does not handle code 102; location setup instead depends on the
     * permission checks in checkPlayServices.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_LOCATION_REQUEST_CODE);
    }

    private void requestReadContactsPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            // Both branches make the same request; when the system says a rationale is due, a
            // toast explaining the need is shown first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {

                // Tell why the contacts are needed, then ask again.
                Toast.makeText(this, "Emergency contacts are picked from your contacts, please allow reading them.", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the contacts request code is handled, and the result is only reported with a toast;
        // the picker is not opened from here.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Your permission for contacts has granted!", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(this, "Your  permission for contacts  has not granted!", Toast.LENGTH_LONG).show();

                }
                return;
            }
        }
    }


}
