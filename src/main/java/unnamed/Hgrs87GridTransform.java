/*
 * Converts positions between WGS84 and the HGRS87 grid by way of HTRS07/TM07, adding a horizontal
 * shift and a height term taken from a binary grid file. Each path first projects the point into
 * HTRS07 coordinates, uses them to pick a grid cell, and bilinearly interpolates the three stored
 * values of its four corner nodes. notifyChanged adds the shift going forward, while
 * computeSourceHeight and afterSourceHeight use it going back to the source system. The grid file
 * is reopened on every lookup.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Hgrs87GridTransform extends GridConverter {

    public final String gridFileName = "HGRS87_2km_V1-0.1.grd";
    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019",
            6378137, 0, 298.2572221008827);

    public ProjectionParams htrs07Crs;

    public Hgrs87GridTransform() {
        crs = new ProjectionParams(
                "HGRS87 (H)", "210001", 1,
                0, 24,
                0.9996, 500000,
                0,
                1, 0, 0, ellipsoid, primeMeridian,
                -203.437, 73.461, 243.594, -0.17000004998, -0.06000001764, -0.151000044394, 0.294,
                41.75, 34.75, 19.36, 28.3,
                0, 0,
                74994.664, 3845031.099, 893553.713, 4632148.520,
                "NA",
                -2, -2);
        // Frame in which grid cells are located: lookupGridShift receives eastings and northings
        // in this system.
        htrs07Crs = new ProjectionParams(
                "HTRS07/TM07", "6760", 1,
                0, 24,
                0.9996,
                500000, -2000000,
                1, 0, 0, ellipsoid, primeMeridian,
                0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                41.75, 34.75, 19.36, 28.3,
                0, 0,
                75144.829, 1845319.586, 893702.144, 2632434.000,
                "NA",
                -2, -2);
    }

    @Override
    public synchronized void notifyChanged() {
        // The grid is indexed by HTRS07 easting and northing, so the WGS84 input is projected
        // there first, and its z is combined with the grid's z below.
        PointD pHtrs07 = CoordinateTransformer.transform(wgs84Crs, htrs07Crs, new PointD(latitude, longitude, ellipsoidHeight, orthometricHeight), pointStatus, gridZone);

        PointD offset = lookupGridShift(pHtrs07.x, pHtrs07.y);
        // Only x is tested because lookupGridShift returns all three components as NaN together
        // when the point is off the grid or the file cannot be read.
        if (!Double.isNaN(offset.getX())) {
            result.x += offset.getX() / 100;
            result.y += offset.getY() / 100;
            if(!heightDefined) {
                // Without a given height, orthometric height is z minus the interpolated grid
                // height, and it is stored back into the field.
                result.h = pHtrs07.z - offset.getZ();
                orthometricHeight = result.h;
            } else {
                // With a given orthometric height the ellipsoidal height is rebuilt from it, and
                // the re-transform replaces result, losing the shift added just above.
                ellipsoidHeight = orthometricHeight + offset.getZ();
                // Now process again with the adjusted ellipsoid height
                result = CoordinateTransformer.transform(wgs84Crs, crs, new PointD(latitude, longitude, ellipsoidHeight, orthometricHeight), pointStatus, gridZone);
                // Then apply the offsets to the result
                result.x += offset.getX() / 100;
                result.y += offset.getY() / 100;
            }
        }
    }

    public final synchronized PointD lookupGridShift(double x, double y) {
        // Off-grid points get a NaN triple instead of a seek outside the file.
        if (x < 41600 || x > 883600 || y < 1845619 || y > 2659619) {
            return new PointD(Double.NaN, Double.NaN, Double.NaN);
        } else {


            try (RandomAccessFile f =
                        new RandomAccessFile(Environment.getExternalStorageDirectory() + File.separator +"MobileTopographer"+ File.separator + "assets" + File.separator + gridFileName, "r")) {

                // Grid cells are 2000 m wide, 422 nodes per row
                int col = (int)((x - 41600) / 2000);
                // Truncation picks the node at or below the point on each axis. Example: x = 45600
                // and y = 1848619 give col 2 and row 1.
                int row = (int)((y - 1845619) / 2000);

                // Example continued: node 422·1 + 2 = 424, byte offset 424·6 = 2544.
                long achSeek = 422 * row + col;
                long offset = achSeek * 2 * 3; // the stored short is 2 bytes, and there are 3 shorts (x, y, z) per entry

                f.seek(offset);

                short dx1 = f.readShort();
                short dy1 = f.readShort();
                short dz1 = f.readShort();
                double n1x = dx1 / 100.0d;
                double n1y = dy1 / 100.0d;
                double n1z = dz1 / 100.0d;

                // RandomAccessFile reads big-endian shorts, and the next node in the file is the
                // neighbour at col + 1, so it follows without a seek.
                short dx2 = f.readShort();
                short dy2 = f.readShort();
                short dz2 = f.readShort();
                double n2x = dx2 / 100.0d;
                double n2y = dy2 / 100.0d;
                double n2z = dz2 / 100.0d;

                // Same column one row further on, giving n3 and then n4 at col + 1.
                offset = (422 * (row + 1) + col) * 2 * 3;

                f.seek(offset);

                short dx3 = f.readShort();
                short dy3 = f.readShort();
                short dz3 = f.readShort();
                double n3x = dx3 / 100.0d;
                double n3y = dy3 / 100.0d;
                double n3z = dz3 / 100.0d;

                short dx4 = f.readShort();
                short dy4 = f.readShort();
                short dz4 = f.readShort();
                double n4x = dx4 / 100.0d;
                double n4y = dy4 / 100.0d;
                double n4z = dz4 / 100.0d;

                // Bilinear interpolation between the four surrounding grid nodes,
                // using the fractional position (0 to 1) inside the cell
                double dxh = (x - 41600) % 2000 / 2000;
                // Example continued: 3000 % 2000 / 2000 gives dyh 0.5, and dxh is 0, so each
                // result is the mean of n1 and n3.
                double dyh = (y - 1845619) % 2000 / 2000;

                double dx = bilinearInterpolate(dxh, dyh, n1x, n2x, n3x, n4x);
                double dy = bilinearInterpolate(dxh, dyh, n1y, n2y, n3y, n4y);
                double dz = bilinearInterpolate(dxh, dyh, n1z, n2z, n3z, n4z);

                return new PointD(dx, dy, dz);

            } catch (FileNotFoundException e) {
                return new PointD(Double.NaN, Double.NaN, Double.NaN);
            } catch (IOException e) {
                return new PointD(Double.NaN, Double.NaN, Double.NaN);
            }
        }
    }

    @Override
    public synchronized double computeSourceHeight() {
        if (!Double.isNaN(sourceHeight))
            return sourceHeight;

        PointD pWgs = CoordinateTransformer.transform(crs, wgs84Crs, new PointD(sourceEasting, sourceNorthing, orthometricHeight, Double.NaN), pointStatus, gridZone);
        PointD pHtrs07 = CoordinateTransformer.transform(wgs84Crs, htrs07Crs, pWgs, pointStatus, gridZone);

        PointD offset = lookupGridShift(pHtrs07.x, pHtrs07.y);
        // No NaN test here, so an off-grid point yields NaN. Example: orthometric height 100,
        // HTRS07 z 140 and grid z 45 give 200 − 95 = 105.
        double htrs07OrthometricHeight = orthometricHeight * 2 - (pHtrs07.z - offset.z);
        return htrs07OrthometricHeight;
    }

    @Override
    public void afterSourceHeight() {
        PointD pWgs = CoordinateTransformer.transform(crs, wgs84Crs, new PointD(sourceEasting, sourceNorthing, sourceHeight, Double.NaN), pointStatus, gridZone);
        PointD pHtrs07 = CoordinateTransformer.transform(wgs84Crs, htrs07Crs, pWgs, pointStatus, gridZone);

        PointD offset = lookupGridShift(pHtrs07.x, pHtrs07.y);
        if (!Double.isNaN(offset.x)) {
            sourceEasting -= offset.x / 100;
            sourceNorthing -= offset.y / 100;
            if (!heightDefined) {
                orthometricHeight = pHtrs07.z - offset.z;
            } else {
                // The local alias writes into the shared result field, and the same value replaces
                // sourceHeight, which the transform at the top of this method reads.
                PointD result = this.result;
                result.z = sourceHeight + orthometricHeight - (pHtrs07.z - offset.z);
                sourceHeight = result.z;
            }
        }
    }

    /**
     * fx and fy are 0 to 1 across the cell, with n2 one column on, n3 one row on and n4 diagonal.
     * Example: fx 0.5 and fy 0 give (n1 + n2) / 2.
     */
    public final synchronized double bilinearInterpolate(double fx, double fy, double n1, double n2, double n3, double n4) {
        double gx = 1.0 - fx;
        double gy = 1.0 - fy;
        return n1 * gx * gy + n2 * fx * gy +
        n3 * gx * fy + n4 * fx * fy;
    }

}
