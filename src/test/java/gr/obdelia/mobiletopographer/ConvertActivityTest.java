package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PointStore;

/**
 * Converting between WGS84 and the grid of the gs_setting preference, here HGRS87 / Greek Grid
 * (EPSG:2100). Expected grid values from PROJ: 37.975 N, 23.735 E is E 476576.116, N 4202786.416.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

    @Before
    public void greekGrid() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("gs_setting", "2100").commit();
    }

    static ConvertActivity start(boolean addMode) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConvertActivity.class).putExtra("AddMode", addMode);
        return Robolectric.buildActivity(ConvertActivity.class, i).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void convertsBothWays() {
        ConvertActivity a = start(false);
        type(a, R.id.ETlat, "37.975");
        type(a, R.id.ETlon, "23.735");
        a.findViewById(R.id.BTconvert).performClick();
        assertEquals(476576.116, Double.parseDouble(text(a, R.id.TVgxdata).replace("m", "")), 0.02);
        assertEquals(4202786.416, Double.parseDouble(text(a, R.id.TVgydata).replace("m", "")), 0.02);

        a.findViewById(R.id.IBinvert).performClick();
        type(a, R.id.ETgx, "476576.116");
        type(a, R.id.ETgy, "4202786.416");
        a.findViewById(R.id.BTconvert).performClick();
        assertEquals(37.975, Double.parseDouble(text(a, R.id.TVlatdata)), 1e-6);
        assertEquals(23.735, Double.parseDouble(text(a, R.id.TVlondata)), 1e-6);
    }

    /** The format button splits the typed decimals into degrees, minutes, seconds, which convert alike. */
    @Test
    public void dmsInput() {
        ConvertActivity a = start(false);
        type(a, R.id.ETlat, "37.975");
        type(a, R.id.ETlon, "23.735");
        a.findViewById(R.id.IBchangeFormat).performClick();
        assertEquals("37", text(a, R.id.ETlatdeg));
        assertEquals("58", text(a, R.id.ETlatmin));
        assertEquals(30.0, Double.parseDouble(text(a, R.id.ETlatsec)), 1e-6);
        assertEquals("44", text(a, R.id.ETlonmin));

        a.findViewById(R.id.BTconvert).performClick();
        assertEquals(476576.116, Double.parseDouble(text(a, R.id.TVgxdata).replace("m", "")), 0.02);
        assertEquals(4202786.416, Double.parseDouble(text(a, R.id.TVgydata).replace("m", "")), 0.02);

        // West of Greenwich by less than a degree, the sign moves to the minutes and comes back.
        a.findViewById(R.id.IBchangeFormat).performClick();
        type(a, R.id.ETlon, "-0.5");
        a.findViewById(R.id.IBchangeFormat).performClick();
        assertEquals("0", text(a, R.id.ETlondeg));
        assertEquals("-30", text(a, R.id.ETlonmin));
        a.findViewById(R.id.IBchangeFormat).performClick();
        assertEquals("-0.50000000", text(a, R.id.ETlon));
    }

    /** AGD66 Northern Territory (2024802), whose code string is blank: the warning still names its bounds. */
    @Test
    public void pointOutsideTheGridWarns() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("gs_setting", "2024802").commit();
        ConvertActivity a = start(false);
        type(a, R.id.ETlat, "50.0");
        type(a, R.id.ETlon, "10.0");
        a.findViewById(R.id.BTconvert).performClick();
        Intent warning = shadowOf(a).getNextStartedActivity();
        assertEquals(MyDialogActivity.class.getName(), warning.getComponent().getClassName());
        assertTrue(warning.getStringExtra("Message").contains("102.00"));
        assertEquals("", text(a, R.id.TVgxdata));
        assertFalse(a.findViewById(R.id.IBaddPoint).isEnabled());
    }

    /** A lone sign is no number: the format warning shows, the old result goes and adding is off. */
    @Test
    public void unparseableInputWarns() {
        ConvertActivity a = start(false);
        type(a, R.id.ETlat, "37.975");
        type(a, R.id.ETlon, "23.735");
        a.findViewById(R.id.BTconvert).performClick();
        type(a, R.id.ETalt, "-");
        a.findViewById(R.id.BTconvert).performClick();
        Intent warning = shadowOf(a).getNextStartedActivity();
        assertEquals(R.string.wrongformattext, warning.getIntExtra("Message", 0));
        assertEquals("", text(a, R.id.TVgxdata));
        assertFalse(a.findViewById(R.id.IBaddPoint).isEnabled());
    }

    /**
     * In add mode the named point is stored in the list database and the caller gets RESULT_OK;
     * the min/max walk in between leaves the converted point as it was.
     */
    @Test
    public void addsConvertedPointToList() {
        ConvertActivity a = start(true);
        type(a, R.id.ETlat, "37.975");
        type(a, R.id.ETlon, "23.735");
        a.findViewById(R.id.BTconvert).performClick();
        a.BTcalcminmax(null);
        a.findViewById(R.id.IBaddPoint).performClick();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals("1", ask.getStringExtra("EditTextText"));
        shadowOf(a).receiveResult(ask, 1, new Intent().putExtra("EditTextText", "Acropolis"));

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        PointStore store = new PointStore(RuntimeEnvironment.getApplication());
        store.open();
        Cursor c = store.queryAll();
        assertTrue(c.moveToFirst());
        assertEquals("Acropolis", c.getString(1));
        assertEquals(37.975, c.getDouble(2), 1e-9);
        assertEquals(23.735, c.getDouble(3), 1e-9);
        assertFalse(c.moveToNext());
        c.close();
        store.close();
    }
}
