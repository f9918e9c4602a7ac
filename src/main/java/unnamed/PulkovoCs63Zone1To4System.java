package unnamed;

/**
 * PULKOVO 1942/CS63 zone A, Zones 1-4 (EPSG:2935)
 */
public class PulkovoCs63Zone1To4System extends GridConverter {

    /**
     * The Ellipsoid definition of the system
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("Krassowsky 1940", "7024", 6378245, 0, 298.3);
    
    /**
     * The constructor of the system, which initializes the application specific values
     * for created coordinate system.
     */
    public PulkovoCs63Zone1To4System() {
        crs = new ProjectionParams(
                "Pulkovo 1942/CS63(A)Z1-4", "2935", 10,
                7.0/60, 41.533333333333333333333333, 1.0, 1300000,
                0, 1.0, 0, 0, 
                ellipsoid, primeMeridian, 
                23.92, -141.27, -80.9, 0, 0.35, 0.82, -0.12,
                43.59, 37.89, 39.99, 51.73,
                0, 0, 
                1164344.901, 4182472.689, 4405357.967, 4816622.358,
                "NA", 1, 4
                );
    }

    /**
     * Overridden to determine what Zone the point belongs
     * This uses only Longitude. 
     */
    @Override
    public synchronized int getPointStatus() {
        // Zones are 3 degrees wide, start at 40.0333 east and are numbered from 1, and points
        // further west clamp to zone 1. For example, longitude 44 gives floor(3.967/3)+1 = 2. A
        // pointStatus that is already set wins.
        return pointStatus == -1 ? 
                (int)(Math.floor((Math.max(longitude, 40.03333333333333)-40.03333333333333)/3)+1) : pointStatus;
    }
    
    @Override
    public int normalizeZone(int result, double easting) {
        // For -3 or -1 the zone is the easting's millions, so 2,350,000 gives 2.
        if (result==-3 || result==-1)
            result = (int) (easting / 1e6);
        return result;
    }
    
    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }
}
