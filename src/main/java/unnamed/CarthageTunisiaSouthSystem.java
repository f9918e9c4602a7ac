/*
 * Grid converter whose constructor sets the inherited crs to the fixed Carthage / Tunisie Sud
 * parameters, code 22392.
 */
package unnamed;

public class CarthageTunisiaSouthSystem extends GridConverter {

	/**
	 * Set before the constructor body runs, so it is already non-null when passed into
	 * ProjectionParams.
	 */
	public final Ellipsoid clarkeEllipsoid = new Ellipsoid(
			"Clarke 1880/IGN", "7011", 6378249.2, 6356515, 0L);

	public CarthageTunisiaSouthSystem() {
		crs = new ProjectionParams("Carthage / Tunisie Sud", "22392", 2,
				33.3, 9.9, 0.999625769, 500000.0, 300000.0, 1.0, 33.3,
				33.3, clarkeEllipsoid, primeMeridian, -263, 6, 431, Double.NaN, Double.NaN,
				Double.NaN, Double.NaN, 34.65, 30.25, 7.5, 11.63, 0.0, 0.0, 268748.004,
				-38407.194, 666613.173, 452051.164, "NA", -2, -2);
	}
}
