/*
 * Supplies the RGF93 / CC45 parameters on the GRS 80 ellipsoid, with latitude of origin 45 and
 * standard parallels 44.25 and 45.75, and reports no code, zone range or long zone name.
 */
package unnamed;

/**
 * Clase que contiene los parámetros de la proyección CC45 en RGF93
 */
public class Rgf93Cc45Projection extends GridConverter {

	public final Ellipsoid ellipsoid;

	public Rgf93Cc45Projection() {
		ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137D, 0D, 298.2572221008827D);

		crs = new ProjectionParams("RGF93 / CC45", "3945", 2, 45.0D, 3.0D, 1.0D, 1700000D, 4200000D, 1.0D, 44.25D, 45.75D, ellipsoid, primeMeridian, 0D, 0D, 0D, 0D, 0D, 0D, 0D, 46D, 44D, -1.46D, 7.71D, 0D, 0D, 1342437.381D, 4098725.174D, 2077583.387D, 4321739.72D, "NA", 45, 45);
	}

	/**
	 * Each of the four flag overrides returns false whatever the state.
	 */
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
