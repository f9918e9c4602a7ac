package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CRS classes added for FullPoint's cases that had none, one per datum family, WGS 84 -> grid
 * -> WGS 84 against proj4j with the EPSG definition.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCrsClassesTest {

    /** Lambert 1SP: k0 applied once. */
    @Test
    public void lambertOneStandardParallel() {
        ProjectionFamiliesTest.check(new Crs5457(), "+proj=lcc +lat_1=9 +lat_0=9 +lon_0=-83.66666666666667"
                + " +k_0=0.99995696 +x_0=500000 +y_0=327987.436 +ellps=clrk66"
                + " +towgs84=213.116,9.358,-74.946,2.351418791,-0.06146691,6.394208994,-5.22", 8.9, -83.5, -2, "NA");
    }

    @Test
    public void conicZonePickedByLatitude() {
        Crs39420 cc = new Crs39420();
        ProjectionFamiliesTest.check(cc, "+proj=lcc +lat_1=44.25 +lat_2=45.75 +lat_0=45 +lon_0=3 +x_0=1700000"
                + " +y_0=4200000 +ellps=GRS80", 45.19, 5.72, 45, "NA");
        assertEquals("RGF93 / CC45", cc.crs.name);
        // Grid input in another zone switches to it; outside CC42..CC50 is rejected.
        cc.update(2, 0, 1700000.0, 6200000.0, 0.0, Double.NaN, 47, "NA");
        assertEquals(47.0, cc.latitude, 1e-6);
        cc.update(2, 0, 1700000.0, 6200000.0, 0.0, Double.NaN, 51, "NA");
        assertTrue(cc.isOutOfRange());
    }
}
