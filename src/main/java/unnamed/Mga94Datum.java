/*
 * Holds projection settings for MGA94 on the GRS 80 ellipsoid, with a zone that depends on
 * longitude. getGridZone always reports "S". getPointStatus returns the stored pointStatus unless
 * it is -1, in which case it computes the zone from the inherited longitude.
 */
package unnamed;

public class Mga94Datum extends GridConverter {
  public final Ellipsoid grs80 =
      new Ellipsoid("GRS 80", "7019", 6378137.000, 0.0, 298.2572221008827);

  public Mga94Datum() {
    super();
    crs =
        new ProjectionParams(
            "MGA94 (GDA94)",
            "28348",
            3,
            0.0,
            0.0,
            0.9996,
            500000.0,
            0.0,
            1.0,
            0.0,
            0.0,
            grs80,
            primeMeridian,
            0.0,
            0.0,
            0.0,
            Double.NaN,
            Double.NaN,
            Double.NaN,
            Double.NaN,
            -10.0,
            -56.0,
            102.0,
            168.0,
            0.0,
            0.0,
            171070.077,
            3789858.673,
            828928.736,
            8893091.146,
            "S",
            48,
            58);
  }

  @Override
  public synchronized String getGridZone() {
    // The result is fixed regardless of longitude or pointStatus.
    return "S";
  }

  @Override
  public synchronized int getPointStatus() {
    // -1: no fixed zone, derive the 6-degree zone from the longitude
    if (pointStatus == -1) {
      // For example, longitude 115 gives floor(295 / 6) + 1 = 49 + 1 = 50. Each further 6 degrees
      // east adds one.
      return (int) (Math.floor((longitude + 180.) / 6.) + 1.);
    }
    return pointStatus;
  }
}
