package com.taltavel.in.API;

import android.app.Activity;
import android.os.AsyncTask;

import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.WebServices_Url;

import org.json.JSONObject;

/**
 * A screen's GET on a store endpoint, run in the background under the progress box. A request
 * that fails or an answer that cannot be read shows the error popup (its OK closes the screen);
 * an answer "fail" is toasted with the store's message; a successful answer goes to onSuccess.
 */
public abstract class StoreTask extends AsyncTask<String, Void, String> {
    private final Activity activity;
    private final String url;
    private ProgressHUD mProgressHUD;

    /** query: the endpoint's own parameters, each as "&name=value". */
    public StoreTask(Activity activity, String endpoint, String query) {
        this.activity = activity;
        String cstore = SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.cstore));
        String ccurrency = SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.ccurrency));
        url = WebServices_Url.WebServiceUrl + endpoint + "?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurrency + query;
    }

    @Override
    protected void onPreExecute() {
        mProgressHUD = ProgressHUD.show(activity, true, false, null);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            CommonMethods.getInstance().e("StoreTask", "URL->> " + url);
            return Webservices.ApiCallGet(url, activity);
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        mProgressHUD.dismiss();
        try {
            JSONObject json = new JSONObject(result == null ? "" : result);
            if (json.getJSONObject("returnCode").getString("resultText").equalsIgnoreCase("fail")) {
                CommonMethods.getInstance().DisplayToast(activity, json.getString("response"));
            } else {
                onSuccess(result);
            }
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
            CommonMethods.handleMyException(activity);
        }
    }

    /** Shows the store's successful answer (the whole envelope). */
    protected abstract void onSuccess(String result) throws Exception;
}
