package unnamed;

/**
 * PULKOVO 1942/CS63 "C" Zone 0-2 (EPSG:3350)
 */
public class PulkovoCs63CZone0To2System extends GridConverter {

    /**
     * The Ellipsoid definition of the system
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("Krassowsky 1940", "7024", 6378245, 0, 298.3);
    
    /**
     * The constructor of the system, which initializes the application specific values
     * for created coordinate system.
     */
    public PulkovoCs63CZone0To2System() {
        crs = new ProjectionParams(
                "Pulkovo 1942/CS63(C)Z0-2", "3350", 11,
                6.0/60, 21.95, 1.0, 250000,
                0, 1.0, 0, 0, 
                ellipsoid, primeMeridian, 
                23.92, -141.27, -80.9, 0, 0.35, 0.82, -0.12,
                59.72, 53.89, 19.57, 28.24,
                0, 0, 
                93659.825, 5962737.964, 2269192.209, 6614360.923,
                "NA", 0, 2
                );
    }
    
    /**
     * Overridden to determine Zone based on Longitude only. 
     */
    @Override
    public synchronized int getPointStatus() {
        // Zones are 3 degrees wide, start at 20.45 east and are numbered from 0, and points
        // further west clamp to 0. Longitude 25 gives floor(4.55/3) = 1. A pointStatus that is
        // already set wins.
        return pointStatus == -1 ? 
                (int)(Math.floor((Math.max(longitude,20.45)-20.45)/3)+0) : pointStatus;
    }

    @Override
    public int normalizeZone(int result, double easting) {
        // For -3 or -1 the zone is the easting's millions and never drops below 0. For example,
        // 1,400,000 gives 1 and -1,200,000 gives 0.
        if (result==-3 || result==-1)
            result = Math.max(0, (int) (easting / 1e6));
        return result; 
    }
    
    @Override
    public boolean hasDistinctZoneRange() {
        return false;
    }
}
