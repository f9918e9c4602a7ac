package unnamed;

/**
 * REGCAN95 / LAEA coordinate reference system on the GRS 80 ellipsoid.
 */
public class Laea95Crs extends GridConverter{
    /**
     * Set before the constructor body runs, so the Projection receives a built ellipsoid.
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.000, 0, 298.2572221008827);

	public Laea95Crs(){
    	// Rotations and scale are NaN rather than 0, while the shifts are 0.
    	this.crs = new ProjectionParams("REGCAN95/LAEA" /*name*/,
				"5635", /*code*/ 
				17, /*projection*/
				52.000,  /*LatOrigin*/
				10.000, /*LongOrigin*/
				1.000, /*K*/
				4321000.000, /*EOrigin*/
				3210000.000, /*NOrigin*/
				1.000,
				0.000, /*standard parallel 1*/
				0.000, /*standard parallel 2*/
				ellipsoid, /* ellipsoid*/
				primeMeridian, /*prime meridian*/
				0.000, /*dx*/
				0.000,	/*dy*/
				0.000, /*dz*/
				Double.NaN, /*Rx*/
				Double.NaN,	/*Ry*/
				Double.NaN,	/*Rz*/
				Double.NaN, /*DS*/
				32.76000000, /*max latitude*/
				24.60000000,	/*min latitude*/
				-21.93000000,	/*min longitude*/
				-11.75000000,	/*max longitude*/
				0.000,
				0.000,
				1090443.140,       	 /*min easting*/
				501635.159,       		/*min northing*/
				2284390.091,				/*max easting*/
				1698896.680,				/*max northing*/
				"NA",
				-2,
				-2
				);  
	}
	
	/**
	 * Returns the stored zone, or the zone computed from the longitude when none is set.
	 */
	@Override
	public synchronized int getPointStatus(){
		// -1 means no zone is stored. The zone counts 6-degree bands from -180, starting at 1;
		// longitude -15.5 gives floor(164.5/6)+1 = 28.
		if (this.pointStatus==-1){
		double LonZone=Math.floor((this.longitude+180)/6)+1;
		
			return (int) LonZone;
		}else{
			return this.pointStatus;
		}
		}
}
