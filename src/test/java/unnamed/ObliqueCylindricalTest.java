package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Projection type 7 (Swiss LV95/LV03 and Hungarian EOV) through CoordinateTransformer's dispatch.
 */
@RunWith(RobolectricTestRunner.class)
public class ObliqueCylindricalTest {

    @Test
    public void swissPublishedPointBothWays() {
        // Published LV95 sample: 47°34'06.364313" N, 7°40'10.273359" E on the CH1903+ Bessel
        // ellipsoid is E 2617300.623, N 1268506.596.
        ProjectionParams lv95 = new Ch1903Lv95Datum().crs;
        double lat = Math.toRadians(47 + 34 / 60.0 + 6.364313 / 3600);
        double lon = Math.toRadians(7 + 40 / 60.0 + 10.273359 / 3600);
        PointD grid = CoordinateTransformer.project(lv95, new PointD(lat, lon, 0.0), -2, "NA");
        assertEquals(2617300.623, grid.x, 0.001);
        assertEquals(1268506.596, grid.y, 0.001);
        PointD geo = CoordinateTransformer.unproject(lv95, grid, -2, "NA");
        assertEquals(lat, geo.x, 1e-11);
        assertEquals(lon, geo.y, 1e-11);
    }

    @Test
    public void hungarianEovAgainstProj4j() {
        // HD72 / EOV: scale 0.99993 at the centre; HD72 -> WGS 84 by EPSG:1448, whose coordinate-frame
        // rotations are written here in the position-vector form that +towgs84 takes.
        ProjectionFamiliesTest.check(new Hd72EovGrid(), "+proj=somerc +lat_0=47.14439372222222 +lon_0=19.04857177777778"
                + " +k_0=0.99993 +x_0=650000 +y_0=200000 +ellps=GRS67"
                + " +towgs84=52.684,-71.194,-13.975,-0.312,-0.1063,-0.3729,1.0191", 47.5, 19.04, -2, "NA");
    }
}
