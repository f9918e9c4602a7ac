/*
 * Compares one converter per projection family with proj4j. check runs update forward from WGS 84
 * degrees, compares the easting and northing with proj4j's transform of the same point, then runs
 * update backward with the given zone and letter and expects the start point again. A further test
 * fixes the Tunisia Mining Grid against PROJ values through FullPoint alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.robolectric.RobolectricTestRunner;

/**
 * One point per projection family, WGS 84 -> grid -> WGS 84 through the converter class the
 * screens get from FullPoint.updateProjection, against proj4j with the EPSG definition.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectionFamiliesTest {

    /**
     * Code 0 is for converters that hold a single CRS.
     */
    static void check(GridConverter g, String proj4, double lat, double lon, int zone, String letter) {
        check(g, 0, proj4, lat, lon, zone, letter);
    }

    /** code: the EPSG code with which FullPoint calls update, for converters that hold several. */
    static void check(GridConverter g, int code, String proj4, double lat, double lon, int zone, String letter) {
        // Mode 1 is geographic input, with zone -1 and letter "X", so the converter chooses its
        // own zone.
        g.update(1, code, lat, lon, 0.0, Double.NaN, -1, "X");
        CRSFactory f = new CRSFactory();
        ProjCoordinate expected = new ProjCoordinate();
        // proj4j's ProjCoordinate takes longitude as x and latitude as y, hence (lon, lat).
        new CoordinateTransformFactory().createTransform(f.createFromParameters("wgs", "+proj=longlat +datum=WGS84"),
                f.createFromParameters("grid", proj4)).transform(new ProjCoordinate(lon, lat), expected);
        // Grid values must agree within 2 cm.
        assertEquals(expected.x, g.sourceEasting, 0.02);
        assertEquals(expected.y, g.sourceNorthing, 0.02);

        // Mode 2 is grid input. Passing the stated zone and letter makes the inverse pick the same
        // zone. The round trip must hold to 1e-7 degrees, about 1 cm, and the height to 1 mm.
        g.update(2, code, g.sourceEasting, g.sourceNorthing, g.sourceHeight, Double.NaN, zone, letter);
        assertEquals(lat, g.latitude, 1e-7);
        assertEquals(lon, g.longitude, 1e-7);
        assertEquals(0.0, g.ellipsoidHeight, 0.001);
    }

    @Test
    public void transverseMercatorWithSevenParameters() {
        // Monte Mario with a 1500000 false easting and a seven-parameter shift on the
        // International ellipsoid.
        check(new MonteMarioSystem(), "+proj=tmerc +lat_0=0 +lon_0=9 +k=0.9996 +x_0=1500000 +y_0=0 +ellps=intl"
                + " +towgs84=-104.1,-49.1,-9.9,0.971,-2.917,0.714,-11.68", 43.72, 10.40, -2, "NA");
    }

    @Test
    public void lambertConformalConic() {
        check(new Isn93Projection(), "+proj=lcc +lat_1=64.25 +lat_2=65.75 +lat_0=65 +lon_0=-19 +x_0=500000"
                + " +y_0=500000 +ellps=GRS80 +towgs84=0,0,0", 64.15, -21.94, -2, "NA");
    }

    @Test
    public void utmZonesAndHemispheres() {
        // The south-hemisphere UTM cases are given their zone and letter for the inverse: "S" for
        // SIRGAS and "X" for AGD66.
        check(new SirgasZone(), "+proj=utm +zone=23 +south +ellps=GRS80 +towgs84=0,0,0", -22.9, -43.2, 23, "S");
        check(new UtmAgd66National(), "+proj=utm +zone=55 +south +ellps=aust_SA"
                + " +towgs84=-117.808,-51.536,137.784,0.303,0.446,0.234,-0.29", -37.81, 144.96, 55, "X");
        check(new UtmWgs84Mgrs(), "+proj=utm +zone=32 +datum=WGS84", 60.0, 5.0, 32, "X");
    }

    @Test
    public void obliqueStereographic() {
        check(new DeirEzZorSystem(), "+proj=sterea +lat_0=34.2 +lon_0=39.15 +k=0.9995341 +x_0=0 +y_0=0"
                + " +a=6378249.2 +b=6356515 +towgs84=-175.993534,-125.164623,244.865805,-17.315446,-12.135795,"
                + "-10.542653,6.123214", 35.33, 40.14, -2, "NA");
    }

    @Test
    public void gaussKrugerThreeDegreeZones() {
        // The 11 in the 11500000 false easting is the zone number passed as the hint, with central
        // meridian 33 E.
        check(new Ed50GaussKruger3Crs(), "+proj=tmerc +lat_0=0 +lon_0=33 +k=1 +x_0=11500000 +y_0=0 +ellps=intl"
                + " +towgs84=-84.1,-101.8,-129.7,0,0,0.468,1.05", 39.93, 32.86, 11, "NA");
        // Zone 5 with central meridian -60 and false easting 5500000.
        check(new PosgarZ1Coordinates(), "+proj=tmerc +lat_0=-90 +lon_0=-60 +k=1 +x_0=5500000 +y_0=0"
                + " +ellps=GRS80 +towgs84=0,0,0", -32.95, -60.65, 5, "NA");
        // Zone 2 of this grid has a nonzero origin latitude and central meridian 44.5333.
        check(new PulkovoCs63Zone1To4System(), "+proj=tmerc +lat_0=0.1166666666666667 +lon_0=44.53333333333333"
                + " +k=1 +x_0=2300000 +y_0=0 +ellps=krass +towgs84=23.92,-141.27,-80.9,0,0.35,0.82,-0.12",
                40.18, 44.51, 2, "NA");
    }

    @Test
    public void lambertAzimuthalEqualArea() {
        check(new Laea95Crs(), "+proj=laea +lat_0=52 +lon_0=10 +x_0=4321000 +y_0=3210000 +ellps=GRS80"
                + " +towgs84=0,0,0", 28.1, -15.4, -2, "NA");
    }

    /** AK-1 as the app defines it: u counted from the projection centre (proj4j without +no_uoff). */
    @Test
    public void hotineObliqueMercator() {
        // FullPoint calls with 26931, so the same code is passed here to pick that zone in
        // StatePlaneZones.
        check(new StatePlaneZones(), 26931, "+proj=omerc +lat_0=57 +lonc=-133.6666666666667 +alpha=323.1301023611111"
                + " +gamma=323.1301023611111 +k=0.9999 +x_0=5000000 +y_0=-5000000 +ellps=GRS80 +towgs84=0,0,0",
                57.05, -135.33, -2, "NA");
    }

    @Test
    public void albersAndModifiedTransverseMercator() {
        // One Nad83Projection serves both codes: 3153 is Albers, and 2945 is a Transverse Mercator
        // case given zone 8.
        check(new Nad83Projection(), 3153, "+proj=aea +lat_0=45 +lon_0=-126 +lat_1=50 +lat_2=58.5 +x_0=1000000"
                + " +y_0=0 +ellps=GRS80 +towgs84=0,0,0", 49.28, -123.12, -2, "NA");
        check(new Nad83Projection(), 2945, "+proj=tmerc +lat_0=0 +lon_0=-73.5 +k=0.9999 +x_0=304800 +y_0=0"
                + " +ellps=GRS80 +towgs84=0,0,0", 45.5, -73.6, 8, "NA");
    }

    /**
     * Tunisia Mining Grid (22300) on Carthage: PROJ's EPSG:8636 (Clarke 1880 IGN, -263, 6, 431) takes
     * 36.8 N, 10.18 E to 36.798516971, 10.179413006, which the grid's grads formula puts at these values.
     */
    @Test
    public void tunisiaMiningGridOnCarthage() {
        // Checked only forward, against the PROJ grid values in the Javadoc, to 2 cm.
        FullPoint p = new FullPoint();
        p.setCoordinates(22300, "", 36.8, 10.18, 0.0, Double.NaN);
        assertEquals(342145.063, p.easting, 0.02);
        assertEquals(788441.446, p.northing, 0.02);
    }
}
