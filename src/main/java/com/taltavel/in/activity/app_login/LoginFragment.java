/*
 * Runs the login screen: email and password login, plus Facebook and Google+ sign-in. Both social
 * paths register the user on the store's web service and switch to a login when the service
 * reports that the email already exists. Email login runs through validateLoginDetail and
 * login_API. Facebook runs from the UiLifecycleHelper session callback through
 * onSessionStateChange. Google runs from googlePlusLogin through the GoogleApiClient callbacks to
 * getProfileInformation, and both social paths end in signUp_API. The network calls are AsyncTasks
 * stored in Settings.mAsynctask and handed to CommonMethods.runonAsynTask; they share one
 * ProgressHUD field, so a chained call reuses the open hud. A successful login stores the customer
 * in SharedPreferences, then either asks for a missing phone number or opens PanicActivity.
 */
package com.taltavel.in.activity.app_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gson.Gson;
import com.taltavel.in.API.Webservices;
import com.taltavel.in.API.loginApiResponse.Login_apiResponse;
import com.taltavel.in.API.loginApiResponse.Register_apiResponse;
import com.taltavel.in.API.sliderMenuApi.SliderCategoryConst;
import com.taltavel.in.R;
import com.taltavel.in.activity.product_list.PanicActivity;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.utils.WebServices_Url;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONObject;

