/*
 * Grid converter for RGF93 / CC47 (code 3947) on GRS 80, configured by the ProjectionParams in its
 * constructor; it answers false to each of its four overridden capability queries.
 */
package unnamed;

public class Rgf93Cc47Projection extends GridConverter {

	public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137D, 0D, 298.2572221008827D);

	public Rgf93Cc47Projection() {
		crs = new ProjectionParams("RGF93 / CC47", "3947", 2, 47, 3, 1, 1700000, 6200000, 1D, 46.25, 47.75,ellipsoid,primeMeridian,0D,0D,0D,0D,0D,0D,0D,48,46,-4.77,7.63,0D,0D,1099056.839,6099438.921,2058469.98,6339910.234,"NA",47,47);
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
