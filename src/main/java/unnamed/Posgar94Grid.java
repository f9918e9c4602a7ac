/*
 * Fills the inherited crs with fixed ProjectionParams on the shared wgs84Ellipsoid, and overrides
 * zone detection and zone normalisation.
 */
package unnamed;

public class Posgar94Grid extends GridConverter {
  public Posgar94Grid() {
    // Definition
    crs = new ProjectionParams(
        "POSGAR 94/Z1-7 3degrees",
        "22181",
        9,
        -90.0,
        -72.0,
        1.0,
        1500000.0,
        0.0,
        1.0,
        0.0,
        0.0,
        wgs84Ellipsoid,
        primeMeridian,
        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
        -21.78, -52.6, -73.5, -52.500000001,
        0.0, 0.0,
        1344856.074,
        4170801.4,
        7655143.926,
        7592525.586,
        "NA",
        1,
        7
    );
  }

  @Override
  public synchronized int getPointStatus() {
    if (pointStatus == -1) {
      // 3-degree bands counted from -73.5: longitude -70.0 gives floor(3.5/3) = 1, plus 1, which
      // is zone 2.
      return (int)(Math.floor((longitude + 73.5) / 3.0) + 1.0);
    }

    return pointStatus;
  }

  @Override
  public int normalizeZone(int zone, double lon) {
    // Zones -1 and -3 are replaced by lon divided by 1E6 and truncated, so 3500000.0 gives 3; any
    // other zone is returned unchanged.
    if (zone == -1 || zone == -3) {
      return (int)(lon/1E6);
    }

    return zone;
  }

  @Override
  public boolean hasDistinctZoneRange() {
    return false;
  }
}
