/*
 * Sets up a GRS 80 grid converter for REGCAN95 coordinates that reports a code and takes its zone
 * from the longitude unless a zone has been set.
 */
package unnamed;

public class Regcan95Datum extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0D, 0.0D,
            298.2572221008827D);

    {
        crs = new ProjectionParams("REGCAN95/UTM Z28-38", "4082", 3, 0.0D, 0.0D, 0.9996D,
                500000.0D, 0.0D, 1.0D, 0.0D, 0.0D, ellipsoid, primeMeridian, 0.0D, 0.0D,
                0.0D, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 32.76D, 24.6D,
                -21.93D, -11.75D, 0.0D, 0.0D, 196206.818D, 2720657.503D, 803691.857D,
                3628664.857D, "N", 27, 28);
    }

    @Override
    synchronized public int getPointStatus() {
        // When pointStatus is -1, the zone is floor((longitude + 180) / 6) + 1, so longitude -15.5
        // gives floor(27.42) + 1 = 28. The method is synchronized on this instance while it reads
        // these fields.
        if (pointStatus == -1)
            return (int) (Math.floor((longitude + 180.0) / 6.0) + 1.0);
        else
            return pointStatus;
    }

    @Override
    public boolean hasCode() {
        return true;
    }

    @Override
    public boolean hasLongZoneName() {
        return false;
    }
}
