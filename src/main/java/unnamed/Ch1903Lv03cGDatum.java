/*
 * Fixes the projection for CH1903/LV03C-G. The constructor replaces the inherited crs with a
 * ProjectionParams built from literals, the Bessel 1841 ellipsoid below and the inherited
 * primeMeridian.
 */
package unnamed;

public class Ch1903Lv03cGDatum extends GridConverter {
  // bessel 1841
  public final Ellipsoid ellipsoid =
      new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.15281285);

  public Ch1903Lv03cGDatum() {
    super();
    // The ellipsoid field is already set here, because instance field initializers run right after
    // super() returns.
    crs =
        new ProjectionParams(
            "CH1903/LV03C-G",
            "23782",
            7,
            46.95240555555556,
            7.439583333333333,
            1.0,
            0.0,
            0.0,
            1.0,
            0.0,
            0.0,
            ellipsoid,
            primeMeridian,
            674.4,
            15.1,
            405.3,
            0.0,
            0.0,
            0.0,
            0.0,
            47.28,
            47.05,
            9.47,
            9.64,
            0.0,
            0.0,
            153675.709,
            12994.396,
            167250.651,
            38903.236,
            "NA",
            -2,
            -2);
  }
}
