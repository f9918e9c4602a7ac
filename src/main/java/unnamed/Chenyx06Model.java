/*
 * Converts coordinates with an NTv2 grid file for CH1903/LV03. The constructor fixes crs from
 * literals. computeOffset and computeInverseOffset each open the grid file from external storage,
 * load it into a fresh NtV2GridFile, shift one coordinate forward or inverse, and return its X and
 * Y. Nothing is cached, so every call reopens and reparses the file.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Chenyx06Model extends GridConverter {
  // default GRID filename
  public final String gridName = "CHENYX06a.1.gsb";

  public final Ellipsoid bessel1841 =
      new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.15281285);

  public Chenyx06Model() {
    super();
    crs =
        new ProjectionParams(
            "CH1903/LV03",
            "23781",
            7,
            46.95240555555556,
            7.439583333333333,
            1.0,
            600000.0,
            200000.0,
            1.0,
            0.0,
            0.0,
            bessel1841,
            primeMeridian,
            674.374,
            15.056,
            405.346,
            0.0,
            0.0,
            0.0,
            0.0,
            47.81,
            45.82,
            5.96,
            10.49,
            0.0,
            0.0,
            485072.081,
            74260.975,
            837118.869,
            299941.981,
            "NA",
            -2,
            -2);

  }

  @Override
  public synchronized PointD computeInverseOffset(double x, double y) {
    // The result stays all zeros if the file cannot be opened or read, so callers get (0, 0)
    // rather than an exception.
    PointD result = new PointD(0d, 0d, 0d, 0d);
    NtV2GridFile reader = new NtV2GridFile();
    MutableCoordinate inCoordinate = new MutableCoordinate();
    // x is stored as latitude and y as longitude. The shifted values are read back through getX
    // and getY.
    inCoordinate.setLatitude(x);
    inCoordinate.setLongitude(y);

    // try-with-resources closes the file even when load or applyInverse throws an IOException.
    try (RandomAccessFile raf =
          new RandomAccessFile(
              Environment.getExternalStorageDirectory()
                  + File.separator
                  + "MobileTopographer"
                  + File.separator
                  + "assets"
                  + File.separator
                  + gridName,
              "r")) {
      reader.load(raf);

      reader.applyInverse(inCoordinate);
      result.setX(inCoordinate.getX());
      result.setY(inCoordinate.getY());

    } catch (FileNotFoundException e) {
      // FileNotFoundException must be caught before IOException because it is a subclass. The
      // later handler covers read errors raised during load or the shift.
      String message =
          "File not found: "
              + Environment.getExternalStorageDirectory()
              + File.separator
              + "MobileTopographer"
              + File.separator
              + "assets"
              + File.separator
              + gridName;
      Log.e("MobileTopographer", message);
    } catch (IOException e) {
      String message =
          "Error opening file: "
              + Environment.getExternalStorageDirectory()
              + File.separator
              + "MobileTopographer"
              + File.separator
              + "assets"
              + File.separator
              + gridName;
      Log.e("MobileTopographer", message);
    }

    // The other two components of the result are 0 in every case; only X and Y are ever set.
    return result;
  }

  @Override
  public PointD computeOffset(double x, double y) {
    PointD result = new PointD(0d, 0d, 0d, 0d);

    NtV2GridFile reader = new NtV2GridFile();
    MutableCoordinate inCoordinate = new MutableCoordinate();
    inCoordinate.setLatitude(x);
    inCoordinate.setLongitude(y);

    try (RandomAccessFile raf =
          new RandomAccessFile(
              Environment.getExternalStorageDirectory()
                  + File.separator
                  + "MobileTopographer"
                  + File.separator
                  + "assets"
                  + File.separator
                  + gridName,
              "r")) {

      reader.load(raf);
      // This is the only step that differs from computeInverseOffset: the forward shift replaces
      // the inverse.
      reader.applyForward(inCoordinate);

      result.setX(inCoordinate.getX());
      result.setY(inCoordinate.getY());
    } catch (FileNotFoundException e) {
      String message =
          "File not found: "
              + Environment.getExternalStorageDirectory()
              + File.separator
              + "MobileTopographer"
              + File.separator
              + "assets"
              + File.separator
              + gridName;
      Log.e("MobileTopographer", message);
    } catch (IOException e) {
      String message =
          "Error opening file: "
              + Environment.getExternalStorageDirectory()
              + File.separator
              + "MobileTopographer"
              + File.separator
              + "assets"
              + File.separator
              + gridName;
      Log.e("MobileTopographer", message);
    }
    return result;
  }
}
