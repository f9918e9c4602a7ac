/*
 * Grid converter for HGRS 87 (code 2100) on the GRS 80 ellipsoid, set up entirely by the
 * ProjectionParams that the constructor assigns to crs.
 */
package unnamed;

public class Hgrs87Projection extends GridConverter {

	public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137D, 0D, 298.2572221008827D);

	public Hgrs87Projection() {
		crs = new ProjectionParams("HGRS 87", "2100", 1, 0,  24, 0.9996, 500000, 0D, 1D, 0D, 0D, ellipsoid, primeMeridian,-199.87,74.79,246.62,Double.NaN,Double.NaN,Double.NaN,Double.NaN,41.75,34.6,19.35,29.65,0D,0D,73307.292,3828396.751,1018220.009,4632193.87,"NA",-2,-2);
	}

}
