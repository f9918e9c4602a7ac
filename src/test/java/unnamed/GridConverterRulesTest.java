/*
 * Checks how GridConverter.update handles bounds and hints, then two full conversions.
 * Out-of-bounds input, a wrong zone and an unknown letter each set isOutOfRange, getErrorCode and
 * the label as shown. The EPSG code passed to update selects a Merchich zone. FullPoint converts
 * the northern points of Alaska zones 5 and 8, and EGM96 is read from the shipped WW15MGH1.DAC
 * copied into external storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridConverterRulesTest {

    @Test
    public void boundsZonesAndLetters() {
        // 50 N 20 W lies outside ISN93's bounds, so the result is out of range with code -2 and
        // the easting stays 0.
        GridConverter g = new Isn93Projection();
        g.update(1, 0, 50.0, -20.0, 0.0, Double.NaN, -1, "X");
        assertTrue(g.isOutOfRange());
        assertEquals(-2, g.getErrorCode());
        assertEquals(0.0, g.getSourceEasting(), 0);

        g = new PosgarZ1Coordinates();
        // The point is given with a zone hint of 9, which POSGAR Z1 rejects with -3.
        g.update(1, 0, -33.0, -60.6, 0.0, Double.NaN, 9, "X");
        assertTrue(g.isOutOfRange());
        assertEquals(-3, g.getErrorCode());

        g = new SirgasZone();
        // The unknown letter "Q" is rejected with label "-". With "X" the zone is chosen from the
        // point: zone 23, letter S, and a northing near 7467000 on the southern false northing.
        g.update(1, 0, -22.9, -43.2, 0.0, Double.NaN, -1, "Q");
        assertTrue(g.isOutOfRange());
        assertEquals("-", g.getLabel());
        g.update(1, 0, -22.9, -43.2, 0.0, Double.NaN, -1, "X");
        assertFalse(g.isOutOfRange());
        assertEquals(23, g.getErrorCode());
        assertEquals("S", g.getLabel());
        assertEquals(7467000, g.getSourceNorthing(), 1000);

        g = new Rgf93Cc43Converter();
        // A zone hint of 45 for a point at 43.3 N yields error code 43.
        g.update(1, 0, 43.3, 5.4, 0.0, Double.NaN, 45, "X");
        assertEquals(43, g.getErrorCode());

        // Merchich zones 3 and 4 (Sahara Nord and Sud) are EPSG 26194 and 26195.
        g = new MerchichZonedSystem();
        // The second argument, the EPSG code, picks the zone, and the converter keeps it in zone.
        g.update(1, 26194, 26.0, -12.0, 0.0, Double.NaN, -1, "X");
        assertEquals(26194, g.zone);
        g.update(1, 26195, 22.0, -14.0, 0.0, Double.NaN, -1, "X");
        assertEquals(26195, g.zone);
    }

    /** Alaska zones 5 and 8 take points in the north of their area; grid values from PROJ (NAD83). */
    @Test
    public void alaskaZones5And8TakeTheirNorthernPoints() {
        FullPoint p = new FullPoint();
        p.setCoordinates(26935, "", 65.0, -154.0, 0.0, Double.NaN);
        assertFalse(p.isOutOfRange());
        assertEquals(1225300.547, p.northing, 0.01);
        p.setCoordinates(26938, "", 64.5, -165.4, 0.0, Double.NaN);
        assertFalse(p.isOutOfRange());
        assertEquals(528830.082, p.easting, 0.01);
        assertEquals(1169697.957, p.northing, 0.01);
    }

    /** EGM96 from the shipped grid: NGA's published check value at 14.621217 S, 54.978886 W is -2.969 m. */
    @Test
    public void orthometricHeightUsesShippedEgm96() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "MobileTopographer/assets");
        dir.mkdirs();
        Files.copy(new File("src/main/assets/data/WW15MGH1.DAC").toPath(), new File(dir, "WW15MGH1.DAC").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // The longitude 305.021114 - 360 gives -54.978886, so the check point is passed in the
        // -180..180 range.
        assertEquals(-2.969, new GeoidEgm96().geoidHeightAt(-14.621217, 305.021114 - 360), 0.01);

        GridConverter g = new UtmWgs84Mgrs();
        // An ellipsoidal height of 100 m less the 15.871 m geoid gives an orthometric height of
        // 84.129 m.
        g.update(1, 0, -23.617446, 133.874712, 100.0, Double.NaN, -1, "X");
        assertEquals(100.0 - 15.871, g.getOrthometricHeight(), 0.01);
    }
}
