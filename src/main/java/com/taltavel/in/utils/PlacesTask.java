/*
 * Runs a nearby-places search off the main thread, turns each entry of the reply's "results" array
 * into a string map, and hands the list to the InflateMarkers receiver on the main thread. Any
 * failure is logged and stops parsing. This covers the download, unparsable JSON, a missing
 * "results" array, or a result without geometry.location. The receiver then gets the places built
 * before the failure, possibly none.
 */
package com.taltavel.in.utils;

import android.os.AsyncTask;

import com.taltavel.in.API.Webservices;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Downloads a nearby-places search and hands the places to the screen as maps of lat, lng,
 * place_name, vicinity, reference and icon. A failed download or reply gives an empty list.
 */
public class PlacesTask extends AsyncTask<String, Void, List<HashMap<String, String>>> {
    private final InflateMarkers inflateMarkers;

    public PlacesTask(InflateMarkers inflateMarkers) {
        this.inflateMarkers = inflateMarkers;
    }

    @Override
    protected List<HashMap<String, String>> doInBackground(String... url) {
        List<HashMap<String, String>> places = new ArrayList<>();
        try {
            // Only url[0] is read. Calling execute() with no URL throws here, is caught below, and
            // yields an empty list.
            JSONArray results = new JSONObject(Webservices.ApiCallGet(url[0], null)).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                HashMap<String, String> place = new HashMap<>();
                // lat and lng are required: getString throws when either is missing, which ends
                // the loop at that result.
                place.put("lat", location.getString("lat"));
                place.put("lng", location.getString("lng"));
                // A missing name or vicinity becomes "-NA-", while a missing reference or icon
                // becomes an empty string, the optString default.
                place.put("place_name", result.optString("name", "-NA-"));
                place.put("vicinity", result.optString("vicinity", "-NA-"));
                place.put("reference", result.optString("reference"));
                place.put("icon", result.optString("icon"));
                places.add(place);
            }
        } catch (Exception e) {
            CommonMethods.getInstance().e("PlacesTask", "Places search failed: " + e.getMessage());
        }
        return places;
    }

    @Override
    protected void onPostExecute(List<HashMap<String, String>> places) {
        // The receiver is called once per run, even when the list is empty.
        inflateMarkers.drawMarkersOnMap(places);
    }
}
