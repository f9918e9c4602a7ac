/*
 * Grid converter whose constructor sets the inherited crs to the fixed Carthage / Tunisie Nord
 * parameters, code 22391.
 */
package unnamed;

public class CarthageTunisiaNorthSystem extends GridConverter {

	/**
	 * Set before the constructor body runs, so it is already non-null when passed into
	 * ProjectionParams.
	 */
	public final Ellipsoid clarkeEllipsoid = new Ellipsoid(
			"Clarke 1880/IGN", "7011", 6378249.2, 6356515, 0L);

	public CarthageTunisiaNorthSystem() {
		crs = new ProjectionParams("Carthage / Tunisie Nord", "22391", 2,
				36.0, 9.9, 0.999625544, 500000.0, 300000.0, 1.0, 36.0, Double.NaN,
				clarkeEllipsoid, primeMeridian, -263, 6, 431, Double.NaN, Double.NaN,
				Double.NaN, Double.NaN, 37.35, 34.65, 8.18, 11.37, 0.0, 0.0, 342290.607,
				150095.403, 634693.61, 450946.333, "NA", -2, -2);
	}
}
