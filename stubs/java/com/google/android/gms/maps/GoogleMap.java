// Stand-in for the maps GoogleMap: a plain map keeping markers and camera, shown as a list of text lines.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Imitates the maps GoogleMap as a plain list of text views: a camera line, one clickable line per
 * marker, and below them the info window of the clicked marker, where the real map draws tiles
 * with pins. Each change rebuilds the whole list through refresh(), which does nothing until
 * createView() has built the view, so markers added earlier appear on that first build.
 */
public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private int nextMarkerId;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LinearLayout view;
    private Marker infoWindowMarker;
    private View infoWindowView;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options.getPosition(), options.getTitle());
        markers.add(marker);
        refresh();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        infoWindowView = null;
        refresh();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        refresh();
    }

    /**
     * Jumps to the new camera at once, with no animation, unlike the real map.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        // The plain map shows no location dot.
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Builds the map's view the first time; later calls return the same view, detached from any old parent. */
    View createView(Context context) {
        if (view == null) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setBackgroundColor(Color.rgb(204, 238, 204));
            refresh();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void showInfoWindow(final Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getTitle());
            window = text;
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindowMarker = marker;
        infoWindowView = window;
        refresh();
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        view.removeAllViews();
        TextView camera = new TextView(context);
        camera.setText("Camera " + target.latitude + "," + target.longitude + " zoom " + zoom);
        view.addView(camera);
        for (final Marker marker : markers) {
            TextView line = new TextView(context);
            line.setText(marker.getTitle());
            line.setClickable(true);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfoWindow(marker);
                }
            });
            view.addView(line);
        }
        if (infoWindowView != null && markers.contains(infoWindowMarker)) {
            if (infoWindowView.getParent() instanceof ViewGroup) {
                ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
            }
            view.addView(infoWindowView);
        }
    }
}
