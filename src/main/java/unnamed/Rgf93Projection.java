/*
 * Sets up the single projection crs, built on a locally created GRS 80 ellipsoid. All four
 * capability queries return false, so this converter reports no code, long zone name, zone range
 * or distinct zone range.
 */
package unnamed;

/**
  *    RGF93 datum
  *
  */
public class Rgf93Projection extends GridConverter {

  public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137., 0., 298.2572221008827);

    public Rgf93Projection() {
        crs = new ProjectionParams("RGF93 / CC49", "3949", 2, 49.0, 3.0, 1.0, 1.7e6, 8.2e6,
                             1.0, 48.25, 49.75, ellipsoid, primeMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 50.0, 48.0,
                             -4.87, 8.23, 0.0, 0.0, 1113711.165, 8102243.433, 2090007.684, 8340438.398,"NA", 49, 49);
    }
    
    @Override
    public boolean hasCode() {
        return false;
    }
    @Override
    public boolean hasLongZoneName() {
        return false;
    }

    @Override
    public boolean hasZoneRange() {
        return false;
    }
    
    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }
    
}
