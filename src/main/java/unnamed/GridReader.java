/*
 * Reads a binary grid file tagged "DSBB" whose header holds grid size, extent and value range at
 * configurable offsets, followed by fixed-size float records in row-major order. The constructor
 * opens the file and parses the header at once, failing with an IOException otherwise. interpolate
 * then reads a 4 by 4 block of cells around a point through one shared file handle and 8-byte
 * buffer and blends them with cubic weights.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class GridReader {
  public String directory;
  public String fileName;
  public boolean bigEndian = true;
  public long colsOffset;
  public long rowsOffset;
  public long minXOffset;
  public long maxXOffset;
  public long minYOffset;
  public long maxYOffset;
  public long minValueOffset;
  public long maxValueOffset;
  public long cellWidthOffset;
  public long cellHeightOffset;
  public int dataOffset;
  public int recordSize;

  /**
   * Scratch space reused by every header and value read; 8 bytes fits the largest field, a double.
   */
  public byte[] buffer = new byte[8];

  public RandomAccessFile file;
  public int cols;
  public int rows;
  public double minX;
  public double maxX;
  public double minY;
  public double maxY;
  public double minValue;
  public double maxValue;
  public double cellWidth;
  public double cellHeight;

  public GridReader(String dir, String file) throws IOException {
    // Defaults: little-endian, 2-byte cols at 0x04 and rows at 0x06, six doubles every 8 bytes
    // from 0x08, derived cell size (-1 offsets), and 4-byte records from 0x38.
    this(dir, file, false, 0x04L, 0x06L, 0x08L, 0x10L, 0x18L, 0x20L, 0x28L, 0x30L, -1L, -1L, 0x38, 4);
  }

  public GridReader(String dir, String file, boolean bigEndian, long colsOffset, long rowsOffset, long minXOffset, long maxXOffset,
                    long minYOffset, long maxYOffset, long minValueOffset, long maxValueOffset, long cellWidthOffset, long cellHeightOffset,
                    int dataOffset, int dataSize) throws IOException {
    // Initialize
    this.directory = dir;
    this.fileName = file;
    this.bigEndian = bigEndian;
    this.colsOffset = colsOffset;
    this.rowsOffset = rowsOffset;
    this.minXOffset = minXOffset;
    this.maxXOffset = maxXOffset;
    this.minYOffset = minYOffset;
    this.maxYOffset = maxYOffset;
    this.minValueOffset = minValueOffset;
    this.maxValueOffset = maxValueOffset;
    this.cellWidthOffset = cellWidthOffset;
    this.cellHeightOffset = cellHeightOffset;
    this.dataOffset = dataOffset;
    this.recordSize = dataSize;
    this.file = openFile(dir, file);

    // Read the header
    if (this.file != null) {
      if (!readHeader(this.file)) {
        this.file.close();
        throw new IOException("Error reading header of grid file: " + dir + File.separator + file);
      }
    } else {
      throw new IOException("Error opening grid file: " + dir + File.separator + file);
    }
  }


  public double interpolate(double x, double y) {
    double resp = 0.0;
    final double EPSILON = 0.0001;

    // Points within one cell of any edge return 0.0, which keeps the neighbour offsets -1 to +2
    // inside the grid.
    if (x <= minX+cellWidth || x >= maxX-cellWidth || y <= minY+cellHeight || y >= maxY-cellHeight) return resp;

    // Fraction inside the cell: x at minX + 2.25 cells gives fx 0.25. fy is flipped, so y at 1.25
    // cells gives 0.75.
    double fx = (x-minX)/cellWidth - Math.floor((x-minX)/cellWidth);
    double fy = 1-((y-minY)/cellHeight - Math.floor((y-minY)/cellHeight));

    int idxs[] = new int[0x10];
    // The base cell is column (int) and row floor in row-major order: column 2.25 and row 1.25
    // with cols 10 give (int)12.25 = 12.
    idxs[0x05] = (int)(((x-minX)/cellWidth) + Math.floor((y-minY)/cellHeight)*cols);
    // The 16 indices run row by row over rows -1 to +2 and columns -1 to +2 around the base cell.
    idxs[0x00] = idxs[0x05] - cols - 1;
    idxs[0x01] = idxs[0x05] - cols;
    idxs[0x02] = idxs[0x05] - cols + 1;
    idxs[0x03] = idxs[0x05] - cols + 2;
    idxs[0x04] = idxs[0x05] - 1;
    idxs[0x06] = idxs[0x05] + 1;
    idxs[0x07] = idxs[0x05] + 2;
    idxs[0x08] = idxs[0x05] + cols - 1;
    idxs[0x09] = idxs[0x05] + cols;
    idxs[0x0A] = idxs[0x05] + cols + 1;
    idxs[0x0B] = idxs[0x05] + cols + 2;
    idxs[0x0C] = idxs[0x05] + cols*2 - 1;
    idxs[0x0D] = idxs[0x05] + cols*2;
    idxs[0x0E] = idxs[0x05] + cols*2 + 1;
    idxs[0x0F] = idxs[0x05] + cols*2 + 2;

    double[] v = new double[0x10];
    for (int i = 0x00; i < 0x10; i++) {
      v[i] = readValue(file, idxs[i]);
      // Any sample outside the header's value range, with a 0.0001 tolerance, aborts with 0.0.
      if (v[i] > maxValue+EPSILON || v[i] < minValue-EPSILON) return resp;
    }

    // Ap1 = -0.5*fx + fx^2 - 0.5*fx^3
    // Bp1 = 1.0 - 2.5*fx^2 + 1.5*fx^3
    // Cp1 = 0.5*fx + 2*fx^2 - 1.5*fx^3
    // Dp1 = -0.5*fx^2 + 0.5*fx^3
    double[] a = new double[4];
    // Cubic column weights that sum to 1 for any fx; fx 0 gives 0, 1, 0, 0.
    a[0] = (-0.5 * fx) + (fx * fx) - (0.5 * fx * fx * fx);
    a[1] = 1.0 - (2.5 * fx * fx) + (1.5 * fx * fx * fx);
    a[2] = (0.5 * fx) + (2.0 * fx * fx) - (1.5 * fx * fx * fx);
    a[3] = (-0.5 * fx * fx) + (0.5 * fx * fx * fx);

    double[] b = new double[4];
    b[0] = (-0.5 * fy) + (fy * fy) - (0.5 * fy * fy * fy);
    b[1] = 1.0 - (2.5 * fy * fy) + (1.5 * fy * fy * fy);
    b[2] = (0.5 * fy) + (2.0 * fy * fy) - (1.5 * fy * fy * fy);
    b[3] = (-0.5 * fy * fy) + (0.5 * fy * fy * fy);

    double[] weight = new double[0x10];
    // Rows take b in reverse, b[3] for row -1 through b[0] for row +2, matching the flipped fy: a
    // row fraction of 0 gives fy 1 and b = 0, 0, 1, 0, all on the base row.
    weight[0x00] = a[0] * b[3];
    weight[0x01] = a[1] * b[3];
    weight[0x02] = a[2] * b[3];
    weight[0x03] = a[3] * b[3];
    weight[0x04] = a[0] * b[2];
    weight[0x05] = a[1] * b[2];
    weight[0x06] = a[2] * b[2];
    weight[0x07] = a[3] * b[2];
    weight[0x08] = a[0] * b[1];
    weight[0x09] = a[1] * b[1];
    weight[0x0A] = a[2] * b[1];
    weight[0x0B] = a[3] * b[1];
    weight[0x0C] = a[0] * b[0];
    weight[0x0D] = a[1] * b[0];
    weight[0x0E] = a[2] * b[0];
    weight[0x0F] = a[3] * b[0];

    for (int i = 0x00; i < 0x10; i++) {
      resp += weight[i] * v[i];
    }

    return resp;
  }


  public final RandomAccessFile openFile(String dir, String file) {
    try {
      return new RandomAccessFile(dir + File.separator + file, "r");
    } catch (FileNotFoundException e) {
      return null;
    }
  }

  public final boolean readHeader(RandomAccessFile file) {
    try {
      file.seek(0x00L);
      String id = GridIo.readString(file, 4);
      // readString returns null on a read error; the NullPointerException this causes is caught
      // below and also reported as false.
      if (!id.equals("DSBB")) {
        return false;
      }

      file.seek(colsOffset);
      file.read(buffer);
      cols = GridIo.readShort(buffer, bigEndian);

      file.seek(rowsOffset);
      file.read(buffer);
      rows = GridIo.readShort(buffer, bigEndian);

      file.seek(minXOffset);
      file.read(buffer);
      minX = GridIo.readDouble(buffer, bigEndian);

      file.seek(maxXOffset);
      file.read(buffer);
      maxX = GridIo.readDouble(buffer, bigEndian);

      file.seek(minYOffset);
      file.read(buffer);
      minY = GridIo.readDouble(buffer, bigEndian);

      file.seek(maxYOffset);
      file.read(buffer);
      maxY = GridIo.readDouble(buffer, bigEndian);

      file.seek(minValueOffset);
      file.read(buffer);
      minValue = GridIo.readDouble(buffer, bigEndian);

      file.seek(maxValueOffset);
      file.read(buffer);
      maxValue = GridIo.readDouble(buffer, bigEndian);

      if (cellWidthOffset == -1L) {
        // Derived spacing: minX 20, maxX 30 and 11 columns give (30-20)/10 = 1.0.
        cellWidth = (maxX-minX)/(cols-1);
      } else {
        file.seek(cellWidthOffset);
        file.read(buffer);
        cellWidth = GridIo.readDouble(buffer, bigEndian);
      }

      if (cellHeightOffset == -1L) {
        cellHeight = (maxY-minY)/(rows-1);
      } else {
        file.seek(cellHeightOffset);
        file.read(buffer);
        cellHeight = GridIo.readDouble(buffer, bigEndian);
      }
    } catch (Exception e) {
      return false;
    }

    return true;
  }

  public final double readValue(RandomAccessFile file, int index) {
    try {
      // Index 12 with 4-byte records from 0x38 seeks to 56 + 48 = 104.
      file.seek(dataOffset + (index*recordSize));
      file.read(buffer);
      return GridIo.readFloat(buffer, bigEndian);
    } catch (IOException e) {
      }

    // An I/O failure yields 0.0, the same value interpolate returns when it has no result.
    return 0.0;
  }
}
