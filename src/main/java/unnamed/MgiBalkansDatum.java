/*
 * Fixes the projection for MGI Balkans zone 5. The constructor replaces the inherited crs with a
 * ProjectionParams built from literals, the Bessel 1841 ellipsoid below and the inherited
 * primeMeridian.
 */
package unnamed;

public class MgiBalkansDatum extends GridConverter {
  public final Ellipsoid bessel1841 =
      new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.1528128);

  public MgiBalkansDatum() {
    super();
    // bessel1841 is already set here, because instance field initializers run right after super()
    // returns.
    crs =
        new ProjectionParams(
            "MGI Balkans/Z5",
            "31275",
            1,
            0.0,
            15.0,
            0.9999,
            5500000.0,
            0.0,
            1.0,
            0.0,
            0.0,
            bessel1841,
            primeMeridian,
            550.499,
            164.146,
            475.142,
            5.80967,
            2.07902,
            -11.62386,
            5.541764,
            46.88,
            43.01,
            13.38,
            16.5,
            0.0,
            0.0,
            5368312.486,
            4762867.402,
            5622657.238,
            5194174.343,
            "NA",
            -2,
            -2);
  }
}
