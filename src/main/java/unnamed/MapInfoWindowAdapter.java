/*
 * Builds the custom info window for markers in Map2viewActivity. The marker's title fills the
 * title view, and its comma-separated snippet fills label/value rows; the number of fields picks
 * the layout. getInfoWindow always returns a view, so the Maps library shows that whole window,
 * and getInfoContents just returns null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import gr.obdelia.mobiletopographer.Map2viewActivity;
import gr.obdelia.mobiletopographer.R;

public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final Map2viewActivity activity;

    public MapInfoWindowAdapter(Map2viewActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on each call, so rows hidden for one marker do not carry over
        // to the next. The snippet must be non-null, since split is called on it directly.
        View view = this.activity.getLayoutInflater().inflate(R.layout.myinfowindow, null);

        // Title
        ((TextView) view.findViewById(R.id.title)).setText(marker.getTitle());

        // Data text
        String[] elements = marker.getSnippet().split(",");

        // Full coordinate set
        if (elements.length >= 7) {
            ((TextView) view.findViewById(R.id.TVl1l)).setText(R.string.lat);
            ((TextView) view.findViewById(R.id.TVl1t)).setText(elements[0]);
            ((TextView) view.findViewById(R.id.TVl2l)).setText(R.string.lon);
            ((TextView) view.findViewById(R.id.TVl2t)).setText(elements[1]);
            ((TextView) view.findViewById(R.id.TVl3l)).setText(R.string.alt);
            ((TextView) view.findViewById(R.id.TVl3t)).setText(elements[2]);
            ((TextView) view.findViewById(R.id.TVl4l)).setText(R.string.x);
            ((TextView) view.findViewById(R.id.TVl4t)).setText(elements[3]);
            ((TextView) view.findViewById(R.id.TVl5l)).setText(R.string.y);
            ((TextView) view.findViewById(R.id.TVl5t)).setText(elements[4]);
            ((TextView) view.findViewById(R.id.TVl6l)).setText(R.string.z);
            ((TextView) view.findViewById(R.id.TVl6t)).setText(elements[5]);
            ((TextView) view.findViewById(R.id.TVl7l)).setText(R.string.height);
            ((TextView) view.findViewById(R.id.TVl7t)).setText(elements[6]);
            // Exactly eight fields adds the point icon left of the title, and the eighth value is
            // not shown. Nine or more fields show no icon, and the extra values are unused.
            if (elements.length == 8) {
                ((TextView) view.findViewById(R.id.title)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.pointmarker2, 0, 0, 0);
            }
        }

        // Latitude and longitude only
        else if (elements.length == 2) {
            ((TextView) view.findViewById(R.id.TVl1l)).setText(R.string.lat);
            ((TextView) view.findViewById(R.id.TVl1t)).setText(elements[0]);
            ((TextView) view.findViewById(R.id.TVl2l)).setText(R.string.lon);
            ((TextView) view.findViewById(R.id.TVl2t)).setText(elements[1]);
            // Rows three to seven are hidden so only latitude and longitude show. Counts of 1 or 3
            // to 6 match neither branch and leave the rows as inflated. A value containing a comma
            // splits into extra fields and shifts the rows.
            view.findViewById(R.id.TVl3l).setVisibility(View.GONE);
            view.findViewById(R.id.TVl3t).setVisibility(View.GONE);
            view.findViewById(R.id.TVl4l).setVisibility(View.GONE);
            view.findViewById(R.id.TVl4t).setVisibility(View.GONE);
            view.findViewById(R.id.TVl5l).setVisibility(View.GONE);
            view.findViewById(R.id.TVl5t).setVisibility(View.GONE);
            view.findViewById(R.id.TVl6l).setVisibility(View.GONE);
            view.findViewById(R.id.TVl6t).setVisibility(View.GONE);
            view.findViewById(R.id.TVl7l).setVisibility(View.GONE);
            view.findViewById(R.id.TVl7t).setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) { return null; }
}
