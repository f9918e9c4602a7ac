package unnamed;

/**
 * ETRS89 / PTM06 coordinate reference system on the GRS 80 ellipsoid.
 */
public class Ptm06Crs  extends GridConverter{
		
       /**
        * A field initializer, so it is set before the constructor body passes it to the
        * Projection. The values are semi-major axis 6378137 m and inverse flattening
        * 298.257222101.
        */
       public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.000, 0, 298.2572221008827);
    public Ptm06Crs(){
		
		// False easting and northing are 0, so coordinates are centred on the origin and the
		// easting and northing bounds are negative below and west of it.
		this.crs = new ProjectionParams("ETRS89/PTM06", /*name*/
				"3763", /*code*/ 
				1, /*projection */
				39.66825833333333, /*LatOrigin*/
				-8.133108333333334, /*LongOrigin*/
				1, /*K*/
				0, /*EOrigin*/
				0, /*NOrigin*/
				1,
				0, /*standard parallel 1*/
				0, /*standard parallel 2*/
				ellipsoid, /* ellipsoid*/
				primeMeridian, /*prime meridian*/
				0, /*dx*/
				0,	/*dy*/
				0, /*dz*/
				0, /*Rx*/
				0,	/*Ry*/
				0,	/*Rz*/
				0, /*DS*/
				42.1600, /*max latitude*/
				36.9500,	/*min latitude*/
				-9.5600,	/*min longitude*/
				-6.1900,	/*max longitude*/
				0,
				0,
				-127096.807,       	 /*min easting*/
				-301733.157,       		/*min northing*/
				173081.794,				/*max easting*/
				278541.670,				/*max northing*/
				"NA",
				-2,
				-2
				);  
	}
}
