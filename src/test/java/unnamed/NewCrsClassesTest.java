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

    @Test
    public void sevenParameterDatums() {
        ProjectionFamiliesTest.check(new Crs2169(), "+proj=tmerc +lat_0=49.83333333333334 +lon_0=6.166666666666667 +k=1"
                + " +x_0=80000 +y_0=100000 +ellps=intl"
                + " +towgs84=-189.6806,18.3463,-42.7695,-0.33746,-3.09264,2.53861,0.4598", 49.61, 6.13, -2, "NA");
        ProjectionFamiliesTest.check(new Crs28992(), "+proj=sterea +lat_0=52.15616055555555 +lon_0=5.38763888888889"
                + " +k=0.9999079 +x_0=155000 +y_0=463000 +ellps=bessel"
                + " +towgs84=565.2369,50.0087,465.658,-0.406857,0.350733,-1.87035,4.0812", 52.37, 4.89, -2, "NA");
        ProjectionFamiliesTest.check(new Crs300301(), "+proj=tmerc +lat_0=0 +lon_0=9 +k=0.9996 +x_0=1500000 +y_0=0"
                + " +ellps=intl +towgs84=-168.6,-34,38.6,-0.374,-0.679,-1.379,-9.48", 39.22, 9.12, -2, "NA");
    }

    @Test
    public void threeParameterDatums() {
        // Laborde approximation: centre 44.1° east of Paris.
        ProjectionFamiliesTest.check(new Crs29702(), "+proj=omerc +lat_0=-18.9 +lonc=44.1 +alpha=18.9 +k=0.9995"
                + " +x_0=400000 +y_0=800000 +gamma=18.9 +ellps=intl +towgs84=-189,-242,-91 +pm=paris", -18.91, 47.52, -2, "NA");
        ProjectionFamiliesTest.check(new Crs5875(), "+proj=utm +zone=23 +south +ellps=aust_SA +towgs84=-67.35,3.88,-38.22",
                -22.9, -43.2, 23, "S");
        // Lambert 1SP: k0 applied once.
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
