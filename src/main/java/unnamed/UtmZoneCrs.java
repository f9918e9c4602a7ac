package unnamed;

/**
 * ETRS89 / UTM zones 28 to 38 on the GRS 80 ellipsoid.
 */
public class UtmZoneCrs  extends GridConverter{
		public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.000, 0, 298.2572221008827);

		public UtmZoneCrs(){
			// Zones 28 to 38 are carried in the last two arguments. The longitude of origin stays
			// 0, and scale factor 0.9996 and false easting 500000 apply to every zone.
			this.crs = new ProjectionParams("ETRS89/UTMZ28-38" /*name*/,
					"258280", /*code*/ 
					3, /*projection*/
					0, /*LatOrigin*/
					0, /*LongOrigin*/
					0.9996, /*K*/
					500000.000, /*EOrigin*/
					0.000, /*NOrigin*/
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
					84, /*max latitude*/
					0,	/*min latitude*/
					-18,	/*min longitude*/
					47.99999999,	/*max longitude*/
					0.000,     
					0.000,	
					166021.443,       	/*min easting*/
					0.000,       		/*min northing*/
					833978.557,				/*max easting*/
					9329005.183,				/*max northing*/
					"N",
					28,
					38
					);  
		}
		
		/**
		 * Returns the stored zone, or the zone computed from the longitude when none is set.
		 */
		@Override
			    public synchronized int getPointStatus(){
					// -1 means no zone is stored. Longitude -18 gives floor(162/6)+1 = 28, and
					// 47.99999999 gives floor(227.99999999/6)+1 = 38.
					if (this.pointStatus==-1){
					
					double LonZone=Math.floor((this.longitude+180)/6)+1;
					
						return (int) LonZone;
					}else{
						return this.pointStatus;
					}
					}
		
		
		@Override
		public boolean hasCode(){
			return true;
		}

		@Override
		public boolean hasLongZoneName(){
			return false;
		}
}
