package unnamed;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Geoid module: Earth Gravitational Model 1996 (EGM96). Geoid heights are read from a 15' x 15' grid file and interpolated
 * with cubic splines.
 */
public class GeoidEgm96 {

  /** Error flags */
  public int status = 0;

  /** Input geographic coordinates */
  public double latitude = 0.0, longitude = 0.0;

  /** Resulting geoid height */
  public double geoidHeight = 0;

  /** EGM96 values are given in 15' x 15' grids, starting from 90 D N and 0 D E. */
  public int rowIndex, // Lowest row of the 4 x 4 interpolation window
      rowBase, // Highest row of the window, rows are read downwards from it
      colIndex, // First column of the window
      colBase; // Last column of the window

  /** Position of the point within the 4 x 4 window, along rows and columns */
  public double fracLat, fracLon;

  /** Path to file, containing the geoid grid */
  public final String dataFilePath = Environment.getExternalStorageDirectory() + File.separator + "MobileTopographer"
      + File.separator + "assets" + File.separator + "WW15MGH1.DAC";

  /* Used by the spline functions */
  public Double[][] grid = new Double[4][4];
  public Double[] secondDerivs = new Double[4];
  public Double[] diagonal = new Double[4];

  /** File used to read the geoid grid data */
  public RandomAccessFile file;

  /** Constructor */
  public GeoidEgm96() {
  }

  /**
   * Computes the geoid height for the specified geographic coordinates
   * 
   * @param latitude The geographic latitude in decimal degrees
   * @param longitude The geographic longitude in decimal degrees
   * @return The geoid height in meters
   */
  public synchronized double geoidHeightAt(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;

    // The file is opened on every call and closed below. If it cannot be opened, the result is
    // 0.0.
    if (openDataFile(dataFilePath) != 0) {
      Log.d("Mobile Topographer", "EGM96 - Error opening data file.");
      geoidHeight = 0.0;
      return geoidHeight;
    }

    // Rows are 1-based from 90 N, one every 0.25 degrees. For latitude 45.1: floor(-179.6) = -180,
    // abs + 1 = 181 (the 45.0 row), minus 2 gives 179.
    rowIndex = Math.abs((int) Math.floor((latitude - 90.0) / 0.25)) + 1 - 2;
    // With rowIndex 179, rowBase 182 (44.75 N), so grid[0] holds the southernmost row and grid[1],
    // grid[2] enclose the point.
    rowBase = rowIndex + 3;
    // Column 1 is 0 E. For longitude 10.3: floor(41.2) = 41, and the window spans columns 41..44
    // (10.0 to 10.75 E).
    colIndex = (int) Math.floor((longitude - 0.0) / 0.25) + 2 - 2;
    colBase = colIndex + 3;
    // Spline knots are numbered 1..4, so the +2 puts the point between knots 2 and 3. For 45.1:
    // 0.1 / 0.25 + 2 = 2.4.
    // The fraction is taken from the cell's lower edge, so negative coordinates count the same way.
    fracLat = (latitude - Math.floor(latitude / 0.25) * 0.25) / 0.25 + 2.0;
    fracLon = (longitude - Math.floor(longitude / 0.25) * 0.25) / 0.25 + 2.0;

    for (int row = 0; row < 4; row++) {
      for (int col = 0; col < 4; col++) {
        // Raw values are hundredths of a metre. A failed read sets status to -2 but still
        // contributes 0 here.
        grid[row][col] = readGridValue(rowBase - row, colIndex + col) / 100.0;
      }
    }

    geoidHeight = interpolateGrid();

    try {
      file.close();
    } catch (IOException e) {
      Log.d("Mobile Topographer", "EGM96 - Error closing data file.");
    }

    return geoidHeight;
  }

  /**
   * Reads values recorded in the binary file
   * 
   * @return A short int value
   */
  public final synchronized double readShortValue() throws IOException {
    // DataInputStream reads the two bytes as a big-endian signed short.
    byte[] data = new byte[] { file.readByte(), file.readByte() };
    DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(data));

