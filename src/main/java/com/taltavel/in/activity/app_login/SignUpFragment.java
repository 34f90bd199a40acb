/*
 * Shows the sign-up form, checks its fields and, when they pass, posts a registration request on a
 * background AsyncTask and acts on the server's reply. onCreateView binds the views, sets text
 * alignment, colors and listeners, and reads the destination and category passed in its arguments.
 * onClick either validates and calls signUp_API, or swaps this screen for the login screen,
 * carrying that destination and category along. A successful reply stores the email, customer id
 * and name fields in shared preferences and opens PanicActivity. Exceptions during the request or
 * parsing lead to handleMyException, whose OK button finishes the activity.
 */
package com.taltavel.in.activity.app_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONObject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taltavel.in.API.Webservices;
import com.taltavel.in.API.loginApiResponse.Register_apiResponse;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.product_list.PanicActivity;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.utils.WebServices_Url;

/**
 * ABSTRACT: This class is used for sign up to the app
 */

public class SignUpFragment extends Fragment implements View.OnClickListener, DialogInterface.OnCancelListener {

    @Bind(R.id.EditText_signup_firstname)
    EditText mFirstName;
    @Bind(R.id.EditText_signup_lastname)
    EditText mLastName;
    @Bind(R.id.EditText_signup_email)
    EditText mEmail;
    @Bind(R.id.EditText_signup_pwd)
    EditText mPassword;
    @Bind(R.id.EditText_signup_reenterpwd)
    EditText mConfirmPwd;
    @Bind(R.id.LinearLayout_signup_submitbtn)
    LinearLayout mSubmitBtn;
    @Bind(R.id.EditText_signup_contact)
    EditText mContactno;
    @Bind(R.id.LinearLayout_readytostarted)
    LinearLayout LinearLayout_readytostarted;
    @Bind(R.id.TextView_login_here)
    TextView mLoginhere;
    private View rootView;
    private Register_apiResponse mResponse;
    /**
     * Set to this fragment in init and handed to ProgressHUD, so cancelling the progress dialog
     * arrives at onCancel.
     */
    private DialogInterface.OnCancelListener onCancelListener;
    private ProgressHUD mProgressHUD;
    private Gson gson;
    /**
     * These start as empty strings and are overwritten in onCreateView from the arguments. They
     * are the values handed on to the login screen.
     */
    private String sendcontrolTo = "";
    private String mCatId = "";
    private String control = null;
    private String catId = null;
    private String mproductType = null;
    /**
     * Read once by getColors and reused later by handleMyException to color the error dialog.
     */
    private String colorPrimary, colorPrimaryDark, priceColor, rightButtonColor;

    public static SignUpFragment newInstance() {
        SignUpFragment signup = new SignUpFragment();
        if (signup == null) {
            CommonMethods.getInstance().e("", "signup newinstance is null");
        }
        return signup;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_signup, container, false);
        // Binding must come first: the alignment block, getColors and initView all use the bound
        // fields.
        ButterKnife.bind(this, rootView);

