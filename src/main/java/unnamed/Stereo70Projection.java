/*
 * Corrects Stereo 70 coordinates with two binary grid files on external storage. One file holds
 * pairs of shift values; the other holds single values. afterSourceHeight subtracts the pair shift
 * from the source easting and northing. When no height is set, it derives one from ellipsoidHeight
 * plus the single-value grid. notifyChanged adds the shift to the result. Both readers share a
 * header of six little-endian doubles, a 48-byte data offset, the same 4x4 neighbour layout and
 * bicubicInterpolate. They return an empty PointD or 0.0 near or beyond the grid edge, or when a
 * neighbour holds 999.
 */
package unnamed;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Stereo70Projection extends GridConverter {

    /**
     * Both paths are built once, at class load, under the external storage root. A missing file
     * shows up as an IOException in the readers, which then return zero results.
     */
    public static final String krasovschiGridPath = (Environment.getExternalStorageDirectory() + File.separator + "MobileTopographer" + File.separator + "assets" + File.separator + "ETRS89_KRASOVSCHI42_2DJ.1.GRD");

    public static final String egg97GridPath = (Environment.getExternalStorageDirectory() + File.separator + "MobileTopographer" + File.separator + "assets" + File.separator + "EGG97_QGRJ.1.GRD");

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7024", 6378137.0, 0.0, 298.2572221008827);

    public Stereo70Projection() {
        // Parameters: latitude of origin 46, fifth argument 25, scale factor 0.99975, and 500000
        // for both the seventh and eighth arguments.
        this.crs = new ProjectionParams("S-42(58) / Stereo 70", "3844", 6, 46.0, 25.0, 0.99975, 500000.0, 500000.0, 1.0, 0.0, 0.0, this.ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 48.26, 43.43, 20.26, 31.41, 0.0, 0.0, 116331.631, 214460.594, 1019005.804, 770778.8, "NA", -2, -2);
    }

    /**
     * Reads the two shift components at a point from a grid file with
     * interleaved value pairs, using bicubic interpolation.
     */
    public final PointD readGridShift(double d, double d2, String gridPath) {
        boolean interpolate = true;
        long[] jArr = new long[17];
        double[] dArr = new double[17];
        double[] dArr2 = new double[17];
        double[] dArr3 = new double[17];
        try (RandomAccessFile dataStream = new RandomAccessFile(gridPath, "r")) {
            dataStream.seek(0);
            // Header order: the minimum and maximum along the axis compared with d2, then those
            // along the axis compared with d, then the step for d2's axis and the step for d's
            // axis.
            double readGridValue = readGridValue(dataStream);
            double readGridValue2 = readGridValue(dataStream);
            double readGridValue3 = readGridValue(dataStream);
            double readGridValue4 = readGridValue(dataStream);
            double baseStepY = readGridValue(dataStream);
            double baseStepX = readGridValue(dataStream);
            // Nodes per row along d2's axis. For example, a range of 0 to 10 with step 0.5 gives
            // round(20 + 1) = 21.
            long l7 = Math.round((readGridValue2 - readGridValue) / baseStepY + 1.0);
            // Points within one step of any edge are rejected, because the 4x4 stencil reaches one
            // node before and two nodes after the cell on each axis.
            if (d2 <= readGridValue + baseStepY || d2 >= readGridValue2 - baseStepY || d <= readGridValue3 + baseStepX || d >= readGridValue4 - baseStepX) {
                return new PointD();
            }
            // Zero-based column (along d2) and row (along d) of the node at or below the point.
            // The int cast truncates toward zero, which is the floor for points inside the grid.
            long l1 = Math.abs(Math.round((int) ((d2 - readGridValue) / baseStepY)));
            long l2 = Math.abs(Math.round((int) ((d - readGridValue3) / baseStepX)));
            // Fractional positions inside the cell, each in [0, 1). For example, minimum 0, step
            // 0.5 and d2 = 1.3 give l1 = 2 and d3 = (1.3 - 1.0) / 0.5 = 0.6.
            double d3 = (d2 - (readGridValue + l1 * baseStepY)) / baseStepY;
            double d4 = (d - (readGridValue3 + l2 * baseStepX)) / baseStepX;
            // dArr[1..16] holds the monomials d3^i * d4^j for i and j from 0 to 3, at index 1 + i
            // + 4j, the order bicubicInterpolate's coefficients use.
            dArr[1] = 1.0d;
            dArr[2] = d3;
            dArr[3] = d3 * d3;
            dArr[4] = dArr[3] * d3;
            dArr[5] = d4;
            dArr[6] = d3 * d4;
            dArr[7] = dArr[3] * d4;
            dArr[8] = dArr[4] * d4;
            dArr[9] = d4 * d4;
            dArr[10] = dArr[6] * d4;
            dArr[11] = dArr[7] * d4;
            dArr[12] = dArr[8] * d4;
            dArr[13] = dArr[9] * d4;
            dArr[14] = dArr[10] * d4;
            dArr[15] = dArr[11] * d4;
            dArr[16] = dArr[12] * d4;
            // One-based node numbers of the neighbourhood in rows l2-1 to l2+2 and columns l1-1 to
            // l1+2, four per row. Column c, row r maps to c + 1 + r*l7, so jArr[6] is the cell's
            // own corner and jArr[1] lies one row and one column before it.
            jArr[6] = l1 + 1 + (l2 * l7);
            jArr[1] = l1 + ((l2 - 1) * l7);
            jArr[2] = 1 + jArr[1];
            jArr[3] = 2 + jArr[1];
            jArr[4] = 3 + jArr[1];
            jArr[5] = l1 + (l2 * l7);
            jArr[7] = 2 + jArr[5];
            jArr[8] = 3 + jArr[5];
            jArr[9] = l1 + ((l2 + 1) * l7);
            jArr[10] = 1 + jArr[9];
            jArr[11] = 2 + jArr[9];
            jArr[12] = 3 + jArr[9];
            jArr[13] = l1 + ((l2 + 2) * l7);
            jArr[14] = 1 + jArr[13];
            jArr[15] = 2 + jArr[13];
            jArr[16] = 3 + jArr[13];
            for (int i = 1; i <= 16; i++) {
                // Each node stores two doubles (16 bytes) after the 48-byte header, so node n's
                // first value sits at 48 + (n-1)*16 and its second 8 bytes later. Node 1 reads at
                // bytes 48 and 56.
                dataStream.seek((jArr[i] * 16) - 16 + 48);
                double readGridValue5 = readGridValue(dataStream);
                // A value whose truncated integer is 999 marks a node without data. The loop still
                // reads all 16 nodes, and the flag makes the method return an empty PointD
                // afterwards.
                if (Math.round((int) readGridValue5) == 999) {
                    interpolate = false;
                }
                dArr2[i] = readGridValue5;
                dataStream.seek((jArr[i] * 16) - 8 + 48);
                double readGridValue6 = readGridValue(dataStream);
                if (Math.round((int) readGridValue6) == 999) {
                    interpolate = false;
                }
                dArr3[i] = readGridValue6;
            }
        } catch (IOException e) {
            // A missing or unreadable file, or a read past its end (EOFException is an
            // IOException), also yields an empty PointD.
            return new PointD();
        }
        if (!interpolate) {
            return new PointD();
        }
        // bicubicInterpolate overwrites its second array with coefficients, so each component
        // needs its own array. dArr is only read and can be shared.
        double shiftX = this.bicubicInterpolate(dArr, dArr2);
        double shiftY = this.bicubicInterpolate(dArr, dArr3);
        return new PointD(shiftX, shiftY, Double.NaN);
    }

    /**
     * Returns the single-value grid at the given point from the EGG97 file, or 0.0 when outside it
     * or unreadable. afterSourceHeight passes degrees.
     */
    @Override
    public synchronized double projectForward(double d, double d2) {
        return interpolateGrid(d, d2, egg97GridPath);
    }

    @Override
    public double computeSourceHeight() {
        return this.sourceHeight;
    }

    /**
     * Removes the pair-grid shift from the source coordinates first. Only when no source height is
     * set does it unproject the corrected point and add the grid value, at its coordinates
     * converted from radians with Math.toDegrees, to ellipsoidHeight.
     */
    @Override
    public void afterSourceHeight() {
        PointD readGridValue = readGridShift(this.sourceEasting, this.sourceNorthing, krasovschiGridPath);
        this.sourceEasting -= readGridValue.getX();
        this.sourceNorthing -= readGridValue.getY();
        if (Double.isNaN(this.sourceHeight)) {
            ProjectionParams crs = this.crs;
            PointD pointD = new PointD(this.sourceEasting, this.sourceNorthing, Double.NaN);
            Projection2.unproject(crs, pointD);
            this.sourceHeight = this.ellipsoidHeight + projectForward(Math.toDegrees(pointD.x), Math.toDegrees(pointD.y));
        }
    }

    @Override
    public void notifyChanged() {
        PointD result = this.result;
        // The shift is read at the result coordinates and added, the reverse of afterSourceHeight.
        PointD d = readGridShift(result.x, result.y, krasovschiGridPath);
        // The result is changed in place, so a second call would add the shift again.
        this.result.x += d.getX();
        this.result.y += d.getY();
    }

    @Override
    public double passThroughHeight(double d, double d2, double d3) {
        // Returns the stored source height when set. Otherwise it returns ellipsoidHeight plus the
        // grid value at (d2, d3); d is not used.
        return Double.isNaN(this.sourceHeight) ? this.ellipsoidHeight + projectForward(d2, d3) : this.sourceHeight;
    }

    /**
     * Reads a single value at a point from a grid file using bicubic
     * interpolation; returns 0 outside the grid or on read errors.
     */
    public final double interpolateGrid(double easting, double northing, String gridPath) {
        long column;
        long row;
        double a, b;
        boolean withinBounds = true;
        long[] neighbourIndex = new long[17];
        double[] weight = new double[17];
        double[] Z = new double[17];
        try (RandomAccessFile raf = new RandomAccessFile(gridPath, "r")) {
            raf.seek(0);
            double longMin = readGridValue(raf);
            double longMax = readGridValue(raf);
            double latMin = readGridValue(raf);
            double latMax = readGridValue(raf);
            double longGridStep = readGridValue(raf);
            double latGridStep = readGridValue(raf);
            // Node count per row along the axis compared with northing, computed as in
            // readGridShift.
            long columns = Math.round((longMax - longMin) / longGridStep + 1.0);
            // Same one-step edge margin as readGridShift, with 0.0 instead of an empty PointD.
            if (northing <= longMin + longGridStep || northing >= longMax - longGridStep ||
                    easting <= latMin + latGridStep || easting >= latMax - latGridStep) {
                return 0.0;
            }
            column = Math.abs(Math.round((int) ((northing - longMin) / longGridStep)));
            row = Math.abs(Math.round((int) ((easting - latMin) / latGridStep)));
            a = (northing - (longMin + column * longGridStep)) / longGridStep;

            b = (easting - (latMin + row * latGridStep)) / latGridStep;

            weight[1] = 1;
            weight[2] = a;
            weight[3] = a * a;
            weight[4] = weight[3] * a;
            weight[5] = b;
            weight[6] = a * b;
            weight[7] = weight[3] * b;
            weight[8] = weight[4] * b;
            weight[9] = b * b;
            weight[10] = weight[6] * b;
            weight[11] = weight[7] * b;
            weight[12] = weight[8] * b;
            weight[13] = weight[9] * b;
            weight[14] = weight[10] * b;
            weight[15] = weight[11] * b;
            weight[16] = weight[12] * b;
            // Same 4x4 numbering as readGridShift. Index 6 is the cell's corner node.
            neighbourIndex[6] = column + 1 + (row) * columns;
            neighbourIndex[1] = column + (row - 1) * columns;
            neighbourIndex[2] = neighbourIndex[1] + 1;
            neighbourIndex[3] = neighbourIndex[1] + 2;
            neighbourIndex[4] = neighbourIndex[1] + 3;
            neighbourIndex[5] = column + (row) * columns;
            neighbourIndex[7] = neighbourIndex[5] + 2;
            neighbourIndex[8] = neighbourIndex[5] + 3;
            neighbourIndex[9] = column + (row + 1) * columns;
            neighbourIndex[10] = neighbourIndex[9] + 1;
            neighbourIndex[11] = neighbourIndex[9] + 2;
            neighbourIndex[12] = neighbourIndex[9] + 3;
            neighbourIndex[13] = column + (row + 2) * columns;
            neighbourIndex[14] = neighbourIndex[13] + 1;
            neighbourIndex[15] = neighbourIndex[13] + 2;
            neighbourIndex[16] = neighbourIndex[13] + 3;
            for (int i = 1; i <= 16; i++) {
                // One double per node here, so node n sits at 48 + (n-1)*8. Node 3 reads bytes 64
                // to 71.
                raf.seek((neighbourIndex[i] * 8) - 8 + 48);
                double s = readGridValue(raf);
                if (Math.round((int) s) == 999) {
                    withinBounds = false;
                }
                Z[i] = s;
            }
        } catch (IOException e) {
            return 0.0;
        }
        // A 999 neighbour gives 0.0, the same value returned outside the grid.
        if (!withinBounds)
            return 0.0;
        return bicubicInterpolate(weight, Z);
    }

    /**
     * Turns the 16 neighbouring values in Z into polynomial coefficients
     * (in place) and sums them against the weights.
     */
    public final double bicubicInterpolate(double[] weight, double[] Z) {
        // Z follows the neighbour numbering: indices 6, 7, 10 and 11 are the cell corners (0,0),
        // (1,0), (0,1) and (1,1), the first offset being along the column.
        double[] A = new double[17];

        // A[1..4] are the corner values. A[5..8] and A[9..12] are derivatives along the first and
        // second axis at those corners, from one-sided three-point differences. A[13..16] are the
        // central cross differences. All are in grid-step units.
        A[1] = Z[6];
        A[2] = Z[7];
        A[3] = Z[10];
        A[4] = Z[11];
        A[5] = (-Z[8] + 4 * Z[7] - 3 * Z[6]) / 2;
        A[6] = (3 * Z[7] - 4 * Z[6] + Z[5]) / 2;
        A[7] = (-Z[12] + 4 * Z[11] - 3 * Z[10]) / 2;
        A[8] = (3 * Z[11] - 4 * Z[10] + Z[9]) / 2;
        A[9] = (-Z[14] + 4 * Z[10] - 3 * Z[6]) / 2;
        A[10] = (-Z[15] + 4 * Z[11] - 3 * Z[7]) / 2;
        A[11] = (3 * Z[10] - 4 * Z[6] + Z[2]) / 2;
        A[12] = (3 * Z[11] - 4 * Z[7] + Z[3]) / 2;
        A[13] = (Z[1] + Z[11] - (Z[3] + Z[9])) / 4;
        A[14] = (Z[2] + Z[12] - (Z[4] + Z[10])) / 4;
        A[15] = (Z[5] + Z[15] - (Z[7] + Z[13])) / 4;
        A[16] = (Z[6] + Z[16] - (Z[8] + Z[14])) / 4;

        // Z is overwritten with the 16 bicubic coefficients, indexed 1 + i + 4j for first-axis
        // power i and second-axis power j to match the weights. The caller's array no longer holds
        // grid values.
        Z[1] = A[1];
        Z[2] = A[5];
        Z[3] = -3 * A[1] + 3 * A[2] - 2 * A[5] - A[6];
        Z[4] = 2 * A[1] - 2 * A[2] + A[5] + A[6];
        Z[5] = A[9];
        Z[6] = A[13];
        Z[7] = -3 * A[9] + 3 * A[10] - 2 * A[13] - A[14];
        Z[8] = 2 * A[9] - 2 * A[10] + A[13] + A[14];
        Z[9] = -3 * A[1] + 3 * A[3] - 2 * A[9] - A[11];
        Z[10] = -3 * A[5] + 3 * A[7] - 2 * A[13] - A[15];
        Z[11] = 9 * A[1] - 9 * A[2] - 9 * A[3] + 9 * A[4] +
                6 * A[5] + 3 * A[6] -
                6 * A[7] - 3 * A[8] +
                6 * A[9] - 6 * A[10] +
                3 * A[11] - 3 * A[12] +
                4 * A[13] + 2 * A[14] +
                2 * A[15] + A[16];
        Z[12] = -6 * A[1] + 6 * A[2] + 6 * A[3] - 6 * A[4] -
                3 * A[5] - 3 * A[6] +
                3 * A[7] + 3 * A[8] -
                4 * A[9] + 4 * A[10] -
                2 * A[11] + 2 * A[12] -
                2 * A[13] - 2 * A[14] -
                A[15] - A[16];
        Z[13] = 2 * A[1] - 2 * A[3] + A[9] + A[11];
        Z[14] = 2 * A[5] - 2 * A[7] + A[13] + A[15];
        Z[15] = -6 * A[1] + 6 * A[2] + 6 * A[3] - 6 * A[4] -
                4 * A[5] - 2 * A[6] +
                4 * A[7] + 2 * A[8] -
                3 * A[9] + 3 * A[10] -
                3 * A[11] + 3 * A[12] -
                2 * A[13] - A[14] -
                2 * A[15] - A[16];
        Z[16] = 4 * A[1] - 4 * A[2] - 4 * A[3] + 4 * A[4] +
                2 * A[5] + 2 * A[6] -
                2 * A[7] - 2 * A[8] +
                2 * A[9] - 2 * A[10] +
                2 * A[11] - 2 * A[12] +
                A[13] + A[14] + A[15] + A[16];

        // Evaluates the polynomial as the sum of coefficient times monomial. At a = b = 0 only
        // Z[1] = A[1] remains, so the result equals the corner node as read.
        double bicubicInterpolation = 0;
        for (int i = 1; i < A.length; i++) {
            bicubicInterpolation = bicubicInterpolation + Z[i] * weight[i];
        }
        return bicubicInterpolation;
    }

    /**
     * Read a little-endian double from a random access file.
     */
    public double readGridValue(RandomAccessFile file) throws IOException {
        // The bytes are read first to last into b8..b1 and reassembled in reverse, so the
        // big-endian DataInputStream decodes the file's little-endian value. Each call advances
        // the file pointer by 8 bytes.
        final byte b8 = file.readByte(), b7 = file.readByte(),
                b6 = file.readByte(), b5 = file.readByte(),
                b4 = file.readByte(), b3 = file.readByte(),
                b2 = file.readByte(), b1 = file.readByte();
        byte[] byteArray = new byte[]{b1, b2, b3, b4, b5, b6, b7, b8};
        return new DataInputStream(new ByteArrayInputStream(byteArray)).readDouble();
    }
}
