/*
 * Tests CoordinateTransformer.transform between two geographic definitions that differ only in
 * ellipsoid and Helmert parameters. One test uses the WGS 72 to WGS 84 worked example and then
 * transforms back. The other shows that NaN rotations reduce the shift to a translation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinateTransformerTest {

    /**
     * Builds a geographic ProjectionParams with every projection slot zero and bounds of ±90 /
     * ±180. Only the ellipsoid and the seven shift values differ between calls.
     */
    static ProjectionParams geographic(Ellipsoid e, double tx, double ty, double tz, double rx, double ry, double rz, double ds) {
        return new ProjectionParams("", "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, e, new PrimeMeridian("Greenwich", "8901", 0),
                tx, ty, tz, rx, ry, rz, ds, 90, -90, -180, 180, 0, 0, 0, 0, 0, 0, "NA", -2, -2);
    }

    static final ProjectionParams WGS84 = geographic(new Ellipsoid("WGS 84", "7030", 6378137.0, 0, 298.257223563),
            0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN);

    /**
     * EPSG Guidance Note 7-2, position vector example WGS 72 -> WGS 84 (tZ 4.5 m, rZ +0.554",
     * dS 0.219 ppm): geocentric 3657660.66, 255768.55, 5201382.11 -> 3657660.78, 255778.43,
     * 5201387.75, i.e. 55N 4E h 0 -> the geodetic values below. The inverse returns the input.
     */
    @Test
    public void sevenParameterShiftUsesPositionVectorRotations() {
        ProjectionParams wgs72 = geographic(new Ellipsoid("WGS 72", "7043", 6378135.0, 0, 298.26), 0, 0, 4.5, 0, 0, 0.554, 0.219);
        // PointD holds latitude in x, longitude in y and ellipsoidal height in z.
        PointD out = CoordinateTransformer.transform(wgs72, WGS84, new PointD(55.0, 4.0, 0.0, Double.NaN), -2, "NA");
        assertEquals(55.0000248599, out.x, 3e-7);
        assertEquals(4.0001538959, out.y, 3e-7);
        assertEquals(3.222, out.z, 0.03);

        // The reverse call swaps source and target, and the result must match the input to 1e-9
        // degrees.
        PointD back = CoordinateTransformer.transform(WGS84, wgs72, out, -2, "NA");
        assertEquals(55.0, back.x, 1e-9);
        assertEquals(4.0, back.y, 1e-9);
        assertEquals(0.0, back.z, 1e-4);
    }

    /** NaN rotations: translation only, whatever the scale slot holds. */
    @Test
    public void nanRotationsGiveThreeParameterShift() {
        // At 0 N 0 E the geocentric X axis is the local vertical. A 100 m X translation therefore
        // raises the height by 100 m and leaves latitude and longitude unchanged. Applying the 5
        // ppm scale would add about 32 m (6378137 × 5e-6) more.
        ProjectionParams local = geographic(WGS84.ellipsoid, 100, 0, 0, Double.NaN, Double.NaN, Double.NaN, 5.0);
        PointD out = CoordinateTransformer.transform(local, WGS84, new PointD(0.0, 0.0, 0.0, Double.NaN), -2, "NA");
        assertEquals(0.0, out.x, 1e-9);
        assertEquals(0.0, out.y, 1e-9);
        assertEquals(100.0, out.z, 1e-6);
        // A NaN input height must come out as NaN.
        assertEquals(Double.NaN, CoordinateTransformer.transform(local, WGS84, new PointD(0.0, 0.0, Double.NaN), -2, "NA").z, 0);
    }
}
