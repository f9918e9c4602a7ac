package unnamed;

public class Minna2008Grid extends GridConverter {
	/**
	 * The ellipsoid used in this projection. This is constant for this specific projection.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145D, 0D, 293.465D);
	
	/**
	 * The constructor of this Projection class.
	 * The sub-class of grid uses as parameters
	 * the parameters below, that they describe the projection.*/
	public Minna2008Grid() {
		// 8 / 2D is floating-point division and gives a central meridian of 4.0 degrees. zoneStart
		// and zoneEnd are both -2, so the zone range holds one value.
		crs = new ProjectionParams("Minna 2008 East Belt",
				"26393",					//EPSG
				1,							//pcmz
				8 / 2D,						//λ0
				12.5D,						//φ0
				0.99975D,					//k0
				1110369.702D, 				//fe
				0D,							//fn
				1.00D,						//pbλ
				0D,							//pbx
				0D,							//pby
				ellipsoid,					//el
				primeMeridian,				//pm
				-92D,						//dx
				-93D,						//dy
				122D,						//dz
				0D,							//dλ	
				0D,							//dm
				0D,							//dgx
				0D,							//dgy
				13.72D,						//dgz
				6.43,						//mins
				10.49,						//minl
				14.65,						//maxs
				0, 0,						//pxoff, pyoff
				888096.982D,				//minx
				268570.598D,				//miny
				1348277.677D,				//maxx
				1075750.502D,				//maxy
				"NA",						//dummy
				-2, -2);					//zoneStart, zoneEnd
	}
}
