package com.taltavel.in.API;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network state and the blocking GET and POST that the screens' background tasks use.
 */
public class Webservices {

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Returns the body of a GET on url; throws when the server cannot be reached or answers with
     * an error status.
     */
    public static String ApiCallGet(String url, Context context) throws IOException {
        return send((HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection(), null, url);
    }

    /**
     * Returns the body of a POST of the form-encoded body to url (for values such as passwords that
     * must stay out of the URL); throws as ApiCallGet does.
     */
    public static String ApiCallPost(String url, String body, Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        return send(connection, body, url);
    }

    /** Writes body, when there is one, and returns the answer's body; throws on an error status. */
    private static String send(HttpURLConnection connection, String body, String url) throws IOException {
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (body != null) {
                OutputStream request = connection.getOutputStream();
                request.write(body.getBytes("UTF-8"));
                request.close();
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