        // When the stored Arabic flag is true, the first five text fields align to END, otherwise
        // to START. The contact field keeps its layout alignment either way.
        if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
            mFirstName.setGravity(Gravity.END);
            mLastName.setGravity(Gravity.END);
            mEmail.setGravity(Gravity.END);
            mPassword.setGravity(Gravity.END);
            mConfirmPwd.setGravity(Gravity.END);
        }else{
            mFirstName.setGravity(Gravity.START);
            mLastName.setGravity(Gravity.START);
            mEmail.setGravity(Gravity.START);
            mPassword.setGravity(Gravity.START);
            mConfirmPwd.setGravity(Gravity.START);
        }
        getColors();
        initView();
        init();

        // With no arguments bundle, as from newInstance, control, catId and mproductType stay null
        // and the defaults in sendcontrolTo and mCatId remain.
        if (getArguments() != null) {
            control = getArguments().getString(getResources().getString(R.string.intentto));
            catId = getArguments().getString(getResources().getString(R.string.category_id));
            mproductType = getArguments().getString(getResources().getString(R.string.product_type));
        }
        CommonMethods.getInstance().e("", "Control in my intent>>> " + control);
        // For example, intentto "cart" with category_id absent gives sendcontrolTo "cart" and
        // mCatId null. The next check then leaves mCatId null, since it only copies a non-empty
        // catId.
        if (control != null && !control.equalsIgnoreCase("")) {
            sendcontrolTo = control;
            mCatId = catId;
            CommonMethods.getInstance().e("", "Control in my intent>>>  " + control);
        }

        if (catId != null && !catId.equalsIgnoreCase("")) {
            mCatId = catId;
            CommonMethods.getInstance().e("", "Control in my intent>>>  " + catId);
        }
        return rootView;
    }

    /**
     * Description : This method will be used on setlistener on views*/
    void initView() {
        // Both views share this fragment as listener; onClick tells them apart by comparing the
        // view instance.
        mSubmitBtn.setOnClickListener(this);
        mLoginhere.setOnClickListener(this);

    }
    /**
     * Description : This method will be use for initilization of elements*/
    void init() {
        // Cancelling the progress dialog then reaches onCancel, which dismisses it.
        onCancelListener = this;
    }


    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound fields while the view is being torn down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view == mSubmitBtn) {
            // The names are sent as typed, with no trimming. Email, password and contact are
            // trimmed before sending.
            String firstname = mFirstName.getText().toString();
            String lastname = mLastName.getText().toString();
            String email = mEmail.getText().toString().trim();
            String Pwd = mPassword.getText().toString().trim();
            String mContact = mContactno.getText().toString().trim();

            // validateForm reads the fields again on its own. The values above are only used for
            // the request.
            if (validateForm()) {

                // Without a connection no request is made and only a toast is shown.
                if (Webservices.isInternetOn(getActivity())) {
                    signUp_API(email, firstname, lastname, Pwd, mContact);
                } else {
                    CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.internet_error));
                }
            }

        } else if (view == mLoginhere) {
            CommonMethods.getInstance().e("", "Go back to login");
            // The login screen gets the same destination and category this screen received, so
            // they carry through the switch. Navigation happens first, then the back stack is
            // popped once.
            LoginFragment loginFragment = new LoginFragment();
            SignUpFragment signupFragment = new SignUpFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getResources().getString(R.string.intentto), sendcontrolTo);
            bundle.putString(getResources().getString(R.string.category_id), mCatId);
            ((Activity_login) getActivity()).presenter.navigateReplacingCurrentWithBundle(signupFragment, loginFragment, bundle);
            getActivity().getSupportFragmentManager().popBackStack();

        }
    }

    /**
     * Description: This method is used for validation of form fields
     */
    Boolean validateForm() {
        String firstname = mFirstName.getText().toString();
        String lastname = mLastName.getText().toString();
        String email = mEmail.getText().toString().trim();
        String Pwd = mPassword.getText().toString().trim();
        String ConfirmPwd = mConfirmPwd.getText().toString().trim();
        String contactNo = mContactno.getText().toString().trim();
        // All six fields must be non-empty. First and last names made only of spaces count as
        // empty, because they are trimmed for this check.
        if (firstname.trim().length() != 0 && lastname.trim().length() != 0 && email.trim().length() != 0 && Pwd.length() != 0 && ConfirmPwd.length() != 0 && contactNo.length() != 0) {
            // Only the first failing check is reported, in this order: email format, contact
            // length, password length, confirm length, match. For example, a valid email with
            // contact "98765" flags the contact field and never looks at the passwords.
            if (!CommonMethods.getInstance().validateEmail(email))
                mEmail.setError(getActivity().getResources().getString(R.string.emailadress_error));
            else if (contactNo.length() != 10) {
                mContactno.setError("Mobile number should have ten digits!");
            } else {
                if (Pwd.length() < 6)
                    mPassword.setError(getActivity().getResources().getString(R.string.password_valid_error));
                else if (ConfirmPwd.length() < 6)
                    mConfirmPwd.setError(getActivity().getResources().getString(R.string.password_valid_error));
                else {
                    // For example, "secret1" and "secret2" both pass the length checks at seven
                    // characters, yet fail here and show the mismatch snackbar.
                    if (Pwd.equals(ConfirmPwd)) {
                        return true;
                    } else {
                        CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.password_does_not_match), rootView);
                    }
                }
            }
        } else {
            CommonMethods.getInstance().displaySnackBar(getActivity(), getActivity().getResources().getString(R.string.pleasefillallfileds), rootView);
        }

        // Every branch that set an error or showed a snackbar falls through to false. Only a full
        // match returns true.
        return false;
    }

    /**
     * Description: This method is used to signup
     */
    void signUp_API(String email, String fname, String lname, String pwd, String contactNO) {
        // The task is stored in the shared Settings.mAsynctask field and is not executed in this
        // method.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {

                try {
                    // The try keeps a failure to show the progress dialog from stopping the
                    // request.
                    mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onPreExecute();
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String ApiResponce = null;
                try {
                    // Store and currency codes come from shared preferences and are appended to
                    // the body as read. Only email, names, contact and password are URL-encoded.
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));

                    String encodedPwd = URLEncoder.encode(pwd, "UTF-8");
                    String url = WebServices_Url.WebServiceUrl + "registration";
                    String body = "email=" + URLEncoder.encode(email, "UTF-8") + "&firstname=" + URLEncoder.encode(fname, "UTF-8") + "&contact_no=" + URLEncoder.encode(contactNO, "UTF-8") + "&lastname=" + URLEncoder.encode(lname, "UTF-8") + "&password=" + encodedPwd + "&salt=YOUR_SALT" + "&device_type=Android" + "&device_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.RegdID)) + "&cstore=" + cstore + "&ccurrency=" + ccurency;

                    // the password travels in the POST body, so neither the URL nor the log holds it
                    CommonMethods.getInstance().e("SignUp", "URL->> " + url);
                    // A null or empty reply leads onPostExecute past all parsing, straight to
                    // dismissing the progress dialog.
                    ApiResponce = Webservices.ApiCallPost(url, body, getActivity());
                    CommonMethods.getInstance().e("SignUp", "SignUpResult->> " + ApiResponce);
                } catch (Exception e) {
                    // This runs on the background thread; handleMyException reposts itself to the
                    // main thread. ApiResponce stays null, or holds the reply if the failure came
                    // after the call.
                    handleMyException(getActivity());
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.getInstance().e("", "SignUp Error->" + e.getMessage());
                }
                return ApiResponce;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (getActivity() == null) {
                    // The screen was turned or left while the request ran: no screen is left to show the answer on.
                    return;
                }
                if (result != null && result.length() > 0) {
                    try {
                        CommonMethods.getInstance().e("", "response in string ->  " + result);

                        // This plain-text check runs before any JSON parsing. The early return has
                        // to dismiss the progress dialog itself, because it skips the dismissal at
                        // the end.
                        if (result.contains("This customer email already exists")) {
                            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.email_alredy_exist));
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            return;
                        }
                        JSONObject mJsonObj = new JSONObject(result);
                        // A reply without a returnCode object or resultText throws here and goes
                        // to the catch below. Any resultText containing "fail" shows the reply's
                        // response string.
                        if (mJsonObj.getJSONObject("returnCode").getString("resultText").contains("fail")) {
                            // Any other refusal: tell the store's message, as login does.
                            CommonMethods.getInstance().displaySnackBar(getActivity(), mJsonObj.getString("response"), rootView);
                        } else {


                            gson = new Gson();
                            mResponse = gson.fromJson(result, Register_apiResponse.class);

                            // Both conditions are required: result equal to 1 and resultText
                            // "success" in any case. Any other reply that was not marked "fail"
                            // does nothing visible beyond closing the dialog.
                            if (mResponse.getReturnCode().getResult() == (1) && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.loginmail), email);

                                // The customer id is stored under CustomerID only when it is
                                // non-null and non-empty.
                                if (mResponse.getResponse().getCust_id() != null && !mResponse.getResponse().getCust_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CustomerID), (mResponse.getResponse().getCust_id()));

                                }

                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CustomerID), (mResponse.getResponse().getCust_id()));
                                saveUserInformation(fname, lname, contactNO);

                                // Finishing the current activity after starting PanicActivity
                                // removes the sign-up screen from the back stack.
                                Intent intent = new Intent(getActivity(), PanicActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        // Parsing or preference errors are reported to analytics and shown through
                        // the exception dialog.
                        MyApplication.getInstance().trackException(e);
                        handleMyException(getActivity());
                        CommonMethods.getInstance().e("", "Login Exception->" + e.getMessage());
                    }
                }
                // Reached after a null or empty reply, a "fail" reply, a caught exception and a
                // success alike, so the dialog closes in all of them.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
            }
        };
        // By this point the task exists only in Settings.mAsynctask; this call comes after it is
        // stored.
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * Description: This method is used to show exception dialogue box*/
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
        // The dialog is built from the view_exception_handler layout, and its OK view is colored
        // with rightButtonColor from getColors.
        Dialog exceptionDialog=CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        final TextView TextView_OK = (TextView) exceptionDialog.findViewById(R.id.Textview_OK);
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));

        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the popup and then finishes the activity passed in as ct, which must
                // be an Activity for this cast.
                CommonMethods.closeAlertPopupWindowException();
                Activity activity = (Activity) ct;
                activity.finish();
            }
        });
        final TextView txt_oops = (TextView) exceptionDialog.findViewById(R.id.txt_oops);
        // The title text keeps its layout color when no price color is stored.
        if (priceColor != null)
            txt_oops.setTextColor(Color.parseColor(priceColor));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the progress dialog is cancelled, through the listener set in init.
        mProgressHUD.dismiss();
    }

    /**
     * Description: set colors saved in preferences
     */
    public void getColors() {
        // Must run after ButterKnife.bind, since the last three lines color bound views. The
        // stored values must be in a form Color.parseColor accepts, such as "#RRGGBB".
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));
        LinearLayout_readytostarted.setBackgroundColor(Color.parseColor(colorPrimary));
        mSubmitBtn.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        mLoginhere.setTextColor(Color.parseColor(priceColor));

    }
    /**
     * Saves the names and phone number under literal keys, while other values in this class use
     * keys taken from string resources.
     */
    private void saveUserInformation(String firstName, String lastName, String phoneNumber){
        SharedPreferencesHandler.setStringValues(getActivity(), "phone_number", phoneNumber);
        SharedPreferencesHandler.setStringValues(getActivity(), "first_name", firstName);
        SharedPreferencesHandler.setStringValues(getActivity(), "last_name", lastName);
    }
}
