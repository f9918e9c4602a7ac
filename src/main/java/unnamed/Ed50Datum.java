/*
 * Builds one fixed ProjectionParams for GridConverter in the constructor, from the Hayford 1924
 * ellipsoid field and the inherited prime meridian; each of the four capability overrides reports
 * false.
 */
package unnamed;

/**
 * Adds support for SRID 230311
 * 
 */
public class Ed50Datum extends GridConverter {
  /* SRID: 7022 */
  public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388, 0, 297);

  public Ed50Datum() {
    // Field initializers run before the constructor body, so ellipsoid is already set when passed
    // here.
    crs = new ProjectionParams("ED50/UTMZ31 BA", "230311", 3, 0, 0, 0.9996, 500000, 0, 1, 0, 0, ellipsoid, primeMeridian,
        -181.5, -90.3, -187.2, 0.144, 0.492, -0.394, 17.57, 40.08, 38.62, 1.2, 4.33, 0, 0, 343393.41, 4276351.595, 615875.401,
        4437688.942, "N", 31, 31);
  }

  @Override
  public boolean hasCode() {
    return false;
  }

  @Override
  public boolean hasZoneRange() {
    return false;
  }

  @Override
  public boolean hasLongZoneName() {
    return false;
  }

  @Override
  public boolean hasDistinctZoneRange() {
    return false;
  }
}
