/*
 * Checks how FullPoint and TopoUtils format points for display in the three units. It covers
 * altitude and northing in metres, international feet and US survey feet, feet converted back to
 * metres, latitude as decimal and DMS, and an easting that carries the UTM zone only when the grid
 * has zones. Unit suffixes come from the app's string resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Locale;

import gr.obdelia.mobiletopographer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The display and unit rules the screens read through FullPoint and TopoUtils: 1 metres,
 * 2 international feet, 3 US survey feet.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedDisplayTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String unit(int id) {
        return context.getString(id);
    }

    @Test
    public void pointIsShownInMetresFeetAndUsFeet() {
        FullPoint point = new FullPoint();
        // 32600 is UTM on WGS 84, with ellipsoidal height 100 and a second height of 60.
        point.setCoordinates(32600, "P", 37.9838, 23.7275, 100.0, 60.0);

        assertFalse(point.isOutOfRange());
        // 100 m is 328.084 international feet and 328.083 US feet, so both show as 328.08 at two
        // decimals.
        assertEquals("100.00" + unit(R.string.monm), point.formatAltitude(context, 1));
        assertEquals("328.08" + unit(R.string.monf), point.formatAltitude(context, 2));
        assertEquals("328.08" + unit(R.string.monsf), point.formatAltitude(context, 3));
        // 1000 m apart in the two foot units: 3280.840 ft against 3280.833 US ft.
        point.northing = 1000.0;
        assertEquals("3280.840" + unit(R.string.monf), point.formatNorthing(context, 2));
        assertEquals("3280.833" + unit(R.string.monsf), point.formatNorthing(context, 3));
        // Typed feet back to metres.
        assertEquals(30.48, TopoUtils.convertDistance(100.0, 2), 1e-9);
    }

    @Test
    public void latitudeAsDecimalAndDms() {
        FullPoint point = new FullPoint();
        point.setCoordinates(32600, "P", 48.5125, -3.25, 0.0, 0.0);

        // Decimal degrees are shown with eight places. 0.5125° is 30.75', which is 30' 45", so the
        // DMS string is 48° 30' 45.00000''.
        assertEquals("48.51250000", point.getPhiString());
        assertEquals("-3.25000000", point.getLambdaString());
        assertEquals("48° 30' 45.00000''", point.getPhiDms());
    }

    @Test
    public void eastingTextCarriesTheZone() {
        FullPoint utm = new FullPoint();
        utm.setCoordinates(32600, "P", 37.9838, 23.7275, 0.0, 0.0);
        // 23.7275 E falls in UTM zone 34, which covers 18 E to 24 E.
        assertEquals(34, utm.zoneNumber);
        assertEquals(String.format(Locale.US, "%.3f", utm.easting) + unit(R.string.monm) + " (34" + utm.zoneLabel + ")",
                utm.formatEasting(context, 1));

        // A grid without zones shows the distance alone.
        FullPoint ggrs87 = new FullPoint();
        // 2100 has no zones, so formatEasting must match formatDistance's output for three
        // decimals.
        ggrs87.setCoordinates(2100, "P", 37.9838, 23.7275, 0.0, 0.0);
        assertEquals(TopoUtils.formatDistance(context, 2, ggrs87.easting, 3, true), ggrs87.formatEasting(context, 2));
    }
}
