/*
 * Fills the inherited crs with fixed ProjectionParams named "QND95" on an International 1924
 * ellipsoid; it overrides no GridConverter method, so all zone logic is inherited.
 */
package unnamed;

public class Qnd95Grid extends GridConverter {
  public final Ellipsoid ellipsoid = new Ellipsoid("International 1924", "7022", 6378388.0, 0.0, 297.0);


  public Qnd95Grid() {
    // Definition
    crs = new ProjectionParams(
        "QND95",
        "2932",
        1,
        24.45,
        51.21666666666667,
        0.99999,
        200000.0,
        300000.0,
        1.0,
        0.0,
        0.0,
        ellipsoid,
        primeMeridian,
        -119.425, -303.659, -11.0006, 1.1643, 0.174458, 1.09626, 3.65706,
        26.2, 24.5, 50.6, 51.68,
        0.0, 0.0,
        137575.498,
        305463.321,
        247037.802,
        493929.619,
        "NA",
        -2,
        -2
    );
  }
}
