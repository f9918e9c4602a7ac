/*
 * Checks the CH1903 / LV03 converter (23781) in two states: with no grid file in the app's asset
 * folder, and with the shipped CHENYX06a.1.gsb copied there for one test. Both tests go from
 * geographic input to grid values and compare them with a reference: LV95 values or fixed PROJ
 * values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CH1903 / LV03 (23781) with and without its NTv2 grid CHENYX06a.1.gsb.
 */
@RunWith(RobolectricTestRunner.class)
public class Chenyx06GridTest {

    /**
     * Mode 1 takes latitude and longitude in degrees, here with zone -1 and letter "X". The grid
     * result is read back from the converter's source fields straight after update.
     */
    static double[] toGrid(GridConverter g, double lat, double lon) {
        g.update(1, 0, lat, lon, 0.0, Double.NaN, -1, "X");
        return new double[] {g.sourceEasting, g.sourceNorthing, g.sourceHeight};
    }

    @Test
    public void withoutGridTheHelmertShiftAlone() {
        // No grid file is in place here, so LV03 must equal LV95 less its false-origin offsets.
        // For example, LV95 E 2600000 gives LV03 E 600000.
        double[] lv03 = toGrid(new Chenyx06Model(), 46.95, 7.45);
        double[] lv95 = toGrid(new Ch1903Lv95Datum(), 46.95, 7.45);
        assertEquals(lv95[0] - 2000000.0, lv03[0], 0.001);
        assertEquals(lv95[1] - 1000000.0, lv03[1], 0.001);
    }

    /**
     * The shipped grid, where the splash puts it: 47.37 N, 8.55 E is E 683940.629, N 247167.559 in
     * PROJ (EPSG:1676 Helmert to CH1903+, then CHENYX06a.gsb back to CH1903, Swiss oblique Mercator).
     */
    @Test
    public void shippedGridMatchesProjBothWays() throws Exception {
        // Copies the grid to the external-storage path that is read at conversion time. The
        // finally block deletes it again, so the grid-free test still finds no file.
        File dir = new File(Environment.getExternalStorageDirectory(), "MobileTopographer" + File.separator + "assets");
        dir.mkdirs();
        File grid = new File(dir, "CHENYX06a.1.gsb");
        Files.copy(new File("src/main/assets/data/CHENYX06a.1.gsb").toPath(), grid.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            FullPoint p = new FullPoint();
            p.setCoordinates(23781, "", 47.37, 8.55, 0.0, Double.NaN);
            assertEquals(683940.629, p.easting, 0.01);
            assertEquals(247167.559, p.northing, 0.01);
            // Feeds the grid values, height, zone and letter back in, and the result must return
            // to the input within 1e-8 degrees.
            p.setCoordinates(23781, "", p.easting, p.northing, p.gridHeight, Double.NaN, p.zoneNumber, p.zoneLabel);
            assertEquals(47.37, p.phi, 1e-8);
            assertEquals(8.55, p.lambda, 1e-8);
        } finally {
            grid.delete();
        }
    }
}
