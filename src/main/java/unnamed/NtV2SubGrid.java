/*
 * Holds one sub-grid of an NTv2 shift file: the constructor parses its 176-byte header at a given
 * offset, and shiftCoordinate turns a position into interpolated latitude and longitude shifts and
 * accuracies. findSubGrid walks the subGrids tree down to the deepest grid containing a point.
 * shiftCoordinate does no bounds check, so its point should have passed containsPoint or come via
 * findSubGrid. Node values come from in-memory arrays when file is null, or otherwise from the
 * RandomAccessFile, locked per lookup because clones share it.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Arrays;

public class NtV2SubGrid implements Cloneable, Serializable {
    
    
    /**
     * Source of node records; null switches shiftCoordinate to the in-memory arrays. clone shares
     * this object rather than copying it.
     */
    public RandomAccessFile file;
    /**
     * Byte position of this sub-grid's header; node records start 176 bytes after it.
     */
    public long offset;
    /**
     * Byte order handed to every NtV2ByteReader call.
     */
    public boolean bigEndian;
    
    
    /**
     * Text header values, decoded from bytes with the platform default charset.
     */
    public String name;
    public String parent;
    public String created;
    public String updated;
    /**
     * Grid bounds from the header; containsPoint treats each minimum as inclusive and each maximum
     * as exclusive.
     */
    public double latMin;
    public double latMax;
    public double lonMin;
    public double lonMax;
    /**
     * Node spacing, used both to size the grid and to find a point's cell.
     */
    public double latInterval;
    public double lonInterval;
    /**
     * Derived from bounds and spacing; nodes are stored row by row, with columns nodes per
     * latitude row.
     */
    public int columns;
    public int rows;
    /**
     * Node count stated in the header, which the constructor checks equals columns * rows.
     */
    public int nodeCount;
    /**
     * Per-node values in the same row-major order as the file, read only when file is null; the
     * two accuracy arrays may be null.
     */
    public float[] latShifts;
    public float[] lonShifts;
    public float[] latAccuracies;
    public float[] lonAccuracies;
    /**
     * Child grids searched by findSubGrid; null marks a leaf.
     */
    public NtV2SubGrid[] subGrids;
    
    
    /**
     * Reads the header starting at offset and throws IllegalStateException if the node count
     * disagrees with the derived dimensions; the shift arrays and subGrids are not set here.
     */
    public NtV2SubGrid(RandomAccessFile file, long offset, boolean bigEndian) throws IOException {
        
        
        
        this.file = file;
        this.offset = offset;
        this.bigEndian = bigEndian;
        
        
        
        // Every header field is read in sequence from this position, so the seek must come first.
        file.seek(offset);
        
        
        // Each header record is read as two 8-byte chunks: the first is skipped and the second
        // holds the value. Eleven such pairs make up the 176 bytes that shiftCoordinate skips.
        byte[] tempBytes = new byte[8];
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        name = new String(tempBytes).trim();
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        parent = new String(tempBytes).trim();
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        // Unlike name and parent, created and updated are not trimmed and keep any padding.
        created = new String(tempBytes);
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        updated = new String(tempBytes);
        
        
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        // Numeric header values are 8-byte doubles decoded in the file's byte order.
        latMin = NtV2ByteReader.readDouble(tempBytes, bigEndian);
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        latMax = NtV2ByteReader.readDouble(tempBytes, bigEndian);
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        lonMin = NtV2ByteReader.readDouble(tempBytes, bigEndian);
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        lonMax = NtV2ByteReader.readDouble(tempBytes, bigEndian);
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        latInterval = NtV2ByteReader.readDouble(tempBytes, bigEndian);
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        lonInterval = NtV2ByteReader.readDouble(tempBytes, bigEndian);
        
        // Both bounds are nodes, hence the + 1; the cast truncates. Example: lonMin 0, lonMax 10,
        // lonInterval 2.5 gives 10 / 2.5 + 1 = 5 columns.
        columns = (int) ((lonMax - lonMin) / lonInterval) + 1;
        rows = (int) ((latMax - latMin) / latInterval) + 1;
        
        
        
        file.read(tempBytes);
        
        file.read(tempBytes);
        // The count is a 4-byte int at the start of its 8-byte chunk, which readInt reads from
        // offset 0.
        nodeCount = NtV2ByteReader.readInt(tempBytes, bigEndian);
        
        // Node offsets in shiftCoordinate depend on columns, so a header whose count disagrees
        // stops construction here.
        if (nodeCount != columns * rows)
         throw new IllegalStateException("NTv2SubGrid " + name + " has inconsistent grid dimesions");

    }
    
    
    
    
    
    

    /**
     * Returns null if this grid does not contain the point, this grid if it has no children or
     * none contains the point, and otherwise the result of recursing into the first child that
     * does; child order decides between overlapping children.
     */
    public NtV2SubGrid findSubGrid(double lon, double lat){
        
        if (this.containsPoint(lon, lat)) {
            
            if (subGrids == null)
                return this;

            for (NtV2SubGrid g :  subGrids) {
                if (g.containsPoint(lon, lat))
                    return g.findSubGrid(lon, lat);
            }
            
            return this;
            
        }
        else
            return null;
        
    }
    
    
    
    
    /**
     * Upper bounds are exclusive, so a point on lonMax or latMax falls outside, and two grids
     * sharing an edge do not both claim it.
     */
    public final boolean containsPoint(double lon, double lat) {
        
        return (lon >= lonMin && lon < lonMax && lat >= latMin && lat < latMax);
        
    }
    
    
    public String getName() {
        return name;
    }
    
    
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        
        // super.clone copies fields shallowly, so the clone shares file and the shift and accuracy
        // arrays with this grid.
        NtV2SubGrid o = (NtV2SubGrid) super.clone();
        
        // Only the child tree is copied, recursively, so replacing entries in a clone's subGrids
        // leaves this grid's tree untouched.
        if (subGrids != null) {
            o.subGrids = new NtV2SubGrid[subGrids.length];
            for (int i = 0; i < subGrids.length; i++)
                o.subGrids[i] = (NtV2SubGrid) subGrids[i].clone();
        }
        
        
        return o;
    }
    
    
    public int getNodeCount() {
        return nodeCount;
    }
    
    
    @Override
    public String toString() {
        return name;
    }
    
    public String getParent() {
        return parent;
    }
    
    
    
    // Bilinear interpolation between the four surrounding grid nodes.
    public final double interpolate(float fa, float fb, float fc, float fd, double x, double y) {
        
        // The node values are widened to double before any arithmetic.
        double a = fa;
        double b = fb;
        double c = fc;
        double d = fd;
        
        // x and y are the point's fractions across the cell, and the corners give a, b, c and d
        // exactly. Example: a=0, b=2, c=4, d=6, x=y=0.5 gives 0 + 1 + 2 + 0 * 0.25 = 3.
        return (a + (b - a) * x + (c - a) * y + (a + d - b - c) * x * y);
        
    }
    
    
    /**
     * Stores the shifts and accuracies on the coordinate by interpolating the four nodes around
     * it; an IOException comes from file reads.
     */
    public void shiftCoordinate(MutableCoordinate c) throws IOException {
        
        
        
        // The cell's lower corner is found by truncating the distance from the minimum counted in
        // intervals. Example: lonMin 0, lonInterval 0.5, longitude 1.3 gives lonIndex 2.
        int lonIndex = (int) ((c.getLongitude() - lonMin) / lonInterval);
        int latIndex = (int) ((c.getLatitude() - latMin) / latInterval);
        
        Log.d("MobileTopographer", "lonIndex=" + lonIndex + " latIndex=" + latIndex);
        
        // Fraction of the way across the cell, from 0 at the lower node; in the example (1.3 -
        // 1.0) / 0.5 = 0.6.
        double x = (c.getLongitude() - (lonMin + (lonIndex * lonInterval))) / lonInterval;
        double y = (c.getLatitude() - (latMin + (latIndex * latInterval))) / latInterval;
        
        
        Log.d("MobileTopographer", "x=" + x + " y=" + y);
        
        
        
        // Row-major indexes: B is the next column, C the next row, D both. Example: columns 5,
        // lonIndex 2, latIndex 1 gives A 7, B 8, C 12, D 13.
        int indexA = lonIndex + (latIndex * columns);
        int indexB = indexA + 1;
        int indexC = indexA + columns;
        int indexD = indexC + 1;
        
        
        Log.d("MobileTopographer", "indexA=" + indexA + " indexB=" + indexB + " indexC=" + indexC + " indexD=" +indexD );
        
        
        // With no file the shift arrays must already be filled, while a null accuracy array only
        // clears its has-accuracy flag.
        if (file == null) {
            
            c.setLongitudeShift(interpolate(lonShifts[indexA], lonShifts[indexB], lonShifts[indexC], lonShifts[indexD], x, y));
            c.setLatitudeShift(interpolate(latShifts[indexA], latShifts[indexB], latShifts[indexC], latShifts[indexD], x, y));
            
            if (lonAccuracies == null)
                c.setHasLongitudeAccuracy(false);
            else {
                c.setHasLongitudeAccuracy(true);
                c.setLongitudeAccuracy(interpolate(lonAccuracies[indexA], lonAccuracies[indexB], lonAccuracies[indexC], lonAccuracies[indexD], x, y));
            }
            
            if (latAccuracies == null)
                c.setHasLatitudeAccuracy(false);
            else {
                c.setHasLatitudeAccuracy(true);
                c.setLatitudeAccuracy(interpolate(latAccuracies[indexA], latAccuracies[indexB], latAccuracies[indexC], latAccuracies[indexD], x, y));
            }
        }
        else {
            
            
            
            
            float latShiftA;
            float latShiftB;
            float latShiftC;
            float latShiftD;
            
            float lonShiftA;
            float lonShiftB;
            float lonShiftC;
            float lonShiftD;
            
            float latAccuracyA;
            float latAccuracyB;
            float latAccuracyC;
            float latAccuracyD;
            
            float lonAccuracyA;
            float lonAccuracyB;
            float lonAccuracyC;
            float lonAccuracyD;
            
            
            // The lock keeps each seek-and-read sequence whole when threads or clones share the
            // file; only the reads sit inside it.
            synchronized (file) {
                
                
                long nodeOffset;
                
                
                // Each 16-byte node record is four 4-byte floats: latitude shift, longitude shift,
                // latitude accuracy, longitude accuracy.
                byte[] tempBytes = new byte[4];
                
                
                
                // Node records follow a 176-byte sub-grid header, 16 bytes each.
                nodeOffset = offset + 176L + (indexA * 16);
                
                Log.d("MobileTopographer", "nodeOffset=" + nodeOffset);
                
                // Each corner needs a seek of its own: A and B are adjacent records, while C and D
                // lie a full row later.
                file.seek(nodeOffset);
                
                file.read(tempBytes);
                latShiftA = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonShiftA = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                
                file.read(tempBytes);
                latAccuracyA = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonAccuracyA = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                Log.d("MobileTopographer", "latShiftA=" + latShiftA + " lonShiftA=" +lonShiftA+ " latAccuracyA=" + latAccuracyA+ " lonAccuracyA=" +lonAccuracyA);
                
                
                
                // B is the record right after A, so this seek lands where the reads for A stopped.
                nodeOffset = offset + 176L + (indexB * 16);
                
                file.seek(nodeOffset);
                
                file.read(tempBytes);
                latShiftB = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonShiftB = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                
                file.read(tempBytes);
                latAccuracyB = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonAccuracyB = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                
                Log.d("MobileTopographer", "latShiftB=" + latShiftB + " lonShiftB=" +lonShiftB+ " latAccuracyB=" + latAccuracyB+ " lonAccuracyB=" +lonAccuracyB);
                
                
                // C lies columns records after A, one grid row further into the file.
                nodeOffset = offset + 176L + (indexC * 16);
                
                file.seek(nodeOffset);
                
                
                file.read(tempBytes);
                latShiftC = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonShiftC = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                
                file.read(tempBytes);
                latAccuracyC = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonAccuracyC = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                Log.d("MobileTopographer", "latShiftC=" + latShiftC + " lonShiftC=" +lonShiftC+ " latAccuracyC=" + latAccuracyC+ " lonAccuracyC=" +lonAccuracyC);
                
                
                
                nodeOffset = offset + 176L + (indexD * 16);
                
                file.seek(nodeOffset);
                
                
                file.read(tempBytes);
                latShiftD = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonShiftD = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                
                file.read(tempBytes);
                latAccuracyD = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                file.read(tempBytes);
                lonAccuracyD = NtV2ByteReader.readFloat(tempBytes, bigEndian);
                
                
                Log.d("MobileTopographer", "latShiftD=" + latShiftD + " lonShiftD=" +lonShiftD+ " latAccuracyD=" + latAccuracyD+ " lonAccuracyD=" +lonAccuracyD);
                
                
            }

            
            
            // Interpolation runs outside the lock, on the local copies of the node values.
            c.setLongitudeShift(interpolate(lonShiftA, lonShiftB, lonShiftC, lonShiftD, x, y));
            c.setLatitudeShift(interpolate(latShiftA, latShiftB, latShiftC, latShiftD, x, y));
            
            // Values read from file always include accuracies, so both flags are set to true.
            c.setHasLongitudeAccuracy(true);
            c.setLongitudeAccuracy(interpolate(lonAccuracyA, lonAccuracyB, lonAccuracyC, lonAccuracyD, x, y));
            
            c.setHasLatitudeAccuracy(true);
            c.setLatitudeAccuracy(interpolate(latAccuracyA, latAccuracyB, latAccuracyC, latAccuracyD, x, y));


        }
        
    }
    
    
    public void setSubGrids(NtV2SubGrid[]  subGrids) {
        // Copies the array but not the grids in it; null makes this grid a leaf for findSubGrid.
        this.subGrids = (subGrids == null) ? null : Arrays.copyOf(subGrids, subGrids.length);
    }
    
    
    
}
