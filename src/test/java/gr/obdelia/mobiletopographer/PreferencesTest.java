/*
 * Robolectric tests that set up the Preferences activity, change its preferences through their
 * setters, and check two things for each change: the summary the screen shows and the
 * ProjectionParameters that TopoUtils.loadSettings reads back from the stored values. The second
 * test works the accuracy seek bar through its inflated row view, because that value is set there
 * and not by a preference setter.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProjectionParameters;
import unnamed.TopoUtils;

/** A changed setting changes its summary and what TopoUtils.loadSettings returns. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void changedSettingsShowInSummariesAndLoadedSettings() {
        Preferences p = Robolectric.buildActivity(Preferences.class).setup().get();

        // "2" is the stored value, so the summary must show the matching entry label, not the
        // value.
        p.unitsPreference.setValue("2");
        assertEquals(p.unitsPreference.getEntry(), p.unitsPreference.getSummary());
        p.emailPreference.setText("a@b.gr");
        assertEquals("a@b.gr", p.emailPreference.getSummary().toString());
        p.measuringDetailsPreference.setChecked(false);
        assertEquals(p.getText(R.string.measuringdetailssoff), p.measuringDetailsPreference.getSummary());

        // The US zone list shows only for the state plane system; its zone offset adds to the code.
        p.gsSettingPreference.setValue("26929");
        assertNotNull(p.geodeticCategory.findPreference("us_zone"));
        // Index 1 picks the second zone, so a zone other than the first entry reaches the stored
        // code.
        p.usZonePreference.setValue(p.usZonePreference.getEntryValues()[1].toString());
        assertEquals(p.usZonePreference.getEntry(), p.usZonePreference.getSummary());

        ProjectionParameters s = TopoUtils.loadSettings(p);
        assertEquals(2, s.distanceUnit);
        // The loaded code is the base code plus the zone value, for example 26929 plus whatever
        // value entry 1 holds.
        assertEquals(26929 + Integer.parseInt(p.usZonePreference.getValue()), s.crsCode);
        assertEquals("a@b.gr", s.defaultMail);
        assertEquals(false, s.measuringDetails);

        // Another system hides the zone list and resets its stored zone.
        p.gsSettingPreference.setValue("2100");
        assertNull(p.geodeticCategory.findPreference("us_zone"));
        assertEquals(p.gsSettingPreference.getEntry(), p.gsSettingPreference.getSummary());
        // An exact 2100 shows that no zone offset is left over from the state plane choice.
        assertEquals(2100, TopoUtils.loadSettings(p).crsCode);
    }

    @Test
    public void accuracySeekBarStoresItsValueForLoadSettings() {
        Preferences p = Robolectric.buildActivity(Preferences.class).setup().get();
        // Passing a null convertView inflates the preference's row, so the SBpreference seek bar
        // exists to be moved.
        View acc = p.maxAccuracyPreference.getView(null, p.getListView());
        ((SeekBar) acc.findViewById(R.id.SBpreference)).setProgress(19);
        // Progress 19 is stored as 19 + 1 = 20, and both loadSettings and the "maxacc" key see
        // that 20.
        assertEquals(20, TopoUtils.loadSettings(p).maxAccuracy, 1e-6);
        assertEquals(20, PreferenceManager.getDefaultSharedPreferences(p).getInt("maxacc", 0));
    }
}
