package unnamed;

/**
 * REGCAN95 / LCC coordinate reference system on the GRS 80 ellipsoid.
 */
public class Lcc95Crs extends GridConverter{
    /**
     * Initialised before the constructor body, so the Projection receives a built ellipsoid.
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.000, 0, 298.2572221008827);

	public Lcc95Crs(){
		// Standard parallels 35 and 65 differ, so the two-parallel cone constant applies rather
		// than the single-parallel fallback.
		this.crs = new ProjectionParams("REGCAN95/LCC",/*name*/
				"5634", /*code*/ 
				2, /*projection*/
				52.000, 	/*latOrigin*/
				10.000, 	/*LongOrigin*/
				1.000, 	/*K*/
				4000000.000000, /*EOrigin*/
				2800000.000, /*NOrigin*/
				1.000,
				35.000,  /*standard parallel 1*/
				65.000, /*standard parallel 2*/
				ellipsoid, /* ellipsoid*/
				primeMeridian, /*prime meridian*/
				0.000, 	/*dx*/
				0.000, 	/*dy*/
				0.000, 	/*dz*/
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
				679090.188,			/*min easting*/
				112597.492,       	/*min northing*/
				1970552.812,       	 /*max easting*/
				1349067.854,			/*max northing*/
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
		// -1 means no zone is stored. The zone counts 6-degree bands from -180; longitude -11.75
		// gives floor(168.25/6)+1 = 29.
		if (this.pointStatus==-1){
		
		double LonZone=Math.floor((this.longitude+180)/6)+1;
		
			return (int) LonZone;
		}else{
			return this.pointStatus;
		}
		}
}
