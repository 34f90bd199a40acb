/*
 * Wraps one shared AsyncHttpClient behind a lazily created singleton and relays each POST's
 * outcome to the caller's APIResponseInterface as received, so screens never handle the library's
 * handler class. post returns at once, and the answer arrives later through onSuccess or
 * onFailure.
 */
package com.taltavel.in.API;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Posts request parameters to a URL in the background and answers on the main thread.
 */
public class APIHandler {
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static APIHandler instance;
    /**
     * One client serves every post, so its connection settings are shared by all requests.
     */
    private final AsyncHttpClient client = new AsyncHttpClient();

    public static APIHandler getInstance() {
        if (instance == null) {
            instance = new APIHandler();
        }
        return instance;
    }

    public void post(String url, RequestParams params, final APIResponseInterface responseInterface) {
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                responseInterface.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                responseInterface.onFailure(statusCode, headers, responseBody, error);
            }
        });
    }
}
