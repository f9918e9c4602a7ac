/*
 * A preference that shows an integer setting as a seek bar, with a value label and left and right
 * unit labels. Limits, step, divider and units are read from XML attributes in the constructors;
 * onCreateView inflates the row layout, and onBindView looks up its widgets and registers this
 * object as the bar's listener. Bar progress is an offset from min, so progress 0 means min and
 * progress max - min means max. A moved value is clamped or snapped to the interval, offered to
 * the change listener, shown, and persisted as a plain int.
 */
package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 *
 * Seek bar preference class.
 *
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    //	Log tag
    public final String tag = SeekBarPreference.class.getName();
    //	The seek bar widget
    public SeekBar seekBar;
    //	Current value
    public int value;
    /**
     * max and min bound the stored value; the bar itself runs from 0 to max - min.
     */
    public int max = 100;
    public int min = 0;
    /**
     * interval is the step a value snaps to; divider only scales the displayed text, so the
     * persisted int is never divided.
     */
    public int interval = 1;
    public int divider = 1;
    public String unitsLeft = "";
    public String unitsRight = "";
    //  Text view where the value is displayed
    public TextView valueText;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Initialise values
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        //	Load values from schema
        loadAttributes(context, attrs);
    }

    /**
     * Load schema parameters
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        // Default max
        max = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "max", 100);
        // Default min
        min = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res-auto", "min", 0);
        // Default interval
        interval = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res-auto", "interval", 1);
        // Default divider
        divider = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res-auto", "divider", 1);
        // Units left
        unitsLeft = readStringAttribute(context, attrs,
                "http://schemas.android.com/apk/res-auto", "unitsLeft", "");
        // Units right, falling back to units
        unitsRight = readStringAttribute(context, attrs,
                "http://schemas.android.com/apk/res-auto", "unitsRight",
                readStringAttribute(context, attrs, "http://schemas.android.com/apk/res-auto", "units", ""));
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Widgets are looked up again on every bind, so the label and bar always reflect the
        // current fields rather than an older view.
        bindViews(view);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        RelativeLayout layout = null;
        try {
            // Inflate layout
            LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // If inflation or the cast fails, the error is logged and null is returned in place of
            // a view.
            layout = (RelativeLayout) mInflater.inflate(R.layout.seek_bar_preference, parent, false);
        } catch (Exception e) {
            Log.e(tag, "Error creating seek bar preference", e);
        }
        return layout;
    }

    /**
     * Supplies the XML default value as an int, falling back to 50 when the attribute holds no
     * integer.
     */
    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // Read parameter from attributes
        return a.getInt(index, 50);
    }

    @Override
    public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
        int newSeekBarValue;

        //what would be new unrounded value of seek bar
        newSeekBarValue = min + newValue;
        //set newSeekBarValue as if seek bar was set to this value
        if (newSeekBarValue > max) {
            newSeekBarValue = max;
        } else if (newSeekBarValue < min) {
            newSeekBarValue = min;
        } else if (interval != 1 && newSeekBarValue % interval != 0) {
            newSeekBarValue = Math.round(((float) newSeekBarValue) / interval) * interval;
        }

        // change rejected, revert to the previous value
        if (!callChangeListener(newSeekBarValue)) {
            // On a rejected value the bar is moved back to the stored value, using the same min
            // offset as bindViews.
            seek.setProgress(value - min);
            return;
        }
        // change accepted, store it
        value = newSeekBarValue;
        // Example: divider 10 and value 37 show "3.7"; Locale.US keeps the decimal point a dot
        // whatever the device locale.
        if (divider == 1)
            valueText.setText(String.valueOf(value));
        else
            valueText.setText(String.format(Locale.US,"%.1f",(float) value / divider));
        // The persisted int is the snapped raw value, not the divided display value.
        persistInt(newSeekBarValue);
    }

    @Override
    public void onSetInitialValue(boolean restore, Object defaultValue) {
        // When restoring, the current field is the fallback if nothing was persisted yet.
        if (restore)
            value = getPersistedInt(value);
        else {
            int temp = 0;
            try {
                // A default that is not an Integer is logged, and 0 is stored and persisted in its
                // place.
                temp = (Integer) defaultValue;
            } catch (Exception ex) {
                Log.e(tag, "Invalid default value: " + defaultValue.toString());
            }
            persistInt(temp);
            value = temp;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        // The framework is asked to refresh the preference only when dragging ends, not on every
        // step.
        notifyChanged();
    }

    /**
     * Reads a string attribute, resolving string resource references.
     */
    public final String readStringAttribute(Context context, AttributeSet attrs, String namespace, String attribute, String defaultValue) {
        // A value that starts with "@" is taken as a resource reference: the digits after it are
        // parsed as a resource id and resolved to that text.
        String val = attrs.getAttributeValue(namespace, attribute);
        if (val != null) {
            // values can be hardcoded or a string resource
            if (val.startsWith("@")) {
                val = context.getText(Integer.parseInt(val.substring(1))).toString();
            }
        } else val = defaultValue;
        return val;
    }

    public void bindViews(View view) {
        try {
            RelativeLayout layout = (RelativeLayout) view;
            valueText = (TextView) layout
                    .findViewById(R.id.seekBarPrefValue);
            if(divider ==1)
                valueText.setText(String.valueOf(value));
            else
                valueText.setText(String.format(Locale.US,"%.1f",(float) value / divider));
            valueText.setMinimumWidth(30);
            seekBar = (SeekBar) layout.findViewById(R.id.SBpreference);
            // Bar range and position use the same offset as onProgressChanged, so progress plus
            // min always equals the stored value.
            seekBar.setMax(max - min);
            // The listener is attached before setProgress, so setting the position can pass
            // through onProgressChanged.
            seekBar.setOnSeekBarChangeListener(this);
            seekBar.setProgress(value - min);
            ((TextView) layout.findViewById(R.id.seekBarPrefUnitsRight)).setText(unitsRight);
            ((TextView) layout.findViewById(R.id.seekBarPrefUnitsLeft)).setText(unitsLeft);
        } catch (Exception e) {
            // A missing widget or wrong view type stops the remaining binding steps and is only
            // logged.
            Log.e(tag, "Error updating seek bar preference", e);
        }
    }

    /**
     * Only the field changes; the label shows the new text on the next bind.
     */
    public void setUnitsRight(String unitsRight) {
        this.unitsRight = unitsRight;
    }
}
