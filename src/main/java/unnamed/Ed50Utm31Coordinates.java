package unnamed;

/**
 * All four capability flags are false. FullPoint therefore reports no coordinate, datum, scale or
 * grid info, and formatEasting adds no zone suffix.
 */
public class Ed50Utm31Coordinates extends GridConverter {
    public final Ellipsoid ed50Datum;

    @Override
    public boolean hasCode() {
        return false;
    }

    @Override
    public boolean hasZoneRange() {
        return false;
    }

    @Override
    public boolean hasLongZoneName() {
        return false;
    }

    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }

    public Ed50Utm31Coordinates() {
        // Semi-major axis 6378388 m and inverse flattening 297.
        this.ed50Datum = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0d, 0.0d, 297.0d);
        this.crs = new ProjectionParams("ED50/UTMZ31 ML", "23031", 3, 0.0d, 0.0d, 0.9996d, 500000.0d, 0.0d, 1.0d, 0.0d, 0.0d, this.ed50Datum, this.primeMeridian, -131.0d, -100.3d, -163.4d, -1.244d, -0.02d, -1.144d, 9.39d, 43.8d, 35.98d, 0.0d, 3.27d, 0.0d, 0.0d, 229609.162d, 3981934.625d, 524440.143d, 4849900.346d, "N", 31, 31);
    }
}
