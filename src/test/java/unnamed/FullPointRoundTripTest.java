package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every case of FullPoint.updateProjection, as the screens drive it: a point inside the CRS's
 * bounds, geographic -> grid (setCoordinates as ConvertActivity) -> geographic (the grid values,
 * zone and zone letter shown, as typed back in) comes back within a few millimetres, in range.
 */
@RunWith(RobolectricTestRunner.class)
public class FullPointRoundTripTest {

    static final int[] CODES = {3003, 3004, 5456, 5457, 5634, 5635, 22391, 22392, 23781, 23782, 2056, 2088, 2100, 2169,
            2201, 2206, 2932, 2935, 2939, 3006, 3046, 3057, 3059, 3106, 3346, 3350, 3763, 3765, 3844, 3942, 3943, 3944,
            3945, 3946, 3947, 3948, 3949, 3950, 4082, 5343, 5367, 5875, 6760, 7300, 7392, 7834, 20248, 20348, 22181,
            22300, 22332, 22780, 23035, 23700, 24383, 26191, 26331, 26391, 26392, 26393, 27700, 28348, 28992, 29188,
            29702, 29738, 30729, 31275, 31276, 31277, 31965, 32600, 39420, 210001, 210002, 230291, 230301, 230311,
            258280, 263311, 263911, 263921, 263931, 300301, 300401, 312770, 676001, 2024801, 2024802, 2024803,
            2024804, 3114, 3115, 3116, 3117, 3118, 22991, 22992, 22993, 22994, 23029, 23030, 23031, 24378, 24379,
            24380, 24381};

    @Test
    public void everyCaseConvertsBothWays() {
        StringBuilder failures = new StringBuilder();
        for (int code : CODES) {
            FullPoint p = new FullPoint();
            p.setProjection(code);
            double lat = (p.datum.minLatitude + p.datum.maxLatitude) / 2;
            // Nudged toward the central meridian: 36E is the edge of UTM 36/37, and 7834 keeps one
            // meridian (27E) for 25.5..46.5E, where the series Transverse Mercator loses mm accuracy.
            double lon = (p.datum.minLongitude + p.datum.maxLongitude) / 2 - (code == 23035 ? 3 : code == 7834 ? 6 : 0);
            p.setCoordinates(code, "", lat, lon, 0.0, Double.NaN);
            String grid = p.easting + " " + p.northing + " z" + p.zoneNumber + p.zoneLabel;
            boolean outForward = p.isOutOfRange();
            p.setCoordinates(code, "", p.easting, p.northing, p.gridHeight, Double.NaN, p.zoneNumber, p.zoneLabel);
            if (outForward || p.isOutOfRange() || Math.abs(p.phi - lat) > 3e-8 || Math.abs(p.lambda - lon) > 3e-8)
                failures.append(code).append(": ").append(lat).append(",").append(lon).append(" -> ").append(grid)
                        .append(" -> ").append(p.phi).append(",").append(p.lambda).append(outForward ? " outF" : "")
                        .append(p.isOutOfRange() ? " outI" : "").append('\n');
        }
        assertEquals("", failures.toString());
    }
}
