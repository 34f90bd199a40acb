package com.taltavel.in.API;

import org.apache.http.Header;

/**
 * Answer of an APIHandler call, delivered on the main thread.
 */
public interface APIResponseInterface {
    void onSuccess(int statusCode, Header[] headers, byte[] response);

    void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e);
}
