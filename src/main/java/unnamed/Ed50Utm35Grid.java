/*
 * Fills the inherited crs with fixed ProjectionParams built on an International 1924 (Hayford
 * 1909) ellipsoid, and overrides how the zone number and zone naming are reported.
 */
package unnamed;

public class Ed50Utm35Grid  extends GridConverter {
  public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);


  public Ed50Utm35Grid() {
    // Definition
    crs = new ProjectionParams(
        "ED50/UTMZ35-38 TR",
        "23035",
        3,
        0.0,
        0.0,
        0.9996,
        500000.0,
        0.0,
        1.0,
        0.0,
        0.0,
        ellipsoid,
        primeMeridian,
        -84.1, -101.8, -129.7, 0.0, 0.0, 0.468, 1.05,
        42.1, 35.7, 25.5, 46.4999999999,
        0.0, 0.0,
        228582.913,
        3950853.068,
        635708.139,
        4665421.275,
        "N",
        35,
        38
    );
  }

  @Override
  public synchronized int getPointStatus() {
    if (pointStatus == -1) {
      // When no status is stored, the zone comes from 6-degree longitude bands: longitude 27.0
      // gives floor(207/6) = 34, plus 1, which is zone 35.
      return (int)(Math.floor((longitude+180.0)/6.0)+1.0);
    }

    return pointStatus;
  }

  @Override
  public boolean hasLongZoneName() {
    return false;
  }
}
