/*
 * Fixes the projection for CH1903/LV95. The constructor replaces the inherited crs with a
 * ProjectionParams built from literals, the Bessel 1841 ellipsoid below and the inherited
 * primeMeridian.
 */
package unnamed;

public class Ch1903Lv95Datum extends GridConverter {
  // bessel 1841
  public final Ellipsoid ellipsoid =
      new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.15281285);

  public Ch1903Lv95Datum() {
    super();
    // The ellipsoid field is already set here, because instance field initializers run right after
    // super() returns and before this statement.
    crs =
        new ProjectionParams(
            "CH1903/LV95",
            "2056",
            7,
            46.95240555555556,
            7.439583333333333,
            1.0,
            2600000.0,
            1200000.0,
            1.0,
            0.0,
            0.0,
            ellipsoid,
            primeMeridian,
            674.374,
            15.056,
            405.346,
            0.0,
            0.0,
            0.0,
            0.0,
            47.81,
            45.82,
            5.96,
            10.49,
            0.0,
            0.0,
            2485071.575,
            1074260.994,
            2837119.805,
            1299941.786,
            "NA",
            -2,
            -2);
  }
}
