/*
 * Grid converter preset on the inherited wgs84Ellipsoid. It returns the stored grid zone and a
 * zone number from longitude, corrected for the irregular zones checked at the end of
 * getPointStatus.
 */
package unnamed;

public class UtmWgs84Mgrs extends GridConverter {

	public UtmWgs84Mgrs() {
        super();
        crs =  new ProjectionParams("", "32600", 3, 0.0, 0.0,
                 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, wgs84Ellipsoid,
                 primeMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN,
                 Double.NaN, Double.NaN, 84.0, -80.0, -180.0, 180.0,
                 0.0, 0.0, 166021.443, 0.0, 833978.557, 10000000.0, "", 1, 60);  
	}

    @Override
    public synchronized String getGridZone() {
        // A stored zone is returned unchanged; an empty one yields an empty string in either
        // hemisphere.
        if (gridZone.equals(""))
        {
            if (latitude<0.0)
                return "";
            else
                return "";
        }
        return gridZone;
    }

    @Override
    public synchronized int getPointStatus() {
        int pSt;

        // The base zone comes from 6-degree longitude bands unless pointStatus already fixes it.
        // Example: latitude 60, longitude 5 gives floor(185 / 6) + 1 = 31, which the next check
        // replaces with 32.
        if (pointStatus == -1)
            pSt = (int) (Math.floor((longitude+180.0)/6.0) + 1.0);
        else
            pSt = pointStatus;

        // Irregular zones around Norway and Svalbard
        if ((latitude >= 56.0) && (latitude < 64.0) && ((longitude >= 3.0) &
            (longitude < 9.0)))
            pSt = 32;

        // The latitude and longitude boxes checked here do not overlap, so at most one override
        // applies, and latitude 84 is included. Example: latitude 78, longitude 10 gives base zone
        // 32, which is replaced by 33.
        if ((latitude >= 72.0) && (latitude <= 84.0) && ((longitude >= 0.0) &
            (longitude < 9.0)))
            pSt = 31;

        if ((latitude >= 72.0) && (latitude <= 84.0) && ((longitude >= 9.0) &
            (longitude < 21.0)))
            pSt = 33;

        if ((latitude >= 72.0) && (latitude <= 84.0) && ((longitude >= 21.0) &
            (longitude < 33.0)))
            pSt = 35;

        if ((latitude >= 72.0) && (latitude <= 84.0) && ((longitude >= 33.0) &
            (longitude < 42.0)))
            pSt = 37;

        return pSt;
    }
}
