package unnamed;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Osgb36Datum extends GridConverter {

  /* SRID: 7019 */
  public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137, 0, 298.2572221008827);

  /* Grid applied (contains both the OSTN02 and the OSGM02 grids) */
  public final String gridFileName = "OSTN02OSGM02.1.cbs";

  public Osgb36Datum() {
    crs = new ProjectionParams("OSTN02/OSGM02", "27700", 1, 49, -2, 0.9996012717, 400000, -100000, 1, 0, 0, ellipsoid, primeMeridian, 0,
        0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 60.89, 49.9, -7.54, 1.83, 0, 0, 0, 0, 700000, 1250000, "NA", -2, -2);
  }

  @Override
  public void notifyChanged() {
    // The shift is looked up at the unshifted easting/northing, before it is added.
    PointD gridShiftPoint = lookupShiftGrid(result, gridFileName);

    result.x += gridShiftPoint.x;
    result.y += gridShiftPoint.y;

    // With no orthometric height given, it is derived from the shifted ellipsoid height. Otherwise
    // the given height is kept and the ellipsoid height is derived back from it.
    if (Double.isNaN(orthometricHeight)) {
      result.z += gridShiftPoint.z;
      result.h = result.z + gridShiftPoint.h;
      orthometricHeight = result.h; // Grid includes OSGM02
    } else {
      result.h = orthometricHeight;
      // shift.h is the negated geoid height, so z = orthometric height minus (minus geoid).
      result.z = result.h - gridShiftPoint.h;

      // ellipsoid height at the unshifted easting/northing
      PointD projected = TransverseMercator.unproject(crs, new PointD(result.x - gridShiftPoint.x, result.y - gridShiftPoint.y, result.z));
      ellipsoidHeight = projected.z;
    }
  }

  @Override
  public synchronized double computeEllipsoidHeight() {
    // NaN means no ellipsoid height has been derived yet, and it is reported as 0.
    return Double.isNaN(ellipsoidHeight) ? 0 : ellipsoidHeight;
  }

  @Override
  public double computeSourceHeight() {
    return sourceHeight;
  }

  @Override
  public void afterSourceHeight() {
    PointD transformed = new PointD(sourceEasting, sourceNorthing, sourceHeight, orthometricHeight);
    PointD testInput = new PointD(sourceEasting, sourceNorthing, sourceHeight, orthometricHeight);

    // The shift depends on the unshifted position, which is not yet known. The first guess
    // subtracts the shift found at the shifted point itself.
    PointD delta = lookupShiftGrid(transformed, gridFileName);

    transformed.x = sourceEasting - delta.x;
    transformed.y = sourceNorthing - delta.y;

    delta = lookupShiftGrid(transformed, gridFileName);

    testInput.x = transformed.x + delta.x;
    testInput.y = transformed.y + delta.y;

    // The guess is corrected until reapplying the shift reproduces the source within 1e-8, with at
    // most 10 grid lookups in total.
    int iterations = 1;

    // iterate
    while ((Math.abs(sourceEasting - testInput.x) > 1.0e-08 || Math.abs(sourceNorthing - testInput.y) > 1.0e-08) && (iterations < 10)) {
      iterations++;

      transformed.x += sourceEasting - testInput.x;
      transformed.y += sourceNorthing - testInput.y;

      delta = lookupShiftGrid(transformed, gridFileName);

      testInput.x = transformed.x + delta.x;
      testInput.y = transformed.y + delta.y;
    }

    // keep the converged coordinates, with the last lookup
    sourceEasting = transformed.x;
    sourceNorthing = transformed.y;

    if (Double.isNaN(sourceHeight)) {
      sourceHeight = orthometricHeight - delta.h;

      // ellipsoid height at the unshifted easting/northing
      PointD projected = TransverseMercator.unproject(crs, new PointD(result.x - delta.x, result.y - delta.y, result.z));
      ellipsoidHeight = projected.z;
    }

    // An orthometric height that was supplied is never overwritten.
    orthometricHeight = Double.isNaN(orthometricHeight) ? sourceHeight + delta.h : orthometricHeight;
  }

  /**
   * Looks up the easting/northing shifts and the geoid height for the given coordinates, interpolated bilinearly from the 1 km
   * grid file.
   * 
   * @param coordinates The coordinates as easting/northing with height as orthometric or as geocentric (with this
   *          exact order)
   * @param gridFileName The name of the grid file used as shift source
   * @return The offset as easting/northing differences and negated geoid height, or a zero offset if the grid file
   *         cannot be opened
   */
  public PointD lookupShiftGrid(PointD coordinates, String gridFileName) {
    PointD offset = new PointD(0, 0, 0, 0);
    long filePos1, filePos3;
    short eVal1raw, eVal2raw, eVal3raw, eVal4raw;
    short nVal1raw, nVal2raw, nVal3raw, nVal4raw;
    short uVal1raw, uVal2raw, uVal3raw, uVal4raw;
    double eVal1, eVal2, eVal3, eVal4, nVal1, nVal2, nVal3, nVal4, uVal1, uVal2, uVal3, uVal4;
    double deltaE, deltaN, deltaU;
    RandomAccessFile ostnFile = null;

    try {
      ostnFile = new RandomAccessFile(Environment.getExternalStorageDirectory() + File.separator + "MobileTopographer"
          + File.separator + "assets" + File.separator + gridFileName, "r");
    } catch (FileNotFoundException e1) {
      Log.d("Mobile Topographer", "Error opening file: " + Environment.getExternalStorageDirectory() + File.separator
          + "MobileTopographer" + File.separator + "assets" + File.separator + gridFileName);
      return offset;
    }

    // grid indices of the lower-left node of the cell containing the input coordinates
    int e, n;
    // The grid has one node per 1000 units. For x = 651409 and y = 313177, e = 651 and n = 313.
    n = (int) (coordinates.y / 1000);
    e = (int) (coordinates.x / 1000);

    // Rows hold 701 nodes of 6 bytes each. For the example above: (313 * 701 + 651) * 6 = 1320384.
    filePos1 = ((((n * 701) + e)) * 6);
    try {
      ostnFile.seek(filePos1);

      // Each node holds three two-byte values (easting, northing, geoid height), stored with fixed offsets in millimetres
      eVal1raw = ostnFile.readShort();
      // RandomAccessFile.readShort reads big-endian signed values.
      nVal1raw = ostnFile.readShort();
      uVal1raw = ostnFile.readShort();

      // a raw value of 0 yields a zero shift
      eVal1 = (eVal1raw == 0) ? 0 : (double) (eVal1raw + 86274) / 1000;
      nVal1 = (nVal1raw == 0) ? 0 : (double) (nVal1raw - 81604) / 1000;
      uVal1 = (uVal1raw == 0) ? 0 : (double) (uVal1raw + 43981) / 1000;

      // Node 2 directly follows node 1, one step east.
      eVal2raw = ostnFile.readShort();
      nVal2raw = ostnFile.readShort();
      uVal2raw = ostnFile.readShort();

      eVal2 = (eVal2raw == 0) ? 0 : (double) (eVal2raw + 86274) / 1000;
      nVal2 = (nVal2raw == 0) ? 0 : (double) (nVal2raw - 81604) / 1000;
      uVal2 = (uVal2raw == 0) ? 0 : (double) (uVal2raw + 43981) / 1000;

      // Node 3 is one full row north of node 1, and node 4 follows it.
      filePos3 = filePos1 + (701 * 6);
      ostnFile.seek(filePos3);
      eVal3raw = ostnFile.readShort();
      nVal3raw = ostnFile.readShort();
      uVal3raw = ostnFile.readShort();

      eVal3 = (eVal3raw == 0) ? 0 : (double) (eVal3raw + 86274) / 1000;
      nVal3 = (nVal3raw == 0) ? 0 : (double) (nVal3raw - 81604) / 1000;
      uVal3 = (uVal3raw == 0) ? 0 : (double) (uVal3raw + 43981) / 1000;

      eVal4raw = ostnFile.readShort();
      nVal4raw = ostnFile.readShort();
      uVal4raw = ostnFile.readShort();

      eVal4 = (eVal4raw == 0) ? 0 : (double) (eVal4raw + 86274) / 1000;
      nVal4 = (nVal4raw == 0) ? 0 : (double) (nVal4raw - 81604) / 1000;
      uVal4 = (uVal4raw == 0) ? 0 : (double) (uVal4raw + 43981) / 1000;

      // bilinear interpolation
      deltaE = bilinearInterpolate(coordinates.x % 1000, coordinates.y % 1000, eVal1, eVal2, eVal3, eVal4, 1000, 1000);
      deltaN = bilinearInterpolate(coordinates.x % 1000, coordinates.y % 1000, nVal1, nVal2, nVal3, nVal4, 1000, 1000);
      deltaU = bilinearInterpolate(coordinates.x % 1000, coordinates.y % 1000, uVal1, uVal2, uVal3, uVal4, 1000, 1000);

    } catch (IOException e2) {
      // If a read fails, the point is left unshifted.
      deltaE = 0;
      deltaN = 0;
      deltaU = 0;
    }

    try {
      ostnFile.close();
    } catch (IOException e3) {
      Log.d("Mobile Topographer", "Error closing file: " + gridFileName);
    }

    offset.x = deltaE;
    offset.y = deltaN;
    // The geoid height is negated so that callers can add h to get the orthometric height.
    offset.h = -deltaU;

    return offset;
  }

  /* Bilinear interpolation within one grid cell */
  public final double bilinearInterpolate(double dx, double dy, double z1, double z2, double z3, double z4, double xLength,
      double yLength) {
    // z1 and z2 are the south nodes, z3 and z4 the north nodes. With values 1, 2, 3, 4 and dx = dy
    // = 500: south 1.5, north 3.5, result 2.5.
    double zx1 = (z2 - z1) * dx / xLength + z1;
    return zx1 + ((z4 - z3) * dx / xLength + z3 - zx1) * dy / yLength;
  }
}
