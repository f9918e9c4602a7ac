package unnamed;

public class Pulkovo1942Grid extends GridConverter {
	/**
	 * The ellipsoid used in this projection. This is constant for this specific projection.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Krassowsky 1940", "7024", 6378245D, 0D, 298.3D);
	
	/**
	 * The constructor of this Projection class.
	 * The sub-class of grid uses as parameters
	 * the parameters below, that they describe the projection.*/
	public Pulkovo1942Grid() {
		crs = new ProjectionParams("Pulkovo 1942/CS63(K)Z2-4",
				"2939",						//EPSG
				12,							//pcmz
				0.1333333333333333,			//λ0
				50.76666666666667,			//φ0
				1.000000D,					//k0
				2300000D, 					//fe
				0D,							//fn
				1.0D,						//pbλ
				0D,							//pbx
				0D,							//pby
				ellipsoid,					//el
				primeMeridian,				//pm
				23.92D,						//dx
				-141.27D,					//dy
				-80.9D,						//dz
				0D,							//dλ	
				0.35D,						//dm
				0.82D,						//dgx
				-0.12D,						//dgy
				51.79D,						//dgz
				41.15D,						//mins
				49.26666666666667,			//minl
				58.2666666666,				//maxs
				0, 0,						//pxoff, pyoff
				2174176.355D,				//minx
				4542563.668D,				//miny
				4426001.968D,				//maxx
				5726380.293D,				//maxy
				"NA",						//dummy
				2, 4);							//zoneStart, zoneEnd
	}
	
	@Override
	public synchronized int getPointStatus() {
		int zone;
		//Zones are 3 degrees wide, starting with zone 2.
		if (pointStatus == -1) zone = (int)(Math.floor((longitude - 49.26666666666667) / 3.0) + 2.0);
		else zone = pointStatus;
		return zone;
	}

	@Override
	public int normalizeZone(int zone, double easting) {
		int pzone;
		// For zone codes -3 and -1 the zone is the millions digit of the easting; easting 3250000
		// gives zone 3, in line with the 2300000 false easting for zone 2.
		if (zone == -3 || zone == -1) {
			pzone = (int)(easting / 1000000D);
		} else {
			pzone = zone;
		}
		return pzone;
	}

	@Override
	public boolean hasDistinctZoneRange() {
		return false;
	}
}