    return dataInput.readShort();
  }

  /**
   * Reads a value from the specified grid
   * 
   * @param row The grid row, starting from 1
   * @param column The grid column, starting from 1
   * @return The raw grid value, or 0 if it could not be read
   */
  public synchronized final double readGridValue(int row, int column) {
    // 1440 columns cover 360 degrees, so column indices wrap around the globe.
    if (column < 1) {
      column += 1440;
    } else if (column > 1440) {
      column -= 1440;
    }

    // Past the north pole: row 0 maps to 2, row -1 to 3, and the column moves 720 columns (180
    // degrees) to the opposite meridian.
    if (row < 1) {
      row = 2 - row;

      column += 720;
      column = (column - 1) % 1440 + 1;
    } else if (row > 721) {
      row = 1442 - row;

      column += 720;
      column = (column - 1) % 1440 + 1;
    }

    // Two bytes per value, stored row by row with 1440 values per row.
    long offset = ((row - 1) * 1440 + column - 1) * 2;
    try {
      file.seek(offset);
      return readShortValue();
    } catch (Exception e) {
      status = -2;
    }

    return 0;
  }

  /**
   * Opens the grid file
   * 
   * @param path The path of the grid file
   * @return 0 on success, -1 if the file was not found
   */
  public synchronized final int openDataFile(String path) {
    status = 0;
    try {
      file = new RandomAccessFile(path, "r");
    } catch (FileNotFoundException e) {
      status = -1;
    }
    return status;
  }

  /**
   * Interpolates the grid and returns the resulting geoid height
   * 
   * @return The geoid height in meters
   */
  public synchronized final double interpolateGrid() {
    Double[] arrayB = new Double[4];
    Double[] arrayC = new Double[4];

    for (int i = 1; i <= 4; i++) {
      for (int j = 1; j <= 4; j++) {
        arrayB[j - 1] = grid[i - 1][j - 1];
      }

      // computeSplines overwrites the shared secondDerivs, so each evaluation must follow its own
      // fit directly.
      computeSplines(arrayB);
      arrayC[i - 1] = evaluateSpline(fracLon, arrayB, secondDerivs);
    }

    // Each row is first interpolated along longitude, then the four row results are interpolated
    // along latitude.
    computeSplines(arrayC);

    return evaluateSpline(fracLat, arrayC, secondDerivs);
  }

  /**
   * Spline coefficients
   * 
   * @param y The four values to fit
   */
  public final synchronized void computeSplines(Double[] y) {
    double r;

    // Natural spline: second derivatives are zero at both end knots, with unit spacing between
    // knots.
    diagonal[0] = 0.0;
    secondDerivs[0] = 0.0;

    for (int i = 2; i <= 3; i++) {
      r = 2 + (diagonal[i - 1 - 1] / 2);
      diagonal[i - 1] = -0.5 / r;
      secondDerivs[i - 1] = (y[i + 1 - 1] - 2 * y[i - 1] + y[i - 1 - 1]) * 3;
      secondDerivs[i - 1] = (secondDerivs[i - 1] - secondDerivs[i - 1 - 1] / 2) / r;
    }

    secondDerivs[3] = 0.0;

    for (int i = 3; i >= 2; i--) {
      secondDerivs[i - 1] = diagonal[i - 1] * secondDerivs[i + 1 - 1] + secondDerivs[i - 1];
    }
  }

  /**
   * Spline interpolation
   * 
   * @param x The evaluation point, between 1 and 4
   * @param y The four values
   * @param y2 The spline coefficients of the values
   * @return The interpolated value
   */
  public synchronized final double evaluateSpline(double x, Double[] y, Double[] y2) {
    // Outside 1..4 the value is extrapolated linearly from the end interval.
    if (x < 1) // Evaluation point to the left
    {
      return y[0] + (x - 1) * (y[1] - y[0] - y2[1] / 6);
    }
    if (x > 4) // Evaluation point to the right
    {
      return y[3] + (x - 4) * (y[3] - y[2] + y2[2] / 6);
    }

    int i = floor(x);
    double h = x - i;

    return y[i - 1] + h * (y[i + 1 - 1] - y[i - 1] - y2[i - 1] / 3 - y2[i + 1 - 1] / 6 + h * (y2[i - 1] / 2 + h
        * (y2[i + 1 - 1] - y2[i - 1]) / 6));
  }

  /**
   * 
   * @param x The value to round down
   * @return The largest integer not greater than x
   */
  public synchronized final int floor(double x) {
    return (int) Math.floor(x);
  }
}
