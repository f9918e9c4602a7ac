package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Typing a point for DriveMe and the map screens: result 1 with Latitude, Longitude and CGS. */
@RunWith(RobolectricTestRunner.class)
public class InputPointActivityTest {

    static InputPointActivity start(Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InputPointActivity.class).putExtras(extras);
        return Robolectric.buildActivity(InputPointActivity.class, i).setup().get();
    }

    static void type(InputPointActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(InputPointActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** The caller's point fills degrees, minutes and seconds in that order; DMS typed in returns decimal degrees. */
    @Test
    public void dmsInputReturnsDecimalDegrees() {
        InputPointActivity a = start(new Intent().putExtra("Latitude", 37.975).putExtra("Longitude", -23.5));
        assertEquals("37", text(a, R.id.ETlatdeg));
        assertEquals("58", text(a, R.id.ETlatmin));
        assertEquals("-23", text(a, R.id.ETlondeg));
        assertEquals("30", text(a, R.id.ETlonmin));

        a.findViewById(R.id.IBformat).performClick();
        type(a, R.id.ETlatsec, "45");
        type(a, R.id.ETlonmin, "15");
        a.findViewById(R.id.IBok).performClick();

        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(37 + 58 / 60.0 + 45 / 3600.0, r.getDoubleExtra("Latitude", 0), 1e-9);
        assertEquals(-23.25, r.getDoubleExtra("Longitude", 0), 1e-9);
        assertEquals(4326, r.getIntExtra("CGS", 0));
    }

    /** Minutes over 60, or a lone sign, keep the screen open with the format warning. */
    @Test
    public void dmsMinutesOver60AreRejected() {
        InputPointActivity a = start(new Intent().putExtra("CGS", 4326));
        type(a, R.id.ETlat, "-");
        a.findViewById(R.id.IBok).performClick();
        assertFalse(a.isFinishing());
        assertEquals(R.string.wrongformattext, shadowOf(a).getNextStartedActivity().getIntExtra("Message", 0));

        a.findViewById(R.id.IBformat).performClick();
        type(a, R.id.ETlatmin, "61");
        a.findViewById(R.id.IBok).performClick();
        assertFalse(a.isFinishing());
        assertEquals(R.string.wrongformattext, shadowOf(a).getNextStartedActivity().getIntExtra("Message", 0));
    }

    /**
     * Grid input in the default WGS84 UTM system: its zone letters are blank in the code, so
     * the letter field becomes X and the grid is read as northern (37.975 N, 23.735 E in zone 34).
     */
    @Test
    public void utmGridInputReturnsThePoint() {
        InputPointActivity a = start(new Intent().putExtra("CGS", 32600));
        type(a, R.id.ETgx, "740229.548");
        type(a, R.id.ETgy, "4206570.755");
        type(a, R.id.ETgzone, "34");
        a.findViewById(R.id.IBok).performClick();
        assertEquals("X", text(a, R.id.ETgns));
        assertEquals(1, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(37.975, r.getDoubleExtra("Latitude", 0), 1e-6);
        assertEquals(23.735, r.getDoubleExtra("Longitude", 0), 1e-6);
        assertEquals(32600, r.getIntExtra("CGS", 0));
    }

    /** A prefilled point converts to its grid fields and back unchanged. */
    @Test
    public void prefilledGridRoundTrip() {
        InputPointActivity a = start(new Intent().putExtra("Latitude", 37.975).putExtra("Longitude", 23.5).putExtra("CGS", 32600));
        assertEquals("34", text(a, R.id.ETgzone));
        a.findViewById(R.id.IBok).performClick();
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(37.975, r.getDoubleExtra("Latitude", 0), 1e-6);
        assertEquals(23.5, r.getDoubleExtra("Longitude", 0), 1e-6);
    }
}
