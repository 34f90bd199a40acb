package com.taltavel.in.utils;

import java.util.HashMap;
import java.util.List;

/**
 * Receives the places found by PlacesTask, each a map of lat, lng, place_name, vicinity,
 * reference and icon.
 */
public interface InflateMarkers {
    void drawMarkersOnMap(List<HashMap<String, String>> mapList);
}