public class LoginFragment extends Fragment implements View.OnClickListener, DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "Login fragment";
    private boolean isprogresshowing = false;
    @Bind(R.id.EditText_login_email)
    EditText mEmail;
    @Bind(R.id.EditText_login_password)
    EditText mPassword;
    @Bind(R.id.TextView_login_forgotpwd)
    TextView mForgotPwdLink;
    @Bind(R.id.LinearLayout_login_submit)
    LinearLayout mLinearLayout_login_submit;
    @Bind(R.id.LinearLayout_socialLogin)
    LinearLayout mLinearLayout_socialLogin;
    @Bind(R.id.LinearLayout_logoBack)
    LinearLayout LinearLayout_logoBack;
    @Bind(R.id.TextView_login_signup)
    TextView mSignUpLink;
    @Bind(R.id.happttohave)
    TextView happttohave;
    @Bind(R.id.pleaseloginbelow)
    TextView pleaseloginbelow;
    @Bind(R.id.TextView_donthave)
    TextView TextView_donthave;
    @Bind(R.id.RelativeLayout_parent_Login)
    RelativeLayout mParentLayout;
    View rootView;
    private String url = "";
    /**
     * Destination passed in the fragment arguments; copied from control only when that value is
     * non-null and non-empty.
     */
    private String sendcontrolTo = "";
    private String mCatId = "";
    /**
     * Colour strings read from SharedPreferences by getColors; handleMyException reuses priceColor
     * and rightButtonColor for its dialog.
     */
    private String colorPrimary;
    private String colorPrimaryDark;
    private String priceColor;
    private String rightButtonColor;
    private Login_apiResponse mResponse;
    private Register_apiResponse mRegisterResponse;
    private Gson gson;
    /**
     * Single hud shared by the login, sign-up and phone-update tasks, and null while none is
     * shown. Each onPreExecute shows a hud only when this is null, and each onPostExecute
     * dismisses it and resets it to null. So a login chained from sign-up keeps the hud sign-up
     * opened.
     */
    private ProgressHUD mProgressHUD;
    private DialogInterface.OnCancelListener onCancelListener;
    private UiLifecycleHelper uiHelper;
    private LoginButton loginBtn;
    /**
     * Lets resolveSignInError start the Google resolution only once per button press;
     * googlePlusLogin sets it and resolveSignInError clears it.
     */
    private boolean googleClicked = true;

    // Google client to communicate with Google
    private GoogleApiClient mGoogleApiClient;

    /**
     * True while the Google resolution screen is open; onConnectionFailed ignores failures during
     * that time, and the RC_SIGN_IN result clears it.
     */
    private boolean mIntentInProgress;

    /**
     * Set by a Google button press. It is cleared when the client connects or when the resolution
     * returns anything but RESULT_OK. onConnectionFailed opens the resolution only while it is
     * set.
     */
    private boolean signedInUser;
    /**
     * Most recent connection failure that has a resolution, kept so a later button press can start
     * it.
     */
    private ConnectionResult mConnectionResult;

    private SignInButton signinButton;

    /**
     * Raw argument values read in onCreateView; control and catId are also passed on to
     * SignUpFragment.
     */
    private String control = null;
    private String catId = null;
    private String mproductType = null;

    /**
     * Request code for the Google resolution, matched in the broadcast receiver below.
     */
    private static final int RC_SIGN_IN = 0;

    /**
     * Facebook session changes reach onSessionStateChange only when the device is online.
     * Otherwise a snackbar is shown and that state change is not acted on.
     */
    private Session.StatusCallback callback = new Session.StatusCallback() {
        @Override
        public void call(Session session,
                         SessionState state, Exception exception) {

            if (Webservices.isInternetOn(getActivity())) {
                onSessionStateChange(session, state, exception);
            } else {
                CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
            }

        }
    };

    /**
     * Receives activity results (request and result codes) forwarded with the "updated" action.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both codes default to 0 when absent, and 0 equals RC_SIGN_IN, so an intent without a
            // requestCode is handled as a Google result.
            int requestCode = intent.getIntExtra("requestCode", 0);
            int resultCode = intent.getIntExtra("resultCode", 0);
            Bundle data = intent.getExtras();
            // Every forwarded result goes to the Facebook helper first, then the switch handles
            // the Google request code.
            uiHelper.onActivityResult(requestCode, resultCode, intent);

            Log.e("result", "adapterNotify");
            switch (requestCode) {
                case RC_SIGN_IN:
                    // A cancelled or failed resolution drops the pending press, so the failure
                    // that follows the reconnect is only stored, not reopened.
                    if (resultCode != Activity.RESULT_OK) {
                        signedInUser = false;
                    }
                    mIntentInProgress = false;
                    // Reconnecting after the resolution lets the client either reach onConnected
                    // or report a fresh failure.
                    if (!mGoogleApiClient.isConnecting()) {
                        mGoogleApiClient.connect();
                    }
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * The caller must set arguments on the returned fragment before its view is created, because
     * onCreateView reads getArguments() without a null check.
     */
    public static LoginFragment newInstance() {
        LoginFragment login = new LoginFragment();
        if (login == null) {
            CommonMethods.getInstance().e("", "itemInfo newinstance is null");
        }
        return login;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding has to come first: getColors and initView both use the bound fields.
        ButterKnife.bind(this, rootView);

        getColors();

        initView();

        // With the Arabic flag saved, both input fields align text to the end side; otherwise they
        // align to the start side.
        if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
            mEmail.setGravity(Gravity.END);
            mPassword.setGravity(Gravity.END);
        } else {
            mEmail.setGravity(Gravity.START);
            mPassword.setGravity(Gravity.START);
        }

        // Registered here and unregistered in onDestroy; the activity rebroadcasts its results
        // under the "updated" action for this receiver.
        getActivity().registerReceiver(mMessageReceiver, new IntentFilter("updated"));

        // The helper receives the fragment's lifecycle calls in onResume, onPause,
        // onSaveInstanceState and onDestroy, and reports session changes to callback.
        uiHelper = new UiLifecycleHelper(getActivity(), callback);
        uiHelper.onCreate(savedInstanceState);
        // Initializing google plus api client
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();

        loginBtn = (LoginButton) rootView.findViewById(R.id.fb_login_button);
        // The email permission is what lets the Graph request in onSessionStateChange read the
        // user's email.
        loginBtn.setReadPermissions(Arrays.asList("email", "public_profile"));

        // Only logs the fetched user; the login itself is driven by the session callback.
        loginBtn.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
            @Override
            public void onUserInfoFetched(GraphUser user) {
                if (user != null) {
                    CommonMethods.getInstance().e("", "You are currently logged in as " + user.getName());
                } else {
                    CommonMethods.getInstance().e("", "You are not logged in.");
                }
            }
        });

        // The codes "101" and "1011" hide the social login block, and "201" and "301" show it. A
        // null or any other value leaves the visibility set in the layout.
        String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));

        if (pkgtype != null) {
            if (pkgtype.equalsIgnoreCase("101")) {
                mLinearLayout_socialLogin.setVisibility(View.GONE);
            } else if (pkgtype.equalsIgnoreCase("1011")) {
                mLinearLayout_socialLogin.setVisibility(View.GONE);
            } else if (pkgtype.equalsIgnoreCase("201")) {
                mLinearLayout_socialLogin.setVisibility(View.VISIBLE);
            } else if (pkgtype.equalsIgnoreCase("301")) {
                mLinearLayout_socialLogin.setVisibility(View.VISIBLE);
            }
        }

        // The Google button uses this fragment's onClick. The fragment also serves as the hud's
        // cancel listener, so cancelling the hud calls onCancel.
        signinButton = (SignInButton) rootView.findViewById(R.id.signin);
        signinButton.setOnClickListener(this);
        onCancelListener = this;

        // Throws if the fragment was created without arguments. If the intentto value is absent,
        // control, catId and mproductType all stay null.
        if (getArguments().getString(getResources().getString(R.string.intentto)) != null) {
            control = getArguments().getString(getResources().getString(R.string.intentto));
            catId = getArguments().getString(getResources().getString(R.string.category_id));
            mproductType = getArguments().getString(getResources().getString(R.string.product_type));
        }

        CommonMethods.getInstance().e("", "Control in my intent>>>  " + control);

        // For example, control "cart" with catId "12" sets sendcontrolTo to "cart" and mCatId to
        // "12". An empty control leaves sendcontrolTo as "", while the catId check below still
        // copies a non-empty id.
        if (control != null) {
            if (!control.equalsIgnoreCase("")) {
                sendcontrolTo = control;
                mCatId = catId;
                CommonMethods.getInstance().e("", "Control in my intent>>>  " + control);
            }
        }

        if (catId != null) {
            if (!catId.equalsIgnoreCase("")) {
                mCatId = catId;
                CommonMethods.getInstance().e("", "catID in my intent>>>  " + catId);
            }
        }

        return rootView;
    }

    void initView() {
        // Only three clicks are wired here; the Google button gets its listener in onCreateView.
        mLinearLayout_login_submit.setOnClickListener(this);
        mForgotPwdLink.setOnClickListener(this);
        mSignUpLink.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity with a bound field or the Google
        // button.
        if (v == mLinearLayout_login_submit) {
            /**
             * Validate Login Details
             */
            if (validateLoginDetail()) {
                // Hit Login Api Here
                String email = mEmail.getText().toString().trim();
                // The password is sent untrimmed, exactly as typed, while the email is trimmed.
                String pwd = mPassword.getText().toString();


                if (Webservices.isInternetOn(getActivity())) {
                    // Email login sends empty strings for the social id and login type.
                    login_API(email, pwd, "", "");
                } else {
                    CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
                }
            }
        } else if (v == mForgotPwdLink) {
            // Both links replace this fragment through the hosting Activity_login's presenter, so
            // this fragment must be attached to that activity.
            ResetPwdFragment resetFragment = new ResetPwdFragment();
            ((Activity_login) getActivity()).presenter.navigateToAgain(resetFragment);
        } else if (v == mSignUpLink) {
            SignUpFragment signUpFragment = new SignUpFragment();
            ((Activity_login) getActivity()).presenter.navigateToAgain(signUpFragment);
            // Passes control and mCatId on so sign-up can continue to the same destination.
            Bundle args = new Bundle();
            args.putString(getActivity().getResources().getString(R.string.intentto), control);
            args.putString(getActivity().getResources().getString(R.string.category_id), mCatId);
            signUpFragment.setArguments(args);

        } else if (v == signinButton) {
            if (Webservices.isInternetOn(getActivity())) {
                googlePlusLogin();
            } else {
                CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }

    /**
     * Validate All Field While Login.
     *
     * @return
     */
    Boolean validateLoginDetail() {

        // Checks run in order and stop at the first failure; each failure shows its own message
        // and returns false.
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();

        // The emptiness check trims, but the length check does not. So "      " counts as empty,
        // while "  ab  " has length 6 and passes the six-character minimum.
        if (email.trim().length() == 0 || password.trim().length() == 0) {

            CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.pleasefillallfileds), rootView);

        } else if (!CommonMethods.getInstance().validateEmail(email)) {
            mEmail.setError(getActivity().getResources().getString(R.string.valid_emailadress_error));
        } else if (password.length() < 6) {
            mPassword.setError(getActivity().getResources().getString(R.string.password_valid_error));
        } else {
            return true;
        }
        return false;
    }

    /**
     * This function will be used to hit Login API.
     *
     * @param email  - Login Email.
     * @param pwd    - Login Password.
     * @param type   -  fb or gmail.
     * @param userId -  userId of facebook nd google.
     */
    void login_API(final String email, final String pwd, final String userId, final String type) {
        // The task is stored in Settings.mAsynctask and then handed to runonAsynTask, which is why
        // it is assigned rather than executed here.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                /**
                 * Show Progress Hud.
                 */
                if (mProgressHUD == null) {

                    try {
                        // Showing the hud can throw when the activity is gone; the task then runs
                        // without a hud.
                        mProgressHUD = ProgressHUD.show(getActivity(), true,
                                false, onCancelListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {

                String result = null;
                try {
                    // Store and currency codes are appended to the body as they are, without URL
                    // encoding.
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));

                    String body;
                    // The saved cart quote id is sent only when it exists and is non-empty, so a
                    // guest cart can be tied to the account that logs in.
                    if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.quoteID)) != null && !SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.quoteID)).equalsIgnoreCase("")) {

                        body = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(pwd, "UTF-8") + "&salt=YOUR_API_SALT&quote_id="
                                + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.quoteID)) + "&device_type=Android&device_id="
                                + SharedPreferencesHandler
                                .getStringValues(getActivity(), getResources().getString(R.string.RegdID)) + "&social_id=" + URLEncoder.encode(userId, "UTF-8") + "&login_type=" + type + "&cstore=" + cstore + "&ccurrency=" + ccurency;

                    } else {
                        body = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(pwd, "UTF-8") + "&salt=YOUR_API_SALT"
                                + "&device_type=Android"
                                + "&device_id="
                                +
                                SharedPreferencesHandler
                                        .getStringValues(getActivity(), getResources().getString(R.string.RegdID)) + "&social_id=" + URLEncoder.encode(userId, "UTF-8")
                                + "&login_type=" + type + "&cstore=" + cstore + "&ccurrency=" + ccurency;
                    }

                    // The password travels in the POST body, not the URL; only the endpoint is logged.
                    url = WebServices_Url.WebServiceUrl + "login";
                    CommonMethods.getInstance().e("ProductList", "URL->> " + url);
                    // Any exception while building or sending the request leaves result null, and
                    // then only the hud is dismissed after the error dialog is queued.
                    result = Webservices.ApiCallPost(url, body, getActivity());
                    CommonMethods.getInstance().e("Login", "LoginResult->> " + result);

                } catch (Exception e) {
                    // Called from the background thread; handleMyException reposts itself to the
                    // UI thread before building the dialog.
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
                }

                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (getActivity() == null) {
                    // The screen was turned or left while the request ran: no screen is left to show the answer on.
                    return;
                }
                // A null or empty reply skips all parsing and reaches the hud dismissal at the
                // end.
                if (result != null) {
                    if (result.length() > 0) {
                        try {
                            CommonMethods.getInstance().e("", "response in string ->  " + result);

                            try {
                                JSONObject mJsonObj = new JSONObject(result);
                                // getJSONObject and getString throw when their key is missing. So
                                // a reply lacking the return-code object, its "result" or its
                                // result text goes to the catch and the exception dialog.
                                JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                                mJsonReturnObj.getString("result");
                                String resultText = mJsonReturnObj.getString(SliderCategoryConst.getinstance().resultText);

                                // Any result text containing "fail" counts as a failed login,
                                // whatever the numeric result is.
                                if (resultText != null && resultText.contains("fail")) {
                                    // Login failed: tell the store's message and sign out of the social accounts as well.
                                    CommonMethods.getInstance().displaySnackBar(getActivity(), mJsonObj.getString("response"), mParentLayout);
                                    // Closes the Facebook session and clears the Google default
                                    // account, so the next social attempt starts with a fresh
                                    // sign-in.
                                    callFacebookLogout(getActivity());
                                    googlePlusLogout();
                                    if (mProgressHUD != null && mProgressHUD.isShowing()) {
                                        mProgressHUD.dismiss();
                                        mProgressHUD = null;
                                    }
                                } else {
                                    try {
                                        CommonMethods.getInstance().e("", "response in string ->  " + result);
                                        gson = new Gson();

                                        // The typed response is used only when the numeric result
                                        // is 1 and the text equals "success" ignoring case. Any
                                        // other pair falls through with no message, and only the
                                        // hud is closed.
                                        mResponse = gson.fromJson(result, Login_apiResponse.class);

                                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                            // Login Response Success
                                            gson.toJson(result);

                                            // Save User Info Here & Store Email In Shared Preference.
                                            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.AddressObject), result);

                                            //Save User Emal in
                                            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.loginmail), email);

                                            // Save Customer ID.
                                            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CustomerID), mResponse.getResponse().getCust_id());
                                            CommonMethods.getInstance().e("", "CustomerId in Response ->  " + mResponse.getResponse().getCust_id());


                                            // Save Guest Quote ID.
                                            if (mResponse.getResponse().getQuote_id() != null && !mResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                                // An empty quote id from the server keeps the
                                                // previously saved one.
                                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.quoteID), mResponse.getResponse().getQuote_id());
                                            }

                                            // Cart Count.
                                            if ((mResponse.getResponse().getQuote_count() != null) && (!mResponse.getResponse().getQuote_count().equalsIgnoreCase(""))) {
                                                // A non-numeric count throws NumberFormatException,
                                                // which the surrounding catch turns into the
                                                // exception dialog.
                                                SharedPreferencesHandler.setIntValues(getActivity(), getResources().getString(R.string.cartCount), Integer.parseInt(mResponse.getResponse().getQuote_count()));
                                            }


                                            SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.bool_askconfirm), true);
                                            // Save User Contact Here
                                            String mobileNumber = mResponse.getResponse().getContact_no();

                                            Log.e("mobile number Login", mobileNumber);

                                            saveUserInformation(mResponse.getResponse().getFirstname(), mResponse.getResponse().getLastname(), mobileNumber);
                                            // An empty number opens the phone dialog and leaves
                                            // this screen open; otherwise the user goes straight
                                            // to PanicActivity and this activity finishes.
                                            if (mobileNumber.length() == 0) {
                                                askForPhoneNumber();
                                            } else {
                                                Intent it = new Intent(getActivity(), PanicActivity.class);
                                                startActivity(it);
                                                getActivity().finish();
                                            }
                                        }

                                    } catch (Exception e) {
                                        handleMyException(getActivity());
                                        e.printStackTrace();
                                    }
                                }

                            } catch (Exception e) {
                                handleMyException(getActivity());
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            handleMyException(getActivity());
                        }
                    }
                }
                // Runs on every path that reaches the end, success or failure, and resets the
                // field so the next task can show its own hud.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                    mProgressHUD = null;
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * This function will handle any Exception.
     *
     * @param ct
     */
    public void handleMyException(final Context ct) {
        // Background tasks call this too; the dialog is built on the main thread only.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((Activity) ct).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleMyException(ct);
                }
            });
            return;
        }
        // The dialog comes from CommonMethods. rightButtonColor must hold a string that
        // Color.parseColor accepts, because it is parsed without a null check.
        Dialog exceptionDialog = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        TextView TextView_OK = (TextView) exceptionDialog.findViewById(R.id.Textview_OK);
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));

        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the popup and finishes the whole activity passed in, not just this
                // fragment.
                CommonMethods.closeAlertPopupWindowException();
                Activity activity = (Activity) ct;
                activity.finish();
            }
        });

        TextView txt_oops = (TextView) exceptionDialog.findViewById(R.id.txt_oops);
        // The title colour is optional; without a saved priceColor the layout's colour stays.
        if (priceColor != null) {
            txt_oops.setTextColor(Color.parseColor(priceColor));
        }

    }

    /**
     * Listener to cancel progress hud.
     *
     * @param dialog
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Fires when the user cancels the hud, since the fragment registered itself as its cancel
        // listener.
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }

//    facebook login

    @SuppressWarnings("deprecation")
    private void onSessionStateChange(final Session session, SessionState state, Exception exception) {
        // Only an opened session starts a login; a closed one is only logged, and any other state
        // does nothing.
        if (state.isOpened()) {
            CommonMethods.getInstance().e(TAG, "Logged in...");
            CommonMethods.getInstance().e("", "Access token   " + session.getAccessToken());

            // make request to the /me API
            final Request me = Request.newMeRequest(session, new Request.GraphUserCallback() {

                // callback after Graph API response with user object
                @Override
                public void onCompleted(GraphUser user, Response response) {
                    // A null user, such as a failed Graph call, ends the Facebook path without a
                    // message.
                    if (user != null) {

                        isprogresshowing = true;

                        CommonMethods.getInstance().e("", "Hello " + user.getName());
                        // First and last names come from the display name through
                        // getMeNthParamInString with a space separator and positions 1 and 2.
                        String firstName = CommonMethods.getInstance().getMeNthParamInString(user.getName(), " ", 1);
                        String lastName = CommonMethods.getInstance().getMeNthParamInString(user.getName(), " ", 2);


                        JSONObject graphResponse = response
                                .getGraphObject()
                                .getInnerJSONObject();


                        CommonMethods.getInstance().e("Response in login resp", "     " + response);

                        CommonMethods.getInstance().e("Response in login", "     " + response.getGraphObject().getInnerJSONObject());

                        // optString gives an empty string when the field is missing, for example
                        // if the email permission was not granted.
                        String email = graphResponse.optString("email");
                        String userId = graphResponse.optString("id");

                        CommonMethods.getInstance().e("", "Your email:" + graphResponse.optString("email"));


                        URL image_value = null;
                        try {
                            image_value = new URL("http://graph.facebook.com/" + userId + "/picture");
                            CommonMethods.getInstance().e("Image url >>>>>>>>", "" + image_value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // The Graph id is replaced: both social ids are MD5 applied twice to the
                        // email with an "fb_" or "gmail_" prefix. Each is a 32-character lowercase
                        // hex string, and the same email yields the same pair on the Facebook and
                        // Google paths.
                        userId = md5(md5("fb_" + email));
                        String gmailSocialId = md5(md5("gmail_" + email));

                        if (Webservices.isInternetOn(getActivity())) {
                            // Facebook sign-up sends an empty password and contact number. If the
                            // email already exists, signUp_API turns this into a login with the fb
                            // id.
                            signUp_API(email, firstName, lastName, "", userId, gmailSocialId, "fb", "");
                        } else {
                            CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
                        }

                        Log.e("email>>>>>>", email);
                        Log.e("userId>>>>>>", userId);

                        Log.e("firstName", firstName);
                        Log.e("lastName", lastName);

                    }
                }
            });

            // Limits the /me response to the email and name fields; the request runs
            // asynchronously and answers in onCompleted.
            Bundle params = me.getParameters();
            params.putString("fields", "email,name");
            me.setParameters(params);
            me.executeAsync();

        } else if (state.isClosed()) {
            Log.i(TAG, "Logged out...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding these lifecycle calls keeps the Facebook session helper in step with the
        // fragment.
        uiHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();

        if (mMessageReceiver != null) {
            // Pairs with the registration in onCreateView; the receiver stays active across view
            // recreation until the fragment itself is destroyed.
            getActivity().unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        uiHelper.onSaveInstanceState(savedState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting here, before any button press, means an account that is already authorised
        // reaches onConnected at once. That triggers the profile fetch and sign-up with no press.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects only an open connection; a connection still in progress is left alone.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    private void resolveSignInError() {

        // Needs a stored failure with a resolution. For example, a press sets signedInUser and
        // googleClicked. The next call starts the resolution and clears googleClicked, so further
        // failures before another press do nothing.
        if (mConnectionResult != null && mConnectionResult.hasResolution()) {
            if (googleClicked) {
                googleClicked = false;
                try {
                    mIntentInProgress = true;
                    // The result returns to the activity and reaches this fragment through the
                    // "updated" broadcast with RC_SIGN_IN.
                    mConnectionResult.startResolutionForResult(getActivity(),
                            RC_SIGN_IN);
                } catch (IntentSender.SendIntentException e) {
                    // The intent was canceled before it was sent. Return to
                    // the default
                    // state and attempt to connect to get an updated
                    // ConnectionResult.
                    mIntentInProgress = false;
                    // A resolution that could not be sent clears the in-progress flag and
                    // reconnects to get a fresh ConnectionResult.
                    mGoogleApiClient.connect();
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Without a resolution, the Play Services error dialog is shown and nothing is stored for
        // a later press.
        if (!result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(),
                    getActivity(), 0).show();
            return;
        }

        if (!mIntentInProgress) {
            // Store the ConnectionResult for later usage
            mConnectionResult = result;

            // The resolution opens only when the user has pressed the Google button since the last
            // connect.
            if (signedInUser) {
                resolveSignInError();
            }
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Get user's information
        signedInUser = false;
        // Every successful connection clears the pending press and starts the profile fetch,
        // whether or not the button was pressed.
        getProfileInformation();
    }

    /**
     * Fetching user's information name, email, profile pic
     */
    private void getProfileInformation() {
        try {
            // With no current person, nothing is sent and no message is shown.
            if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
                Person currentPerson = Plus.PeopleApi
                        .getCurrentPerson(mGoogleApiClient);
                String personName = currentPerson.getDisplayName();
                String personPhotoUrl = currentPerson.getImage().getUrl();
                String userID = currentPerson.getId();
                // The email is the account name of the connected Google client.
                String email = Plus.AccountApi.getAccountName(mGoogleApiClient);


                String firstName = CommonMethods.getInstance().getMeNthParamInString(personName, " ", 1);
                String lastName = CommonMethods.getInstance().getMeNthParamInString(personName, " ", 2);

                CommonMethods.getInstance().e("", "Your google Name: " + personName);
                CommonMethods.getInstance().e("", "Your google email: " + email);

                CommonMethods.getInstance().e("", "Your google PhotoURl: " + personPhotoUrl);
                CommonMethods.getInstance().e("", "Your google ID: " + userID);

                // The Google person id is replaced by the same email-derived pair used on the
                // Facebook path, keeping the ids consistent across both providers.
                userID = md5(md5("fb_" + email));
                String gmailSocialId = md5(md5("gmail_" + email));

                if (Webservices.isInternetOn(getActivity())) {
                    // Google sign-up sends type "gmail", so an existing account is logged in with
                    // gmailSocialId.
                    signUp_API(email, firstName, lastName, "", userID, gmailSocialId, "gmail", "");
                } else {
                    CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
                }
            }

        } catch (Exception e) {
            // Any failure while reading the profile is only printed; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is reopened at once.
        mGoogleApiClient.connect();
    }

    public void signIn(View v) {
        googlePlusLogin();
    }

    public void logout(View v) {
        googlePlusLogout();
    }

    /**
     * Sign-in into google
     */
    private void googlePlusLogin() {
        // A press while the client is still connecting is ignored.
        if (!mGoogleApiClient.isConnecting()) {
            signedInUser = true;
            googleClicked = true;

            resolveSignInError();
        }
    }

    /**
     * Sign-out from google
     */
    private void googlePlusLogout() {
        if (mGoogleApiClient.isConnected()) {
            // After the default account is cleared, the reconnect fails with a resolution that is
            // only stored, because signedInUser is false until the next press.
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    /**
     * This function will be used to hit Sign UP API.
     *
     * @param email     - Signup Email.
     * @param fname     - Signup  First Name.
     * @param lname     - Signup  Last Name.
     * @param contactNo - Signup Contact No.
     * @param pwd
     * @param fbSocialId   -  facebook userId.
     * @param gmailSocialId   -  google userId.
     * @param type      -  login type.
     */
    void signUp_API(final String email, final String fname, final String lname, final String pwd, final String fbSocialId, final String gmailSocialId, final String type, final String contactNo) {
        Log.e("Sign up calling", "fname");

        // Same hud, storage and start pattern as login_API.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                /**
                 * Show Progress Hud.
                 */
                if (mProgressHUD == null) {

                    try {
                        mProgressHUD = ProgressHUD.show(getActivity(), true,
                                false, onCancelListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;

                try {
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));

                    // Hit Sign Up Api Here; the password travels in the POST body, not the URL.
                    String url = WebServices_Url.WebServiceUrl + "registration";
                    // Text fields are URL-encoded; the two social ids are hex strings and are
                    // appended as they are.
                    String body = "email="
                            + URLEncoder.encode(email, "UTF-8") + "&contact_no=" + URLEncoder.encode(contactNo, "UTF-8") + "&firstname=" + URLEncoder.encode(fname, "UTF-8")
                            + "&lastname=" + URLEncoder.encode(lname, "UTF-8") + "&password="
                            + URLEncoder.encode(pwd, "UTF-8") + "&salt=YOUR_API_SALT"
                            + "&device_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.RegdID))
                            + "&fb_social_id=" + fbSocialId
                            + "&gmail_social_id=" + gmailSocialId
                            + "&device_type=Android"
                            + "&login_type=" + type + "&cstore=" + cstore + "&ccurrency=" + ccurency;

                    // The fb id is saved before the request is sent, whatever the outcome.
                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.SocialID), fbSocialId);
                    CommonMethods.getInstance().e("SignUp", "URL->> " + url);
                    result = Webservices.ApiCallPost(url, body, getActivity());

                    CommonMethods.getInstance().e("SignUp", "SignUpResult->> " + result);
                } catch (Exception e) {
                    // Any exception leaves result null, so after the error dialog only the hud is
                    // closed.
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e("", "SignUp Error->" + e.getMessage());
                }

                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (getActivity() == null) {
                    // The screen was turned or left while the request ran: no screen is left to show the answer on.
                    return;
                }
                if (result != null) {
                    if (result.length() > 0) {
                        try {
                            CommonMethods.getInstance().e("", "response in string ->  " + result);

                            // Matches the service's message text. For "fb" or "gmail" types the
                            // matching social id is sent to login_API. The return skips the hud
                            // dismissal, so login's onPreExecute finds the hud still set and
                            // reuses it, and login's onPostExecute closes it.
                            if (result.contains("This customer email already exists")) {
                                // Existing account: log in instead, keeping the progress hud for the login call.
                                if (type.equalsIgnoreCase("fb")) {
                                    login_API(email, "", fbSocialId, type);
                                } else if (type.equalsIgnoreCase("gmail")) {
                                    login_API(email, "", gmailSocialId, type);
                                }
                                return;
                            } else {
                                gson = new Gson();

                                mRegisterResponse = gson.fromJson(result, Register_apiResponse.class);

                                // A successful registration saves the email and a non-empty
                                // customer id; any other reply saves nothing, and only the hud is
                                // closed.
                                if (mRegisterResponse.getReturnCode().getResult() == 1 && mRegisterResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                    // Save User Emal in
                                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.loginmail), email);

                                    // Save Customer ID.
                                    if ((mRegisterResponse.getResponse().getCust_id() != null) && (!mRegisterResponse.getResponse().getCust_id().equalsIgnoreCase(""))) {
                                        SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CustomerID), mRegisterResponse.getResponse().getCust_id());
                                    }


                                }
                            }

                        } catch (Exception e) {
                            handleMyException(getActivity());
                            CommonMethods.getInstance().e("", "Login Exception->" + e.getMessage());
                        }
                    }
                }
                // Reached after a registration reply or an empty reply, but not after the switch
                // to login above.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                    mProgressHUD = null;
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * An open active session is closed and its token cleared. With no active session, a new one is
     * created, made active and closed, so an active closed session exists afterwards either way.
     */
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {

            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {

            session = new Session(context);
            Session.setActiveSession(session);

            session.closeAndClearTokenInformation();

        }

    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset: 16
     * digest bytes become 32 characters. If MD5 is unavailable it returns an empty string.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        String hash = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255; for example -1 becomes
                // 255, which gives "ff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single digits: byte 10 gives "a", which becomes "0a", so every byte takes
                // exactly two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            hash = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * Each stored colour must be a string that Color.parseColor accepts, such as "#FF5722";
     * otherwise onCreateView throws. It runs after binding because it colours the bound views.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));


        mSignUpLink.setTextColor(Color.parseColor(priceColor));
        happttohave.setTextColor(Color.parseColor(priceColor));
        pleaseloginbelow.setTextColor(Color.parseColor(priceColor));
        TextView_donthave.setTextColor(Color.parseColor(priceColor));
        mLinearLayout_login_submit.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        LinearLayout_logoBack.setBackgroundColor(Color.parseColor(colorPrimary));
    }

    private void saveUserInformation(String firstName, String lastName, String phoneNumber) {
        // Plain keys rather than string resources; update_PhoneNumber overwrites phone_number
        // after a successful update.
        SharedPreferencesHandler.setStringValues(getActivity(), "phone_number", phoneNumber);
        SharedPreferencesHandler.setStringValues(getActivity(), "first_name", firstName);
        SharedPreferencesHandler.setStringValues(getActivity(), "last_name", lastName);
    }

    /**
     * Shown only when login returned an empty contact number. Cancel closes it and leaves the user
     * on the login screen.
     */
    void askForPhoneNumber() {
        final Dialog dialogDial = new Dialog(getActivity());
        dialogDial.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDial.setContentView(R.layout.alert_dialog);
        final TextView textViewOk = (TextView) dialogDial.findViewById(R.id.textview_ok);
        textViewOk.setText("Ok");

        TextView textViewCancel = (TextView) dialogDial.findViewById(R.id.textview_cancel);
        LinearLayout linearLayoutPhone = (LinearLayout) dialogDial.findViewById(R.id.layout_Phone_container);
        linearLayoutPhone.setVisibility(View.VISIBLE);
        final EditText editTextPhone = (EditText) dialogDial.findViewById(R.id.EditText_login_contact);
        TextView textViewHeader = (TextView) dialogDial.findViewById(R.id.TextViewHeading);

        textViewHeader.setText("Please enter your  contact  number!");

        dialogDial.show();
        // The width is set after show(), so the dialog window spans the full screen width.
        dialogDial.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewCancel.setText("Cancel");
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDial.dismiss();
            }
        });

        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phoneNumber = editTextPhone.getText().toString();
                // The customer id is the one login_API saved just before opening this dialog.
                String customerId = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID));

                // Only the length is checked: exactly ten characters pass. For example, nine
                // characters set an error and keep the dialog open.
                if (phoneNumber.length() != 10) {
                    editTextPhone.setError("Contact number should have ten digits!");
                } else {
                    update_PhoneNumber(customerId, phoneNumber);
                    dialogDial.dismiss();
                }


            }
        });
    }

    /**
     * Sends the new number, then on a true response stores it and continues to PanicActivity, as a
     * login with a number would.
     */
    void update_PhoneNumber(final String custId, final String contactNo) {
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                /**
                 * Show Progress Hud.
                 */
                if (mProgressHUD == null) {

                    try {
                        mProgressHUD = ProgressHUD.show(getActivity(), true,
                                false, onCancelListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;

                try {
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));

                    // Unlike login and sign-up, this call is a GET with the values in the query
                    // string.
                    String url = WebServices_Url.WebServiceUrl + "updateCPhone?cust_id=" + custId + "&contact="
                            + contactNo + "&salt=YOUR_API_SALT";

                    CommonMethods.getInstance().e("MObile Update Url", url);
                    result = Webservices.ApiCallGet(url, getActivity());

                    CommonMethods.getInstance().e("MObile", "MObile Update Url->> " + result);
                } catch (Exception e) {
                    // Any exception leaves result null; the JSON parse in onPostExecute then fails
                    // and shows the failure toast.
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e("", "MObile Error->" + e.getMessage());
                }

                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (getActivity() == null) {
                    // The screen was turned or left while the request ran: no screen is left to show the answer on.
                    return;
                }
                // The hud is closed before the reply is read, so it is gone whichever way parsing
                // ends.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                    mProgressHUD = null;
                }
                Log.e("Mobile Response", "" + result);
                try {
                    // A null or unparsable reply throws here and ends in the catch with the same
                    // failure toast.
                    JSONObject jsonO = new JSONObject(result);

                    // getBoolean accepts a JSON boolean or the strings "true" and "false" in any
                    // case; any other value throws into the catch.
                    boolean response = jsonO.getBoolean("response");
                    if (response) {
                        // Only a true response stores the number and leaves this activity; false
                        // keeps the user here with a toast.
                        SharedPreferencesHandler.setStringValues(getActivity(), "phone_number", contactNo);
                        Intent intent = new Intent(getActivity(), PanicActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    } else {
                        Toast.makeText(getActivity(), "Your Contact number has not updated", Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Your Contact number has not updated", Toast.LENGTH_LONG).show();
                }


            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }


    /**
     * Downloads the image at the first URL passed to execute and shows it in the ImageView given
     * to the constructor.
     */
    private class LoadProfileImage extends AsyncTask<String, Void, Bitmap> {
        ImageView downloadedImage;

        public LoadProfileImage(ImageView image) {
            this.downloadedImage = image;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new java.net.URL(urldisplay).openStream();
                // Any failure to open or decode the stream leaves the bitmap null.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            // A null bitmap clears whatever the view was showing.
            downloadedImage.setImageBitmap(result);
        }
    }
}
