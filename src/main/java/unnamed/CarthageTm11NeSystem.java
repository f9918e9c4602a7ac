/*
 * Grid converter whose constructor sets the inherited crs to the fixed Carthage/TM 11 NE
 * parameters, code 2088.
 */
package unnamed;

public class CarthageTm11NeSystem extends GridConverter {

	/**
	 * Field initializers run before the constructor body, so this ellipsoid is ready when crs is
	 * built.
	 */
	public final Ellipsoid clarkeEllipsoid = new Ellipsoid(
			"Clarke 1880/IGN", "7011", 6378249.2, 6356515, 0L);

	public CarthageTm11NeSystem() {
		crs = new ProjectionParams("Carthage/TM 11 NE", "2088", 1,
				0.0, 11.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
				clarkeEllipsoid, primeMeridian, -263, 6, 431, Double.NaN, Double.NaN,
				Double.NaN, Double.NaN, 38.43, 33.13, 7.81, 13.74, 0.0, 0.0, 202321.52,
				3665241.553, 755567.978, 4257893.084, "NA", -2,
				-2);
	}
}
