/*
 * Shows either a web address or a store page in a WebView, chosen by the loaddata extra. With "1",
 * the page named by webviewUrl is fetched through a StoreTask getPageContent call, its title goes
 * to the toolbar and its HTML content is rendered. Any other value, including a missing extra,
 * loads webviewUrl directly as an address. JavaScript is enabled, and a plain WebViewClient makes
 * followed links load inside this view.
 */
package com.taltavel.in.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltavel.in.API.StoreTask;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.utils.WebServices_Url;

import org.json.JSONObject;

/**
 * Shows a web address (loaddata "0") or a store page ("1"); the extra webviewUrl holds the
 * address or the page's name.
 */
public class Activity_Webview extends AppCompatActivity {
    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar colour comes from the theme colour stored in shared preferences.
        toolbar.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary))));
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String webviewUrl = getIntent().getStringExtra(getString(R.string.webviewUrl));
        // "1".equals(...) is written this way so a missing extra (null) falls through to the
        // plain-address branch instead of throwing.
        if ("1".equals(getIntent().getStringExtra(getString(R.string.loaddata)))) {
            // The page name is passed as a query fragment, so a webviewUrl of "about" gives
            // "&page=about". The task is assigned to Settings.mAsynctask ahead of the
            // runonAsynTask call below.
            Settings.mAsynctask = new StoreTask(this, "getPageContent", "&page=" + webviewUrl) {
                @Override
                protected void onSuccess(String result) throws Exception {
                    JSONObject page = new JSONObject(result).getJSONObject("response");
                    getSupportActionBar().setTitle(page.getString("title"));
                    // The store's service URL is the base URL, so relative links and images in the
                    // page content resolve against it.
                    webView.loadDataWithBaseURL(WebServices_Url.WebServiceUrl, page.getString("content"), "text/html", "UTF-8", null);
                }
            };
            CommonMethods.getInstance().runonAsynTask();
        } else {
            webView.loadUrl(webviewUrl);
        }
    }
}
