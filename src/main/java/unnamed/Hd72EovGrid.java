/*
 * Fills the inherited crs with fixed ProjectionParams named "HD72/EOV" on a GRS 67 ellipsoid, and
 * overrides nothing else, so zone handling comes from GridConverter.
 */
package unnamed;

public class Hd72EovGrid  extends GridConverter {
  public final Ellipsoid ellipsoid = new Ellipsoid("GRS 67", "7036", 6378160.000, 0.0, 298.247167427);


  public Hd72EovGrid() {
    // Definition
    crs = new ProjectionParams(
        "HD72/EOV",
        "23700",
        7,
        47.14439372222222,
        19.04857177777778,
        0.99993,
        650000.0,
        200000.0,
        1.0,
        0.0,
        0.0,
        ellipsoid,
        primeMeridian,
        52.684, -71.194, -13.975, -0.312, -0.1063, -0.3729, 1.0191,
        48.58, 45.75, 16.11, 22.89,
        0.0, 0.0,
        421431.751,
        45023.734,
        948936.276,
        366623.778,
        "NA",
        -2,
        -2
    );
  }
}
