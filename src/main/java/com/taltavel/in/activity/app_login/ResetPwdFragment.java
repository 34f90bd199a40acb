/*
 * Lets the user request a password reset. A tap on submit checks the trimmed e-mail and the
 * connection, then runs a GET to the forgotPassword endpoint in the background. The reply's
 * response text, or a generic error, goes into the message view. The task is stored in the shared
 * Settings.mAsynctask field and started by CommonMethods.runonAsynTask, so the assignment must
 * come before that call.
 */
package com.taltavel.in.activity.app_login;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltavel.in.API.Webservices;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.utils.WebServices_Url;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Asks the store to send a password reset for an e-mail address, and shows the store's answer.
 */
public class ResetPwdFragment extends Fragment implements View.OnClickListener {
    private EditText mEmail;
    private TextView mSubmit;
    private TextView mMessage;
    private ProgressHUD mProgressHUD;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        mEmail = (EditText) rootView.findViewById(R.id.EditText_reset_email);
        mSubmit = (TextView) rootView.findViewById(R.id.TextView_reset_submit);
        mMessage = (TextView) rootView.findViewById(R.id.TextView_reset_message);
        // The button colour is a colour string saved in preferences, and Color.parseColor throws
        // if it is missing or not a colour.
        mSubmit.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.colorPrimaryDark))));
        mSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        String email = mEmail.getText().toString().trim();
        // The checks run in order. A bad address marks the field with an error, no connection
        // shows a snackbar, and only when both pass is the request sent.
        if (!CommonMethods.getInstance().validateEmail(email)) {
            mEmail.setError(getString(R.string.valid_emailadress_error));
        } else if (!Webservices.isInternetOn(getActivity())) {
            CommonMethods.getInstance().displaySnackBar(getActivity(), getString(R.string.internet_error), mSubmit);
        } else {
            resetPassword_API(email);
        }
    }

    void resetPassword_API(final String email) {
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                mProgressHUD = ProgressHUD.show(getActivity(), true, false, null);
            }

            @Override
            protected String doInBackground(String... params) {
                try {
                    // The address is URL-encoded so characters such as + or & cannot break the
                    // query string.
                    String url = WebServices_Url.WebServiceUrl + "forgotPassword?email=" + URLEncoder.encode(email, "UTF-8") + "&salt=YOUR_API_SALT";
                    return Webservices.ApiCallGet(url, getActivity());
                } catch (Exception e) {
                    CommonMethods.getInstance().e("ResetPwd", "Error->" + e.getMessage());
                    // Returning null makes the parse in onPostExecute fail, which shows the
                    // api_error text.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                // The HUD field was set in onPreExecute, which runs before this on the UI thread.
                mProgressHUD.dismiss();
                try {
                    // Any reply that is not JSON with a response string, including a null result,
                    // falls into the catch and shows api_error.
                    JSONObject mJsonObj = new JSONObject(result);
                    mMessage.setText(mJsonObj.getString("response"));
                } catch (Exception e) {
                    mMessage.setText(R.string.api_error);
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }
}
