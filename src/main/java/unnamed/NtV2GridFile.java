package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * An NTv2 grid shift file (.gsb), read through NtV2SubGrid: the overview header, then each
 * sub-grid's header; node values stay in the file. Forward shifts a point from the file's source
 * datum to its target datum, inverse the other way by iteration.
 */
public class NtV2GridFile {
    /** Overview header: 11 records of an 8-byte label and an 8-byte value. */
    private static final int OVERVIEW_LENGTH = 176;

    public NtV2SubGrid[] topLevelGrids = new NtV2SubGrid[0];

    public void load(RandomAccessFile raf) throws IOException {
        byte[] header = new byte[OVERVIEW_LENGTH];
        raf.seek(0);
        raf.readFully(header);
        // NUM_OREC is 11; read big-endian, any other value means the file is little-endian.
        boolean bigEndian = NtV2ByteReader.readIntBigEndian(header, 8) == 11;
        int subGridCount = readInt(header, 40, bigEndian);

        NtV2SubGrid[] all = new NtV2SubGrid[subGridCount];
        long offset = OVERVIEW_LENGTH;
        for (int i = 0; i < subGridCount; i++) {
            all[i] = new NtV2SubGrid(raf, offset, bigEndian);
            offset += 176L + all[i].getNodeCount() * 16L;
        }
        // Children name their parent; "NONE" marks a top-level grid.
        List<NtV2SubGrid> top = new ArrayList<>();
        for (NtV2SubGrid grid : all) {
            List<NtV2SubGrid> children = new ArrayList<>();
            for (NtV2SubGrid child : all) {
                if (child.getParent().equalsIgnoreCase(grid.getName())) children.add(child);
            }
            if (!children.isEmpty()) grid.setSubGrids(children.toArray(new NtV2SubGrid[0]));
            if (grid.getParent().equalsIgnoreCase("NONE")) top.add(grid);
        }
        topLevelGrids = top.toArray(new NtV2SubGrid[0]);
    }

    private static int readInt(byte[] bytes, int offset, boolean bigEndian) {
        return bigEndian ? NtV2ByteReader.readIntBigEndian(bytes, offset) : NtV2ByteReader.readIntLittleEndian(bytes, offset);
    }

    /** Looks up the shift at the coordinate's position; false when no grid covers it. */
    private boolean lookup(MutableCoordinate c) throws IOException {
        for (NtV2SubGrid grid : topLevelGrids) {
            NtV2SubGrid sub = grid.findSubGrid(c.getLongitude(), c.getLatitude());
            if (sub != null) {
                sub.shiftCoordinate(c);
                return true;
            }
        }
        return false;
    }

    /** Source to target datum: the offsets are the negated grid shift at the point. */
    public void applyForward(MutableCoordinate c) throws IOException {
        c.x = 0;
        c.y = 0;
        if (lookup(c)) {
            c.y = -c.latitudeShift / 3600.0;
            c.x = c.longitudeShift / 3600.0;
        }
    }

    /**
     * Target to source datum: finds the source point whose forward shift lands on the given one,
     * and gives the offset from the given point to it.
     */
    public void applyInverse(MutableCoordinate c) throws IOException {
        double latitude = c.latitude;
        double longitude = c.longitude;
        c.x = 0;
        c.y = 0;
        boolean found = false;
        for (int i = 0; i < 10; i++) {
            if (!lookup(c)) break;
            found = true;
            double nextLatitude = latitude - c.latitudeShift / 3600.0;
            double nextLongitude = longitude + c.longitudeShift / 3600.0;
            boolean converged = Math.abs(nextLatitude - c.latitude) < 1e-12 && Math.abs(nextLongitude - c.longitude) < 1e-12;
            c.latitude = nextLatitude;
            c.longitude = nextLongitude;
            if (converged) break;
        }
        if (found) {
            c.y = latitude - c.latitude;
            c.x = longitude - c.longitude;
        }
        c.latitude = latitude;
        c.longitude = longitude;
    }
}
