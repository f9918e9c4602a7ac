package unnamed;

/**
 * RGF93 conic conformal zones CC42 to CC50 (EPSG:3942 to 3950) as one multi-zone system, like the
 * ETRS89 UTM zones of 258280. Zone z has its origin at latitude z, standard parallels z ± 0.75,
 * false northing (z − 41)·1,000,000 + 200,000. The zone is taken from the latitude when none is
 * given, and the active definition is switched as MerchichZonedSystem does.
 */
public class Crs39420 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Crs39420() {
        crs = zoneParams(46);
    }

    /** The definition of zone CCz, within the bounds of mainland France and Corsica. */
    public ProjectionParams zoneParams(int z) {
        double falseNorthing = (z - 41) * 1000000.0 + 200000.0;
        return new ProjectionParams("RGF93 / CC" + z, "39420", 2, z, 3.0, 1.0, 1700000.0, falseNorthing, 1.0, z - 0.75, z + 0.75,
                ellipsoid, primeMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 51.14, 41.31, -5.2, 9.63, 0.0, 0.0,
                1000000.0, falseNorthing - 120000.0, 2300000.0, falseNorthing + 150000.0, "NA", 42, 50);
    }

    @Override
    public synchronized void writeResult(int outputGeography, int inputGeography, double latitude, double longitude, int requestedZone, String requestedZoneLetter) {
        // Grid input names its zone; switch to it before the bounds check.
        if (outputGeography == 2 && requestedZone >= 42 && requestedZone <= 50)
            crs = zoneParams(requestedZone);
    }

    @Override
    public synchronized int getPointStatus() {
        // -1: the zone whose origin parallel is nearest, e.g. latitude 45.6 gives CC46.
        if (pointStatus == -1)
            pointStatus = (int) Math.max(42, Math.min(50, Math.round(latitude)));
        crs = zoneParams(pointStatus);
        return pointStatus;
    }

    @Override
    public boolean hasLongZoneName() {
        return false;
    }
}
