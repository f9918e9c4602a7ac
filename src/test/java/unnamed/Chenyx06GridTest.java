package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CH1903 / LV03 (23781) with and without its NTv2 grid CHENYX06a.1.gsb.
 */
@RunWith(RobolectricTestRunner.class)
public class Chenyx06GridTest {

    static double[] toGrid(GridConverter g, double lat, double lon) {
        g.update(1, 0, lat, lon, 0.0, Double.NaN, -1, "X");
        return new double[] {g.sourceLatitude, g.sourceLongitude, g.sourceHeight};
    }

    /** One sub-grid over 45..48°N, 5..11°E with the same shift at every node, little-endian. */
    static byte[] constantGrid(float latShift, float lonShiftWest) {
        ByteBuffer b = ByteBuffer.allocate(176 + 176 + 4 * 16).order(ByteOrder.LITTLE_ENDIAN);
        String[] overview = {"NUM_OREC", "NUM_SREC", "NUM_FILE", "GS_TYPE ", "VERSION ", "SYSTEM_F", "SYSTEM_T",
                "MAJOR_F ", "MINOR_F ", "MAJOR_T ", "MINOR_T "};
        for (String label : overview) {
            b.put(label.getBytes());
            if (label.startsWith("NUM")) b.putInt(label.equals("NUM_FILE") ? 1 : 11).putInt(0);
            else if (label.startsWith("M")) b.putDouble(6377397.155);
            else b.put("CH1903  ".getBytes());
        }
        b.put("SUB_NAMECHENYX  PARENT  NONE    CREATED 20000101UPDATED 20000101".getBytes());
        double[] header = {45 * 3600, 48 * 3600, -11 * 3600, -5 * 3600, 3 * 3600, 6 * 3600};
        String[] labels = {"S_LAT   ", "N_LAT   ", "E_LONG  ", "W_LONG  ", "LAT_INC ", "LONG_INC"};
        for (int i = 0; i < 6; i++) b.put(labels[i].getBytes()).putDouble(header[i]);
        b.put("GS_COUNT".getBytes()).putInt(4).putInt(0);
        for (int i = 0; i < 4; i++) b.putFloat(latShift).putFloat(lonShiftWest).putFloat(0f).putFloat(0f);
        return b.array();
    }

    @Test
    public void withoutGridTheHelmertShiftAlone() {
        double[] lv03 = toGrid(new Chenyx06Model(), 46.95, 7.45);
        double[] lv95 = toGrid(new Ch1903Lv95Datum(), 46.95, 7.45);
        assertEquals(lv95[0] - 2000000.0, lv03[0], 0.001);
        assertEquals(lv95[1] - 1000000.0, lv03[1], 0.001);
    }

    @Test
    public void gridShiftAppliedBothWays() throws Exception {
        // 1" north and 2" west from CH1903 to CH1903+: LV03 lies that much south and east of the
        // plain Helmert result.
        double[] expected = toGrid(new Chenyx06Model(), 46.95 - 1 / 3600.0, 7.45 + 2 / 3600.0);
        File dir = new File(Environment.getExternalStorageDirectory(), "MobileTopographer" + File.separator + "assets");
        dir.mkdirs();
        File grid = new File(dir, "CHENYX06a.1.gsb");
        try (FileOutputStream out = new FileOutputStream(grid)) {
            out.write(constantGrid(1f, 2f));
        }
        try {
            Chenyx06Model model = new Chenyx06Model();
            double[] lv03 = toGrid(model, 46.95, 7.45);
            assertEquals(expected[0], lv03[0], 0.001);
            assertEquals(expected[1], lv03[1], 0.001);
            model.update(2, 0, lv03[0], lv03[1], lv03[2], Double.NaN, -2, "NA");
            assertEquals(46.95, model.latitude, 1e-8);
            assertEquals(7.45, model.longitude, 1e-8);
        } finally {
            grid.delete();
        }
    }
}
